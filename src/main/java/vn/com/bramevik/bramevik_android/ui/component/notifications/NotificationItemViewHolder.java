/*
 * Holds the views of one notification row and fills them from a NotificationItem each time the
 * RecyclerView binds that row. The constructor keeps the listener and the activity, then
 * ButterKnife.bind fills the four optional view fields. bind then writes the formatted creation
 * time, the title and the content. It picks a white or pink background from the read flag and
 * sends taps on the row to the listener with the row's position.
 */
package vn.com.bramevik.bramevik_android.ui.component.notifications;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.NotificationItem;
import vn.com.bramevik.bramevik_android.ui.base.listeners.RecyclerItemListener;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;
import vn.com.bramevik.bramevik_android.utils.TimeUtils;

public class NotificationItemViewHolder extends RecyclerView.ViewHolder {

    @Nullable
    @BindView(R.id.rlNotification)
    RelativeLayout rlNotification;
    @Nullable
    @BindView(R.id.tvCreateTime)
    TextView tvCreateTime;
    @Nullable
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @Nullable
    @BindView(R.id.tvContent)
    TextView tvContent;

    /**
     * Kept from the constructor, but bind attaches clicks to the listener passed into bind
     * instead.
     */
    private RecyclerItemListener onItemClickListener;
    private Activity activity;

    public NotificationItemViewHolder(View v, RecyclerItemListener listener, Activity activity) {
        super(v);
        this.onItemClickListener = listener;
        this.activity = activity;
        // Fills the four view fields; a field stays null if the row layout lacks that id.
        ButterKnife.bind(this, v);
    }

    /**
     * Rows are recycled, so a missing or non-positive time, or an empty title or content, clears
     * that view so it does not keep the text from its previous bind.
     */
    public void bind(final int position, final NotificationItem item, RecyclerItemListener onItemClickListener) {
        if (!ObjectUtil.isNull(item.getCreate_time_mi()) && 0 < item.getCreate_time_mi()) {
            long createTime = item.getCreate_time_mi();
            String timeStr = TimeUtils.convertLongToTimeString(createTime);
            tvCreateTime.setText(timeStr);
        } else {
            tvCreateTime.setText("");
        }
        if (!ObjectUtil.isEmptyStr(item.getTitle())) {
            String text = item.getTitle();
            tvTitle.setText(text);
        } else {
            tvTitle.setText("");
        }

        if (!ObjectUtil.isNull(tvContent) && !ObjectUtil.isEmptyStr(item.getContent())) {
            tvContent.setText(item.getContent());
        } else if (!ObjectUtil.isNull(tvContent)) {
            tvContent.setText("");
        }

        // Both branches set a colour, so a recycled row never keeps the previous item's read
        // state.
        if (item.isRead()) {
            rlNotification.setBackgroundColor(activity.getResources().getColor(android.R.color.white));
        } else {
            rlNotification.setBackgroundColor(activity.getResources().getColor(R.color.color_hot_pink_unread));
        }

        if (!ObjectUtil.isNull(rlNotification)) {
            // The lambda captures position at bind time, so a tap reports the index this row was
            // last bound with.
            rlNotification.setOnClickListener(v -> onItemClickListener.onItemSelected(position));

        }
    }


}

/*
 * Adapts a list of notifications to RecyclerView rows. It keeps the caller's list by reference
 * instead of copying it, so the row count and contents follow whatever the owner puts in that
 * list, once the owner calls a notify method. Each new row inflates notification_item and gets the
 * click listener and the activity. Binding passes the position, the item and the listener to the
 * view holder.
 */
package vn.com.bramevik.bramevik_android.ui.component.notifications;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.NotificationItem;
import vn.com.bramevik.bramevik_android.ui.base.listeners.RecyclerItemListener;

public class NotificationItemAdapter extends RecyclerView.Adapter<NotificationItemViewHolder> {

  private final List<NotificationItem> notificationItemList;
  private RecyclerItemListener onItemClickListener;
  private Activity activity;

  public NotificationItemAdapter(RecyclerItemListener onItemClickListener,
      List<NotificationItem> notificationItemList, Activity activity) {

    this.onItemClickListener = onItemClickListener;
    this.notificationItemList = notificationItemList;
    this.activity = activity;
  }

  @Override public NotificationItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View notificationItem = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.notification_item, parent, false);

    return new NotificationItemViewHolder(notificationItem, onItemClickListener, activity);
  }

  @Override public void onBindViewHolder(NotificationItemViewHolder holder,
      int position) {
    // The list must not shrink without a notify call between layout and binding, or get throws
    // IndexOutOfBoundsException for a stale position.
    holder.bind(position, notificationItemList.get(position), onItemClickListener);
  }

  @Override public int getItemCount() {
    return notificationItemList.size();
  }
}

/*
 * Shows a list of status posts, one row per post, with the date, text, like and comment counts,
 * like state, and a media area. The media area holds a video thumbnail, a single image thumbnail
 * or a four-column image grid. Each bind resets the recycled row to defaults before filling it, so
 * empty fields never show values from an earlier post. Opening, liking, editing and deleting a
 * post are passed to StatusMainActivity with the item and the position it was bound at. setList
 * replaces the whole list and redraws every row.
 */
package vn.com.bramevik.bramevik_android.ui.component.status.status_main;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.Avatar;
import vn.com.bramevik.bramevik_android.data.remote.dto.SellPostItem;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;
import vn.com.bramevik.bramevik_android.utils.Settings;
import vn.com.bramevik.bramevik_android.utils.TimeUtils;

public class StatusMainAdapter extends RecyclerView.Adapter<StatusMainAdapter.ViewHolder> {

    private LayoutInflater inflater;
    /**
     * Starts empty. setList may replace it with null, and getItemCount then reports zero rows
     * instead of throwing.
     */
    List<SellPostItem> sellPostItems = new ArrayList<>();
    Context context;
    StatusMainActivity statusMainActivity;
    Activity activity;
    /**
     * When true, each row shows the more icon and builds its own edit/delete popup; otherwise the
     * icon is hidden and no popup is built.
     */
    boolean isMyStatus;

    /**
     * The first argument serves as both the Context and the Activity. The second is the target for
     * row callbacks. Each adapter keeps its own inflater from the first argument.
     */
    public StatusMainAdapter(Activity context,StatusMainActivity activity,boolean isMyStatus) {
        this.context = context;
        this.activity = context;
        this.statusMainActivity = activity;
        this.isMyStatus = isMyStatus;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Stores the caller's list reference rather than a copy, so later changes made through getList
     * are seen on the next redraw; notifyDataSetChanged rebinds every visible row.
     */
    public void setList(List<SellPostItem> sellPostItems) {
        this.sellPostItems = sellPostItems;
        notifyDataSetChanged();
    }

    public List<SellPostItem> getList(){
        return sellPostItems;
    }

    @NonNull
    @Override
    public StatusMainAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_status_main, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StatusMainAdapter.ViewHolder holder, int position) {
        // The position given here is captured by the row's click listeners, so callbacks report
        // the position at bind time.
        holder.setItem(sellPostItems.get(position),position);
    }

    @Override
    public int getItemCount() {
        return sellPostItems == null ? 0 : sellPostItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvDate,tvContent,tvTotalLike,tvTotalComment;
        LinearLayout lnItemStatus,lnImg,lnMarginTop,lnLike,lnComment;
        RecyclerView rcImage,rcVideo;
        ImageAdapter imageAdapter;
        ImageView imgContent,imgVideo,imgMore,imgLike,imgPlay;
        RelativeLayout rlImage,rlVideo;
        PopupWindow mypopupWindow;
        /**
         * Owned by this holder and cleared at the start of every bind, so the grid never mixes
         * images from two posts.
         */
        List<Avatar> imgList = new ArrayList<>();

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvDate = itemView.findViewById(R.id.tvDate);
            tvContent = itemView.findViewById(R.id.tvContent);
            tvTotalLike = itemView.findViewById(R.id.tvTotalLike);
            tvTotalComment = itemView.findViewById(R.id.tvTotalComment);
            rcImage = itemView.findViewById(R.id.rcImage);
            imgContent = itemView.findViewById(R.id.imgContent);
            imgLike = itemView.findViewById(R.id.imgLike);
            imgMore = itemView.findViewById(R.id.imgMore);
            lnLike = itemView.findViewById(R.id.lnLike);
            lnComment = itemView.findViewById(R.id.lnComment);
            lnItemStatus = itemView.findViewById(R.id.lnItemStatus);
            lnImg = itemView.findViewById(R.id.lnImg);
            rlVideo = itemView.findViewById(R.id.rlVideo);
            rlImage = itemView.findViewById(R.id.rlImage);
            lnMarginTop = itemView.findViewById(R.id.lnMarginTop);
            imgVideo = itemView.findViewById(R.id.imgVideo);
            imgPlay = itemView.findViewById(R.id.imgPlay);
            rcVideo = itemView.findViewById(R.id.rcVideo);
        }

        /**
         * Fills one recycled row; the first six calls restore defaults, because every later step
         * only writes when its field is non-empty.
         */
        public void setItem(SellPostItem item, int position){
            imgList.clear();
            tvContent.setText("");
            tvTotalComment.setText("0");
            tvTotalLike.setText("0");
            imgLike.setImageResource(R.drawable.ic_like_white);
            // Builds a fresh grid adapter on every bind, so the grid starts empty unless the
            // multi-image branch below fills it.
            setUpListImg();

            if (isMyStatus){
                imgMore.setVisibility(View.VISIBLE);
                popupDialog(item,position);
            }else {
                imgMore.setVisibility(View.GONE);
            }

            // Only the first row shows the top spacer.
            if (position == 0){
                lnMarginTop.setVisibility(View.VISIBLE);
            }else {
                lnMarginTop.setVisibility(View.GONE);
            }

            // create_time_mi is parsed as a long, so a non-numeric value throws
            // NumberFormatException. For languages other than "en", the text "thg" in the
            // formatted date is replaced with the localized month string.
            if (!ObjectUtil.isEmptyStr(item.getCreate_time_mi())){
                /* hiển thị thời gian trong tuần */
                if (App.getInstance().getLanguageCurrent().equals("en")){
                    tvDate.setText(TimeUtils.convertLongToTimeStringStatus(Long.parseLong(item.getCreate_time_mi())));
                }else {
                    tvDate.setText(TimeUtils.convertLongToTimeStringStatus(Long.parseLong(item.getCreate_time_mi())).replace("thg",context.getString(R.string.month)));
                }
            }

            /* hiển thị tiêu đề status */
            if (!ObjectUtil.isEmptyStr(item.getContent())){
                tvContent.setText(item.getContent());
            }

            /* hiển thị tọng số comment */
            if (!ObjectUtil.isEmptyStr(item.getTotal_comment())){
                tvTotalComment.setText(item.getTotal_comment());
            }

            /* hiển thị tổng số like */
            if (!ObjectUtil.isEmptyStr(item.getTotal_like())){
                tvTotalLike.setText(item.getTotal_like());
            }

            /* hiển thị trạng thái like bài viết */
            if (!ObjectUtil.isEmptyStr(item.getIs_like())){
                // Only "1" shows the filled like icon; any other non-empty value shows the plain
                // icon, and an empty value keeps the reset icon.
                if (item.getIs_like().equals("1")){
                    imgLike.setImageResource(R.drawable.ic_like_on_white);
                }else {
                    imgLike.setImageResource(R.drawable.ic_like_white);
                }
            }

            // Video takes priority over images. A single image reuses the video container without
            // the play icon, two or more images use the grid, and no media hides both containers.
            rlVideo.setVisibility(View.GONE);
            /* hiển thị video */
            if (!ObjectUtil.isEmptyList(item.getList_video())){
                rlImage.setVisibility(View.GONE);
                rlVideo.setVisibility(View.VISIBLE);
                imgPlay.setVisibility(View.VISIBLE);
                RequestOptions options = new RequestOptions()
                        .error(R.drawable.placeholder_gray)
                        .placeholder(R.drawable.placeholder_gray)
                        .dontTransform();
                // The thumbnail URL is Settings.URL_SERVER followed by the first video's
                // url_thumb; further videos are not shown in the row.
                Glide.with(context).load(Settings.URL_SERVER + item.getList_video().get(0).getUrl_thumb()).apply(options).into(imgVideo);
            }else if (!ObjectUtil.isEmptyList(item.getList_image())){
                imgPlay.setVisibility(View.GONE);
                /* nếu cóó từ 2 ảnh trở lên thì set adapter griview */
                if (item.getList_image().size() > 1){
                    rlImage.setVisibility(View.VISIBLE);
                    // Example: three images and no video make rlImage visible, and the grid shows
                    // them in one row of four columns while rlVideo stays hidden.
                    imgList.addAll(item.getList_image());
                    imageAdapter.setList(imgList);
                }else {
                    rlImage.setVisibility(View.GONE);
                    rlVideo.setVisibility(View.VISIBLE);
                    RequestOptions options = new RequestOptions()
                            .error(R.drawable.placeholder_gray)
                            .placeholder(R.drawable.placeholder_gray)
                            .dontTransform();
                    // With exactly one image, its thumbnail goes into imgVideo inside rlVideo, and
                    // imgPlay stays hidden from the line above.
                    Glide.with(context).load(Settings.URL_SERVER + item.getList_image().get(0).getUrl_thumb()).apply(options).into(imgVideo);
                }
            }else {
                rlImage.setVisibility(View.GONE);
            }


            /* chuyển sang màn trạng thái chi tiết */
            lnItemStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onNavigationToDetailStatus(item,position);
                }
            });

            /* chuyển sang màn trạng thái chi tiết */
            lnImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onNavigationToDetailStatus(item,position);
                }
            });

            /* hiển thị popup edit hoặc xóa status */
            imgMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the popup built by popupDialog during this bind, placed below the icon
                    // and shifted 300 pixels to the left. The icon is only visible when that popup
                    // exists.
                    mypopupWindow.showAsDropDown(view, -300, 0);
                }
            });

            /* like bài viết */
            lnLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The like request and any count or icon update are left to the activity. The
                    // row changes only when it is bound again.
                    statusMainActivity.likePost(item,position);
                }
            });
        }

        public void setUpListImg(){

            // Four columns per grid row; the holder's RecyclerView gets a new layout manager and
            // adapter each time this runs.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 4);
            rcImage.setLayoutManager(gridLayoutManager);

            imageAdapter = new ImageAdapter(activity);
            rcImage.setAdapter(imageAdapter);
        }

        /**
         * Inflates a new popup on every bind for the owner's rows. It is focusable, as set by the
         * last PopupWindow argument, and its two buttons capture this bind's item and position.
         */
        public void popupDialog(SellPostItem sellPostItem,int position) {
            LayoutInflater layoutInflater
                    = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popupView = layoutInflater.inflate(R.layout.popup, null);
            final LinearLayout btnEdit = popupView.findViewById(R.id.btnEdit);
            final LinearLayout btnDelete = popupView.findViewById(R.id.btnDelete);

            mypopupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT, true);


                    btnEdit.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // Each button closes the popup before forwarding, so the popup does
                            // not stay open over the edit screen or the confirmation dialog.
                            mypopupWindow.dismiss();
                            onNavigationToEditStatus(sellPostItem,position);
                        }
                    });

                    btnDelete.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            mypopupWindow.dismiss();
                            // Delete does not remove anything here. The activity receives only the
                            // post id and position to show its confirmation dialog.
                            statusMainActivity.showDialogRemove(sellPostItem.getId(),position);
                        }
                    });
        }

        /* chuyển sang màn trạng thái chi tiết */
        public void onNavigationToDetailStatus(SellPostItem sellPostItem,int position){
            statusMainActivity.onNavigationToStatusDetail(sellPostItem,position);
        }

        /* chuyển sang màn trạng thái chỉnh sửa trạng thái */
        public void onNavigationToEditStatus(SellPostItem sellPostItem,int position){
            statusMainActivity.onNavigationToEditStatus(sellPostItem,position);
        }
    }
}

/*
 * Binds a list of video entries to full-size RecyclerView rows. Each bind loads the cover and
 * avatar images, fills in the counts and nickname, and sets the like and favorite icons from
 * string flags. It also attaches click forwarders that hold the row's position and queues a cache
 * preload of the video path. The path is saved on the holder so that detaching the row cancels
 * that same preload. Clicks leave the adapter only through the public listener field, which can be
 * set at any time after construction.
 */
package app.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.spring.happy.R;
import com.spring.happy.bean.VideoPlayBean;
import com.spring.happy.video.LoadingView;
import com.spring.happy.video.TikTokView;

import java.util.List;

import app.shared.text.helper.AppConfig;
import app.image.loader.ImageLoader;
import app.cache.proxy.VideoCacheManager;
import androidx.core.content.ContextCompat;

public class TikTokAdapter extends RecyclerView.Adapter<TikTokAdapter.VideoViewHolder> {
    /**
     * Held by reference, not copied, and read directly by getItemCount and onBindViewHolder, so it
     * must not be null and changes to it need a matching notify call.
     */
    public List<VideoPlayBean.DatasBean> videos;
    public Context context;

    public interface Listener {
        void onLikeClick(int position);

        void onFavoriteClick(int cuos);

        void onFollowClick(int position);

        void onShareClick(int position);

        void onAvatarClick(int position);
    }

    /**
     * Null until a caller sets it; the like and share forwarders check for null and do nothing in
     * that case.
     */
    public Listener listener;

    public TikTokAdapter(Context context, List<VideoPlayBean.DatasBean> videos) {
        this.videos = videos;
        this.context = context;
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.d("TikTokAdapter", "onCreateViewHolder: ");
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.misc_item_vertical_screen_layout, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
        AppConfig.log("onBindViewHolder: ", position, "TikTokAdapter");
        VideoPlayBean.DatasBean video = videos.get(position);

        ImageLoader.with(context)
                .loadUrl(video.getVideoFirstPhotoUrl())
                .placeholder(R.drawable.misc_image_default_cover)
                .into(holder.coverImage);


        // 加载头像
        ImageLoader.with(context)
                .loadUrl(video.getPhoto())        // 传入头像URL
                .placeholder(R.drawable.misc_image_default_avatar)
                .into(holder.avatar);


        // 状态为"4"时显示视频聊天入口和在线边框
        if("4".equals(video.getStatus())) {
            ImageLoader.with(context)
                    .loadResource(R.drawable.misc_video_adapter_icon_reply)
                    .into(holder.followIcon);
            holder.followText.setText("视频聊天");
            holder.followContainer.setVisibility(View.VISIBLE);  // 显示容器

            // Each branch sets the border colour, so a recycled row never keeps the previous
            // item's online border.
            holder.avatar.setBorderColor(ContextCompat.getColor(context, R.color.common_chat_online));

        }else{
            // 加载文字图标
            ImageLoader.with(context)
                    .loadResource(R.drawable.misc_video_adapter_text_chat)
                    .into(holder.followIcon);
            holder.followText.setText("搭个讪");
            // Each branch resets visibility, so a row recycled from a status "4" item does not
            // stay visible.
            holder.followContainer.setVisibility(View.GONE);
            holder.avatar.setBorderColor(ContextCompat.getColor(context, R.color.white));

        }

        holder.likeText.setText(video.getLikeTotal());
        // Calls equals on the count itself, so the count must be non-null here; a count of "0"
        // shows the label text instead of a number.
        holder.commentText.setText(video.getCommentTotal().equals("0")?"评论":video.getCommentTotal());
        holder.browseText.setText(video.getBrowseTotal());
        // String concatenation turns a null nickname into "@null".
        holder.nicknameText.setText("@" + video.getNickname());

        // 设置点赞状态
        if("1".equals(video.getIsLike())){
            // Only "1" counts as liked, and any other value, including null, shows the plain icon.
            // Both branches set the image because holders are reused.
            holder.likeIcon.setImageResource(R.drawable.misc_video_play_icon_like_after);
        }else{
            holder.likeIcon.setImageResource(R.drawable.misc_video_play_icon_like);
        }

        // 设置收藏状态
        if("1".equals(video.getIsFavorite())){
            // The favorite icon is hidden once the item is favorited ("1"), so it can only be
            // tapped while the item is not yet favorited.
            holder.favoriteIcon.setVisibility(View.GONE);
        }else{
            holder.favoriteIcon.setVisibility(View.VISIBLE);
        }

        // Each forwarder stores this bind's position, and a rebind replaces it with a new
        // instance, so the reported index comes from the latest bind.
        holder.likeIcon.setOnClickListener(new ItemActionClickListener(this, position));
        // The comment icon is wired to ShareClickListener, so tapping it calls onShareClick.
        holder.commentIcon.setOnClickListener(new ShareClickListener(this, position));
        holder.favoriteIcon.setOnClickListener(new PositionClickListener(this, position));


        // 【关键】每个监听器都创建新实例
        holder.avatar.setOnClickListener(new PositionCheckListener(this,position));
        holder.actionLayout.setOnClickListener(new ChatBridge(this, position));

        // The path is stored so the detach callback can find which video's preload to cancel.
        holder.position = position;
        holder.videoPath = video.getVideoPath();

        // Every bind queues a preload keyed by path and position, and the matching cancel happens
        // in onViewDetachedFromWindow.
        VideoCacheManager cacheManager = VideoCacheManager.getInstance(holder.itemView.getContext());
        cacheManager.addPreloadTask(video.getVideoPath(), position);

    }

    @Override
    public void onViewDetachedFromWindow(@NonNull VideoViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Uses the path stored at bind time, so later list changes do not affect which preload
        // is cancelled.
        VideoCacheManager cacheManager = VideoCacheManager.getInstance(holder.itemView.getContext());
        // Cancels by path alone, and no position is passed.
        cacheManager.cancelPreload(holder.videoPath);
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * Looks up each child view once per inflated row, so onBindViewHolder only has to fill them
     * in.
     */
    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set in onBindViewHolder.
         */
        public int position;
        /**
         * Video path set in onBindViewHolder; used at detach time to cancel its preload.
         */
        public String videoPath;
        public ImageView coverImage;
        public TikTokView player;
        public FrameLayout playerContainer;
        public LoadingView loadingView;
        public TextView nicknameText;
        public TextView commentText;
        public TextView likeText;
        public ImageView commentIcon;
        public ImageView likeIcon;
        public RoundedImageView avatar;
        public TextView followContainer;
        public ImageView favoriteIcon;
        public TextView browseText;
        public LinearLayout actionLayout;
        public TextView followText;
        public ImageView followIcon;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.coverImage);
            player = itemView.findViewById(R.id.player);
            playerContainer = itemView.findViewById(R.id.playerContainer);
            nicknameText = itemView.findViewById(R.id.nicknameText);
            loadingView = itemView.findViewById(R.id.loadingView);
            browseText = itemView.findViewById(R.id.browseText);
            commentText = itemView.findViewById(R.id.commentText);
            likeText = itemView.findViewById(R.id.likeeText);
            ImageView shareIcon = itemView.findViewById(R.id.shareIcon);
            commentIcon = itemView.findViewById(R.id.commentIcon);
            likeIcon = itemView.findViewById(R.id.likeIcon);
            avatar = itemView.findViewById(R.id.avatar);
            favoriteIcon = itemView.findViewById(R.id.favoriteIcon);
            actionLayout = itemView.findViewById(R.id.actionLayout);
            followIcon = itemView.findViewById(R.id.followIcon);
            followText = itemView.findViewById(R.id.followText);
            followContainer = itemView.findViewById(R.id.followContainer);
            // Tagging the row with its holder lets code that has only the item view get the holder
            // back through getTag().
            itemView.setTag(this);
        }
    }
}

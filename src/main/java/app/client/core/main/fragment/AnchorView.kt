/*
 * A vertically paged, one-video-per-screen feed: the presenter loads pages of videos into
 * `videos`, the adapter shows them, and a single VideoView is moved into whichever item holder
 * becomes current. Adapter callbacks (like, follow, avatar, favorite, comment button) send
 * requests through the presenter or the API client. Result callbacks then update `videos`, the
 * holder shown as the recycler's first child, or the bottom comment dialog. `currentPosition` is
 * the shared index most handlers read, and feed paging (`page`) and comment paging (`commentPage`)
 * are counted separately. initView must run before the playback and lifecycle methods, because it
 * creates the player, controller and adapter they use.
 */
package app.client.core.main.fragment

import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.core.PositionPopupView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.spring.happy.R
import com.spring.happy.anchor.PersonalDetailActivity
import com.spring.happy.bean.VideoCommentBean
import com.spring.happy.bean.VideoCommentReleaseBean
import com.spring.happy.bean.VideoPlayBean
import com.spring.happy.bean.VideoSubCommentReleaseBean
import com.spring.happy.conversation.ChatVideoActivity
import com.spring.happy.dialog.BottomCommentDialog
import com.spring.happy.dialog.PermissionIntroDialog
import com.spring.happy.event.FollowEvent
import com.spring.happy.video.ViewPagerLayoutManager
import app.ui.base.BaseFragment2
import app.ui.base.BasePresenter
import app.ui.base.AnchorPagePresenter as PermissionViewListener
import app.cache.proxy.VideoCacheManager
import app.ui.splash.loading.LoadingListener as OnViewPagerListener
import app.misc.home.presenter.VideoListView
import app.adapter.TikTokAdapter
import app.misc.home.presenter.feed.LivePresenter as AnchorPresenter
import app.misc.home.presenter.feed.BlackListSubscriber
import app.anchor.profile.BlackListCallback as PermissionGrantedCallback
import app.misc.home.presenter.feed.TitleBarActivity as CommentReleaseSubscriber
import app.misc.home.presenter.feed.BaseConfig as FollowSubscriber
import app.misc.home.presenter.feed.ChatBridge as SubCommentReleaseSubscriber
import app.net.client.RetrofitClient
import app.pay.image.PlayerController
import app.pay.image.ScrollPagingListener
import app.common.util.toast.ToastUtils
import app.permission.request.PermissionHelper as PermissionChecker
import app.popup.core.callback.SimplePopupCallback
import app.popup.core.config.PopupConfig
import app.refresh.layout.pull.api.core.RefreshLayout
import app.widget.refresh.layout.core.listener.OnLoadMoreListener
import app.widget.refresh.layout.core.listener.OnRefreshListener
import org.greenrobot.eventbus.Subscribe
import xyz.doikki.videoplayer.exo.ExoMediaPlayer
import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.util.L
import java.util.ArrayList
import java.util.Objects

/**
 * Acts as the feed view for the presenter, as the listener for pull-to-refresh and load-more, as
 * the listener for page changes of the vertical layout manager, and as the listener for taps on
 * adapter items.
 */
class AnchorView : BaseFragment2(), VideoListView, OnRefreshListener, OnLoadMoreListener, OnViewPagerListener,
    TikTokAdapter.Listener {

    companion object {
        /**
         * The index playback is reset to whenever the first page of the feed is shown.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Index into `videos` of the item now playing. startPlay sets it, and showVideos resets it on
     * page one. Like, follow, favorite and comment handlers read it.
     */
    var currentPosition = 0
    /**
     * The list handed to the adapter in initView. The handlers here look items up in it by adapter
     * position.
     */
    var videos: MutableList<VideoPlayBean.DatasBean> = ArrayList()
    var adapter: TikTokAdapter? = null
    var recyclerView: RecyclerView? = null

    /**
     * One player instance serves every item. startPlay detaches it from the previous holder's
     * container and attaches it to the next one.
     */
    var videoView: VideoView<ExoMediaPlayer>? = null
    var controller: PlayerController? = null
    var refreshLayout: SmartRefreshLayout? = null
    /**
     * Created anew on each comment-button tap. The comment callbacks do nothing while it is null.
     */
    var commentDialog: BottomCommentDialog? = null

    /**
     * 1-based feed page. The load-more paths increment it before requesting, and refresh sets it
     * back to 1. showVideos appends results unless it equals 1.
     */
    var page = 1
    /**
     * Comment page counter, reset to 1 each time a comment dialog opens.
     */
    private var commentPage = 1
    /**
     * The signed-in member id read from preferences, empty if unset. It is sent with live-chat and
     * black-list requests.
     */
    var userId = ""

    override fun createPresenter(): BasePresenter<*> {
        return AnchorPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_anchor
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun initData() {}

    override fun initLocalData() {}

    override fun lazyLoad() {}

    /**
     * Order matters: views are looked up, the adapter and layout manager are wired to this
     * fragment, the first page is requested, and then the player and controller are built.
     */
    override fun initView() {
        refreshLayout = rootView.findViewById(R.id.refresh_layout)
        recyclerView = rootView.findViewById(R.id.recycler_view)
        userId = getPref("USERID", "")
        adapter = TikTokAdapter(mActivity, videos)
        val viewPagerLayoutManager = ViewPagerLayoutManager(mActivity, RecyclerView.VERTICAL)
        recyclerView!!.layoutManager = viewPagerLayoutManager
        recyclerView!!.adapter = adapter
        adapter?.listener = this
        viewPagerLayoutManager.onViewPagerListener = this
        // Requests the next page when the scroll listener reports the end. The counter is
        // pre-incremented, so with page 1 the request asks for "2".
        recyclerView!!.addOnScrollListener(object : ScrollPagingListener(viewPagerLayoutManager) {
            override fun onLoadMore(position: Int) {
                (mPresenter as AnchorPresenter).loadVideo((++page).toString())
            }
        })
        // Pull-up loading on the refresh layout is switched off, so further pages come from the
        // scroll listener above. The load-more listener is still registered.
        refreshLayout!!.setEnableLoadMore(false)
        refreshLayout!!.setOnLoadMoreListener(this)
        refreshLayout!!.setOnRefreshListener(this)
        (mPresenter as AnchorPresenter).loadVideo(page.toString())
        videoView = VideoView<ExoMediaPlayer>(mActivity!!)
        controller = PlayerController(mActivity!!)
        videoView?.let {
            it.setScreenScaleType(5)
            // Looping makes a video replay until the user moves to another page.
            it.setLooping(true)
            it.setVideoController(controller!!)
        }
    }

    /**
     * 播放位于position的视频
     */
    fun startPlay(position: Int) {
        // Returns without doing anything before the recycler exists or has an attached child.
        val recycler = recyclerView ?: return
        // The holder is taken from the first attached child, whatever the position argument is.
        val itemView = recycler.getChildAt(0) ?: return // no item bound yet: nothing to play
        val viewHolder = itemView.tag as TikTokAdapter.VideoViewHolder
        // Stops and frees the previous playback before the view is re-parented and given a new
        // URL.
        videoView?.release()
        val parent = videoView?.parent
        // An Android View can have only one parent, so addView below would throw if the player
        // were still inside the old container.
        if (parent is FrameLayout) {
            parent.removeView(videoView)
        }
        val videoBean = videos[position]
        // Playback goes through the cache manager's proxy URL rather than the raw video path.
        val proxyUrl = VideoCacheManager.getInstance(mActivity).getProxyUrl(videoBean.videoPath)
        L.i("startPlay: position: $position  url: $proxyUrl")
        videoView?.setUrl(proxyUrl)
        controller?.addControlComponent(viewHolder.player, true)
        // Inserted at index 0, so the player sits beneath the holder's other children.
        viewHolder.playerContainer.addView(videoView, 0)
        viewHolder.coverImage.visibility = View.INVISIBLE
        videoView?.start()
        logDebug("~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~")
        // Updated last; onProgress compares against this value to skip restarting the same item.
        currentPosition = position
    }

    /**
     * Page 1 replaces the list, and any other page appends to it. For example, after a pull
     * refresh the list is cleared and playback resets to index 0; a scroll load with page 3 adds
     * items at the end.
     */
    override fun showVideos(videoBeans: List<VideoPlayBean.DatasBean>) {
        if (page != 1) {
            //不是第一页
            adapter!!.videos.addAll(videoBeans)
            adapter!!.notifyDataSetChanged()
        } else {
            currentPosition = DEFAULT_INDEX
            adapter!!.videos.clear()
            adapter!!.videos.addAll(videoBeans)
            adapter!!.notifyDataSetChanged()
        }
        val layout = refreshLayout
        if (layout != null) {
            // Only a refresh schedules playback. The one-second delay lets the new items be laid
            // out before startPlay reads the first child.
            if (layout.isRefreshing()) {
                layout.finishRefresh()
                Handler().postDelayed({ startPlay(currentPosition) }, 1000L)
            }
            // Ends the load-more indicator if it is running; this does not start playback.
            if (layout.isLoading()) {
                layout.finishLoadMore()
            }
        }
    }

    /**
     * Resetting to 1 makes showVideos replace the list when the result arrives.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        (mPresenter as AnchorPresenter).loadVideo(page.toString())
    }

    /**
     * Pre-increments just like the scroll listener, so either path moves the counter forward.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        (mPresenter as AnchorPresenter).loadVideo((++page).toString())
    }

    /**
     * Sends the opposite of the stored state: "1" sends "0", and any other value, null included,
     * sends "1".
     */
    override fun onLikeClick(position: Int) {
        val videoBean = videos[position]
        val like = if ("1" == videoBean.isLike) "0" else "1"
        (mPresenter as AnchorPresenter).likeVideo(like, videoBean.id)
    }

    /**
     * Frees the player only when the change concerns the item that is playing.
     */
    override fun onStateChanged(like: Boolean, position: Int) {
        if (currentPosition == position) {
            videoView!!.release()
        }
    }

    /**
     * Ignores reports for the current position, so settling on the same page does not restart the
     * video.
     */
    override fun onProgress(position: Int, isBottom: Boolean) {
        if (currentPosition == position) {
            return
        }
        startPlay(position)
    }

    override fun onFinished() {}

    /**
     * Flips the current video's like flag in the list and adjusts the shown count by one. For
     * example, a liked item showing "12" becomes "11" with the unliked icon. Count text that is
     * not an integer throws NumberFormatException.
     */
    override fun onRefresh() {
        val itemView = recyclerView!!.getChildAt(0)
        val viewHolder = itemView.tag as TikTokAdapter.VideoViewHolder
        val videoBean = videos[currentPosition]
        if ("1" == videoBean.isLike) {
            videoBean.isLike = "0"
            videos[currentPosition] = videoBean
            val likeNum = viewHolder.likeText.text.toString().toInt() - 1
            viewHolder.likeText.text = likeNum.toString()
            viewHolder.likeIcon.setImageResource(R.drawable.ic_like3)
        } else {
            videoBean.isLike = "1"
            videos[currentPosition] = videoBean
            val likeNum = viewHolder.likeText.text.toString().toInt() + 1
            viewHolder.likeText.text = likeNum.toString()
            viewHolder.likeIcon.setImageResource(R.drawable.ic_like2)
        }
    }

    /**
     * The member id is passed as a string extra under "TARGET_ID".
     */
    override fun onAvatarClick(position: Int) {
        val videoBean = videos[position]
        val personalDetailIntent = Intent(activity, PersonalDetailActivity::class.java)
        personalDetailIntent.putExtra("TARGET_ID", videoBean.memberId.toString())
        startActivity(personalDetailIntent)
    }

    /**
     * Opens the video chat screen as a self-dialled call to the member of the current video,
     * passing that member's id, photo and nickname.
     */
    override fun showEmpty() {
        val currentVideoBean = videos[currentPosition]
        val personalDetailIntent = Intent(mActivity, ChatVideoActivity::class.java)
        personalDetailIntent.putExtra("isSelfDial", true)
        personalDetailIntent.putExtra("videoCallOtherId", currentVideoBean.memberId)
        personalDetailIntent.putExtra("videoCallOtherFaceUrl", currentVideoBean.photo)
        personalDetailIntent.putExtra("videoCallOtherNickname", currentVideoBean.nickname)
        startActivity(personalDetailIntent)
    }

    /**
     * For status "4", both camera and audio permission are needed. If both are granted, a live
     * chat is requested directly; otherwise an introduction dialog is shown, and its callback
     * carries the same member data. Any other status sends a black-list check instead.
     */
    override fun onFollowClick(position: Int) {
        val videoBean = videos[position]
        // 状态为 "4" 时先检查相机和录音权限
        if ("4" == videoBean.status) {
            val selfId = userId
            val memberId = videoBean.memberId
            val photo = videoBean.photo
            val nickname = videoBean.nickname
            if (PermissionChecker.isGranted(mActivity, "android.permission.CAMERA")
                && PermissionChecker.isGranted(mActivity, "android.permission.RECORD_AUDIO")
            ) {
                // The other party's id, avatar and nickname are stored before the chat request is
                // sent.
                savePref("USERID_OTHER", memberId)
                savePref("AVATAR_OTHER", photo)
                savePref("NICKNAME_OTHER", nickname)
                (mPresenter as AnchorPresenter).applyLiveChat(selfId, memberId)
            } else {
                // Parallel arrays: index 0 describes audio and index 1 describes the camera.
                val titles = arrayOf(getString(R.string.permission_audio_title), getString(R.string.permission_camera_title))
                val contents = arrayOf(getString(R.string.permission_audio_desc), getString(R.string.permission_camera_desc))
                val grantedCallback = PermissionGrantedCallback(this, memberId, photo, nickname, selfId)
                val dialog = PermissionIntroDialog(mActivity, R.layout.dialog_list_permission_introduce, grantedCallback)
                dialog.setOnCreateViewListener(PermissionViewListener(this, dialog, titles, contents))
                val popupConfig = PopupConfig()
                popupConfig.popupType = 1
                popupConfig.hasShadowBg = false
                dialog.popupInfo = popupConfig
                dialog.show()
            }
        } else {
            val presenter = mPresenter as AnchorPresenter
            val memberId = videoBean.memberId
            val selfId = userId
            // Queries with the target member and the signed-in id; BlackListSubscriber handles the
            // reply.
            val observable = RetrofitClient.getInstance().getApi().getBlackHas(mapOf("memberId" to memberId, "MID" to selfId))
            presenter.subscribe(observable, BlackListSubscriber(presenter, presenter.view))
        }
    }

    /**
     * Each tap builds a fresh dialog and resets comment paging. The listener below routes list
     * refreshes, posts and likes from the dialog to the presenter or the API.
     */
    override fun onShareClick(position: Int) {
        commentDialog = BottomCommentDialog(mActivity)
        commentPage = 1
        commentDialog!!.setOnReleaseCommentListener(object : BottomCommentDialog.CommentListener {
            override fun onRefresh() {
                val presenter = mPresenter as AnchorPresenter
                // Comments keep their own page counter, separate from the feed's.
                val nextPage = (++commentPage).toString()
                val videoId = videos[currentPosition].id
                presenter.loadVideoComments(nextPage, videoId)
            }

            // Posts a reply under the given parent comment; the result arrives through the
            // presenter's view callbacks.
            override fun onReleaseComment(comment: String, parentCommentId: String) {
                val presenter = mPresenter as AnchorPresenter
                val observable = RetrofitClient.getInstance().getApi().releaseSubComment(comment, parentCommentId)
                presenter.subscribe(observable, SubCommentReleaseSubscriber(presenter, presenter.view))
            }

            // Posts a top-level comment on the current video.
            override fun onReply(comment: String) {
                val presenter = mPresenter as AnchorPresenter
                val videoId = videos[currentPosition].id
                val observable = RetrofitClient.getInstance().getApi().releaseComment(comment, videoId)
                presenter.subscribe(observable, CommentReleaseSubscriber(presenter, presenter.view))
            }

            // Always sends "1", so this path only likes a comment. The boolean separates top-level
            // comments (false) from sub-comments (true) for showLoading.
            override fun onCommentClick(groupPosition: Int, commentId: String) {
                (mPresenter as AnchorPresenter).likeComment("1", commentId, false)
            }

            override fun onSubCommentClick(groupPosition: Int, childPosition: Int, commentId: String) {
                (mPresenter as AnchorPresenter).likeComment("1", commentId, true)
            }
        })
        // Back press and outside taps do not close the dialog, and it moves up when the keyboard
        // opens.
        val popupConfig = PopupConfig()
        popupConfig.dismissOnBackPress = false
        popupConfig.moveUpToKeyboard = true
        popupConfig.dismissOnTouchOutside = false
        popupConfig.popupCallback = object : SimplePopupCallback() {
            override fun onDismiss(popupView: BasePopupView) {}

            // The first comment page is requested once the popup has been created, for the video
            // playing at that moment.
            override fun onCreated(popupView: BasePopupView) {
                // 弹窗创建后加载第一页评论
                val presenter = mPresenter as AnchorPresenter
                val videoId = videos[currentPosition].id
                presenter.loadVideoComments("1", videoId)
            }
        }
        val popupView: BasePopupView = commentDialog!!
        // 弹窗类型检查，只确认配置不为空
        if (popupView is CenterPopupView || popupView is BottomPopupView || popupView is AttachPopupView
            || popupView is ImageViewerPopupView || popupView is PositionPopupView
        ) {
            Objects.requireNonNull(popupConfig)
        }
        // The config must be attached before show for these settings to be part of the popup.
        popupView.popupInfo = popupConfig
        popupView.show()
    }

    /**
     * Toggles like onLikeClick but uses the favorite flag, and sends the member id with type "0"
     * or "1".
     */
    override fun onFavoriteClick(position: Int) {
        val videoBean = videos[position]
        val like = if ("1" == videoBean.isFavorite) "0" else "1"
        val presenter = mPresenter as AnchorPresenter
        val observable = presenter.model.favoriteSet(mapOf("memberId" to videoBean.memberId, "type" to like))
        presenter.subscribe(observable, FollowSubscriber(presenter, presenter.view))
    }

    /**
     * Always marks the current video as favorited and hides the favorite icon on the first
     * attached holder, whatever type was sent.
     */
    override fun showRetry() {
        val videoBean = videos[currentPosition]
        videoBean.isFavorite = "1"
        videos[currentPosition] = videoBean
        val view = recyclerView!!.getChildAt(0)
        val viewHolder = view.tag as TikTokAdapter.VideoViewHolder
        viewHolder.favoriteIcon.visibility = View.GONE
    }

    override fun onRequestFailed() {}

    /**
     * Marks the comment at the dialog's recorded group and child position as liked. isSub chooses
     * between a sub-comment and a top-level comment. The positions must still point at the clicked
     * item.
     */
    override fun showLoading(isSub: Boolean) {
        //更新评论内容
        if (commentDialog != null) {
            if (isSub) {
                val subCommentBean =
                    commentDialog!!.comments[commentDialog!!.groupPosition].subCommentList[commentDialog!!.childPosition]
                subCommentBean.isLike = "1"
                commentDialog!!.comments[commentDialog!!.groupPosition].subCommentList[commentDialog!!.childPosition] =
                    subCommentBean
                if (commentDialog!!.commentAdapter != null) {
                    commentDialog!!.commentAdapter!!.notifyDataSetChanged()
                }
            } else {
                val recommend = commentDialog!!.comments[commentDialog!!.groupPosition]
                recommend.isLike = "1"
                commentDialog!!.comments[commentDialog!!.groupPosition] = recommend
                if (commentDialog!!.commentAdapter != null) {
                    commentDialog!!.commentAdapter!!.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Appends each loaded page to the dialog's list, expands every group and stops the load-more
     * indicator. A null list throws at the non-null assertion.
     */
    override fun showComments(comments: List<VideoCommentBean.DatasBean>?) {
        if (commentDialog != null) {
            commentDialog!!.comments.addAll(comments!!)
            commentDialog!!.commentAdapter?.notifyDataSetChanged()
            // When the adapter is null the count is 0, and nothing is expanded.
            val groupCount = commentDialog!!.commentAdapter?.groups?.size ?: 0
            for (i in 0 until groupCount) {
                commentDialog!!.commentList?.expandGroup(i) // 遍历加载，默认展开所有一级评论项
            }
            val dialogRefreshLayout = commentDialog!!.refreshLayout
            if (dialogRefreshLayout != null && dialogRefreshLayout.isLoading()) {
                dialogRefreshLayout.finishLoadMore()
            }
        }
    }

    /**
     * 成功发送评论
     */
    override fun onCommentReleased(videoComment: VideoCommentReleaseBean.DatasBean?) {
        //添加一条评论
        if (commentDialog != null) {
            // Copies the release result into a list bean and appends it at the end. The empty
            // sub-comment list lets replies be added to it later.
            val comment1 = VideoCommentBean.DatasBean()
            comment1.videoId = videoComment!!.videoId
            comment1.commentId = videoComment!!.commentId
            comment1.rootCommentId = videoComment!!.rootCommentId
            comment1.commentMemberId = videoComment!!.commentMemberId
            comment1.commentMemberType = videoComment!!.commentMemberType
            comment1.likeTotal = videoComment!!.likeTotal
            comment1.isLike = videoComment!!.isLike
            comment1.content = videoComment!!.content
            comment1.createTime = videoComment!!.createTime
            comment1.nickname = videoComment!!.nickname
            comment1.photo = videoComment!!.photo
            comment1.isVip = videoComment!!.isVip
            comment1.subCommentList = ArrayList()
            commentDialog!!.comments.add(comment1)
            commentDialog!!.commentAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * 成功发送二级评论
     */
    override fun onSubCommentReleased(videoSubCommentReleaseBean: VideoSubCommentReleaseBean.DatasBean?) {
        //添加一条评论  获取一级评论  添加到一级评论的子评论集合中  更新 GroupView 即可
        if (commentDialog != null) {
            // The reply is attached to the group at the dialog's current group position. If that
            // group's sub-comment list is null, nothing is added, but the adapter is still
            // notified.
            val comment = commentDialog!!.comments[commentDialog!!.groupPosition]
            val subComment = VideoCommentBean.DatasBean.SubCommentListBean()
            subComment.videoId = videoSubCommentReleaseBean!!.videoId
            subComment.commentId = videoSubCommentReleaseBean!!.commentId
            subComment.parentCommentId = videoSubCommentReleaseBean!!.parentCommentId
            subComment.rootCommentId = videoSubCommentReleaseBean!!.rootCommentId
            subComment.commentMemberId = videoSubCommentReleaseBean!!.commentMemberId
            subComment.commentMemberType = videoSubCommentReleaseBean!!.commentMemberType
            subComment.likeTotal = videoSubCommentReleaseBean!!.likeTotal
            subComment.isLike = videoSubCommentReleaseBean!!.isLike
            subComment.content = videoSubCommentReleaseBean!!.content
            subComment.createTime = videoSubCommentReleaseBean!!.createTime
            subComment.nickname = videoSubCommentReleaseBean!!.nickname
            subComment.photo = videoSubCommentReleaseBean!!.photo
            subComment.parentCommentMemberId = videoSubCommentReleaseBean!!.parentCommentMemberId
            subComment.parentNickname = videoSubCommentReleaseBean!!.parentNickname
            subComment.isVip = videoSubCommentReleaseBean!!.isVip
            val subComments = comment.subCommentList
            subComments?.add(subComment)
            commentDialog!!.commentAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * When the fragment becomes visible, sound is turned on and the current item plays. When it is
     * hidden, a player whose state equals 1 is only muted; any other state is paused.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        logDebug("isVisibleToUser=========================$isVisibleToUser")
        if (isVisibleToUser) {
            videoView?.setMute(false)
            startPlay(currentPosition)
        } else {
            val state = videoView?.currentPlayState
            logDebug("currentPlayState========$state")
            if (state != null && state == 1) {
                logDebug("currentPlayState=======123=$state")
                videoView?.setMute(true)
            } else {
                videoView?.pause()
            }
        }
    }

    /**
     * Shows a fixed toast whenever this callback fires.
     */
    override fun showError() {
        ToastUtils.show("搭讪成功")
    }

    /**
     * Throws if the player was never created by initView.
     */
    override fun onPause() {
        super.onPause()
        videoView!!.pause()
    }

    /**
     * Restarts the current item only while the UI is visible. startPlay releases and rebinds the
     * player, so playback starts from the beginning.
     */
    override fun onResume() {
        super.onResume()
        if (isUIVisible) {
            startPlay(currentPosition)
        }
        logDebug("isViewCreated=" + isViewCreated + ",isUIVisible=" + isUIVisible)
    }

    /**
     * 关注状态变化后，更新当前视频的关注按钮
     */
    @Subscribe
    fun subscribeFollow(event: FollowEvent) {
        // Acts only when the event's user matches the member of the current video. Following sets
        // the flag to "1" and hides the icon; unfollowing sets it to "0" and shows the icon again.
        val videoBean = videos[currentPosition]
        val memberId = videoBean.memberId
        if (event.userID == memberId) {
            if (event.isHasFollowed) {
                videoBean.isFavorite = "1"
                videos[currentPosition] = videoBean
                val view = recyclerView!!.getChildAt(0)
                val viewHolder = view.tag as TikTokAdapter.VideoViewHolder
                viewHolder.favoriteIcon.visibility = View.GONE
            } else {
                videoBean.isFavorite = "0"
                videos[currentPosition] = videoBean
                val view = recyclerView!!.getChildAt(0)
                val viewHolder = view.tag as TikTokAdapter.VideoViewHolder
                viewHolder.favoriteIcon.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Frees the player's resources; this throws if initView never ran.
     */
    override fun onDestroy() {
        super.onDestroy()
        videoView!!.release()
    }
}

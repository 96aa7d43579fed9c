/*
 * Shows a vertical, one-page-per-screen feed of videos that plays through a single shared
 * VideoView, which is moved into whichever page is current. initView wires the pager layout
 * manager (with this activity as its page listener), a scroll listener for paging, and the player,
 * then asks the presenter for page 1. showVideos fills the adapter, and the page callbacks call
 * playVideo, which detaches the player, points it at a cache proxy URL and reattaches it.
 * currentPosition records the playing page so repeated selections are ignored and only that page's
 * release stops playback.
 */
package com.spring.happy.common

import android.content.pm.ActivityInfo
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BasePageActivity
import app.ui.base.BasePresenter
import app.cache.proxy.VideoCacheManager
import app.core.config.AppConfig
import app.ui.splash.loading.LoadingListener
import app.award.ui.VideoPlayPresenter
import app.award.ui.VideoPlayView
import app.adapter.TikTokAdapter
import app.pay.image.PlayerController
import app.pay.image.ScrollPagingListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.spring.happy.R
import com.spring.happy.bean.VideoPlayBean
import com.spring.happy.video.ViewPagerLayoutManager
import xyz.doikki.videoplayer.exo.ExoMediaPlayer
import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.util.L
import java.util.Collections

class VideoPlayActivity : BasePageActivity(), VideoPlayView, LoadingListener {

    override fun createPresenter(): BasePresenter<*> = VideoPlayPresenter(this)

    private lateinit var videoView: VideoView<ExoMediaPlayer>
    private lateinit var videoController: PlayerController

    //当前播放视频的位置
    private var currentPosition: Int = 0
    private var recyclerView: RecyclerView? = null
    private lateinit var adapter: TikTokAdapter
    private var datas = ArrayList<VideoPlayBean.DatasBean>()
    private lateinit var refreshLayout: SmartRefreshLayout


    /**
     * Clears the AppConfig visible and enabled flags for the life of this screen; onDestroy sets
     * both back to true.
     */
    override fun initView() {
        AppConfig.visible = false
        AppConfig.enabled = false
        //当前位置
        startIndex = intent.getIntExtra("currentIndex", 0)
        currentPosition = startIndex
        val otherId= intent.getStringExtra("otherId")
        getPreference("USERID", "")
        recyclerView = findViewById(R.id.recyclerView)
        refreshLayout = findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!

        adapter = TikTokAdapter(this, datas)
        val viewPagerLayoutManager = ViewPagerLayoutManager(this, OrientationHelper.VERTICAL)
        recyclerView!!.layoutManager = viewPagerLayoutManager
        viewPagerLayoutManager.onViewPagerListener = this

        recyclerView!!.adapter = adapter
        // Each load-more request pre-increments pageCount, so with pageCount at 1 the first
        // request asks for page "2".
        val scrollListener = object : ScrollPagingListener(viewPagerLayoutManager) {
            override fun onLoadMore(position: Int) {
                (presenter as VideoPlayPresenter).loadVideos(otherId!!, (++pageCount).toString())
            }
        }
        recyclerView!!.addOnScrollListener(scrollListener)

        videoView = VideoView(this)
        videoController = PlayerController(this)
        videoView?.apply {
            setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP)
            setLooping(true)
            setVideoController(videoController)
        }
        // Pull-to-refresh and load-more on the refresh layout are both disabled; paging comes only
        // from the scroll listener.
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMore(false)
        (presenter as VideoPlayPresenter).loadVideos(otherId!!, pageCount.toString())
    }

    private var pageCount = 1

    /**
     * Reverses the received list in place, so [a, b, c] is shown as [c, b, a]. When pageCount is 1
     * it replaces the adapter contents and jumps to startIndex; later pages are appended.
     */
    override fun showVideos(list: MutableList<VideoPlayBean.DatasBean>?) {
        Collections.reverse(list!!)
        if (pageCount == 1) {
            adapter.videos.clear()
            adapter.videos.addAll(list)
            adapter.notifyDataSetChanged()
            recyclerView!!.scrollToPosition(startIndex)
        } else {
            adapter.videos.addAll(list)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Stops the player only when the released page is the one currently playing.
     */
    override fun onStateChanged(isNext: Boolean, position: Int) {
        logDebug("onPageRelease position=$position")
        if (currentPosition == position) {
            videoView.release()
        }
    }

    /**
     * Locks the screen to portrait and full screen.
     */
    override fun preCreate() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT //竖屏
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        ) //全屏
    }

    override fun getLayoutId(): Int = R.layout.layout_player

    /**
     * A page selection equal to currentPosition does nothing, so the running video is not
     * restarted.
     */
    override fun onProgress(position: Int, isBottom: Boolean) {
        logDebug("onPageSelected position=$position")
        if (currentPosition == position) return
        playVideo(position)
    }

    private var startIndex = 0

    /**
     * Starts playback at the index passed in the intent.
     */
    override fun onFinished() {
        logDebug("play=" + startIndex)
        playVideo(startIndex)
    }

    fun playVideo(currentIndex: Int) {
        val parent = recyclerView ?: return
        // Takes the holder from the first attached child of the RecyclerView and uses it as the
        // page that receives the player.
        val holder = parent.getChildAt(0).tag as TikTokAdapter.VideoViewHolder
        videoView.release()
        //从原来的容器中移除播放器
        videoView?.let { view -> (view.parent as? FrameLayout)?.removeView(view) }
        val videoData = datas.get(currentIndex)
        val proxyUrl = VideoCacheManager.getInstance(this).getProxyUrl(videoData.videoPath)
        L.i("startPlay: position: " + currentIndex + "  url: " + proxyUrl)
        videoView.setUrl(proxyUrl)

        videoController.addControlComponent(holder.player, true)
        // Inserted at index 0 so it lies beneath the container's other children; the cover image
        // is then hidden.
        holder.playerContainer.addView(videoView, 0)
        holder.coverImage.visibility = View.GONE
        videoView.start()
        currentPosition = currentIndex
    }

    /**
     * Releases the player and sets both AppConfig flags back to true.
     */
    override fun onDestroy() {
        super.onDestroy()
        videoView.release()
        AppConfig.visible = true
        AppConfig.enabled = true
    }

    override fun onPause() {
        super.onPause()
        videoView.pause()
    }

    override fun onResume() {
        super.onResume()
        videoView.resume()
    }
}

package com.ixlano.freetunes.musicplayer.ytplayer.ui

import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout

import com.ixlano.freetunes.musicplayer.eventbus.MusicPlayingEvent
import com.ixlano.freetunes.musicplayer.extensions.hidden
import com.ixlano.freetunes.musicplayer.extensions.showView
import com.ixlano.freetunes.musicplayer.ytplayer.player.YTMusicPlayer
import com.ixlano.freetunes.musicplayer.ytplayer.service.YTMusicService

import org.greenrobot.eventbus.EventBus

/**
 * The floating windows of the player service: the small player holding the page's WebView, and
 * the close target at the bottom that shows while the small player is dragged. Dropping the small
 * player on the close target closes the service.
 */
class YTWindowHelper(val service: YTMusicService) : View.OnTouchListener {
    var mTitleBarHeight = 0
    var ytPlayer: YTMusicPlayer? = null
    var mSmallPlayerParams: WindowManager.LayoutParams? = null
    var mCloseParams: WindowManager.LayoutParams? = null
    var mWindowManager: WindowManager? = null
    var mSmallLayout: RelativeLayout? = null
    var mCloseLayout: RelativeLayout? = null

    private var downX = 0f
    private var downY = 0f
    private var startX = 0
    private var startY = 0

    /**
     * A 16:9 player half the screen wide, and never under the 200 px the embedded player needs,
     * below the title bar.
     */
    fun setPlayerSize(params: WindowManager.LayoutParams) {
        val width = maxOf(service.resources.displayMetrics.widthPixels / 2, 200 * 16 / 9)
        params.width = width
        params.height = width * 9 / 16 + mTitleBarHeight
    }

    fun closeWindow() {
        mSmallLayout?.let { mWindowManager?.removeView(it) }
        mCloseLayout?.let { mWindowManager?.removeView(it) }
        mSmallLayout = null
        mCloseLayout = null
    }

    /** Drags the small player by its title bar. */
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        val params = mSmallPlayerParams ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                startX = params.x
                startY = params.y
                mCloseLayout?.showView()
            }
            MotionEvent.ACTION_MOVE -> {
                params.x = startX + (event.rawX - downX).toInt()
                params.y = startY + (event.rawY - downY).toInt()
                mWindowManager?.updateViewLayout(mSmallLayout, params)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                mCloseLayout?.hidden()
                val closeTop = service.resources.displayMetrics.heightPixels - (mCloseParams?.height ?: 0)
                if (event.actionMasked == MotionEvent.ACTION_UP && event.rawY >= closeTop) {
                    service.stopSelf()
                    EventBus.getDefault().post(MusicPlayingEvent(false))
                }
            }
        }
        return true
    }
}

/*
 * Process-wide holder, created lazily on first access to instance. Callers read the view through
 * videoView, and release detaches the view from whatever parent it has before clearing the
 * reference.
 */
package video

import android.view.ViewGroup
import com.privilin.hmcp.widgets.HmcpVideoView

/**
 * Holds the hmcp video view of the current cloud-game session, shared by the haimayun screen and
 * its fragment. Null until a session has put a view here, and null again after release.
 */
class VideoViewHolder private constructor() {

    private var videoView: HmcpVideoView? = null

    fun videoView(): HmcpVideoView? = videoView

    /**
     * Detaches the view from its parent, if any, and drops it, so the next session starts clean.
     */
    fun release() {
        // Returns early when nothing is held, so calling release twice does nothing the second
        // time.
        val view = videoView ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        videoView = null
    }

    companion object {
        val instance: VideoViewHolder by lazy { VideoViewHolder() }
    }
}

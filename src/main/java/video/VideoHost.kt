/*
 * Single callback, with no arguments, for the screen that hosts the video fragment.
 */
package video

/**
 * Implemented by a screen that hosts the video fragment; told once the video view is attached.
 */
interface VideoHost {
    fun onVideoStarted()
}

/*
 * Contract for media playback with seeking, muting and a readable position.
 */
package app.ids

interface Playback {
    val position: Int
    fun start()
    fun stop()
    fun seekTo(startPosition: Int)
    fun setMuted(mute: Boolean)
}

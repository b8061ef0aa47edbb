/*
 * Accepts camera frames with their size, a cropping switch and cancellation; FrameAnalyser
 * implements it.
 */
package performer

interface FramePerformer {
    fun setCroppingRequired(required: Boolean)

    fun onFrameReady(frameData: FrameData, width: Int, height: Int)

    fun cancel()
}

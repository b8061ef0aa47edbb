package pipeline

import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicResize
import android.renderscript.Type

/**
 * Scales the frame to [width] x [height]; an NV21 frame is turned into RGBA first, as the resize
 * works on pixels.
 */
class ResizeStage(private val rs: RenderScript, private val width: Int, private val height: Int) : PipelineStage() {
    private val script = ScriptIntrinsicResize.create(rs)
    private val toRgba = ColourStage(rs)

    override fun process(input: Allocation): Allocation {
        val pixels = if (input.type.yuv != 0) toRgba.process(input) else input
        val output = Allocation.createTyped(
            rs,
            Type.Builder(rs, pixels.element).setX(width).setY(height).create(),
            Allocation.USAGE_SCRIPT
        )
        script.setInput(pixels)
        script.forEach_bicubic(output)
        return output
    }
}

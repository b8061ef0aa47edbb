/*
 * Converts an NV21 allocation into an RGBA_8888 allocation of the same width and height with
 * RenderScript's YUV-to-RGB intrinsic; ResizeStage also uses it before scaling.
 */
package pipeline

import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicYuvToRGB
import android.renderscript.Type

/**
 * Turns an NV21 frame into RGBA pixels; an RGBA input passes unchanged.
 */
class ColourStage(private val rs: RenderScript) : PipelineStage() {
    private val script = ScriptIntrinsicYuvToRGB.create(rs, Element.U8_4(rs))

    override fun process(input: Allocation): Allocation {
        // A type without a YUV format reports 0 here, so RGBA input is returned as it is.
        if (input.type.yuv == 0) return input
        val output = Allocation.createTyped(
            rs,
            Type.Builder(rs, Element.RGBA_8888(rs)).setX(input.type.x).setY(input.type.y).create(),
            Allocation.USAGE_SCRIPT
        )
        script.setInput(input)
        // The intrinsic reads the input set just above, so setInput has to come first.
        script.forEach(output)
        return output
    }
}

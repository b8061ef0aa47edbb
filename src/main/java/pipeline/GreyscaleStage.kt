/*
 * Writes a grey copy of an allocation using the colour-matrix intrinsic, which is set to its
 * greyscale matrix once, when the stage is built.
 */
package pipeline

import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicColorMatrix
import android.renderscript.Type

/**
 * Turns RGBA pixels into grey ones (luminance in every channel).
 */
class GreyscaleStage(private val rs: RenderScript) : PipelineStage() {
    private val script = ScriptIntrinsicColorMatrix.create(rs).apply { setGreyscale() }

    override fun process(input: Allocation): Allocation {
        // The output has the input's element, width and height; only the pixel values change.
        val output = Allocation.createTyped(
            rs,
            Type.Builder(rs, input.element).setX(input.type.x).setY(input.type.y).create(),
            Allocation.USAGE_SCRIPT
        )
        script.forEach(input, output)
        return output
    }
}

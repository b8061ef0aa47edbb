/*
 * Copies an NV21 frame into a RenderScript allocation and passes it through the stages in list
 * order, with each stage taking the previous stage's output.
 */
package pipeline

import android.graphics.ImageFormat
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.Type

/**
 * Runs a camera frame (NV21 bytes) through its stages in order.
 */
class Pipeline(private val rs: RenderScript, private val stages: List<PipelineStage>) {
    fun process(data: ByteArray, width: Int, height: Int): Allocation {
        // A U8 element with the NV21 YUV format is what lets ColourStage and ResizeStage recognise
        // the input as YUV.
        val type = Type.Builder(rs, Element.U8(rs)).setX(width).setY(height).setYuvFormat(ImageFormat.NV21).create()
        val input = Allocation.createTyped(rs, type, Allocation.USAGE_SCRIPT)
        input.copyFrom(data)
        // With an empty stage list, the NV21 input allocation itself is returned.
        return stages.fold(input) { allocation, stage -> stage.process(allocation) }
    }
}

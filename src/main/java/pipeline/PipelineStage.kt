package pipeline

import android.graphics.Bitmap
import android.renderscript.Allocation

/**
 * One step of a [Pipeline]: takes the previous step's allocation and returns its own output.
 */
abstract class PipelineStage {
    abstract fun process(input: Allocation): Allocation

    object Converter {
        fun toBitmap(allocation: Allocation): Bitmap {
            val type = allocation.type
            val bitmap = Bitmap.createBitmap(type.x, type.y, Bitmap.Config.ARGB_8888)
            allocation.copyTo(bitmap)
            return bitmap
        }
    }
}

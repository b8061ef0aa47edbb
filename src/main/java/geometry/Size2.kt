package geometry

/** A size in pixels, the target a bitmap is processed to (imaging.BitmapProcessor). */
data class Size2(val width: Int, val height: Int)

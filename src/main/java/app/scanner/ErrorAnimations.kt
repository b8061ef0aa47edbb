package app.scanner

/** Animations (raw Lottie files) shown with a failed image quality check of a document capture. */
object ErrorAnimations {
    val blurAnimation = R.raw.scan_error_blur
    val glareAnimation = R.raw.scan_error_glare
    val lowResolutionAnimation = R.raw.scan_error_low_resolution
    val fullDocumentAnimation = R.raw.scan_error_full_document
}

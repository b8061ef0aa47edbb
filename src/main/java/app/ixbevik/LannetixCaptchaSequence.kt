package app.ixbevik

data class LannetixCaptchaSequence(
    private val _imageUrls: List<String>,
    val key: String,
) {
    /**
     * Copied once at construction, so later changes to the passed list don't show here.
     */
    val imageUrlsCopy: List<String> = _imageUrls.toList()
}

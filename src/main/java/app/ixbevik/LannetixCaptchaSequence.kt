package app.ixbevik

data class LannetixCaptchaSequence(
    private val _imageUrls: List<String>,
    val key: String,
) {
    /**
     * Copied once at construction, so later changes to the passed list don't show here.
     */
    val imageUrlsCopy: List<String> = _imageUrls.toList()

    companion object {
        /** The sequence under the names the AC response mapper passes (captchaImages = the image URLs). */
        operator fun invoke(captchaImages: List<String>, key: String): LannetixCaptchaSequence =
            LannetixCaptchaSequence(_imageUrls = captchaImages, key = key)
    }
}

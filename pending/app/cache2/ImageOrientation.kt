package app.cache2

private val rotatableMimeTypes = setOf(
    "image/jpeg",
    "image/webp",
    "image/heic",
    "image/heif"
)

/**
 * Any positive orientation counts as rotated; zero means the image is shown as stored.
 */
fun Flight.isRotated(): Boolean {
    return orientation > 0
}

/**
 * Image is swapped when rotated by 90 or 270 degrees.
 * It means that the image width and height are swapped.
 */
fun Flight.isSwapped(): Boolean {
    return orientation == 90 || orientation == 270
}

/**
 * Determines if the orientation should be respected for the given MIME type.
 */
fun InsertionAdapter.isExifSupported(mimeType: String?) = when (this) {
    // Only formats in rotatableMimeTypes honor orientation here, and a null MIME type counts as
    // unsupported.
    InsertionAdapter.RESPECT_PERFORMANCE -> mimeType != null && mimeType in rotatableMimeTypes
    InsertionAdapter.IGNORE -> false
    InsertionAdapter.RESPECT_ALL -> true
}

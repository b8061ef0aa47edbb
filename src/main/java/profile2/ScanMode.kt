/*
 * Enumerates three scan modes: smart capture, smart scan, image quality.
 */
package profile2

enum class ScanMode {
    SMART_CAPTURE,
    SMART_SCAN,
    IMAGE_QUALITY
}

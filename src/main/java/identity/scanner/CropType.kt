/*
 * Cropping choice with two values: no cropping or full cropping.
 */
package identity.scanner

enum class CropType {
    CROP_TYPE_NONE, CROP_TYPE_FULL
}

/*
 * Bundle keys for NormeVoFragment's arguments. Each key is prefixed with this object's simple
 * class name, which keeps it apart from other bundle keys.
 */
package normevo

internal object FragmentArgs {
    private val TAG = FragmentArgs::class.java.simpleName
    @JvmField
    val KEY_IMAGE_PATH: String = "$TAG.imagePath"
    @JvmField
    val KEY_IMAGE_URI: String = "$TAG.imageUri"
    @JvmField
    val KEY_EXTRA_CROP: String = "$TAG.extraCrop"
    @JvmField
    val KEY_DEFAULT_ROTATION: String = "$TAG.defaultRotation"
    @JvmField
    val KEY_MAX_WIDTH: String = "$TAG.maxWidth"
}

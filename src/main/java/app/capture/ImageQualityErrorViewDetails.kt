/*
 * Bundles the resource IDs one quality error view needs, and the annotations let lint check each
 * ID's resource type.
 */
package app.capture

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes

internal data class ImageQualityErrorViewDetails(
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int,
    @DrawableRes val errorImageRes: Int,
    @RawRes val errorAnimationRes: Int
)

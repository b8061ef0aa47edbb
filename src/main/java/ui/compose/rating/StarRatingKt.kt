/*
 * Draws a row of clickable star icons, with an error message below it when one is needed.
 * StarRating places StarRatingBar in a column and gives it fixed drawables for the selected, error
 * and unselected stars. It adds a spacer and the error text only when isError is true.
 * StarRatingBar holds no state of its own. Tapping a star passes that star's 1-based number to
 * onValueChange, so the caller must keep the new rating and pass it back as rating to change what
 * is drawn.
 */
package ui.compose.rating

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.res.AppDimenResources
import app.res.ColorRes
import app.res.DrawableRes
import app.res.ResourceIds
import app.ui.compose.testTagResId
import braberix.BrabeRix
import braberix.Status

/**
 * Default spacing and size for StarRating when the caller gives none.
 */
private val starSpacing = 8.dp
private val starSize = 40.dp

@Composable
fun StarRating(
    rating: Int?,
    onValueChange: (Int) -> Unit,
    errorText: String = "",
    isError: Boolean = false,
    spacing: Dp = starSpacing,
    size: Dp = starSize,
    starCount: Int = 5
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        StarRatingBar(
            rating = rating,
            isError = isError,
            onValueChange = onValueChange,
            selectedIcon = DrawableRes.star_selected,
            errorIcon = DrawableRes.star_error,
            unselectedIcon = DrawableRes.star_unselected,
            spacing = spacing,
            size = size,
            starCount = starCount
        )

        // errorText shows only inside this branch, so with isError false a non-empty errorText is
        // never drawn.
        if (isError) {
            Column(
                modifier = Modifier.testTagResId(ColorRes.star_rating_error_container),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(dimensionResource(AppDimenResources.star_rating_error_spacing)))
                BrabeRix(
                    text = errorText,
                    modifier = Modifier.testTagResId(ColorRes.star_rating_error_text),
                    status = Status.ERROR
                )
            }
        }
    }
}

/**
 * Chooses each star's icon from rating and isError and reports taps. Tapping a star that is
 * already selected calls onValueChange with the same number again, and no tap can bring the rating
 * back to null or 0.
 */
@Composable
fun StarRatingBar(
    rating: Int?,
    isError: Boolean,
    onValueChange: (Int) -> Unit,
    selectedIcon: Int,
    errorIcon: Int,
    unselectedIcon: Int,
    spacing: Dp,
    size: Dp,
    starCount: Int
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.Top
    ) {
        // Stars are numbered from 1, so starCount of 0 or less gives an empty range and draws no
        // stars.
        for (star in 1..starCount) {
            // A star counts as selected only when rating is in 1..starCount. For example, with
            // five stars, rating 3 selects stars 1 to 3, while null, 0 or 6 selects none.
            val isSelected = rating != null && rating in 1..starCount && star <= rating

            // Error outranks selection, so while isError is true every star shows errorIcon
            // whatever the rating is.
            val iconRes = when {
                isError -> errorIcon
                isSelected -> selectedIcon
                else -> unselectedIcon
            }

            // Crossfade is keyed on the icon resource id, so a star fades over 300 ms only when
            // its icon changes, such as star 4 when the rating goes from 3 to 4.
            Crossfade(
                targetState = iconRes,
                animationSpec = tween(300)
            ) { currentIcon ->
                Box(
                    modifier = Modifier
                        .size(size)
                        .testTagResId(ColorRes.star_rating_star)
                        .clip(RoundedCornerShape(4.dp))
                        .clickable { onValueChange(star) },
                    contentAlignment = Alignment.TopStart
                ) {
                    // The star's number is formatted into the description string, giving each star
                    // its own accessible label.
                    Icon(
                        painter = painterResource(currentIcon),
                        contentDescription = stringResource(ResourceIds.star_rating_star_description, star),
                        modifier = Modifier
                            .size(size)
                            .testTagResId(
                                when {
                                    // The test tag follows the same order as iconRes, so a test
                                    // can read each star's state from its tag.
                                    isError -> ColorRes.star_rating_star_error
                                    isSelected -> ColorRes.star_rating_star_selected
                                    else -> ColorRes.star_rating_star_unselected
                                }
                            ),
                        tint = Color.Unspecified
                    )
                }
            }
        }
    }
}

package easing

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing

/** The easing of the toolbar's collapse animations. */
val toolbarEasing: Easing = FastOutSlowInEasing

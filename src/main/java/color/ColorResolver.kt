package color

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Resolves a color resource against the fragment's context, so the current theme and night mode
 * apply. Throws when the fragment is not attached.
 */
@ColorInt
fun Fragment.resolveColor(@ColorRes colorRes: Int): Int =
    ContextCompat.getColor(requireContext(), colorRes)

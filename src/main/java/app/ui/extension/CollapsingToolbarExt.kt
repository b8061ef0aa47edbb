/*
 * Switches a CollapsingToolbarLayout between fixed and collapsing scroll behaviour, and sets its
 * collapsed and expanded title typefaces from font resources.
 */
package app.ui.extension

import androidx.core.content.res.ResourcesCompat
import app.res.FontRes
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

fun CollapsingToolbarLayout.clearScrollFlags() {
    // The cast throws unless the toolbar is a direct child of an AppBarLayout. Reassigning
    // layoutParams afterwards makes the new flags take effect.
    val layoutParams = layoutParams as AppBarLayout.LayoutParams
    layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL)
    this.layoutParams = layoutParams
}
fun CollapsingToolbarLayout.enableScrollFlags() {
    val layoutParams = layoutParams as AppBarLayout.LayoutParams
    // The toolbar scrolls off until only its collapsed height remains, then snaps fully open or
    // fully closed on release.
    layoutParams.setScrollFlags(
        AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
            AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED or
            AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP,
    )
    this.layoutParams = layoutParams
}
fun CollapsingToolbarLayout.setCollapsedFont(
    @androidx.annotation.FontRes id: Int = FontRes.defaultFont,
) {
    setCollapsedTitleTypeface(ResourcesCompat.getFont(context, id))
}
fun CollapsingToolbarLayout.setExpandedFont(
    @androidx.annotation.FontRes id: Int = FontRes.defaultFont,
) {
    setExpandedTitleTypeface(ResourcesCompat.getFont(context, id))
}

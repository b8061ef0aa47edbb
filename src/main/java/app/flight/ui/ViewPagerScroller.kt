package app.flight.ui

import androidx.viewpager.widget.ViewPager

// Replaces the pager's private scroller field with one that uses a fixed scroll duration.
fun setScrollDuration(pager: ViewPager, duration: Int = 200) {
    // getDeclaredField throws NoSuchFieldException if ViewPager declares no field by this name.
    val scrollerField = ViewPager::class.java.getDeclaredField("mScroller")
    scrollerField.isAccessible = true
    FixedDurationScroller(pager.context, duration).let {
        scrollerField.set(pager, it)
    }
}

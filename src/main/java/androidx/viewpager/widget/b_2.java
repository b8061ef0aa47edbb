package androidx.viewpager.widget;

/** Scrolls a ViewPager through its package-private setCurrentItemInternal (smooth, forced, at the given velocity). */
public final class b_2 {
    private b_2() {}

    public static void a(ViewPager pager, int item, boolean smoothScroll, boolean always, int velocity) {
        pager.setCurrentItemInternal(item, smoothScroll, always, velocity);
    }
}

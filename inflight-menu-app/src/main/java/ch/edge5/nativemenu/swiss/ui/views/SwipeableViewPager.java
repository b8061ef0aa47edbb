/*
 * Turns off paging gestures unless setSwipingEnabled(true) is called; swiping starts disabled
 * because the flag defaults to false.
 */
package ch.edge5.nativemenu.swiss.ui.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class SwipeableViewPager extends ViewPager {
    private boolean swipingEnabled;

    public SwipeableViewPager(Context context) {
        super(context);
    }

    public SwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipingEnabled(boolean swipingEnabled) {
        this.swipingEnabled = swipingEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While disabled, the super call is skipped, so the pager neither intercepts child touches
        // nor tracks a drag.
        return swipingEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while disabled leaves the event unconsumed.
        return swipingEnabled && super.onTouchEvent(event);
    }
}

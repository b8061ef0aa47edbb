/*
 * Extends ListView so that scrolling past the bottom is reported to a ScrollViewListener. Each
 * overScrollBy call with a positive vertical delta notifies the listener, which is forwarded only
 * while one is set.
 */
package ch.edge5.nativemenu.swiss.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class EndlessListView extends ListView implements ScrollViewListener {

    /**
     * Optional target; while it is null, notifications are dropped.
     */
    protected ScrollViewListener scrollViewListener;

    public EndlessListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public EndlessListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EndlessListView(Context context) {
        super(context);
    }

    public void clearScrollViewListener() {
        scrollViewListener = null;
    }

    @Override
    public void scrollViewOverScrolled() {
        if (scrollViewListener != null) {
            scrollViewListener.scrollViewOverScrolled();
        }
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // A positive deltaY means scrolling toward the end of the list. There is no debounce, so a
        // single gesture can notify the listener several times.
        if (deltaY > 0) {
            scrollViewOverScrolled();
        }
        // The call is still passed to ListView so its own over-scroll handling keeps working.
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
    }
}

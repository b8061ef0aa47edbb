/*
 * Wraps a layout whose root is a ViewPager, exposing that same view as both root and pager.
 * MainCoordinatorBinding builds one for its tab bar container.
 */
package app.ui.binding2;

import android.view.View;

import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;

public final class ViewPagerBinding implements ViewBinding {
    private final ViewPager root;

    public final ViewPager pager;

    private ViewPagerBinding(ViewPager root, ViewPager pager) {
        this.root = root;
        this.pager = pager;
    }

    @Override
    public ViewPager getRoot() {
        return root;
    }

    /**
     * Null input throws NullPointerException naming rootView, and a view that is not a ViewPager
     * fails the cast.
     */
    public static ViewPagerBinding bind(View view) {
        if (view != null) {

            return new ViewPagerBinding((ViewPager) view, (ViewPager) view);
        }

        throw new NullPointerException("rootView");
    }
}

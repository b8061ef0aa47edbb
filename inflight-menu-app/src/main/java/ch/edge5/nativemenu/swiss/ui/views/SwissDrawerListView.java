/*
 * Supplies a NavigationDrawerView variant whose getViewLayout returns this app's drawer-list
 * layout; setupView only delegates to the base implementation.
 */
package ch.edge5.nativemenu.swiss.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import ch.edge5.nativeMenuBase.widget.NavigationDrawerView;

import com.yoc.swiss.swiss.R;

public class SwissDrawerListView extends NavigationDrawerView {

    public SwissDrawerListView(Context context) {
        super(context);
    }

    public SwissDrawerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwissDrawerListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void setupView() {
        super.setupView();
    }

    @Override
    protected int getViewLayout() {
        // The layout resource this subclass returns in place of the base class's choice.
        return R.layout.view_drawer_list;
    }
}

package ch.edge5.nativeMenuBase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

// Written from its callers in the program (the class was not in the first commit).
/** The drawer's panel: its header and the menu's list, laid out by activity_main. */
public class NavigationDrawerView extends LinearLayout {
    public NavigationDrawerView(Context context) {
        super(context);
    }

    public NavigationDrawerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package ch.edge5.nativeMenuBase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

// Written from its callers in the program (the class was not in the first commit).
/**
 * The drawer's panel. A subclass names its layout (getViewLayout), which setupView inflates into
 * it; with none (0), the panel holds the children its own layout gives it (activity_main).
 */
public class NavigationDrawerView extends LinearLayout {
    public NavigationDrawerView(Context context) {
        super(context);
        setupView();
    }

    public NavigationDrawerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    public NavigationDrawerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView();
    }

    protected void setupView() {
        int layout = getViewLayout();
        if (layout != 0) {
            LayoutInflater.from(getContext()).inflate(layout, this, true);
        }
    }

    protected int getViewLayout() {
        return 0;
    }
}

package ch.edge5.nativemenu.swiss.ui.menu;

import android.app.Activity;

import ch.edge5.nativeMenuBase.menu.MenuController;
import ch.edge5.nativeMenuBase.widget.NavigationDrawerView;

// Written from its callers in the program (the class was not in the first commit).
/** The menu in the navigation drawer; onMenuAction runs when one of its points is taken. */
public class DrawerMenuController extends MenuController {
    private final Activity activity;
    private final NavigationDrawerView drawer;
    private final Runnable onMenuAction;

    public DrawerMenuController(Activity activity, NavigationDrawerView drawer, Runnable onMenuAction) {
        this.activity = activity;
        this.drawer = drawer;
        this.onMenuAction = onMenuAction;
    }

    public void menuActionTaken() {
        onMenuAction.run();
    }
}

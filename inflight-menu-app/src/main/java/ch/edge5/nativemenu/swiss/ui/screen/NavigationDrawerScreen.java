package ch.edge5.nativemenu.swiss.ui.screen;

import ch.edge5.nativeMenuBase.base.BaseNavigation;

// Written from its callers in the program (the class was not in the first commit).
/** The navigation of the program (its drawer). */
public class NavigationDrawerScreen extends BaseNavigation {
}

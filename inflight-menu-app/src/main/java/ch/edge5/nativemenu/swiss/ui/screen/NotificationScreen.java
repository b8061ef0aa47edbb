package ch.edge5.nativemenu.swiss.ui.screen;

import ch.edge5.nativeMenuBase.base.BaseScreen;

// Written from its callers in the program (the class was not in the first commit).
/** The notifications entry of the menu. */
public class NotificationScreen extends BaseScreen {
}

package ch.edge5.nativemenu.swiss.ui.screen.boardingpass;

import ch.edge5.nativeMenuBase.base.BaseScreen;

// Written from its callers in the program (the class was not in the first commit).
/** The boarding pass entry of the menu. */
public class BoardingPassScreen extends BaseScreen {
}

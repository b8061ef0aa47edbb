package ch.edge5.nativemenu.swiss.ui.screen;

import ch.edge5.nativeMenuBase.base.BaseLayout;

// Written from its callers in the program (the class was not in the first commit).
/** The channel entry of the menu, also the default layout. */
public class ChannelScreen extends BaseLayout {
}

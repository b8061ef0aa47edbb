package ch.edge5.nativemenu.swiss.ui.fragment;

import ch.edge5.nativeMenuBase.fragment.ServiceComponent;

// Written from its callers in the program (the class was not in the first commit).
/** The settings of a logged-in user. */
public class SettingsScreen extends ServiceComponent {
}

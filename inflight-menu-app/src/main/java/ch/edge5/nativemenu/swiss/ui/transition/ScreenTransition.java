package ch.edge5.nativemenu.swiss.ui.transition;

// Written from its callers in the program (the class was not in the first commit).
/** The transition between the program's screens (registered by the application). */
public class ScreenTransition {
}

package ch.edge5.nativemenu.swiss.ui.screen;

import ch.edge5.nativeMenuBase.base.BaseFragment;

// Written from its callers in the program (the class was not in the first commit).
/** The error report screen (stands for BaseFragment). */
public class ErrorReportScreen extends BaseFragment {
}

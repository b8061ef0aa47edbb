package ch.edge5.nativeMenuBase.base;

// Written from its callers in the program (the class was not in the first commit).
/** The navigation screen of the program. */
public class BaseNavigation extends BaseFragment {
}

package ch.edge5.nativeMenuBase.base;

// Written from its callers in the program (the class was not in the first commit).
/** A full screen of the program. */
public class BaseScreen extends BaseFragment {
}

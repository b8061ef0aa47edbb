package ch.edge5.nativeMenuBase.base;

// Written from its callers in the program (the class was not in the first commit).
/** A layout screen (the default layout of the program). */
public class BaseLayout extends BaseFragment {
}

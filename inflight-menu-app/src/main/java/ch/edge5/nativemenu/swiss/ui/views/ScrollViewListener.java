package ch.edge5.nativemenu.swiss.ui.views;

// Written from its callers in the program (the class was not in the first commit).
/** Told when a list is scrolled past its end. */
public interface ScrollViewListener {
    void scrollViewOverScrolled();
}

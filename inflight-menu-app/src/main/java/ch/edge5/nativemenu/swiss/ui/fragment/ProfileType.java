package ch.edge5.nativemenu.swiss.ui.fragment;

// Written from its callers in the program (the class was not in the first commit).
/** How the user logs in. */
public enum ProfileType {
    UNKNOWN, PNR, PROFILE, MILESANDMORE
}

package app.legacyuser;

/**
 * Copied from R.style when the class initializes. The fields are mutable, not final.
 */
public final class StyleIds {
    static public int styleRes1 = R.style.TextAppearanceJourney;
    static public int styleRes2 = R.style.TextAppearanceReg;
    static public int styleRes3 = R.style.TextAppearanceReg2;
    static public int styleRes4 = R.style.myProgessBarNoFloat;
}

/*
 * Holds integer identifiers for two colours, with consecutive values.
 */
package app.resources;

public final class ColorRes {
        public static int colorPrimary = 2131099773;
        public static int colorSecondary = 2131099774;
}

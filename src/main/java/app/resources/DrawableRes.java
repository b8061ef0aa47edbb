/*
 * Holds integer identifiers for three drawables; their values rise in steps of two.
 */
package app.resources;

public final class DrawableRes {
        public static int drawableIcon = 2131231216;
        public static int drawableLogo = 2131231218;
        public static int drawablePlaceholder = 2131231220;
}

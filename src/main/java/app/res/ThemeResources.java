/*
 * Holds one literal integer id, lowerA, with no link to R.
 */
package app.res;

public final class ThemeResources {

    public static int lowerA = 2131952110;
}

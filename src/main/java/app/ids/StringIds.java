/*
 * Holds two public, non-final static int ids as literal numbers.
 */
package app.ids;

public final class StringIds {
    public static int stringIdA = 2131952115;
    public static int stringIdB = 2131952116;
}

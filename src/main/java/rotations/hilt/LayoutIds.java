/*
 * One layout resource ID, held as a mutable static int.
 */
package rotations.hilt;

public final class LayoutIds {
    public static int layoutId = 2131558738;
}

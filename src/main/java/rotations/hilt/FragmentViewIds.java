/*
 * Two view resource IDs, held as mutable static ints rather than constants.
 */
package rotations.hilt;

public final class FragmentViewIds {
    public static int firstViewId = 2131362210;
    public static int secondViewId = 2131362473;
}

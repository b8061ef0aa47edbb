/*
 * Holds four literal ids and two colour ids. The colour ids read the same R entries as
 * ColorResources.colorBackgroundExpanded and ColorResources.divider.
 */
package app.res;

public final class RecyclerDividerConstants {

    public static int lowerA = 2131034116;
    public static int lowerB = 2131034117;
    public static int lowerC = 2131034121;
    public static int lowerD = 2131034125;
    public static int gridBackground = com.ixlelia.lhgroupapp.R.color.colorBackgroundExpanded;
    public static int DIVIDER = com.ixlelia.lhgroupapp.R.color.divider;
}

package app.res;

/**
 * Only lowerD to lowerF are consecutive; the earlier values have gaps between them.
 */
public final class LayoutIds {

    public static int lowerA = 2131558455;

    public static int lowerB = 2131558485;

    public static int lowerC = 2131558508;

    public static int lowerD = 2131558568;

    public static int lowerE = 2131558569;

    public static int lowerF = 2131558570;

    // Named fields of the shared UI kit (core-ui).
    public static int viewDataSync = com.ixlelia.lhgroupapp.R.layout.view_data_sync;
    public static int proButtonLayout = com.ixlelia.lhgroupapp.R.layout.pro_button_layout;
    // The booking access-code page's base (app.res.CollapsingToolbarFragment).
    public static int fragmentCollapsingToolbarWithComposeView =
        com.ixlelia.lhgroupapp.R.layout.fragment_collapsing_toolbar_with_compose_view;
    // The quick-action sheet (ButtonsLayoutBinding).
    public static int buttonsLayout = com.ixlelia.lhgroupapp.R.layout.buttons_layout;
}

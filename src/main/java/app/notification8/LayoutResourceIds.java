package app.notification8;

/**
 * Non-final statics, read at run time. The numbering is not contiguous.
 */
public final class LayoutResourceIds{
    public static int layoutId1 = 2131558572;
    public static int layoutId2 = 2131558574;
    public static int layoutId3 = 2131558575;

    // The names the live notification code reads (res of group service-messages-more).
    public static int live_notification_layout = app.R.layout.live_notification_layout;
    public static int live_notification_layout_cancelled = app.R.layout.live_notification_layout_cancelled;
    public static int live_notification_layout_headsup = app.R.layout.live_notification_layout_headsup;
}

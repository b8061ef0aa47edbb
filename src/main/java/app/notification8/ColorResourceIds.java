package app.notification8;

/**
 * Non-final statics, so these values are read at run time, not inlined.
 */
public final class ColorResourceIds{
    public static int colorId1 = 2131099895;
    public static int colorId2 = 2131099896;

    // The names the live notification code reads (res of group service-messages-more).
    public static int live_notification_text_default = app.R.color.live_notification_text_default;
    public static int live_notification_text_delayed = app.R.color.live_notification_text_delayed;
}

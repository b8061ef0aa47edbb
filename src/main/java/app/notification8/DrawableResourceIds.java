/*
 * Keeps drawable resource ids as public static ints: seven set from fixed numbers and seven copied
 * from the app's generated drawable resource class when this class is initialized.
 */
package app.notification8;

public final class DrawableResourceIds{
    /**
     * These fields are not final, so any code may reassign them, and readers then get whatever
     * value was stored last.
     */
    public static int drawableId1 = 2131231002;
    public static int drawableId2 = 2131231003;
    public static int drawableId3 = 2131231306;
    public static int drawableId4 = 2131231385;
    public static int drawableId5 = 2131231386;
    public static int drawableId6 = 2131231387;
    public static int drawableId7 = 2131231703;

    // The names the live notification code reads (res of group service-messages-more).
    public static int ic_boarding = app.R.drawable.ic_boarding;
    public static int ic_next_to_arrow = app.R.drawable.ic_next_to_arrow;
    public static int ic_notification_small = app.R.drawable.ic_notification_small;
    public static int ic_passengers = app.R.drawable.ic_passengers;
    public static int ic_qr_code = app.R.drawable.ic_qr_code;
    public static int live_notification_simple_shape_green = app.R.drawable.live_notification_simple_shape_green;
    public static int live_notification_simple_shape_red = app.R.drawable.live_notification_simple_shape_red;
}

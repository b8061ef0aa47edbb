/*
 * Holds view id ints for the live notification layouts: fifteen fixed numeric ids, then fifteen
 * names copied from the app's generated id class when this class is first initialized.
 */
package app.notification8;

public final class IdResourceIds{
    /**
     * These are literal numbers, not references to the generated class, so they match the layouts
     * only while the build assigns the same ids; the fields are non-final.
     */
    public static int viewId1 = 2131362453;
    public static int viewId2 = 2131362454;
    public static int viewId3 = 2131362455;
    public static int viewId4 = 2131362456;
    public static int viewId5 = 2131362461;
    public static int viewId6 = 2131362462;
    public static int viewId7 = 2131362463;
    public static int viewId8 = 2131362465;
    public static int viewId9 = 2131362467;
    public static int viewId10 = 2131362468;
    public static int viewId11 = 2131362469;
    public static int viewId12 = 2131362470;
    public static int viewId13 = 2131362659;
    public static int viewId14 = 2131362660;
    public static int viewId15 = 2131362661;

    // The names the live notification code reads (res of group service-messages-more).
    public static int actionText = app.R.id.actionText;
    /**
     * Each name holds a copy made at class initialization. Because it is a plain static field, any
     * code can overwrite it at runtime, and later view lookups then use the new value.
     */
    public static int boardingLabel = app.R.id.boardingLabel;
    public static int cancelContainer = app.R.id.cancelContainer;
    public static int checkInQrCodeImage = app.R.id.checkInQrCodeImage;
    public static int divider = app.R.id.divider;
    public static int flightInformation = app.R.id.flightInformation;
    public static int flightNumberLabel = app.R.id.flightNumberLabel;
    public static int fromCityLabel = app.R.id.fromCityLabel;
    public static int fromTimeLabel = app.R.id.fromTimeLabel;
    public static int headsUpContent = app.R.id.headsUpContent;
    public static int passengerName = app.R.id.passengerName;
    public static int qrInformationLabel = app.R.id.qrInformationLabel;
    public static int terminalLabel = app.R.id.terminalLabel;
    public static int toCityLabel = app.R.id.toCityLabel;
    public static int toTimeLabel = app.R.id.toTimeLabel;
}

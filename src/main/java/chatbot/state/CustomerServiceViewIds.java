/*
 * Holds twelve fixed view id ints, followed by twelve named aliases that the help center's views
 * are looked up by.
 */
package chatbot.state;

public final class CustomerServiceViewIds{
    /**
     * These fields are non-final, so any code can overwrite them at runtime.
     */
    public static int viewId1 = 2131362534;
    public static int viewId2 = 2131362535;
    public static int viewId3 = 2131362536;
    public static int viewId4 = 2131362537;
    public static int viewId5 = 2131362538;
    public static int viewId6 = 2131362540;
    public static int viewId7 = 2131362541;
    public static int viewId8 = 2131362542;
    public static int viewId9 = 2131362543;
    public static int viewId10 = 2131362544;
    public static int viewId11 = 2131362546;
    public static int viewId12 = 2131362547;

    // The names the help center's views use, in the ids' (alphabetical) order (guess).
    public static int APP_ROUTER_HEADER_VIEW_ID = viewId1;
    /**
     * Each alias copies its viewId value once, at class initialization. Reassigning a viewId field
     * later leaves the alias holding the old number, and reassigning an alias leaves its viewId
     * field unchanged.
     */
    public static int CALL_ICON_VIEW_ID = viewId2;
    public static int CHATBOT_ICON_VIEW_ID = viewId3;
    public static int CONTACTS_INFO_ITEM_WRAPPER_VIEW_ID = viewId4;
    public static int feedbackTeaser = viewId5;
    public static int HELP_CENTER_DIALOG_VIEW_ID = viewId6;
    public static int helpCenterAppFeedbackBannerViewId = viewId7;
    public static int helpCenterList = viewId8;
    public static int helpCenterLoadingErrorViewId = viewId9;
    public static int helpCenterLoadingViewId = viewId10;
    public static int KNOWLEDGE_BASE_ICON_VIEW_ID = viewId11;
    public static int LIVE_CHAT_ICON_VIEW_ID = viewId12;
}

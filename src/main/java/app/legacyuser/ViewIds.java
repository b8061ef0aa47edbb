/*
 * Holds view ids and a navigation action id in public static, non-final int fields, each copied
 * from R when the class is initialized, so callers need not import R. The eighteen numbered fields
 * point at view ids, and the last two name the welcome screen destination and the action that
 * leaves it.
 */
package app.legacyuser;

import com.ixlelia.lhgroupapp.R;

public final class ViewIds {
    static public int viewRes1 = R.id.address0_0;
    static public int viewRes2 = R.id.address0_1;
    static public int viewRes3 = R.id.appCompatTextView224;
    static public int viewRes4 = R.id.arrow;
    static public int viewRes5 = R.id.arrow2;
    static public int viewRes6 = R.id.arrow3;
    static public int viewRes7 = R.id.azmBarView;
    static public int viewRes8 = R.id.bottomView;
    static public int viewRes9 = R.id.bottomView2;
    static public int viewRes10 = R.id.bottomView3;
    static public int viewRes11 = R.id.btnBack;
    static public int viewRes12 = R.id.lMain;
    static public int viewRes13 = R.id.lMain2;
    static public int viewRes14 = R.id.root0_0;
    static public int viewRes15 = R.id.verview2;
    static public int viewRes16 = R.id.verview3;
    static public int viewRes17 = R.id.verview4;
    static public int viewRes18 = R.id.verview5;

    // The onboarding welcome screen's destination and its way on.
    static public int welcomeScreenView = R.id.welcomeScreenFragment;
    /**
     * Action id that navigates from the welcome screen to the profile step.
     */
    static public int welcomeScreenTarget = R.id.action_welcome_screen_to_go_to_profile;
}

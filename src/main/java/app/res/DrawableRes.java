/*
 * Holds drawable resource ids as public static int fields, in three kinds. Series fields (lowerA
 * to lowerZ, upperA to upperZ, lowerA0 to lowerZ0, upperA0 to upperZ0, lowerA1 to lowerE1) hold
 * literals. Named fields are copied from R when the class initialises. Short aliases copy a series
 * field. Because all are non-final statics, a reassignment is seen by every later reader, but it
 * does not reach an alias that has already copied the old value.
 */
package app.res;

import com.ixlelia.lhgroupapp.R;

public final class DrawableRes {
  // The action arrow of the feedback keep-draft dialog (GroupAppAlertDialog); guess: the plain chevron.
  public static int actionIcon = R.drawable.ic_chevron_right;

  /**
   * Sorted by value, the series run lowerA–lowerZ, upperA–upperZ, lowerA0–lowerZ0,
   * upperA0–upperZ0, lowerA1–lowerE1, each value above the one before. The upper series are
   * declared after the lower ones even though their values lie between them.
   */
  public static int lowerA = 2131230870;

  public static int lowerB = 2131230871;

  public static int lowerC = 2131230892;

  public static int lowerD = 2131230900;

  public static int lowerE = 2131230993;

  public static int lowerF = 2131231068;

  public static int lowerG = 2131231074;

  public static int lowerH = 2131231075;

  public static int lowerI = 2131231077;

  public static int lowerJ = 2131231188;

  public static int lowerK = 2131231190;

  public static int lowerL = 2131231194;

  public static int lowerM = 2131231196;

  public static int lowerN = 2131231197;

  public static int lowerO = 2131231198;

  public static int lowerP = 2131231200;

  public static int lowerQ = 2131231201;

  public static int lowerR = 2131231204;

  public static int lowerS = 2131231205;

  public static int lowerT = 2131231206;

  public static int lowerU = 2131231207;

  public static int lowerV = 2131231208;

  public static int lowerW = 2131231212;

  public static int lowerX = 2131231214;

  public static int lowerY = 2131231226;

  public static int lowerZ = 2131231227;

  public static int lowerA0 = 2131231274;

  public static int lowerB0 = 2131231275;

  public static int lowerC0 = 2131231276;

  public static int lowerD0 = 2131231277;

  public static int lowerE0 = 2131231281;

  public static int lowerF0 = 2131231282;

  public static int lowerG0 = 2131231283;

  public static int lowerH0 = 2131231284;

  public static int lowerI0 = 2131231286;

  public static int lowerJ0 = 2131231287;

  public static int lowerK0 = 2131231288;

  public static int lowerL0 = 2131231297;

  public static int lowerM0 = 2131231299;

  public static int lowerN0 = 2131231301;

  public static int lowerO0 = 2131231304;

  public static int lowerP0 = 2131231307;

  public static int lowerQ0 = 2131231314;

  public static int lowerR0 = 2131231316;

  public static int lowerS0 = 2131231317;

  public static int lowerT0 = 2131231319;

  public static int lowerU0 = 2131231324;

  public static int lowerV0 = 2131231325;

  public static int lowerW0 = 2131231326;

  public static int lowerX0 = 2131231328;

  public static int lowerY0 = 2131231329;

  public static int lowerZ0 = 2131231332;

  public static int lowerA1 = 2131231605;

  public static int lowerB1 = 2131231720;

  public static int lowerC1 = 2131231721;

  public static int lowerD1 = 2131231733;

  public static int lowerE1 = 2131231767;

  /**
   * upperA (2131231229) sits just above lowerZ (2131231227), and upperZ (2131231273) sits just
   * below lowerA0 (2131231274), so the upper series fills the gap between the two lower ones.
   */
  public static int upperA = 2131231229;

  public static int upperB = 2131231230;

  public static int upperC = 2131231231;

  public static int upperD = 2131231232;

  public static int upperE = 2131231233;

  public static int upperF = 2131231236;

  public static int upperG = 2131231239;

  public static int upperH = 2131231240;

  public static int upperI = 2131231243;

  public static int upperJ = 2131231244;

  public static int upperK = 2131231246;

  public static int upperL = 2131231249;

  public static int upperM = 2131231250;

  public static int upperN = 2131231251;

  public static int upperO = 2131231254;

  public static int upperP = 2131231256;

  public static int upperQ = 2131231257;

  public static int upperR = 2131231258;

  public static int upperS = 2131231262;

  public static int upperT = 2131231263;

  public static int upperU = 2131231265;

  public static int upperV = 2131231266;

  public static int upperW = 2131231267;

  public static int upperX = 2131231268;

  public static int upperY = 2131231269;

  public static int upperZ = 2131231273;

  public static int upperA0 = 2131231336;

  public static int upperB0 = 2131231338;

  public static int upperC0 = 2131231340;

  public static int upperD0 = 2131231342;

  public static int upperE0 = 2131231343;

  public static int upperF0 = 2131231344;

  public static int upperG0 = 2131231345;

  public static int upperH0 = 2131231349;

  public static int upperI0 = 2131231350;

  public static int upperJ0 = 2131231355;

  public static int upperK0 = 2131231358;

  public static int upperL0 = 2131231359;

  public static int upperM0 = 2131231360;

  public static int upperN0 = 2131231362;

  public static int upperO0 = 2131231363;

  public static int upperP0 = 2131231367;

  public static int upperQ0 = 2131231369;

  public static int upperR0 = 2131231371;

  public static int upperS0 = 2131231372;

  public static int upperT0 = 2131231381;

  public static int upperU0 = 2131231598;

  public static int upperV0 = 2131231600;

  public static int upperW0 = 2131231601;

  public static int upperX0 = 2131231602;

  public static int upperY0 = 2131231603;

  public static int upperZ0 = 2131231604;

  /**
   * From here on, fields read R. ICON_PLACEHOLDER and K are named like constants but can be
   * reassigned like the rest.
   */
  public static int ICON_PLACEHOLDER = R.drawable.ICON_PLACEHOLDER;
  public static int K = R.drawable.K;
  public static int addBooking = R.drawable.addBooking;
  public static int advertising_air_deer = R.drawable.advertising_air_deer;
  public static int advertising_aircraft = R.drawable.advertising_aircraft;
  public static int advertising_check_in = R.drawable.advertising_check_in;
  public static int advertising_header = R.drawable.advertising_header;
  public static int advertising_info = R.drawable.advertising_info;
  public static int advertising_lounge = R.drawable.advertising_lounge;
  public static int aircraft = R.drawable.aircraft;
  public static int airportIcon = R.drawable.airportIcon;
  public static int arrivalIcon = R.drawable.arrivalIcon;
  public static int bookFlight = R.drawable.bookFlight;
  public static int bus = R.drawable.bus;
  public static int checkIn = R.drawable.checkIn;
  public static int defaultIcon = R.drawable.defaultIcon;
  public static int departureIcon = R.drawable.departureIcon;
  public static int drawable_message_center_unread_message = R.drawable.drawable_message_center_unread_message;
  public static int emptyListImage = R.drawable.emptyListImage;
  public static int endIcon = R.drawable.endIcon;
  public static int expandableEndIcon = R.drawable.expandableEndIcon;
  public static int feedbackIcon = R.drawable.feedbackIcon;
  public static int chevron = R.drawable.chevron;
  public static int talleNexIcon = R.drawable.talleNexIcon;
  public static int icAbout = R.drawable.icAbout;
  public static int icBaggage = R.drawable.icBaggage;
  public static int icCurrentLink = R.drawable.icCurrentLink;
  public static int icCurrentTrip = R.drawable.icCurrentTrip;
  public static int icExtraServices = R.drawable.icExtraServices;
  public static int icFeedback = R.drawable.icFeedback;
  public static int icFly = R.drawable.icFly;
  public static int icGeneral = R.drawable.icGeneral;
  public static int icGeneralInfo = R.drawable.icGeneralInfo;
  public static int icLegal = R.drawable.icLegal;
  public static int icPlan = R.drawable.icPlan;
  public static int icSetting = R.drawable.icSetting;
  public static int icStatus = R.drawable.icStatus;
  public static int icSupport = R.drawable.icSupport;
  public static int icYourTrip = R.drawable.icYourTrip;
  public static int ic_airplane = R.drawable.ic_airplane;
  public static int ic_airport_map = R.drawable.ic_airport_map;
  public static int ic_baggage_drop = R.drawable.ic_baggage_drop;
  public static int ic_bus_pillar = R.drawable.ic_bus_pillar;
  /**
   * ic_error here and icError in the core-ui block both read R.drawable.ic_error, because the
   * fully qualified R there is the class this file imports. The same holds for ic_info and icInfo,
   * and for ic_success and icSuccess, so each pair starts with one value.
   */
  public static int ic_error = R.drawable.ic_error;
  /**
   * The five ic_feedback_option fields are separate ids numbered 1 to 5 by name only. Nothing here
   * links the number in the name to an index, so a caller must map them itself.
   */
  public static int ic_feedback_option_1 = R.drawable.ic_feedback_option_1;
  public static int ic_feedback_option_2 = R.drawable.ic_feedback_option_2;
  public static int ic_feedback_option_3 = R.drawable.ic_feedback_option_3;
  public static int ic_feedback_option_4 = R.drawable.ic_feedback_option_4;
  public static int ic_feedback_option_5 = R.drawable.ic_feedback_option_5;
  public static int ic_info = R.drawable.ic_info;
  public static int ic_lannetix_badge = R.drawable.ic_lannetix_badge;
  public static int ic_lannetix_badge_action = R.drawable.ic_lannetix_badge_action;
  public static int ic_list_plane = R.drawable.ic_list_plane;
  public static int ic_success = R.drawable.ic_success;
  /**
   * brineNorImage reads brine_nor_image, so the field name and the R name are spelled differently.
   */
  public static int brineNorImage = R.drawable.brine_nor_image;
  public static int ic_train_vector = R.drawable.ic_train_vector;
  public static int ic_trip_assistant = R.drawable.ic_trip_assistant;
  public static int linkIcon = R.drawable.linkIcon;
  public static int norriNoIcon = R.drawable.norriNoIcon;
  public static int originPickerIcon = R.drawable.originPickerIcon;
  public static int overlayIcon = R.drawable.overlayIcon;
  public static int routingArrow = R.drawable.routingArrow;
  public static int service_item_icon = R.drawable.service_item_icon;
  public static int subItemIcon = R.drawable.subItemIcon;
  public static int train = R.drawable.train;
  public static int transportAircraft = R.drawable.transportAircraft;
  public static int transportBus = R.drawable.transportBus;
  public static int transportTrain = R.drawable.transportTrain;
  public static int travelIdTeaserImage = R.drawable.travelIdTeaserImage;
    // Named fields of the shared UI kit (core-ui).
    public static int toolbarIndicator = com.ixlelia.lhgroupapp.R.drawable.toolbar_indicator;
    public static int icError = com.ixlelia.lhgroupapp.R.drawable.ic_error;
    public static int giftIcon = com.ixlelia.lhgroupapp.R.drawable.gift_icon;
    public static int icGift = com.ixlelia.lhgroupapp.R.drawable.ic_gift;
    public static int icDefault = com.ixlelia.lhgroupapp.R.drawable.ic_default;
    public static int icBirthday = com.ixlelia.lhgroupapp.R.drawable.ic_birthday;
    public static int accentIcon = com.ixlelia.lhgroupapp.R.drawable.accent_icon;
    public static int icInfo = com.ixlelia.lhgroupapp.R.drawable.ic_info;
    public static int successIcon = com.ixlelia.lhgroupapp.R.drawable.success_icon;
    public static int errorIcon = com.ixlelia.lhgroupapp.R.drawable.error_icon;
    /**
     * star_selected, star_error and star_unselected are three separate drawables, one per star
     * state.
     */
    public static int star_selected = com.ixlelia.lhgroupapp.R.drawable.star_selected;
    public static int star_error = com.ixlelia.lhgroupapp.R.drawable.star_error;
    public static int star_unselected = com.ixlelia.lhgroupapp.R.drawable.star_unselected;
    public static int warningIcon = com.ixlelia.lhgroupapp.R.drawable.warning_icon;
    public static int textLinkIcon = com.ixlelia.lhgroupapp.R.drawable.text_link_icon;
    public static int checkMark = com.ixlelia.lhgroupapp.R.drawable.check_mark;
    public static int ic_text_field = com.ixlelia.lhgroupapp.R.drawable.ic_text_field;
    public static int close_icon = com.ixlelia.lhgroupapp.R.drawable.close_icon;
    public static int expand_icon = com.ixlelia.lhgroupapp.R.drawable.expand_icon;

  public static int defaultAirlineIcon = R.drawable.defaultAirlineIcon;
  public static int editIcon = R.drawable.editIcon;
  public static int loginEntryLogo = R.drawable.loginEntryLogo;
  public static int skeletonIcon = R.drawable.skeletonIcon;
  public static int icDataSyncIdle = R.drawable.icDataSyncIdle;
  public static int icDataSyncWarning = R.drawable.icDataSyncWarning;

  // The toolbar buttons read these under their short names.
  public static int m = lowerM;
  /**
   * Each alias copies its series field when the class initialises: I0 takes upperI0, v0 takes
   * lowerV0, G takes upperG, and so on. The series field must be declared above its alias, because
   * Java forbids a forward reference by simple name here. A later change to the series field is
   * not seen by the alias.
   */
  public static int I0 = upperI0;
  public static int J0 = upperJ0;
  public static int v0 = lowerV0;
  public static int w0 = lowerW0;
  public static int G = upperG;
  public static int p0 = lowerP0;
  public static int b = lowerB;
  /**
   * icSuccess and the fields after it read R directly, even though they follow the aliases.
   */
  public static int icSuccess = R.drawable.ic_success;
  public static int icWarning = R.drawable.ic_warning;
  public static int icNoInternet = R.drawable.ic_no_internet;
  /**
   * The four checkbox fields are one drawable per state (default, error, checked, disabled). A
   * caller selects one by state, and each id is independent.
   */
  public static int checkboxDefault = R.drawable.checkbox_default;
  public static int checkboxError = R.drawable.checkbox_error;
  public static int checkboxChecked = R.drawable.checkbox_checked;
  public static int checkboxDisabled = R.drawable.checkbox_disabled;
  public static int planeIcon = R.drawable.plane_icon;
  /**
   * ic_password_visible and ic_password_hidden are two ids, one for each visibility state.
   */
  public static int ic_password_visible = R.drawable.ic_password_visible;
  public static int ic_password_hidden = R.drawable.ic_password_hidden;
}

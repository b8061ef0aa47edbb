/*
 * Collects resource ids under field names for view and test-tag lookup. Most named fields read
 * R.id; only addBookingTile, bookFlightTile, checkInTile and homeHeader read R.color. Series
 * fields (lowerA to lowerZ, lowerA0 to lowerZ0, lowerA1 to lowerX1, upperA to upperZ, upperA0 to
 * upperZ0) hold integer literals. Named fields copy R values when the class initialises, and the
 * short aliases copy series fields. Nothing is final, so a reassignment anywhere is seen by every
 * later reader.
 */
package app.res;

import com.ixlelia.lhgroupapp.R;

public final class ColorRes {

  /** The full-screen loading animation's test tag (app.lottie.FullScreenLoadingAnimation). */
  public static int fullScreenLoadingAnimation = R.id.fullScreenLoadingAnimation;

  /** The booking page's close dialog (booking.web.BookingWebController). */
  public static int closeDialog = R.id.closeDialog;

  /**
   * Sorted by value, the series interleave: lowerA–lowerZ, then upperA–upperZ, then
   * lowerA0–lowerZ0, then upperA0–upperZ0, then lowerA1–lowerX1. Declaration order is therefore
   * not value order; upperA (2131362260) falls between lowerZ and lowerA0.
   */
  public static int lowerA = 2131361934;

  public static int lowerB = 2131361944;

  public static int lowerC = 2131361957;

  public static int lowerD = 2131361965;

  public static int lowerE = 2131361966;

  public static int lowerF = 2131361967;

  public static int lowerG = 2131361969;

  public static int lowerH = 2131361970;

  public static int lowerI = 2131361971;

  public static int lowerJ = 2131361974;

  public static int lowerK = 2131361980;

  public static int lowerL = 2131361982;

  public static int lowerM = 2131361984;

  public static int lowerN = 2131361986;

  public static int lowerO = 2131361995;

  public static int lowerP = 2131362010;

  public static int lowerQ = 2131362023;

  public static int lowerR = 2131362034;

  public static int lowerS = 2131362036;

  public static int lowerT = 2131362062;

  public static int lowerU = 2131362068;

  public static int lowerV = 2131362177;

  public static int lowerW = 2131362182;

  public static int lowerX = 2131362200;

  public static int lowerY = 2131362213;

  public static int lowerZ = 2131362256;

  public static int lowerA0 = 2131363080;

  public static int lowerB0 = 2131363081;

  public static int lowerC0 = 2131363082;

  public static int lowerD0 = 2131363083;

  public static int lowerE0 = 2131363084;

  public static int lowerF0 = 2131363089;

  public static int lowerG0 = 2131363108;

  public static int lowerH0 = 2131363109;

  public static int lowerI0 = 2131363111;

  public static int lowerJ0 = 2131363112;

  public static int lowerK0 = 2131363168;

  public static int lowerL0 = 2131363169;

  public static int lowerM0 = 2131363177;

  public static int lowerN0 = 2131363178;

  public static int lowerO0 = 2131363195;

  public static int lowerP0 = 2131363197;

  public static int lowerQ0 = 2131363218;

  public static int lowerR0 = 2131363219;

  public static int lowerS0 = 2131363221;

  public static int lowerT0 = 2131363222;

  public static int lowerU0 = 2131363223;

  public static int lowerV0 = 2131363225;

  public static int lowerW0 = 2131363238;

  public static int lowerX0 = 2131363258;

  public static int lowerY0 = 2131363291;

  public static int lowerZ0 = 2131363292;

  /**
   * The 1-suffixed series stops at lowerX1; there is no lowerY1, no lowerZ1 and no upper series
   * with a 1 suffix.
   */
  public static int lowerA1 = 2131363603;

  public static int lowerB1 = 2131363604;

  public static int lowerC1 = 2131363605;

  public static int lowerD1 = 2131363606;

  public static int lowerE1 = 2131363607;

  public static int lowerF1 = 2131363609;

  public static int lowerG1 = 2131363610;

  public static int lowerH1 = 2131363613;

  public static int lowerI1 = 2131363616;

  public static int lowerJ1 = 2131363639;

  public static int lowerK1 = 2131363640;

  public static int lowerL1 = 2131363641;

  public static int lowerM1 = 2131363642;

  public static int lowerN1 = 2131363643;

  public static int lowerO1 = 2131363644;

  public static int lowerP1 = 2131363645;

  public static int lowerQ1 = 2131363646;

  public static int lowerR1 = 2131363647;

  public static int lowerS1 = 2131363648;

  public static int lowerT1 = 2131363649;

  public static int lowerU1 = 2131363679;

  public static int lowerV1 = 2131363695;

  public static int lowerW1 = 2131363696;

  public static int lowerX1 = 2131363721;

  public static int upperA = 2131362260;

  public static int upperB = 2131362261;

  public static int upperC = 2131362277;

  public static int upperD = 2131362288;

  public static int upperE = 2131362298;

  public static int upperF = 2131362299;

  public static int upperG = 2131362345;

  public static int upperH = 2131362346;

  public static int upperI = 2131362352;

  public static int upperJ = 2131362407;

  public static int upperK = 2131362420;

  public static int upperL = 2131362423;

  public static int upperM = 2131362442;

  public static int upperN = 2131362443;

  public static int upperO = 2131362444;

  public static int upperP = 2131362446;

  public static int upperQ = 2131362474;

  public static int upperR = 2131362477;

  public static int upperS = 2131362480;

  public static int upperT = 2131362496;

  public static int upperU = 2131362611;

  public static int upperV = 2131362621;

  public static int upperW = 2131363041;

  public static int upperX = 2131363075;

  public static int upperY = 2131363076;

  public static int upperZ = 2131363077;

  public static int upperA0 = 2131363301;

  public static int upperB0 = 2131363304;

  public static int upperC0 = 2131363305;

  public static int upperD0 = 2131363306;

  public static int upperE0 = 2131363307;

  public static int upperF0 = 2131363325;

  public static int upperG0 = 2131363345;

  public static int upperH0 = 2131363399;

  public static int upperI0 = 2131363406;

  public static int upperJ0 = 2131363407;

  public static int upperK0 = 2131363453;

  public static int upperL0 = 2131363454;

  public static int upperM0 = 2131363455;

  public static int upperN0 = 2131363456;

  public static int upperO0 = 2131363457;

  public static int upperP0 = 2131363458;

  public static int upperQ0 = 2131363479;

  public static int upperR0 = 2131363480;

  public static int upperS0 = 2131363490;

  public static int upperT0 = 2131363493;

  public static int upperU0 = 2131363494;

  public static int upperV0 = 2131363495;

  public static int upperW0 = 2131363496;

  public static int upperX0 = 2131363597;

  public static int upperY0 = 2131363599;

  public static int upperZ0 = 2131363600;

  /**
   * This block mixes two kinds of id. addBookingTile, bookFlightTile, checkInTile and homeHeader
   * hold colour ids, and the rest hold view ids. Both kinds are plain ints, so passing one where
   * the other is expected is not caught at compile time.
   */
  public static int addBookingTile = R.color.addBookingTile;
  public static int aircraftTypeValue = R.id.aircraftTypeValue;
  public static int appBarLayout = R.id.appBarLayout;
  public static int arrivalDate = R.id.arrivalDate;
  public static int arrivalIataCode = R.id.arrivalIataCode;
  public static int arrivalStatus = R.id.arrivalStatus;
  public static int arrivalTime = R.id.arrivalTime;
  public static int bookFlightTile = R.color.bookFlightTile;
  public static int bookNowButton = R.id.bookNowButton;
  public static int checkInTile = R.color.checkInTile;
  public static int closeButton = R.id.closeButton;
  public static int composeView = R.id.composeView;
  public static int dropDownArrow = R.id.dropDownArrow;
  public static int contentView = R.id.contentView;
  public static int departureDate = R.id.departureDate;
  public static int departureIataCode = R.id.departureIataCode;
  public static int departureStatus = R.id.departureStatus;
  public static int departureTime = R.id.departureTime;
  public static int favoriteButton = R.id.favoriteButton;
  public static int feedbackSendButton = R.id.feedbackSendButton;
  public static int homeHeader = R.color.homeHeader;
  public static int indicatorButton = R.id.indicatorButton;
  public static int loginButtonTestTag = R.id.loginButtonTestTag;
  public static int manage_booking_container = R.id.manage_booking_container;
  public static int menuButton = R.id.menuButton;
  public static int menuExpandableItem = R.id.menuExpandableItem;
  public static int menuHeaderItem = R.id.menuHeaderItem;
  public static int menuItemTag = R.id.menuItemTag;
  public static int middleDuration = R.id.middleDuration;
  public static int middleLabel = R.id.middleLabel;
  public static int middleStatus = R.id.middleStatus;
  public static int navButton = R.id.navButton;
  public static int norriNo = R.id.norriNo;
  public static int searchButton = R.id.searchButton;
  public static int searchButtonTestTag = R.id.searchButtonTestTag;
  public static int serviceCenterBoxContent = R.id.serviceCenterBoxContent;
  public static int shareButton = R.id.shareButton;
  public static int statusView = R.id.statusView;
  public static int subtitleText = R.id.subtitleText;
  public static int syncView = R.id.syncView;
  public static int titleText = R.id.titleText;
  public static int toolbar = R.id.toolbar;
  public static int travelIdTeaserActionLabel = R.id.travelIdTeaserActionLabel;
    // Named fields of the shared UI kit (core-ui).
    public static int iconView = com.ixlelia.lhgroupapp.R.id.iconView;
    /**
     * These use the fully qualified R name, which is the same class the import brings in, so
     * iconView and the others resolve just like the short-form fields.
     */
    public static int proButton = com.ixlelia.lhgroupapp.R.id.proButton;
    public static int footerText = com.ixlelia.lhgroupapp.R.id.footerText;
    public static int overlayInfoPrimaryButton = com.ixlelia.lhgroupapp.R.id.overlayInfoPrimaryButton;
    public static int overlayInfoLinkButton = com.ixlelia.lhgroupapp.R.id.overlayInfoLinkButton;
    public static int closeButtonCompact = com.ixlelia.lhgroupapp.R.id.closeButtonCompact;
    public static int composeContent = com.ixlelia.lhgroupapp.R.id.composeContent;
    public static int statusText = com.ixlelia.lhgroupapp.R.id.statusText;
    public static int topBarrier = com.ixlelia.lhgroupapp.R.id.topBarrier;
    public static int bottomBarrier = com.ixlelia.lhgroupapp.R.id.bottomBarrier;

  public static int iv_arrow = R.id.iv_arrow;
  public static int tv_text = R.id.tv_text;
  public static int star_rating_error_container = R.id.star_rating_error_container;
  public static int star_rating_error_text = R.id.star_rating_error_text;
  public static int star_rating_star = R.id.star_rating_star;
  public static int star_rating_star_error = R.id.star_rating_star_error;
  public static int star_rating_star_selected = R.id.star_rating_star_selected;
  public static int star_rating_star_unselected = R.id.star_rating_star_unselected;
  public static int dataSyncTestTag = R.id.dataSyncTestTag;

  // The toolbar buttons read these under their short names.
  public static int c1 = lowerC1;
  /**
   * Each alias copies its series field when the class initialises, so reassigning lowerH1 later
   * leaves h1 unchanged. The series field must be declared above its alias, because Java rejects a
   * forward reference by simple name in a static initialiser.
   */
  public static int h1 = lowerH1;
  public static int e1 = lowerE1;
  public static int b1 = lowerB1;
  public static int g1 = lowerG1;
  public static int d1 = lowerD1;
  public static int f1 = lowerF1;
  /**
   * textNotificationBanner and messageText sit among the aliases but read R directly, not a series
   * field.
   */
  public static int textNotificationBanner = R.id.textNotificationBanner;

  public static int messageText = R.id.messageText;

  /** The proceed button's test tag on the booking-code screen (auth.pnr.PnrRetrievalContent). */
  public static int proceedButtonTag = R.id.proceedButtonTag;

  /** The destination PnrLoginPresenter compares the booking-code screen's argument with. */
  public static int PRIMARY = R.id.PRIMARY;
  /** Test tags of the trips tab's empty state (ZenriTroReady). */
  public static int addFlightButton = R.id.addFlightButton;
  public static int bookFlightLink = R.id.bookFlightLink;
  public static int advertisingOfferBox = R.id.advertisingOfferBox;
  /** The quick-action sheet's buttons (ButtonsLayoutBinding). */
  public static int primaryButton = R.id.primaryButton;
  public static int secondaryButton = R.id.secondaryButton;
  public static int tertiaryButton = R.id.tertiaryButton;
}

/*
 * Gathers dimension resource ids into one class of public static int fields, so code can refer to
 * them by field name. Two kinds of field sit side by side. Series fields (lowerA to lowerZ, upperA
 * to upperZ, and the same letters with a 0 suffix) hold integer literals fixed in this source.
 * Named fields copy values from the imported R class when the class initialises. None of the
 * fields is final, so any code can reassign one, and every later reader sees the new value.
 */
package app.res;

import com.ixlelia.lhgroupapp.R;

public final class AppDimenResources {

    /**
     * Ordered by value, the series run lowerA to lowerZ, then upperA to upperZ, then lowerA0 to
     * lowerZ0, then upperA0 to upperN0. Each value is larger than the one before it and none
     * repeats.
     */
    public static int lowerA = 2131165282;

    /**
     * A 0-suffixed field is a separate id, not derived from its unsuffixed letter. For example,
     * lowerA is 2131165282 and lowerA0 is 2131166215, so using one in place of the other selects a
     * different resource.
     */
    public static int lowerA0 = 2131166215;

    public static int lowerB = 2131165286;

    public static int lowerB0 = 2131166216;

    public static int lowerC = 2131165287;

    public static int lowerC0 = 2131166217;

    public static int lowerD = 2131165290;

    public static int lowerD0 = 2131166218;

    public static int lowerE = 2131165291;

    public static int lowerE0 = 2131166222;

    public static int lowerF = 2131165292;

    public static int lowerF0 = 2131166235;

    public static int lowerG = 2131165293;

    public static int lowerG0 = 2131166236;

    public static int lowerH = 2131165299;

    public static int lowerH0 = 2131166237;

    public static int lowerI = 2131165300;

    public static int lowerI0 = 2131166239;

    public static int lowerJ = 2131165302;

    public static int lowerJ0 = 2131166240;

    public static int lowerK = 2131165303;

    public static int lowerK0 = 2131166256;

    public static int lowerL = 2131165308;

    public static int lowerL0 = 2131166258;

    public static int lowerM = 2131165310;

    public static int lowerM0 = 2131166261;

    public static int lowerN = 2131165311;

    public static int lowerN0 = 2131166264;

    public static int lowerO = 2131165316;

    public static int lowerO0 = 2131166265;

    public static int lowerP = 2131165319;

    public static int lowerP0 = 2131166266;

    public static int lowerQ = 2131165324;

    public static int lowerQ0 = 2131166269;

    public static int lowerR = 2131165331;

    public static int lowerR0 = 2131166270;

    public static int lowerS = 2131165339;

    public static int lowerS0 = 2131166271;

    public static int lowerT = 2131165340;

    public static int lowerT0 = 2131166272;

    public static int lowerU = 2131165341;

    public static int lowerU0 = 2131166273;

    public static int lowerV = 2131165404;

    public static int lowerV0 = 2131166274;

    public static int lowerW = 2131165406;

    public static int lowerW0 = 2131166275;

    public static int lowerX = 2131165443;

    public static int lowerX0 = 2131166276;

    public static int lowerY = 2131165448;

    public static int lowerY0 = 2131166277;

    public static int lowerZ = 2131165449;

    public static int lowerZ0 = 2131166278;

    public static int upperA = 2131165452;

    /**
     * Only upperA to upperN have a 0-suffixed partner; upperO to upperZ stand alone.
     */
    public static int upperA0 = 2131166289;

    public static int upperB = 2131165458;

    public static int upperB0 = 2131166292;

    public static int upperC = 2131165469;

    public static int upperC0 = 2131166297;

    public static int upperD = 2131165470;

    public static int upperD0 = 2131166298;

    public static int upperE = 2131165471;

    public static int upperE0 = 2131166310;

    public static int upperF = 2131165472;

    public static int upperF0 = 2131166313;

    public static int upperG = 2131165473;

    public static int upperG0 = 2131166315;

    public static int upperH = 2131165474;

    public static int upperH0 = 2131166320;

    public static int upperI = 2131165477;

    public static int upperI0 = 2131166321;

    public static int upperJ = 2131165478;

    public static int upperJ0 = 2131166323;

    public static int upperK = 2131165480;

    public static int upperK0 = 2131166324;

    public static int upperL = 2131165483;

    public static int upperL0 = 2131166328;

    public static int upperM = 2131165488;

    public static int upperM0 = 2131166331;

    public static int upperN = 2131165494;

    public static int upperN0 = 2131166336;

    public static int upperO = 2131165495;

    public static int upperP = 2131165496;

    public static int upperQ = 2131165504;

    public static int upperR = 2131165506;

    public static int upperS = 2131165507;

    public static int upperT = 2131165508;

    public static int upperU = 2131165902;

    public static int upperV = 2131165991;

    public static int upperW = 2131165992;

    public static int upperX = 2131166197;

    public static int upperY = 2131166213;

    public static int upperZ = 2131166214;

  /**
   * From here on, the fields read the imported R class instead of a literal, so their values
   * follow whatever ids the build assigns to those names.
   */
  public static int bottomPadding = R.dimen.bottomPadding;
  public static int bottomSpacing = R.dimen.bottomSpacing;
  public static int bulletSize = R.dimen.bulletSize;
  public static int buttonBottomPadding = R.dimen.buttonBottomPadding;
  public static int buttonHeight = R.dimen.buttonHeight;
  public static int buttonHorizontalPadding = R.dimen.buttonHorizontalPadding;
  public static int buttonMarginBottom = R.dimen.buttonMarginBottom;
  public static int buttonMarginHorizontal = R.dimen.buttonMarginHorizontal;
  public static int markdownThemeDimen = R.dimen.markdownThemeDimen;
  public static int buttonSpacing = R.dimen.buttonSpacing;
  /**
   * button_bottom_padding and buttonBottomPadding are separate fields reading separate R entries,
   * as are button_horizontal_padding and buttonHorizontalPadding. Changing the dimension behind
   * one leaves the other as it is.
   */
  public static int button_bottom_padding = R.dimen.button_bottom_padding;
  public static int button_horizontal_padding = R.dimen.button_horizontal_padding;
  public static int cardCollapsedHeight = R.dimen.cardCollapsedHeight;
  public static int cardCornerRadius = R.dimen.cardCornerRadius;
  public static int cardDefaultElevation = R.dimen.cardDefaultElevation;
  public static int cardDefaultScale = R.dimen.cardDefaultScale;
  public static int cardElevation = R.dimen.cardElevation;
  public static int cardSubtitleLineHeight = R.dimen.cardSubtitleLineHeight;
  public static int cardTopOffset = R.dimen.cardTopOffset;
  /**
   * card_content_padding here and cardContentPadding further down also read two distinct R names.
   */
  public static int card_content_padding = R.dimen.card_content_padding;
  /**
   * card_corner_radius is likewise a separate entry from cardCornerRadius.
   */
  public static int card_corner_radius = R.dimen.card_corner_radius;
  public static int card_top_spacing = R.dimen.card_top_spacing;
  public static int contentPadding = R.dimen.contentPadding;
  public static int contentPaddingHorizontal = R.dimen.contentPaddingHorizontal;
  public static int contentSpacing = R.dimen.contentSpacing;
  public static int cornerRadius = R.dimen.cornerRadius;
  public static int divider_height = R.dimen.divider_height;
  public static int emptyListImageSize = R.dimen.emptyListImageSize;
  public static int emptyListPadding = R.dimen.emptyListPadding;
  public static int emptyListTitlePadding = R.dimen.emptyListTitlePadding;
  public static int flightCardHeaderHeight = R.dimen.flightCardHeaderHeight;
  public static int flightCardPageMargin = R.dimen.flightCardPageMargin;
  public static int gridItemSpacing = R.dimen.gridItemSpacing;
  public static int gridSpacing = R.dimen.gridSpacing;
  public static int headerSeparatorMargin = R.dimen.headerSeparatorMargin;
  public static int header_icon_size = R.dimen.header_icon_size;
  public static int helpCenterBottomPadding = R.dimen.helpCenterBottomPadding;
  /**
   * horizontalPadding, paddingHorizontal, screen_horizontal_padding, listHorizontalPadding and
   * rowHorizontalPadding are five separate entries. Each caller sees only the one it names, so
   * changing one leaves the others alone.
   */
  public static int horizontalPadding = R.dimen.horizontalPadding;
  public static int iconPadding = R.dimen.iconPadding;
  public static int iconSize = R.dimen.iconSize;
  /**
   * icon_size and iconSize read two distinct R names; a caller gets whichever spelling it uses.
   */
  public static int icon_size = R.dimen.icon_size;
  public static int iconSpacing = R.dimen.iconSpacing;
  public static int loadingAnimationTopPadding = R.dimen.loadingAnimationTopPadding;
  public static int brineNorImageSize = R.dimen.brineNorImageSize;
  public static int inactiveCardScale = R.dimen.inactiveCardScale;
  public static int listHorizontalPadding = R.dimen.listHorizontalPadding;
  public static int list_content_padding = R.dimen.list_content_padding;
  public static int list_item_spacing = R.dimen.list_item_spacing;
  public static int manage_booking_padding = R.dimen.manage_booking_padding;
  public static int manage_booking_padding_bottom = R.dimen.manage_booking_padding_bottom;
  public static int paddingHorizontal = R.dimen.paddingHorizontal;
  public static int paddingVertical = R.dimen.paddingVertical;
  public static int pagerBottomPadding = R.dimen.pagerBottomPadding;
  public static int pagerMargin = R.dimen.pagerMargin;
  public static int privacy_settings_disclaimer_spacing = R.dimen.privacy_settings_disclaimer_spacing;
  public static int s0 = R.dimen.s0;
  public static int screenPadding = R.dimen.screenPadding;
  public static int screen_horizontal_padding = R.dimen.screen_horizontal_padding;
  public static int search_button_spacing = R.dimen.search_button_spacing;
  public static int sectionSpacing = R.dimen.sectionSpacing;
  public static int separatorContainerMargin = R.dimen.separatorContainerMargin;
  public static int singleCardElevation = R.dimen.singleCardElevation;
  public static int spacerXXSmall = R.dimen.spacerXXSmall;
  public static int spacingMedium = R.dimen.spacingMedium;
  /**
   * strike_through_height and strikeThroughHeight are another such pair of distinct entries.
   */
  public static int strike_through_height = R.dimen.strike_through_height;
  public static int strikeThroughHeight = R.dimen.strikeThroughHeight;
  public static int subItemSeparatorMargin = R.dimen.subItemSeparatorMargin;
  public static int textSpacing = R.dimen.textSpacing;
  public static int topPadding = R.dimen.topPadding;
  public static int zenteDexHeaderImageHeight = R.dimen.zenteDexHeaderImageHeight;
  public static int textPadding = R.dimen.textPadding;
  public static int talleNexIconSize = R.dimen.talleNexIconSize;
  public static int talleNexIconSpacing = R.dimen.talleNexIconSpacing;
  public static int talleNexPadding = R.dimen.talleNexPadding;
  public static int talleNexPaddingStart = R.dimen.talleNexPaddingStart;
    // Named fields of the shared UI kit (core-ui).
    public static int toolbarIndicatorMarginTop = com.ixlelia.lhgroupapp.R.dimen.toolbarIndicatorMarginTop;
    /**
     * These name the R class by its fully qualified name. It is the same class this file imports,
     * so these fields resolve exactly as the short R.dimen fields above do.
     */
    public static int toolbarIndicatorMarginRight = com.ixlelia.lhgroupapp.R.dimen.toolbarIndicatorMarginRight;
    public static int cardSpacing = com.ixlelia.lhgroupapp.R.dimen.cardSpacing;
    public static int bulletPointPadding = com.ixlelia.lhgroupapp.R.dimen.bulletPointPadding;
    public static int marginXXSmall = com.ixlelia.lhgroupapp.R.dimen.marginXXSmall;
    public static int marginXSmall = com.ixlelia.lhgroupapp.R.dimen.marginXSmall;
    public static int marginSmall = com.ixlelia.lhgroupapp.R.dimen.marginSmall;
    public static int marginMedium = com.ixlelia.lhgroupapp.R.dimen.marginMedium;
    public static int marginDefault = com.ixlelia.lhgroupapp.R.dimen.marginDefault;
    public static int marginMLarge = com.ixlelia.lhgroupapp.R.dimen.marginMLarge;
    public static int marginLarge = com.ixlelia.lhgroupapp.R.dimen.marginLarge;
    public static int marginXLarge = com.ixlelia.lhgroupapp.R.dimen.marginXLarge;
    public static int marginGridSide = com.ixlelia.lhgroupapp.R.dimen.marginGridSide;
    public static int heightMinProfileInfo = com.ixlelia.lhgroupapp.R.dimen.heightMinProfileInfo;
    public static int rowHeightMinProfileInfo = com.ixlelia.lhgroupapp.R.dimen.rowHeightMinProfileInfo;
    public static int profileTileHeightMin = com.ixlelia.lhgroupapp.R.dimen.profileTileHeightMin;
    public static int spacingTop = com.ixlelia.lhgroupapp.R.dimen.spacingTop;
    public static int spacingBottom = com.ixlelia.lhgroupapp.R.dimen.spacingBottom;
    public static int spacingSmall = com.ixlelia.lhgroupapp.R.dimen.spacingSmall;

  /**
   * ANCHOR_SIZE is written in upper case like a constant, but like every field here it can be
   * reassigned at run time.
   */
  public static int ANCHOR_SIZE = R.dimen.ANCHOR_SIZE;
  public static int cardContentPadding = R.dimen.cardContentPadding;
  public static int contentBottomPadding = R.dimen.contentBottomPadding;
  public static int rowHorizontalPadding = R.dimen.rowHorizontalPadding;
  public static int skeletonTextSize = R.dimen.skeletonTextSize;
  public static int star_rating_error_spacing = R.dimen.star_rating_error_spacing;
  public static int buttonMinHeight = R.dimen.buttonMinHeight;
  public static int quoteIndent = com.ixlelia.lhgroupapp.R.dimen.quoteIndent;
  public static int toolbarElevation = com.ixlelia.lhgroupapp.R.dimen.toolbarElevation;
  public static int toolbarButtonTouchExpansion = com.ixlelia.lhgroupapp.R.dimen.toolbarButtonTouchExpansion;
  /**
   * cardPadding reads the R entry card_padding, not one named cardPadding, so searching for the
   * field name will not find the resource.
   */
  public static int cardPadding = com.ixlelia.lhgroupapp.R.dimen.card_padding;
  public static int imageHeight = com.ixlelia.lhgroupapp.R.dimen.imageHeight;
  public static int smallHorizontalPadding = com.ixlelia.lhgroupapp.R.dimen.smallHorizontalPadding;
  public static int smallVerticalPadding = com.ixlelia.lhgroupapp.R.dimen.smallVerticalPadding;
  public static int mediumHorizontalPadding = com.ixlelia.lhgroupapp.R.dimen.mediumHorizontalPadding;
  public static int mediumVerticalPadding = com.ixlelia.lhgroupapp.R.dimen.mediumVerticalPadding;
  // The onboarding's bottom actions (app.ui.compose.OnboardingNavigationComposable)
  public static int onboarding_button_horizontal_padding = com.ixlelia.lhgroupapp.R.dimen.onboarding_button_horizontal_padding;
  public static int onboarding_link_top_padding = com.ixlelia.lhgroupapp.R.dimen.onboarding_link_top_padding;
}

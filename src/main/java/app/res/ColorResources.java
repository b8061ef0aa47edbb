/*
 * Holds colour-related resource ids as public static int fields. Series fields (lowerA to lowerZ,
 * then upperA to upperG) hold literals whose values rise in declaration order. Named fields are
 * copied from R when the class initialises. The named fields mix colour ids with theme attribute
 * ids, so a caller needs to know which kind each one is.
 */
package app.res;

import com.ixlelia.lhgroupapp.R;

public final class ColorResources {

    public static int lowerA = 2131099718;

    public static int lowerB = 2131099721;

    public static int lowerC = 2131099723;

    public static int lowerD = 2131099726;

    public static int lowerE = 2131099729;

    public static int lowerF = 2131099730;

    public static int lowerG = 2131099732;

    public static int lowerH = 2131099845;

    public static int lowerI = 2131099866;

    public static int lowerJ = 2131099867;

    public static int lowerK = 2131099871;

    public static int lowerL = 2131099872;

    public static int lowerM = 2131099874;

    public static int lowerN = 2131099880;

    public static int lowerO = 2131099881;

    public static int lowerP = 2131099882;

    public static int lowerQ = 2131099886;

    public static int lowerR = 2131099922;

    public static int lowerS = 2131100910;

    public static int lowerT = 2131100911;

    public static int lowerU = 2131100973;

    public static int lowerV = 2131100990;

    public static int lowerW = 2131100991;

    public static int lowerX = 2131101008;

    public static int lowerY = 2131101009;

    public static int lowerZ = 2131101010;

    public static int upperA = 2131101011;

    public static int upperB = 2131101023;

    public static int upperC = 2131101027;

    public static int upperD = 2131101034;

    public static int upperE = 2131101045;

    public static int upperF = 2131101048;

    public static int upperG = 2131101069;

  /**
   * SWIPE_REFRESH_COLOR, backgroundColor and rippleColor read R.attr, not R.color. Their values
   * are attribute ids, which must be resolved against the current theme to give a colour; the
   * other named fields can be read as colour resources directly.
   */
  public static int SWIPE_REFRESH_COLOR = R.attr.SWIPE_REFRESH_COLOR;
  public static int backgroundColor = R.attr.backgroundColor;
  public static int button = R.color.button;
  /**
   * divider reads the same R entry as RecyclerDividerConstants.DIVIDER, and
   * colorBackgroundExpanded reads the same entry as RecyclerDividerConstants.gridBackground, so
   * each pair starts with equal values.
   */
  public static int divider = R.color.divider;
  public static int image = R.color.image;
  public static int loading_overlay = R.color.loading_overlay;
  public static int overlayBackground = R.color.overlayBackground;
  public static int rippleColor = R.attr.rippleColor;
  public static int skeletonTextColor = R.color.skeletonTextColor;
    // Named fields of the shared UI kit (core-ui).
    public static int swipeRefreshIndicator = com.ixlelia.lhgroupapp.R.color.swipeRefreshIndicator;
    public static int defaultTextColor = com.ixlelia.lhgroupapp.R.color.defaultTextColor;

  public static int GRADIENT_END_COLOR = R.color.GRADIENT_END_COLOR;
  public static int HIGHLIGHT_COLOR = R.color.HIGHLIGHT_COLOR;
  public static int STROKE_COLOR = R.color.STROKE_COLOR;
  /**
   * The collapsed, empty and expanded background fields, like the two chevron fields, are separate
   * entries per state. A caller picks one by state, and each can change without affecting the
   * others.
   */
  public static int colorBackgroundCollapsed = R.color.colorBackgroundCollapsed;
  public static int colorBackgroundEmpty = R.color.colorBackgroundEmpty;
  public static int colorBackgroundExpanded = R.color.colorBackgroundExpanded;
  public static int colorChevronCollapsed = R.color.colorChevronCollapsed;
  public static int colorChevronExpanded = R.color.colorChevronExpanded;
  public static int colorRipple = R.color.colorRipple;
  public static int dialogBackground = R.color.dialogBackground;
  public static int loadingOverlayBackground = R.color.loadingOverlayBackground;
  public static int gradientEnd = R.color.gradientEnd;
  public static int gradientStart = R.color.gradientStart;
  public static int headerBackground = R.color.headerBackground;
  public static int hintDefault = R.color.hintDefault;
  public static int hintError = R.color.hintError;
  public static int popupBackground = R.color.popupBackground;
  public static int spinner_arrow_collapsed = R.color.spinner_arrow_collapsed;
  public static int spinner_arrow_expanded = R.color.spinner_arrow_expanded;
  public static int toolbarBackground = R.color.toolbarBackground;
  public static int superscriptColor = com.ixlelia.lhgroupapp.R.color.superscriptColor;
  /** Spinner colour of the trips tab's pull to refresh (app.config.PullToRefreshController). */
  public static int refreshIndicatorColor = R.color.refreshIndicatorColor;
  /** Text on the rounded background of a styled text span (app.textlink.spans.RoundedBackgroundSpan). */
  public static int textColor = R.color.roundedSpanTextColor;
}

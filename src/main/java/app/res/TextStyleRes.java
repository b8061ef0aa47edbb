package app.res;

import com.ixlelia.lhgroupapp.R;

/** Text appearance styles of the irregularity texts (info and title lines). */
public final class TextStyleRes {

  public static int infoText = R.style.infoText;

  public static int titleText = R.style.titleText;

  public static int textStyleExpanded = R.style.textStyleExpanded;

  public static int textStyleCollapsed = R.style.textStyleCollapsed;

  private TextStyleRes() {
  }
}

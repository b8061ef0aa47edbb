package app.res;

import com.ixlelia.lhgroupapp.R;

/** Text appearance styles of the irregularity page's texts (general and secondary lines). */
public final class TextStyle {

  public static int text_general = R.style.text_general;

  public static int text_secondary = R.style.text_secondary;

  private TextStyle() {
  }
}

package app.res;

import com.ixlelia.lhgroupapp.R;

/** The id resources that the app's Compose elements carry as test tags. */
public final class AppTestTag {
  public static int IRREG_BUTTON = R.id.IRREG_BUTTON;
}

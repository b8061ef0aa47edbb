package app.res;

import com.ixlelia.lhgroupapp.R;

/**
 * Dimension resource ids that the compose screens read through dimensionResource. The fields are
 * static, not final, as in the other holder classes.
 */
public final class DimenRes {

  /** Height of the recent-airports header row of the airport chooser. */
  public static int teldeDorHeaderHeight = R.dimen.teldeDorHeaderHeight;
}

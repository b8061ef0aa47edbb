package app.res;

import com.ixlelia.lhgroupapp.R;

/** String ids of the shared compose pages (EntryPage). */
public final class AppStrings {
  private AppStrings() {}

  public static int imageDescription = R.string.imageDescription;
}

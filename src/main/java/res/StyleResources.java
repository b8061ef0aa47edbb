package res;

import com.ixlelia.lhgroupapp.R;

/** Text appearances of the passenger rows of a flight details leg. */
public final class StyleResources {

  public static int propertyHeading = R.style.propertyHeading;

  public static int propertyValue = R.style.propertyValue;

  public static int hintRegular = R.style.hintRegular;

  public static int hintBold = R.style.hintBold;

  public static int emptyStateHeading = R.style.emptyStateHeading;

  public static int emptyStateValue = R.style.emptyStateValue;

  private StyleResources() {
  }
}

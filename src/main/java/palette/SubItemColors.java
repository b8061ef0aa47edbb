/*
 * Holds the sub-item row background colour resource id as a static field.
 */
package palette;

import com.ixlelia.lhgroupapp.R;

/** Colours of sub-item rows. */
public final class SubItemColors {

  public static int subItemBackground = R.color.subItemBackground;

  private SubItemColors() {
  }
}

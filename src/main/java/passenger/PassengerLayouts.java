package passenger;

import com.ixlelia.lhgroupapp.R;

/** Layouts of the passenger list's separators. */
public final class PassengerLayouts {

  public static int itemSectionSeparator = R.layout.passenger_section_separator;

  private PassengerLayouts() {
  }
}

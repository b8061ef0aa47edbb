package passenger;

import com.ixlelia.lhgroupapp.R;

/** View types of the passenger list's separators. */
public final class PassengerViewTypes {

  public static int sectionSeparator = R.id.passenger_section_separator_item;

  private PassengerViewTypes() {
  }
}

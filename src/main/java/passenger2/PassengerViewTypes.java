package passenger2;

import com.ixlelia.lhgroupapp.R;

/** View types of the passenger rows of a flight details leg. */
public final class PassengerViewTypes {

  public static int editableProperty = R.id.passenger_editable_property_item;

  private PassengerViewTypes() {
  }
}

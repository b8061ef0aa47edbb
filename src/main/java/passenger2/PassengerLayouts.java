package passenger2;

import com.ixlelia.lhgroupapp.R;

/** Layouts of the passenger rows of a flight details leg. */
public final class PassengerLayouts {

  public static int editableProperty = R.layout.passenger_editable_property;

  private PassengerLayouts() {
  }
}

/*
 * Holds the views of a flight card item: the header's title, airline logo, flight number and
 * operated-by text, plus two Compose hosts for flight and airport info. All lookups happen in the
 * private constructor, which bind simply calls.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.ixlelia.lhgroupapp.R;

/**
 * Binding of layout item_irreg_flight_card: the card's header views and two Compose views.
 */
public final class BaggageDrop implements ViewBinding {
  /** The card's header: title, airline logo, flight number and operated-by line. */
  public static final class FlightCardLayout {
    @NonNull public final TextView textViewTitle;
    @NonNull public final ImageView imageViewFlightNumber;
    @NonNull public final TextView textViewFlightNumber;
    @NonNull public final TextView textViewOperatedBy;

    /**
     * Searches only inside the given header view, so these ids resolve within the header rather
     * than across the whole card.
     */
    FlightCardLayout(@NonNull View root) {
      textViewTitle = root.findViewById(R.id.textViewTitle);
      imageViewFlightNumber = root.findViewById(R.id.imageViewFlightNumber);
      textViewFlightNumber = root.findViewById(R.id.textViewFlightNumber);
      textViewOperatedBy = root.findViewById(R.id.textViewOperatedBy);
    }
  }

  @NonNull private final View rootView;
  @NonNull public final FlightCardLayout flightCardLayout;
  @NonNull public final ComposeView composeViewFlightInfo;
  @NonNull public final ComposeView composeViewAirportInfo;

  private BaggageDrop(@NonNull View root) {
    rootView = root;
    // The header container is looked up first, and its four children are then found under it.
    flightCardLayout = new FlightCardLayout(root.findViewById(R.id.flightCardLayout));
    // The two Compose hosts are looked up across the whole card.
    composeViewFlightInfo = root.findViewById(R.id.composeViewFlightInfo);
    composeViewAirportInfo = root.findViewById(R.id.composeViewAirportInfo);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BaggageDrop bind(@NonNull View rootView) {
    return new BaggageDrop(rootView);
  }
}

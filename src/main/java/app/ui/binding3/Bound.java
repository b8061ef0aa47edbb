/*
 * Binds the flight status card by looking up each child view once, at construction, and holding it
 * in a final field. The four header views sit in a nested Header that is resolved under the
 * flight_header view rather than directly under the card.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.ixlelia.lhgroupapp.flightstatus.R;

/** Binding of layout item_flight_status_card: the card, its header views and two Compose views. */
public final class Bound implements ViewBinding {
  /** The card's header: airline logo, title, subtitle and operated-by line. */
  public static final class Header {
    @NonNull public final ImageView imageViewFlightNumber;
    @NonNull public final TextView titleView;
    @NonNull public final TextView subtitleView;
    @NonNull public final TextView textViewOperatedBy;

    /**
     * Resolves its ids within the header root passed in, not within the whole card.
     */
    Header(@NonNull View root) {
      imageViewFlightNumber = root.findViewById(R.id.image_view_flight_number);
      titleView = root.findViewById(R.id.title_view);
      subtitleView = root.findViewById(R.id.subtitle_view);
      textViewOperatedBy = root.findViewById(R.id.text_view_operated_by);
    }
  }

  @NonNull public final MaterialCardView cardView;
  @NonNull public final Header flightHeader;
  @NonNull public final ComposeView flightNumberView;
  @NonNull public final ComposeView flightDetailsView;

  private Bound(@NonNull MaterialCardView root) {
    cardView = root;
    flightHeader = new Header(root.findViewById(R.id.flight_header));
    flightNumberView = root.findViewById(R.id.flight_number_view);
    flightDetailsView = root.findViewById(R.id.flight_details_view);
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return cardView;
  }

  @NonNull
  public static Bound bind(@NonNull View rootView) {
    // The cast requires the root to be a MaterialCardView; any other view makes bind throw a
    // ClassCastException.
    return new Bound((MaterialCardView) rootView);
  }
}

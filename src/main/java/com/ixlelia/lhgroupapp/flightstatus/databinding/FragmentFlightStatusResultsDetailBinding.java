/*
 * Binds fragment_flight_status_results_detail into a tree of holders: Header, and Details, which
 * holds two Time blocks and a FlightNumber. Each holder looks up its ids inside the view it is
 * given, so the same id under different parents resolves to different views. Lookups use plain
 * findViewById, which returns null for an absent id, and the results are stored without checks. A
 * holder whose container view is null throws NullPointerException from its own constructor.
 */
package com.ixlelia.lhgroupapp.flightstatus.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentContainerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.databinding.ToolbarCollapsingBinding;
import com.ixlelia.lhgroupapp.flightstatus.R;
import com.ixlelia.lhgroupapp.ui.view.NonDraggableAppBarLayout;

/** Binding of layout fragment_flight_status_results_detail, with its header, leg details and flight number parts. */
public final class FragmentFlightStatusResultsDetailBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;
  @NonNull
  public final NonDraggableAppBarLayout appBarLayout;
  @NonNull
  public final ToolbarCollapsingBinding componentCollapsingToolbar;
  @NonNull
  public final Header componentFlightHeader;
  @NonNull
  public final View cardView;
  @NonNull
  public final Details componentFlightDetails;
  @NonNull
  public final ComposeView composeViewTextLinks;
  @NonNull
  public final ComposeView composeViewBookNow;
  @NonNull
  public final FragmentContainerView fragmentContainerCysaTix;

  /**
   * Does every lookup at construction. Each container view is found before the holder that
   * searches inside it is built.
   */
  private FragmentFlightStatusResultsDetailBinding(@NonNull SwipeRefreshLayout rootView) {
    this.rootView = rootView;
    // Alias of the root; the layout's root must be the SwipeRefreshLayout.
    this.swipeRefreshLayout = rootView;
    this.appBarLayout = rootView.findViewById(R.id.app_bar_layout);
    this.componentCollapsingToolbar = ToolbarCollapsingBinding.bind(rootView.findViewById(R.id.component_collapsing_toolbar));
    // Header searches only within component_flight_header, not the whole screen.
    this.componentFlightHeader = new Header(rootView.findViewById(R.id.component_flight_header));
    this.cardView = rootView.findViewById(R.id.card_view);
    this.componentFlightDetails = new Details(rootView.findViewById(R.id.component_flight_details));
    this.composeViewTextLinks = rootView.findViewById(R.id.compose_view_text_links);
    this.composeViewBookNow = rootView.findViewById(R.id.compose_view_book_now);
    this.fragmentContainerCysaTix = rootView.findViewById(R.id.fragment_container_cysa_tix);
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlightStatusResultsDetailBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException for a root of any other type, before any lookup runs.
    return new FragmentFlightStatusResultsDetailBinding((SwipeRefreshLayout) rootView);
  }

  /**
   * Title and subtitle text views found inside the flight header container.
   */
  public static final class Header {
    public final TextView textViewTitle;
    public final TextView textViewSubtitle;

    Header(View view) {
      textViewTitle = view.findViewById(R.id.text_view_title);
      textViewSubtitle = view.findViewById(R.id.text_view_subtitle);
    }
  }

  /**
   * Every lookup here is scoped to component_flight_details, including the nested Time and
   * FlightNumber holders.
   */
  public static final class Details {
    public final ComposeView composeViewRoute;
    public final ComposeView composeViewFlightInfo;
    public final Button buttonJalleVo;
    public final ImageView imageViewDeparture;
    public final ImageView imageViewArrival;
    public final Time layoutDeparture;
    public final Time layoutArrival;
    public final TextView textViewTerminalDateDisclaimer;
    public final FlightNumber componentFlightNumber;

    Details(View view) {
      composeViewRoute = view.findViewById(R.id.compose_view_route);
      composeViewFlightInfo = view.findViewById(R.id.compose_view_flight_info);
      buttonJalleVo = view.findViewById(R.id.button_jalle_vo);
      imageViewDeparture = view.findViewById(R.id.image_view_departure);
      imageViewArrival = view.findViewById(R.id.image_view_arrival);
      // Worked case: Time is built twice, once on layout_departure and once on layout_arrival.
      // Each instance calls findViewById(R.id.text_view_time) in its own subtree, so the one id
      // gives two different TextViews.
      layoutDeparture = new Time(view.findViewById(R.id.layout_departure));
      layoutArrival = new Time(view.findViewById(R.id.layout_arrival));
      textViewTerminalDateDisclaimer = view.findViewById(R.id.text_view_terminal_date_disclaimer);
      componentFlightNumber = new FlightNumber(view.findViewById(R.id.component_flight_number));
    }
  }

  /**
   * Four text views of one time block, each found inside the view passed in.
   */
  public static final class Time {
    public final TextView textViewTime;
    public final TextView textViewDate;
    public final TextView textViewTimeFull;
    public final TextView textViewDateFull;

    Time(View view) {
      textViewTime = view.findViewById(R.id.text_view_time);
      textViewDate = view.findViewById(R.id.text_view_date);
      textViewTimeFull = view.findViewById(R.id.text_view_time_full);
      textViewDateFull = view.findViewById(R.id.text_view_date_full);
    }
  }

  /**
   * Built on the view under component_flight_number, which is found within the details view, so
   * these four lookups stay inside that subtree.
   */
  public static final class FlightNumber {
    public final TextView textViewCarrier;
    public final ImageView imageViewFlightNumber;
    public final TextView textViewFlightNumber;
    public final TextView textViewOperatedBy;

    FlightNumber(View view) {
      textViewCarrier = view.findViewById(R.id.text_view_carrier);
      imageViewFlightNumber = view.findViewById(R.id.image_view_flight_number);
      textViewFlightNumber = view.findViewById(R.id.text_view_flight_number);
      textViewOperatedBy = view.findViewById(R.id.text_view_operated_by);
    }
  }
}

/*
 * Gives the booking screens' resource ids from the app's R class as Java fields. The first group
 * are final compile-time constants. The view ids further down are non-final statics that are read
 * at run time.
 */
package app.booking.flow;

import com.ixlelia.lhgroupapp.R;

/**
 * Resource ids of the booking screens: the trip-type segments and radio buttons of the search
 * form, the multi-stop leg item type, the search form's views and the payment confirmation
 * destination.
 */
public final class IntegerResources {
    /**
     * The private constructor means no instance can be made outside the class; only the static
     * fields are used.
     */
    private IntegerResources() {
    }

    /**
     * Segment and radio ids for the one-way, return and multi-stop trip types of the search form.
     */
    public static final int ONE_WAY_SEGMENT_ID = R.id.one_way_segment;
    public static final int RETURN_SEGMENT_ID = R.id.return_segment;
    public static final int ONE_WAY_RADIO_ID = R.id.one_way_radio;
    public static final int RETURN_RADIO_ID = R.id.return_radio;
    public static final int MULTI_STOP_RADIO_ID = R.id.multi_stop_radio;

    /**
     * An R.id value, not a layout; the leg row's layout is LayoutResources.multistopLegItem.
     */
    public static final int multistopLegItemType = R.id.multistop_leg_item_type;

    public static final int paymentConfirmationDestinationId = R.id.bookingResultFragment;

  /**
   * These fields are not final, so unlike the ones above they are not constant expressions and
   * cannot serve as case labels of a Java switch.
   */
  public static int app_bar = R.id.app_bar;
  public static int compose_bottom = R.id.compose_bottom;
  public static int compose_top = R.id.compose_top;
  public static int coordinator_layout = R.id.coordinator_layout;
  public static int date_range_picker = R.id.date_range_picker;
  public static int first_edit_text = R.id.first_edit_text;
  public static int included_toolbar = R.id.included_toolbar;
  public static int scroll_view = R.id.scroll_view;
  public static int single_date_picker = R.id.single_date_picker;
  public static int spacer = R.id.spacer;
  public static int third_edit_text = R.id.third_edit_text;
  public static int title = R.id.title;
  public static int origin_input_layout = R.id.origin_input_layout;
  public static int clear_button = R.id.clear_button;
  public static int fab_search = R.id.fab_search;
  public static int first_input_layout = R.id.first_input_layout;
  public static int third_input_layout = R.id.third_input_layout;
  public static int hint_text = R.id.hint_text;
}

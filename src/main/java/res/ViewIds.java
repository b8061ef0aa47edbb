/*
 * Resource ids of the views in the flight-radar SDK's map layout, copied from the app's R class
 * into public static int fields when the class is initialised. The fields are grouped as the views
 * are: map and close button, header, separators and body sections, route, status and thumbnail,
 * flight data, progress bar, times, aircraft and info box.
 */
package res;

import com.ixlelia.lhgroupapp.R;

/** Views of the flight-radar SDK's map layout. */
public final class ViewIds {
    public static int mapView = R.id.fr24_map_view;
    public static int closeButton = R.id.fr24_close_button;
    /**
     * Header texts: the flight number with its separate suffix text, then the airline name and the
     * operator name.
     */
    public static int headerLayout = R.id.fr24_header_layout;
    public static int flightNumberText = R.id.fr24_flight_number_text;
    public static int flightNumberSuffixText = R.id.fr24_flight_number_suffix_text;
    public static int airlineNameText = R.id.fr24_airline_name_text;
    public static int operatorNameText = R.id.fr24_operator_name_text;
    public static int separatorTop = R.id.fr24_separator_top;
    public static int separatorBottom = R.id.fr24_separator_bottom;
    public static int topBodyLayout = R.id.fr24_top_body_layout;
    public static int bodyLayout = R.id.fr24_body_layout;
    public static int bottomLayout = R.id.fr24_bottom_layout;
    /**
     * Route texts are mirrored: from text, from name, to name, to text, so each end has a text and
     * a name view.
     */
    public static int fromAirportText = R.id.fr24_from_airport_text;
    public static int fromAirportNameText = R.id.fr24_from_airport_name_text;
    public static int toAirportNameText = R.id.fr24_to_airport_name_text;
    public static int toAirportText = R.id.fr24_to_airport_text;
    public static int statusIcon = R.id.fr24_status_icon;
    public static int thumbnailView = R.id.fr24_thumbnail_view;
    public static int thumbnailContainer = R.id.fr24_thumbnail_container;
    public static int thumbnailImage = R.id.fr24_thumbnail_image;
    public static int statusText = R.id.fr24_status_text;
    /**
     * Altitude and speed each have a primary and a secondary text, as registration does further
     * down.
     */
    public static int altitudeText = R.id.fr24_altitude_text;
    public static int speedText = R.id.fr24_speed_text;
    public static int secondaryAltitudeText = R.id.fr24_secondary_altitude_text;
    public static int secondarySpeedText = R.id.fr24_secondary_speed_text;
    /**
     * The progress bar is made of four separately addressed views: slider, layout, track and fill.
     */
    public static int progressSlider = R.id.fr24_progress_slider;
    public static int progressLayout = R.id.fr24_progress_layout;
    public static int progressTrack = R.id.fr24_progress_track;
    public static int progressFill = R.id.fr24_progress_fill;
    public static int routeTimesLayout = R.id.fr24_route_times_layout;
    public static int departureTimeText = R.id.fr24_departure_time_text;
    public static int arrivalTimeText = R.id.fr24_arrival_time_text;
    public static int aircraftText = R.id.fr24_aircraft_text;
    public static int registrationText = R.id.fr24_registration_text;
    public static int secondaryRegistrationText = R.id.fr24_secondary_registration_text;
    public static int infoBoxContainer = R.id.fr24_info_box_container;
}

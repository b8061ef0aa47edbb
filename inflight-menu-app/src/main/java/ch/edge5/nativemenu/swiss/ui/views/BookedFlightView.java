/*
 * Shows one booked flight's departure and arrival times and dates, plus a boarding-pass button and
 * a luggage-receipt button. The data binding is inflated once in bindViews, which also records the
 * inflated text colors and the visibility of the "delayed" labels so each refresh can start from
 * that baseline. setFlight pushes the flight into the binding, refreshes both buttons, resets
 * every mark and then strikes through cancelled or changed times and dates. The two counts drive
 * each button's badge and label, and button taps are forwarded to an optional BookingListener.
 */
package ch.edge5.nativemenu.swiss.ui.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ch.edge5.nativeMenuBase.widget.FontTextView;
import ch.edge5.nativemenu.swiss.io.data.Flight;
import ch.edge5.nativemenu.swiss.model.FlightDetails;

import com.yoc.swiss.swiss.R;
import com.yoc.swiss.swiss.databinding.BookedFlightBinding;

public class BookedFlightView extends ConstraintLayout {

    /**
     * Receives button taps. The listener is optional; while it is null, taps do nothing.
     */
    public interface BookingListener {
        public void onBoardingPassAction();

        public void onLuggageAction();
    }

    private Flight flight;
    private FlightDetails flightDetails;
    private BookedFlightBinding binding;

    private FontTextView departureTime;
    private FontTextView departureDate;
    private FontTextView departureTimeDelayed;
    private FontTextView departureDateDelayed;
    private FontTextView arrivalTime;
    private FontTextView arrivalDate;
    private FontTextView arrivalTimeDelayed;
    private FontTextView arrivalDateDelayed;

    /**
     * Colors captured right after inflation; clearMark puts them back to undo the gray used for
     * cancelled or changed values.
     */
    private ColorStateList departureTimeColors, departureDateColors, arrivalTimeColors, arrivalDateColors;
    /**
     * Visibility of the delayed labels as inflated, restored by resetTimesAndDates before any new
     * marking.
     */
    private int departureTimeDelayedVisibility, departureDateDelayedVisibility;
    private int arrivalTimeDelayedVisibility, arrivalDateDelayedVisibility;

    private ViewGroup boardingPassButton;
    private ViewGroup luggageButton;

    /**
     * Both counts start at 0 and are read whenever a button is refreshed, either by their setters
     * or by refreshFlightState.
     */
    private int luggageReceiptCount, boardingPassCount;

    private BookingListener listener;

    public BookedFlightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindViews();
    }

    public BookedFlightView(Context context, AttributeSet attr) {
        super(context, attr);
        bindViews();
    }

    public BookedFlightView(Context context) {
        super(context);
        bindViews();
    }

    /**
     * Refreshes only the boarding-pass button; the flight fields are left as they are.
     */
    public void setBoardingPassCount(int boardingPassCount) {
        this.boardingPassCount = boardingPassCount;
        updateBoardingPassButton();
    }

    /**
     * A new FlightDetails is built from each flight, so the marks are always worked out again from
     * the flight just set.
     */
    public void setFlight(Flight flight) {
        this.flight = flight;
        this.flightDetails = new FlightDetails(flight);
        refreshFlightState();
    }

    public void setListener(BookingListener listener) {
        this.listener = listener;
    }

    /**
     * Visibility follows the count: for example, 3 shows the button with a "3" badge and the
     * plural label, while 0 or a negative count hides it.
     */
    public void setLuggageReceiptCount(int luggageReceiptCount) {
        this.luggageReceiptCount = luggageReceiptCount;
        this.setLuggageButtonVisible(luggageReceiptCount > 0);
        updateLuggageButton();
    }

    /**
     * Can override the visibility derived from the count until the next setLuggageReceiptCount;
     * refreshFlightState never changes it.
     */
    public void setLuggageButtonVisible(boolean isVisible) {
        luggageButton.setVisibility(isVisible ? VISIBLE : GONE);
    }

    private void bindViews() {
        // Passing true attaches the inflated layout as this view's child; the binding is kept so
        // later setFlight calls can update it.
        binding = BookedFlightBinding.inflate(LayoutInflater.from(getContext()), this, true);

        departureTime = (FontTextView) findViewById(R.id.flight_departure_time);
        departureTimeDelayed = (FontTextView) findViewById(R.id.flight_departure_time_delayed);
        departureDate = (FontTextView) findViewById(R.id.flight_departure_date);
        departureDateDelayed = (FontTextView) findViewById(R.id.flight_departure_date_delayed);

        arrivalTime = (FontTextView) findViewById(R.id.flight_arrival_time);
        arrivalTimeDelayed = (FontTextView) findViewById(R.id.flight_arrival_time_delayed);
        arrivalDate = (FontTextView) findViewById(R.id.flight_arrival_date);
        arrivalDateDelayed = (FontTextView) findViewById(R.id.flight_arrival_date_delayed);

        // Taken before any marking is applied, so the saved colors are the layout's own. Capturing
        // them after a refresh could record gray as the baseline.
        departureTimeColors = departureTime.getTextColors();
        departureDateColors = departureDate.getTextColors();
        arrivalTimeColors = arrivalTime.getTextColors();
        arrivalDateColors = arrivalDate.getTextColors();
        departureTimeDelayedVisibility = departureTimeDelayed.getVisibility();
        departureDateDelayedVisibility = departureDateDelayed.getVisibility();
        arrivalTimeDelayedVisibility = arrivalTimeDelayed.getVisibility();
        arrivalDateDelayedVisibility = arrivalDateDelayed.getVisibility();

        // The two containers use the same child ids (btn_icon, btn_text, btn_counter), so every
        // later lookup goes through the container rather than this view.
        boardingPassButton = (ViewGroup) findViewById(R.id.boardingpass_button_container);
        luggageButton = (ViewGroup) findViewById(R.id.luggage_receipt_button_container);

        // Sets the icons, the luggage text and the click handlers; badges and labels depending on
        // counts are applied later by the update methods.
        setupBoardingPassButton();
        setupLuggageButton();
    }

    private void setupBoardingPassButton() {
        ((ImageView) boardingPassButton.findViewById(R.id.btn_icon)).setImageResource(R.drawable.detail_boardingpass);
        boardingPassButton.setOnClickListener(this::onBoardingPassClicked);
    }

    private void onBoardingPassClicked(View v) {
        if (listener != null) listener.onBoardingPassAction();
    }

    private void setupLuggageButton() {
        ((ImageView) luggageButton.findViewById(R.id.btn_icon)).setImageResource(R.drawable.detail_suitcase_red);
        ((TextView) luggageButton.findViewById(R.id.btn_text)).setText(R.string.boarding_pass_list_luggage_button);
        luggageButton.setOnClickListener(this::onLuggageClicked);
    }

    private void onLuggageClicked(View v) {
        if (listener != null) listener.onLuggageAction();
    }

    private void updateBoardingPassButton() {
        // The counter badge is only set and shown above 1, and hidden otherwise.
        TextView counter = (TextView) boardingPassButton.findViewById(R.id.btn_counter);
        if (boardingPassCount > 1) {
            counter.setText(String.valueOf(boardingPassCount));
            counter.setVisibility(VISIBLE);
        } else {
            counter.setVisibility(GONE);
        }

        TextView text = (TextView) boardingPassButton.findViewById(R.id.btn_text);
        // The singular label is used only for exactly 1. Both 0 and counts above 1 get the plural
        // label; for example, 0 gives no badge and the plural text.
        if (boardingPassCount == 1) {
            text.setText(R.string.boarding_pass_list_boarding_pass_button);
        } else {
            text.setText(R.string.boarding_pass_list_boarding_passes_button);
        }
    }

    /**
     * Applies the same rules to the luggage count: a badge only above 1 and the singular label
     * only at exactly 1.
     */
    private void updateLuggageButton() {
        TextView counter = (TextView) luggageButton.findViewById(R.id.btn_counter);
        if (luggageReceiptCount > 1) {
            counter.setText(String.valueOf(luggageReceiptCount));
            counter.setVisibility(VISIBLE);
        } else {
            counter.setVisibility(GONE);
        }

        TextView text = (TextView) luggageButton.findViewById(R.id.btn_text);
        if (luggageReceiptCount == 1) {
            text.setText(R.string.boarding_pass_list_luggage_button);
        } else {
            text.setText(R.string.boarding_pass_list_luggages_button);
        }
    }

    /**
     * Order matters: the binding is updated first, then both buttons, then every mark is cleared
     * and marks are applied again. Without the reset, strike-throughs and gray from a flight shown
     * earlier would remain on a reused view.
     */
    private void refreshFlightState() {
        binding.setFlight(flight);
        binding.setFlightDetails(flightDetails);

        updateBoardingPassButton();
        updateLuggageButton();

        resetTimesAndDates();
        // A cancelled flight takes precedence: all four values are struck and grayed, and the
        // delayed labels keep their reset visibility.
        if (flightDetails.isCancelled()) {
            strikeThroughAllTimesAndDates();
        } else {
            if (flightDetails.isDepartureChanged()) {
                markDepartureChanges();
            }

            if (flightDetails.isArrivalChanged()) {
                markArrivalChanges();
            }
        }
    }

    /**
     * Returns all four values and all four delayed labels to the state captured in bindViews.
     */
    private void resetTimesAndDates() {
        clearMark(departureTime, departureTimeColors);
        clearMark(departureDate, departureDateColors);
        clearMark(arrivalTime, arrivalTimeColors);
        clearMark(arrivalDate, arrivalDateColors);
        departureTimeDelayed.setVisibility(departureTimeDelayedVisibility);
        departureDateDelayed.setVisibility(departureDateDelayedVisibility);
        arrivalTimeDelayed.setVisibility(arrivalTimeDelayedVisibility);
        arrivalDateDelayed.setVisibility(arrivalDateDelayedVisibility);
    }

    private void clearMark(FontTextView tv, ColorStateList colors) {
        // ANDing with the complement clears only the strike-through bit and keeps the other paint
        // flags.
        tv.setPaintFlags(tv.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        tv.setTextColor(colors);
    }

    private void strikeThroughAllTimesAndDates() {
        setStrikeThrough(departureTime);
        setStrikeThrough(departureDate);
        setTextColorRes(departureTime, R.color.header_text_gray);
        setTextColorRes(departureDate, R.color.header_text_gray);

        setStrikeThrough(arrivalTime);
        setStrikeThrough(arrivalDate);
        setTextColorRes(arrivalTime, R.color.header_text_gray);
        setTextColorRes(arrivalDate, R.color.header_text_gray);
    }

    /**
     * Time and date are compared separately. For example, a new time on the same day strikes only
     * the time and shows only departureTimeDelayed. equals is called on the planned value, so that
     * value must not be null here.
     */
    private void markDepartureChanges() {
        if (!flightDetails.getPlannedDepartureTime().equals(flightDetails.getCurrentDepartureTime())) {
            setStrikeThrough(departureTime);
            setTextColorRes(departureTime, R.color.header_text_gray);
            departureTimeDelayed.setVisibility(VISIBLE);
        }

        if (!flightDetails.getPlannedDepartureDate().equals(flightDetails.getCurrentDepartureDate())) {
            setStrikeThrough(departureDate);
            setTextColorRes(departureDate, R.color.header_text_gray);
            departureDateDelayed.setVisibility(VISIBLE);
        }
    }

    /**
     * Mirrors markDepartureChanges for the arrival fields, with the same separate time and date
     * checks.
     */
    private void markArrivalChanges() {
        if (!flightDetails.getPlannedArrivalTime().equals(flightDetails.getCurrentArrivalTime())) {
            setStrikeThrough(arrivalTime);
            setTextColorRes(arrivalTime, R.color.header_text_gray);
            arrivalTimeDelayed.setVisibility(VISIBLE);
        }

        if (!flightDetails.getPlannedArrivalDate().equals(flightDetails.getCurrentArrivalDate())) {
            setStrikeThrough(arrivalDate);
            setTextColorRes(arrivalDate, R.color.header_text_gray);
            arrivalDateDelayed.setVisibility(VISIBLE);
        }
    }

    private void setStrikeThrough(FontTextView tv) {
        // OR keeps the existing paint flags. The strike flag is only added here and cleared in clearMark.
        tv.setPaintFlags(tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * Resolves a color resource id to a color int through this view's Resources before applying
     * it.
     */
    private void setTextColorRes(FontTextView tv, int colorResource) {
        tv.setTextColor(getResources().getColor(colorResource));
    }
}

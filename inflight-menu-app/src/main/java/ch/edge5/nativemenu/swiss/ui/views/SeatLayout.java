/*
 * Shows one seat row whose look is chosen by an integer type and a seat number string. setType
 * stores the type and redraws the child views; setNumber only stores the number, so the number
 * takes effect at the next redraw. When attributes are present, they are read during construction,
 * and setNumber is always called before setType so the redraw shows the number. Taps are passed on
 * only for the types that offer an action.
 */
package ch.edge5.nativemenu.swiss.ui.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yoc.swiss.swiss.R;
import com.yoc.swiss.swiss.ViewAttributes;

public class SeatLayout extends LinearLayout {

    private String number;
    /**
     * Default used when no XML type attribute is given, and the value a view built in code keeps
     * until setType is called.
     */
    private int type = 2;

    private LinearLayout seatContainer;
    private TextView seatTextView;
    private TextView seatNumberView;
    private TextView seatInfoView;
    private ImageView arrowView;

    public SeatLayout(Context context) {
        super(context);
        // With null attributes nothing is read, so the children keep their inflated state until
        // setType or updateSeatViews is called.
        initViews(null);
    }

    public SeatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(attrs);
    }

    public SeatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(attrs);
    }

    @TargetApi(21)
    public SeatLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(attrs);
    }

    public String getNumber() {
        return number;
    }

    /**
     * Does not redraw. For example, setNumber("12A") on a view of type 2 shows the old number
     * until setType or updateSeatViews runs.
     */
    public void setNumber(String number) {
        this.number = number;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;

        updateSeatViews();
    }

    /**
     * There is no default branch, so an unlisted type leaves every child as it was. Each visible
     * case sets the container VISIBLE again, which undoes a previous -1 because that case hides
     * only the container.
     */
    public void updateSeatViews() {
        switch (type) {
            case 0: // seat reservation not available
                seatContainer.setVisibility(VISIBLE);
                seatTextView.setText(R.string.flight_detail_seat_reservation_not_available);
                seatTextView.setTextColor(getResources().getColor(R.color.booking_detail_gray));
                seatTextView.setVisibility(VISIBLE);
                seatNumberView.setVisibility(GONE);
                seatInfoView.setVisibility(GONE);
                arrowView.setVisibility(GONE);
                break;
            case 1: // no seat yet, can choose one
                seatContainer.setVisibility(VISIBLE);
                seatTextView.setText(R.string.flight_detail_seat_seat);
                seatTextView.setTextColor(getResources().getColor(R.color.booking_detail_gray));
                seatTextView.setVisibility(VISIBLE);
                // A dash placeholder; the stored number is ignored for this type.
                seatNumberView.setText("-");
                seatNumberView.setTextColor(getResources().getColor(R.color.booking_detail_gray));
                seatNumberView.setVisibility(VISIBLE);
                seatInfoView.setText(R.string.flight_detail_seat_choose_seat);
                seatInfoView.setVisibility(VISIBLE);
                arrowView.setVisibility(VISIBLE);
                break;
            case 2: // seat assigned, can be changed
                seatContainer.setVisibility(VISIBLE);
                seatTextView.setText(R.string.flight_detail_seat_seat);
                seatTextView.setTextColor(getResources().getColor(R.color.black));
                seatTextView.setVisibility(VISIBLE);
                // The number can be null if the XML did not set it.
                seatNumberView.setText(this.number);
                seatNumberView.setTextColor(getResources().getColor(R.color.black));
                seatNumberView.setVisibility(VISIBLE);
                seatInfoView.setText(R.string.flight_detail_seat_change_seat);
                seatInfoView.setVisibility(VISIBLE);
                arrowView.setVisibility(VISIBLE);
                break;
            case 3: // seat assigned, information only
                seatContainer.setVisibility(VISIBLE);
                seatTextView.setText(R.string.flight_detail_seat_seat);
                seatTextView.setTextColor(getResources().getColor(R.color.black));
                seatTextView.setVisibility(VISIBLE);
                seatNumberView.setText(this.number);
                seatNumberView.setTextColor(getResources().getColor(R.color.black));
                seatNumberView.setVisibility(VISIBLE);
                seatInfoView.setVisibility(GONE);
                arrowView.setVisibility(GONE);
                break;
            case 4: // boarding pass
                seatContainer.setVisibility(VISIBLE);
                seatTextView.setVisibility(GONE);
                seatNumberView.setVisibility(GONE);
                seatInfoView.setText(R.string.flight_detail_seat_boardingpass);
                seatInfoView.setVisibility(VISIBLE);
                arrowView.setVisibility(VISIBLE);
                break;
            case -1: // hidden
                seatContainer.setVisibility(GONE);
                break;
        }
    }

    @Override
    public boolean performClick() {
        // The condition short-circuits: for types 0, 3, -1 and any other value, super.performClick
        // is skipped, so no click listener runs and false is returned.
        return (this.type == 1 || this.type == 2 || this.type == 4) && super.performClick();
    }

    private void initViews(AttributeSet attrs) {

        /*
         *  inflate the seat layout and bind its child views
         */
        View parent = inflate(getContext(), R.layout.layout_seat, this);

        seatContainer = (LinearLayout) parent.findViewById(R.id.LinearLayoutLayoutSeat);

        seatTextView = (TextView) parent.findViewById(R.id.FontTextViewLayoutSeatSeatText);
        seatNumberView = (TextView) parent.findViewById(R.id.FontTextViewLayoutSeatSeatNumber);
        seatInfoView = (TextView) parent.findViewById(R.id.FontTextViewLayoutSeatInfo);

        arrowView = (ImageView) parent.findViewById(R.id.ImageViewLayoutSeatArrow);

        if (attrs != null) {
            readAttributes(attrs);
        }
    }

    private void readAttributes(AttributeSet attrs) {
        // Index 0 and index 1 are read from this styleable array.
        TypedArray a = getContext().obtainStyledAttributes(attrs, ViewAttributes.Styleable.SeatLayout);

        // index 1: seat type, index 0: seat number
        int type = a.getInt(1, this.type);
        String number = a.getString(0);

        // The values are already copied into locals, so the TypedArray can be released before the
        // setters run.
        a.recycle();

        // The number is set first because setType triggers the redraw, which reads the number.
        setNumber(number);
        setType(type);
    }
}

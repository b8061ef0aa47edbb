/*
 * Holds one passenger's seat widget as an ORMLite row keyed by widgetID. The row holds the
 * passenger id, names and type, the seat number, a seat map URL and a seat map reservation status
 * string. The accessors store and return the fields unchanged.
 */
package ch.edge5.nativemenu.swiss.io.data;

import com.j256.ormlite.field.DatabaseField;

/**
 * This class maps to a corresponding database table. Any change in data structure
 * will be reflected in database table structure as well.
 */
public class WSeat extends Widget {
    /**
     * Three string constants named for seat map reservation states. setSeatmapReservationStatus
     * accepts any string, so comparisons against these should use equals and allow for other
     * values or null.
     */
    public static final String SEAT_MAP_RESERVATION_STATUS_DISABLED = "disabled";
    public static final String SEAT_MAP_RESERVATION_STATUS_EDIT = "edit";
    public static final String SEAT_MAP_RESERVATION_STATUS_SELECT = "select";

    @DatabaseField
    private String firstName;

    @DatabaseField
    private String lastName;

    @DatabaseField
    private String passengerID;

    @DatabaseField
    private String passengerType;

    /**
     * The seat number is kept as text, so a value such as "12A" keeps its letter, and sorting
     * compares characters rather than numbers.
     */
    @DatabaseField
    private String seatNumber;

    /**
     * A free-form string column; the constants above are not enforced on save or load.
     */
    @DatabaseField
    private String seatmapReservationStatus;

    @DatabaseField
    private String seatmapUrl;

    @DatabaseField(id = true)
    private String widgetID;

    public WSeat() {
    }

    public String getFirstName() {

        return firstName;
    }

    public void setFirstName(String firstName) {

        this.firstName = firstName;
    }

    public String getLastName() {

        return lastName;
    }

    public void setLastName(String lastName) {

        this.lastName = lastName;
    }

    public String getPassengerID() {

        return passengerID;
    }

    public void setPassengerID(String passengerID) {

        this.passengerID = passengerID;
    }

    public String getPassengerType() {

        return passengerType;
    }

    public void setPassengerType(String passengerType) {

        this.passengerType = passengerType;
    }

    public String getSeatNumber() {

        return seatNumber;
    }

    public void setSeatNumber(String seatNumber) {

        this.seatNumber = seatNumber;
    }

    public String getSeatmapReservationStatus() {

        return seatmapReservationStatus;
    }

    public void setSeatmapReservationStatus(String seatmapReservationStatus) {

        this.seatmapReservationStatus = seatmapReservationStatus;
    }

    public String getSeatmapUrl() {

        return seatmapUrl;
    }

    public void setSeatmapUrl(String seatmapUrl) {

        this.seatmapUrl = seatmapUrl;
    }

    public String getWidgetID() {

        return widgetID;
    }

    public void setWidgetID(String widgetID) {

        this.widgetID = widgetID;
    }

    @Override
    public String toString() {

        // Lists the key, passenger and seat fields, then appends super.toString() after the
        // closing brace.
        return "WSeat{" +
                "widgetID='" + widgetID + '\'' +
                ", passengerID='" + passengerID + '\'' +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", passengerType='" + passengerType + '\'' +
                ", seatNumber='" + seatNumber + '\'' +
                ", seatmapReservationStatus='" + seatmapReservationStatus + '\'' +
                ", seatmapUrl='" + seatmapUrl + '\'' +
                "} " + super.toString();
    }
}

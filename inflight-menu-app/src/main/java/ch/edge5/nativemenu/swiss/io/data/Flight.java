/*
 * ORMLite entity for one flight, keyed by flightRef. It holds origin and destination codes and
 * texts, scheduled times, distance, duration, operator and flags, plus foreign links to an
 * airline, two airports, a status and a trip. It has no logic: every method reads or writes a
 * single field, and the implicit no-argument constructor lets ORMLite create instances when
 * reading rows.
 */
package ch.edge5.nativemenu.swiss.io.data;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import java.util.Date;

public class Flight {

    /**
     * Foreign fields store only the linked object's id in this table; objects read back carry just
     * that id until they are refreshed.
     */
    @DatabaseField(foreign = true)
    private Airline airline;

    @DatabaseField(foreign = true)
    private Airport arrivalAirport;

    /**
     * DATE_LONG stores the date as a count of milliseconds since the epoch instead of a formatted
     * string.
     */
    @DatabaseField(dataType = DataType.DATE_LONG)
    private Date arrivalDateTimeScheduled;

    @DatabaseField(foreign = true)
    private Airport departureAirport;

    @DatabaseField(dataType = DataType.DATE_LONG)
    private Date departureDateTimeScheduled;

    @DatabaseField
    private String destinationCode;

    @DatabaseField
    private String destinationText;

    /**
     * A plain int that is 0 on an object built in code until it is set.
     */
    @DatabaseField
    private int distance;

    /**
     * Stored the same way as the scheduled times, as a millisecond count held in a Date.
     */
    @DatabaseField(dataType = DataType.DATE_LONG)
    private Date duration;

    @DatabaseField
    private String flightNumber;

    /**
     * Primary key; each flightRef maps to one row.
     */
    @DatabaseField (id = true)
    private String flightRef;

    @DatabaseField (foreign = true)
    private FlightStatus flightStatus;

    /**
     * ORMLite reads and writes the field directly by default, so the accessor names isAirTrain and
     * setIsAirTrain do not affect the column.
     */
    @DatabaseField
    private boolean isAirTrain;

    /**
     * Only set through setLastSaved; no method here updates it automatically.
     */
    @DatabaseField(dataType = DataType.DATE_LONG)
    private Date lastSaved;

    @DatabaseField
    private String operatedBy;

    @DatabaseField
    private String originCode;

    @DatabaseField
    private String originText;

    @DatabaseField
    private boolean outboundFlight;

    /**
     * Stores the trip's id, linking this flight to one trip.
     */
    @DatabaseField(foreign = true)
    private Trip trip;

    public Airline getAirline() {
        return airline;
    }

    public void setAirline(Airline airline) {
        this.airline = airline;
    }

    public Airport getArrivalAirport() {
        return arrivalAirport;
    }

    public void setArrivalAirport(Airport arrivalAirport) {
        this.arrivalAirport = arrivalAirport;
    }

    /**
     * Returns the stored Date itself, so changing that object alters this flight's value.
     */
    public Date getArrivalDateTimeScheduled() {
        return arrivalDateTimeScheduled;
    }

    public void setArrivalDateTimeScheduled(Date arrivalDateTimeScheduled){
        this.arrivalDateTimeScheduled = arrivalDateTimeScheduled;
    }

    public Airport getDepartureAirport() {
        return departureAirport;
    }

    public void setDepartureAirport(Airport departureAirport) {
        this.departureAirport = departureAirport;
    }

    public Date getDepartureDateTimeScheduled() {
        return departureDateTimeScheduled;
    }

    public void setDepartureDateTimeScheduled(Date departureDateTimeScheduled){
        this.departureDateTimeScheduled = departureDateTimeScheduled;
    }

    public String getDestinationCode() {
        return destinationCode;
    }

    public void setDestinationCode(String destinationCode) {
        this.destinationCode = destinationCode;
    }

    public String getDestinationText() {
        return destinationText;
    }

    public void setDestinationText(String destinationText) {
        this.destinationText = destinationText;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public Date getDuration() {
        return duration;
    }

    public void setDuration(Date duration) {
        this.duration = duration;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public String getFlightRef() {
        return flightRef;
    }

    public void setFlightRef(String flightRef) {
        this.flightRef = flightRef;
    }

    public FlightStatus getFlightStatus() {
        return flightStatus;
    }

    public void setFlightStatus(FlightStatus flightStatus) {
        this.flightStatus = flightStatus;
    }

    public Date getLastSaved() {
        return lastSaved;
    }

    public void setLastSaved(Date lastSaved) {
        this.lastSaved = lastSaved;
    }

    public String getOperatedBy() {
        return operatedBy;
    }

    public void setOperatedBy(String operatedBy) {
        this.operatedBy = operatedBy;
    }

    public String getOriginCode() {
        return originCode;
    }

    public void setOriginCode(String originCode) {
        this.originCode = originCode;
    }

    public String getOriginText() {
        return originText;
    }

    public void setOriginText(String originText) {
        this.originText = originText;
    }

    public Trip getTrip() {
        return trip;
    }

    public void setTrip(Trip trip) {
        this.trip = trip;
    }

    public boolean isAirTrain() {
        return isAirTrain;
    }

    public boolean isOutboundFlight() {
        return outboundFlight;
    }

    public void setOutboundFlight(boolean outboundFlight) {
        this.outboundFlight = outboundFlight;
    }

    public void setIsAirTrain(boolean isAirTrain) {
        this.isAirTrain = isAirTrain;
    }
}

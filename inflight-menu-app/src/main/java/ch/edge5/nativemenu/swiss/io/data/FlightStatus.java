/*
 * Holds one flight status record as an ORMLite entity: each annotated field becomes a column, and
 * the getters and setters only read and assign those fields, with no checks or conversion. Arrival
 * and departure each carry three timestamps (actual, estimated, scheduled) plus gate, reason code,
 * status and terminal strings. A foreign reference links the record to a Flight row. The string
 * flightStatusRef is the primary key, so saving two objects with the same value targets the same
 * row.
 */
package ch.edge5.nativemenu.swiss.io.data;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import java.util.Date;

/**
 * This class maps to a corresponding database table. Any change in data structure
 * will be reflected in database table structure as well.
 */
public class FlightStatus {

    /**
     * DATE_LONG makes ORMLite store the Date as a long of epoch milliseconds rather than a
     * formatted string, so a stored 1000 reads back as one second after the epoch; a null Date
     * stays null. The same holds for every Date field below.
     */
    @DatabaseField(dataType = DataType.DATE_LONG)
    private Date arrivalDateTimeActual;

    @DatabaseField(dataType = DataType.DATE_LONG)
    private Date arrivalDateTimeEstimated;

    @DatabaseField(dataType = DataType.DATE_LONG)
    private Date arrivalDateTimeScheduled;

    @DatabaseField
    private String arrivalGate;

    @DatabaseField
    private String arrivalReasonCode;

    @DatabaseField
    private String arrivalStatus;

    @DatabaseField
    private String arrivalTerminal;

    @DatabaseField(dataType = DataType.DATE_LONG)
    private Date departureDateTimeActual;

    @DatabaseField(dataType = DataType.DATE_LONG)
    private Date departureDateTimeEstimated;

    @DatabaseField(dataType = DataType.DATE_LONG)
    private Date departureDateTimeScheduled;

    @DatabaseField
    private String departureGate;

    @DatabaseField
    private String departureReasonCode;

    @DatabaseField
    private String departureStatus;

    @DatabaseField
    private String departureTerminal;

    /**
     * With foreign = true, only the referenced Flight's id is written to this row. When read back
     * without auto-refresh, ORMLite yields a Flight with just its id set, so its other fields need
     * a separate lookup.
     */
    @DatabaseField(foreign = true)
    private Flight flight;

    /**
     * A plain string column of its own, separate from statusCode, statusName and
     * statusDescription; nothing in this class ties the four together.
     */
    @DatabaseField
    private String flightStatus;

    /**
     * Primary key with no generation: the caller must set it before create, and ORMLite's update
     * and createOrUpdate find the row by it.
     */
    @DatabaseField(id = true)
    private String flightStatusRef;

    /**
     * Only callers set this, never the class itself, so it reflects whatever time they chose to
     * record.
     */
    @DatabaseField(dataType = DataType.DATE_LONG)
    private Date lastFetched;

    @DatabaseField
    private String statusCode;

    @DatabaseField
    private String statusDescription;

    @DatabaseField
    private String statusName;

    /**
     * ORMLite builds loaded rows through this no-argument constructor by reflection, so it has to
     * stay even if other constructors are added.
     */
    public FlightStatus() {
    }

    /**
     * Returns the stored Date object itself, so mutating the result changes this entity too; the
     * same holds for every Date getter here.
     */
    public Date getArrivalDateTimeActual() {

        return arrivalDateTimeActual;
    }

    public void setArrivalDateTimeActual(Date arrivalDateTimeActual) {

        this.arrivalDateTimeActual = arrivalDateTimeActual;
    }

    public Date getArrivalDateTimeEstimated() {

        return arrivalDateTimeEstimated;
    }

    public void setArrivalDateTimeEstimated(Date arrivalDateTimeEstimated) {

        this.arrivalDateTimeEstimated = arrivalDateTimeEstimated;
    }

    public Date getArrivalDateTimeScheduled() {

        return arrivalDateTimeScheduled;
    }

    public void setArrivalDateTimeScheduled(Date arrivalDateTimeScheduled) {

        this.arrivalDateTimeScheduled = arrivalDateTimeScheduled;
    }

    public String getArrivalGate() {

        return arrivalGate;
    }

    public void setArrivalGate(String arrivalGate) {

        this.arrivalGate = arrivalGate;
    }

    public String getArrivalReasonCode() {

        return arrivalReasonCode;
    }

    public void setArrivalReasonCode(String arrivalReasonCode) {

        this.arrivalReasonCode = arrivalReasonCode;
    }

    public String getArrivalStatus() {

        return arrivalStatus;
    }

    public void setArrivalStatus(String arrivalStatus) {

        this.arrivalStatus = arrivalStatus;
    }

    public String getArrivalTerminal() {

        return arrivalTerminal;
    }

    public void setArrivalTerminal(String arrivalTerminal) {

        this.arrivalTerminal = arrivalTerminal;
    }

    public Date getDepartureDateTimeActual() {

        return departureDateTimeActual;
    }

    public void setDepartureDateTimeActual(Date departureDateTimeActual) {

        this.departureDateTimeActual = departureDateTimeActual;
    }

    public Date getDepartureDateTimeEstimated() {

        return departureDateTimeEstimated;
    }

    public void setDepartureDateTimeEstimated(Date departureDateTimeEstimated) {

        this.departureDateTimeEstimated = departureDateTimeEstimated;
    }

    public Date getDepartureDateTimeScheduled() {

        return departureDateTimeScheduled;
    }

    public void setDepartureDateTimeScheduled(Date departureDateTimeScheduled) {

        this.departureDateTimeScheduled = departureDateTimeScheduled;
    }

    public String getDepartureGate() {

        return departureGate;
    }

    public void setDepartureGate(String departureGate) {

        this.departureGate = departureGate;
    }

    public String getDepartureReasonCode() {

        return departureReasonCode;
    }

    public void setDepartureReasonCode(String departureReasonCode) {

        this.departureReasonCode = departureReasonCode;
    }

    public String getDepartureStatus() {

        return departureStatus;
    }

    public void setDepartureStatus(String departureStatus) {

        this.departureStatus = departureStatus;
    }

    public String getDepartureTerminal() {

        return departureTerminal;
    }

    public void setDepartureTerminal(String departureTerminal) {

        this.departureTerminal = departureTerminal;
    }

    /**
     * Returns whatever Flight was last set or loaded, which may be one carrying only its id, or
     * null.
     */
    public Flight getFlight() {

        return flight;
    }

    public void setFlight(Flight flight) {

        this.flight = flight;
    }

    public String getFlightStatus() {

        return flightStatus;
    }

    public void setFlightStatus(String flightStatus) {

        this.flightStatus = flightStatus;
    }

    public String getFlightStatusRef() {

        return flightStatusRef;
    }

    public void setFlightStatusRef(String flightStatusRef) {

        this.flightStatusRef = flightStatusRef;
    }

    public Date getLastFetched() {

        return lastFetched;
    }

    public void setLastFetched(Date lastFetched) {

        this.lastFetched = lastFetched;
    }

    public String getStatusCode() {

        return statusCode;
    }

    public void setStatusCode(String statusCode) {

        this.statusCode = statusCode;
    }

    public String getStatusDescription() {

        return statusDescription;
    }

    public void setStatusDescription(String statusDescription) {

        this.statusDescription = statusDescription;
    }

    public String getStatusName() {

        return statusName;
    }

    public void setStatusName(String statusName) {

        this.statusName = statusName;
    }
}

/*
 * Models one trip as an ORMLite entity keyed by the string tripRef. It ties the trip to a Booklet
 * through a foreign column and to its Flight rows through a foreign collection. Only fields
 * carrying @DatabaseField are stored, so canceled, delayed and opened live in memory alone and are
 * false on every object read from the database. The accessors assign fields directly, except
 * getFlights, which creates an empty list on demand.
 */
package ch.edge5.nativemenu.swiss.io.data;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

/**
 * This class maps to a corresponding database table. Any change in data structure
 * will be reflected in database table structure as well.
 */
public class Trip {

    /**
     * Stores only the Booklet's id in this row; a loaded Trip holds a Booklet with just that id
     * unless it is refreshed.
     */
    @DatabaseField(foreign = true)
    private Booklet booklet;

    @DatabaseField
    private int distanceOutbound;

    @DatabaseField
    private int distanceReturn;

    /**
     * A duration kept in a Date and stored as epoch milliseconds, so two hours corresponds to the
     * Date at 7,200,000 ms.
     */
    @DatabaseField(dataType = DataType.DATE_LONG)
    private Date durationOutbound;

    @DatabaseField(dataType = DataType.DATE_LONG)
    private Date durationReturn;

    /**
     * Not a column: ORMLite fills this lazily from Flight rows whose foreign field points at this
     * trip, querying them when the collection is iterated.
     */
    @ForeignCollectionField
    private Collection<Flight> flights;

    @DatabaseField(dataType = DataType.DATE_LONG)
    private Date lastFetched;

    @DatabaseField()
    private String locator;

    @DatabaseField(id = true)
    private String tripRef;

    private boolean canceled;

    private boolean delayed;

    /**
     * Stored flag; nothing in this class sets or reads it, so its meaning rests entirely with
     * callers.
     */
    @DatabaseField()
    private boolean deletedOnServer;

    private boolean opened;

    @DatabaseField()
    private boolean visible;

    public Trip() {

    }

    public Booklet getBooklet() {

        return booklet;
    }

    public void setBooklet(Booklet booklet) {

        this.booklet = booklet;
    }

    public int getDistanceOutbound() {

        return distanceOutbound;
    }

    public void setDistanceOutbound(int distanceOutbound) {

        this.distanceOutbound = distanceOutbound;
    }

    public int getDistanceReturn() {

        return distanceReturn;
    }

    public void setDistanceReturn(int distanceReturn) {

        this.distanceReturn = distanceReturn;
    }

    public Date getDurationOutbound() {

        return durationOutbound;
    }

    public void setDurationOutbound(Date durationOutbound) {

        this.durationOutbound = durationOutbound;
    }

    public Date getDurationReturn() {

        return durationReturn;
    }

    public void setDurationReturn(Date durationReturn) {

        this.durationReturn = durationReturn;
    }

    public Collection<Flight> getFlights() {

        // Avoids returning null when no collection was loaded or set. The new ArrayList is
        // detached from the database, so adding flights to it saves nothing by itself.
        if (this.flights == null) this.flights = new ArrayList<Flight>();
        return flights;
    }

    public void setFlights(Collection<Flight> flights) {

        this.flights = flights;
    }

    public Date getLastFetched() {

        return lastFetched;
    }

    public void setLastFetched(Date lastFetched) {

        this.lastFetched = lastFetched;
    }

    public String getLocator() {

        return locator;
    }

    public void setLocator(String locator) {

        this.locator = locator;
    }

    public String getTripRef() {

        return tripRef;
    }

    public void setTripRef(String tripRef) {

        this.tripRef = tripRef;
    }

    public boolean isCanceled() {

        return canceled;
    }

    public void setCanceled(boolean canceled) {

        this.canceled = canceled;
    }

    public boolean isDelayed() {

        return delayed;
    }

    public void setDelayed(boolean delayed) {

        this.delayed = delayed;
    }

    public boolean isDeletedOnServer() {

        return deletedOnServer;
    }

    public void setDeletedOnServer(boolean deletedOnServer) {

        this.deletedOnServer = deletedOnServer;
    }

    public boolean isOpened() {

        return opened;
    }

    public void setOpened(boolean opened) {

        this.opened = opened;
    }

    public boolean isVisible() {

        return visible;
    }

    public void setVisible(boolean visible) {

        this.visible = visible;
    }
}

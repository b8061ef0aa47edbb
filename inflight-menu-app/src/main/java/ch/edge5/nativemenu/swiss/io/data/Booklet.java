/*
 * ORMLite entity for a booklet, stored with bookletRef as its primary key. It holds destination
 * details, picture URLs in three sizes, a few flags, and links to an airport, a user and its
 * trips. Apart from addTrip, every method is a plain accessor or toString. No constructor is
 * declared, so ORMLite uses the implicit no-argument one when it turns rows into objects.
 */
package ch.edge5.nativemenu.swiss.io.data;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;

import java.util.ArrayList;
import java.util.Collection;

public class Booklet {

    /**
     * As a foreign field, only the airport's id is stored in this table; an object read back has
     * just that id filled unless it is refreshed.
     */
    @DatabaseField(foreign = true)
    private Airport airport;

    @DatabaseField
    private String bookingType;

    /**
     * Primary key, so each ref identifies one row.
     */
    @DatabaseField (id = true)
    private String bookletRef;

    @DatabaseField
    private String bookletTitle;

    @DatabaseField
    private boolean deletedOnServer;

    @DatabaseField
    private String destinationCity;

    @DatabaseField
    private String destinationCode;

    @DatabaseField
    private String destinationCountry;

    @DatabaseField
    private boolean hasExploreContent;

    @DatabaseField
    private boolean isHMB;

    @DatabaseField
    private String locator;

    @DatabaseField
    private String largeCornerPictureURL;

    @DatabaseField
    private String mediumCornerPictureURL;

    @DatabaseField
    private String smallCornerPictureURL;

    @DatabaseField
    private String pictureURL;

    /**
     * ORMLite fills this with the trips that point back to this booklet when the booklet is read
     * from the database; on a booklet built in code it stays null until addTrip or setTrips is
     * called.
     */
    @ForeignCollectionField
    private Collection<Trip> trips;

    /**
     * Stored as the user's id, in the same way as airport.
     */
    @DatabaseField(foreign = true)
    private User user;

    // Adds the trip unless a trip with the same tripRef is already present.
    public void addTrip(Trip newTrip) {
        // Creates a plain list on first use, so a booklet built in code can collect trips.
        if (trips == null) {
            trips = new ArrayList<>();
        }

        boolean shouldAdd = true;
        // Scans every trip and calls getTripRef on each existing one, so every stored trip needs a
        // non-null ref. With refs "A" and "B" present, a new "B" is dropped and a new "C" is
        // appended.
        for (Trip trip : trips) {
            if (trip.getTripRef().equals(newTrip.getTripRef())) {
                shouldAdd = false;
            }
        }
        if (shouldAdd) {
            trips.add(newTrip);
        }
    }

    public Airport getAirport() {
        return airport;
    }

    public void setAirport(Airport airport) {
        this.airport = airport;
    }

    public String getBookingType() {
        return bookingType;
    }

    public void setBookingType(String bookingType) {
        this.bookingType = bookingType;
    }

    public String getBookletRef() {
        return bookletRef;
    }

    public void setBookletRef(String bookletRef) {
        this.bookletRef = bookletRef;
    }

    public String getBookletTitle() {
        return bookletTitle;
    }

    public void setBookletTitle(String bookletTitle) {
        this.bookletTitle = bookletTitle;
    }

    /**
     * The getter boxes the primitive field and the setter unboxes its argument, so passing null to
     * setDeletedOnServer throws a NullPointerException.
     */
    public Boolean getDeletedOnServer() {
        return deletedOnServer;
    }

    public void setDeletedOnServer(Boolean deletedOnServer) {
        this.deletedOnServer = deletedOnServer;
    }

    public String getDestinationCity() {
        return destinationCity;
    }

    public void setDestinationCity(String destinationCity) {
        this.destinationCity = destinationCity;
    }

    public String getDestinationCode() {
        return destinationCode;
    }

    public void setDestinationCode(String destinationCode) {
        this.destinationCode = destinationCode;
    }

    public String getDestinationCountry() {
        return destinationCountry;
    }

    public void setDestinationCountry(String destinationCountry) {
        this.destinationCountry = destinationCountry;
    }

    public String getLargeCornerPictureURL() {
        return largeCornerPictureURL;
    }

    public void setLargeCornerPictureURL(String largeCornerPictureURL) { this.largeCornerPictureURL = largeCornerPictureURL; }

    public String getLocator() {
        return locator;
    }

    public void setLocator(String locator) {
        this.locator = locator;
    }

    public String getMediumCornerPictureURL() { return mediumCornerPictureURL; }

    public void setMediumCornerPictureURL(String mediumCornerPictureURL) { this.mediumCornerPictureURL = mediumCornerPictureURL; }

    public String getPictureURL() {
        return pictureURL;
    }

    public void setPictureURL(String pictureURL) {
        this.pictureURL = pictureURL;
    }

    public String getSmallCornerPictureURL() { return smallCornerPictureURL; }

    public void setSmallCornerPictureURL(String smallCornerPictureURL) { this.smallCornerPictureURL = smallCornerPictureURL; }

    /**
     * Returns the field's own collection, not a copy, so changes made by callers alter this
     * booklet's trips.
     */
    public Collection<Trip> getTrips() {
        return trips;
    }

    public void setTrips(Collection<Trip> trips) {
        this.trips = trips;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * ORMLite reads and writes the field directly by default, so persistence does not depend on
     * these accessor names.
     */
    public boolean isHMB() {
        return isHMB;
    }

    public void setHMB(boolean isHMB) {
        this.isHMB = isHMB;
    }

    public boolean isHasExploreContent() {
        return hasExploreContent;
    }

    public void setHasExploreContent(boolean hasExploreContent) {
        this.hasExploreContent = hasExploreContent;
    }

    /**
     * Includes the trips collection, airport and user through their own toString, so the output
     * grows with the number of trips.
     */
    @Override
    public String toString() {
        return "Booklet{" +
                "bookletRef='" + bookletRef + '\'' +
                ", bookingType='" + bookingType + '\'' +
                ", destinationCountry='" + destinationCountry + '\'' +
                ", destinationCity='" + destinationCity + '\'' +
                ", destinationCode='" + destinationCode + '\'' +
                ", hasExploreContent=" + hasExploreContent +
                ", isHMB=" + isHMB +
                ", locator='" + locator + '\'' +
                ", largeCornerPictureURL='" + largeCornerPictureURL + '\'' +
                ", mediumCornerPictureURL='" + mediumCornerPictureURL + '\'' +
                ", smallCornerPictureURL='" + smallCornerPictureURL + '\'' +
                ", pictureURL='" + pictureURL + '\'' +
                ", bookletTitle='" + bookletTitle + '\'' +
                ", deletedOnServer=" + deletedOnServer +
                ", trips=" + trips +
                ", airport=" + airport +
                ", user=" + user +
                '}';
    }
}

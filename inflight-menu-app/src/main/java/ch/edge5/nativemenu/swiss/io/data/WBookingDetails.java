/*
 * Stores booking-related widget data as an ORMLite row keyed by widgetID: boolean flags for
 * check-in, data entry and change options, together with the URLs that go with them. Every field
 * maps one to one to a column, and the accessors assign or return values with no checks. A URL can
 * therefore be null or empty while its matching flag is true, and the reverse. Boolean columns
 * read back as false when never set.
 */
package ch.edge5.nativemenu.swiss.io.data;

import com.j256.ormlite.field.DatabaseField;

/**
 * This class maps to a corresponding database table. Any change in data structure
 * will be reflected in database table structure as well.
 */
public class WBookingDetails extends Widget {

    /**
     * The aci and wci groups are parallel, each with an open flag and a mobile URL; nothing here
     * links one group to the other or to checkInPossible.
     */
    @DatabaseField
    private boolean aciCheckInOpen;

    @DatabaseField
    private String aciCheckInUrlMobile;

    /**
     * apiDataRequired and apiDataSaved are separate stored flags; the class does not derive one
     * from the other.
     */
    @DatabaseField
    private boolean apiDataRequired;

    @DatabaseField
    private boolean apiDataSaved;

    @DatabaseField
    private String apiDataUrl;

    @DatabaseField
    private String changeBookingUrl;

    @DatabaseField
    private boolean checkInPossible;

    /**
     * The field keeps its is prefix while its accessors are isChangePossible and
     * setChangePossible. ORMLite takes the column name from the field name by default, so renaming
     * the field renames the column.
     */
    @DatabaseField
    private boolean isChangePossible;

    @DatabaseField
    private String resendEDocumentsUrl;

    @DatabaseField
    private boolean wciCheckInOpen;

    @DatabaseField
    private String wciCheckInUrlMobile;

    /**
     * Primary key supplied by the caller; ORMLite's update and createOrUpdate locate the row by
     * it.
     */
    @DatabaseField(id = true)
    private String widgetID;

    public WBookingDetails() {
    }

    public String getAciCheckInUrlMobile() {

        return aciCheckInUrlMobile;
    }

    public void setAciCheckInUrlMobile(String aciCheckInUrlMobile) {

        this.aciCheckInUrlMobile = aciCheckInUrlMobile;
    }

    public String getApiDataUrl() {

        return apiDataUrl;
    }

    public void setApiDataUrl(String apiDataUrl) {

        this.apiDataUrl = apiDataUrl;
    }

    public String getChangeBookingUrl() {

        return changeBookingUrl;
    }

    public void setChangeBookingUrl(String changeBookingUrl) {

        this.changeBookingUrl = changeBookingUrl;
    }

    public String getResendEDocumentsUrl() {

        return resendEDocumentsUrl;
    }

    public void setResendEDocumentsUrl(String resendEDocumentsUrl) {

        this.resendEDocumentsUrl = resendEDocumentsUrl;
    }

    public String getWciCheckInUrlMobile() {

        return wciCheckInUrlMobile;
    }

    public void setWciCheckInUrlMobile(String wciCheckInUrlMobile) {

        this.wciCheckInUrlMobile = wciCheckInUrlMobile;
    }

    public String getWidgetID() {

        return widgetID;
    }

    public void setWidgetID(String widgetID) {

        this.widgetID = widgetID;
    }

    public boolean isAciCheckInOpen() {

        return aciCheckInOpen;
    }

    public void setAciCheckInOpen(boolean aciCheckInOpen) {

        this.aciCheckInOpen = aciCheckInOpen;
    }

    public boolean isApiDataRequired() {

        return apiDataRequired;
    }

    public void setApiDataRequired(boolean apiDataRequired) {

        this.apiDataRequired = apiDataRequired;
    }

    public boolean isApiDataSaved() {

        return apiDataSaved;
    }

    public void setApiDataSaved(boolean apiDataSaved) {

        this.apiDataSaved = apiDataSaved;
    }

    public boolean isChangePossible() {

        return isChangePossible;
    }

    public void setChangePossible(boolean isChangePossible) {

        this.isChangePossible = isChangePossible;
    }

    public boolean isCheckInPossible() {

        return checkInPossible;
    }

    public void setCheckInPossible(boolean checkInPossible) {

        this.checkInPossible = checkInPossible;
    }

    public boolean isWciCheckInOpen() {

        return wciCheckInOpen;
    }

    public void setWciCheckInOpen(boolean wciCheckInOpen) {

        this.wciCheckInOpen = wciCheckInOpen;
    }

    @Override
    public String toString() {

        // Prints each flag and URL, then appends super.toString(). isChangePossible is the only
        // boolean here wrapped in quotes.
        return "WBookingDetails{" +
                "widgetID='" + widgetID + '\'' +
                ", checkInPossible=" + checkInPossible +
                ", aciCheckInOpen=" + aciCheckInOpen +
                ", wciCheckInOpen=" + wciCheckInOpen +
                ", aciCheckInUrlMobile='" + aciCheckInUrlMobile + '\'' +
                ", wciCheckInUrlMobile='" + wciCheckInUrlMobile + '\'' +
                ", apiDataRequired=" + apiDataRequired +
                ", apiDataSaved=" + apiDataSaved +
                ", apiDataUrl='" + apiDataUrl + '\'' +
                ", resendEDocumentsUrl='" + resendEDocumentsUrl + '\'' +
                ", changeBookingUrl='" + changeBookingUrl + '\'' +
                ", isChangePossible='" + isChangePossible + '\'' +
                "} " + super.toString();
    }
}

package ch.edge5.nativemenu.swiss.io.data;

import com.j256.ormlite.field.DatabaseField;

/**
 * This class maps to a corresponding database table. Any change in data structure
 * will be reflected in database table structure as well.
 */
public class WBookingClass extends Widget {

    @DatabaseField
    private String bookingClass;

    @DatabaseField
    private String infoText;

    /**
     * Primary key. ORMLite's create rejects a second row with the same widgetID, whereas
     * createOrUpdate overwrites it.
     */
    @DatabaseField(id = true)
    private String widgetID;

    public WBookingClass() {
    }

    public String getBookingClass() {

        return bookingClass;
    }

    public void setBookingClass(String bookingClass) {

        this.bookingClass = bookingClass;
    }

    public String getInfoText() {

        return infoText;
    }

    public void setInfoText(String infoText) {

        this.infoText = infoText;
    }

    public String getWidgetID() {

        return widgetID;
    }

    public void setWidgetID(String widgetID) {

        this.widgetID = widgetID;
    }
}

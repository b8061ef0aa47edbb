/*
 * Represents one special baggage entry for one passenger, stored by ORMLite under the string key
 * specialBaggageRef and linked to its owning WBaggage through a foreign column. WBaggage's eager
 * foreign collection finds these rows by that column. An entry whose wBaggage is unset or unsaved
 * therefore appears in no baggage widget's list. Unlike the widget classes, it does not extend
 * Widget.
 */
package ch.edge5.nativemenu.swiss.io.data;

import com.j256.ormlite.field.DatabaseField;

/**
 * This class maps to a corresponding database table. Any change in data structure
 * will be reflected in database table structure as well.
 */
public class WSpecialBaggage {

    @DatabaseField
    private String firstName;

    /**
     * Handbag and luggage values, with their info texts, are plain strings with no parsing or
     * validation here.
     */
    @DatabaseField
    private String handbag;

    @DatabaseField
    private String handbagInfo;

    @DatabaseField
    private String lastName;

    @DatabaseField
    private String luggage;

    @DatabaseField
    private String luggageInfo;

    @DatabaseField
    private String passengerID;

    /**
     * Primary key supplied by the caller. Saving two entries with the same value through
     * createOrUpdate leaves only the later one in the table.
     */
    @DatabaseField(id = true)
    private String specialBaggageRef;

    /**
     * Only the owning WBaggage's widgetID is written here, and the link must be set before create
     * for the parent's collection to include this row.
     */
    @DatabaseField(foreign = true)
    private WBaggage wBaggage;

    public WSpecialBaggage() {
    }

    public String getFirstName() {

        return firstName;
    }

    public void setFirstName(String firstName) {

        this.firstName = firstName;
    }

    public String getHandbag() {

        return handbag;
    }

    public void setHandbag(String handbag) {

        this.handbag = handbag;
    }

    public String getHandbagInfo() {

        return handbagInfo;
    }

    public void setHandbagInfo(String handbagInfo) {

        this.handbagInfo = handbagInfo;
    }

    public String getLastName() {

        return lastName;
    }

    public void setLastName(String lastName) {

        this.lastName = lastName;
    }

    public String getLuggage() {

        return luggage;
    }

    public void setLuggage(String luggage) {

        this.luggage = luggage;
    }

    public String getLuggageInfo() {

        return luggageInfo;
    }

    public void setLuggageInfo(String luggageInfo) {

        this.luggageInfo = luggageInfo;
    }

    public String getPassengerID() {

        return passengerID;
    }

    public void setPassengerID(String passengerID) {

        this.passengerID = passengerID;
    }

    public String getSpecialBaggageRef() {

        return specialBaggageRef;
    }

    public void setSpecialBaggageRef(String specialBaggageRef) {

        this.specialBaggageRef = specialBaggageRef;
    }

    public WBaggage getwBaggage() {

        return wBaggage;
    }

    public void setwBaggage(WBaggage wBaggage) {

        this.wBaggage = wBaggage;
    }

    @Override
    public String toString() {

        // Lists the key, passenger and baggage fields and the linked wBaggage; unlike the widget
        // classes, it does not append super.toString().
        return "WSpecialBaggage{" +
                "specialBaggageRef='" + specialBaggageRef + '\'' +
                ", passengerID='" + passengerID + '\'' +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", luggage='" + luggage + '\'' +
                ", handbag='" + handbag + '\'' +
                ", luggageInfo='" + luggageInfo + '\'' +
                ", handbagInfo='" + handbagInfo + '\'' +
                ", wBaggage=" + wBaggage +
                '}';
    }
}

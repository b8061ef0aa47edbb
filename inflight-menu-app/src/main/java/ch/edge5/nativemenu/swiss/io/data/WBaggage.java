/*
 * Holds one baggage widget row for ORMLite, extending Widget and keyed by its own string widgetID.
 * Hand bag and luggage each get an icon, info text, quantity and weight, all kept as strings, so
 * no number parsing happens here. Special baggage entries are separate WSpecialBaggage rows that
 * point back through their wBaggage field and are loaded eagerly into wSpecialBaggages. The
 * hasSpecialBaggage flag is stored on its own and is not computed from that collection.
 */
package ch.edge5.nativemenu.swiss.io.data;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;

import java.util.ArrayList;
import java.util.Collection;

/**
 * This class maps to a corresponding database table. Any change in data structure
 * will be reflected in database table structure as well.
 */
public class WBaggage extends Widget {

    @DatabaseField
    private String baggageInfo;

    @DatabaseField
    private String handBagIcon;

    @DatabaseField
    private String handBagInfo;

    /**
     * Quantity and weight are strings, so values such as "1" or "8 kg" pass through unchanged, and
     * any arithmetic needs parsing by the caller.
     */
    @DatabaseField
    private String handbagQty;

    @DatabaseField
    private String handbagWeight;

    /**
     * Stored independently of wSpecialBaggages, so the flag can be true with an empty collection,
     * and the reverse.
     */
    @DatabaseField
    private boolean hasSpecialBaggage;

    @DatabaseField
    private String luggageIcon;

    @DatabaseField
    private String luggageInfo;

    @DatabaseField
    private String luggageQty;

    @DatabaseField
    private String luggageWeight;

    @DatabaseField
    private String mmStatus;

    /**
     * eager = true makes ORMLite load every matching WSpecialBaggage as soon as this WBaggage is
     * queried, which adds one query per loaded row.
     */
    @ForeignCollectionField(eager = true)
    private Collection<WSpecialBaggage> wSpecialBaggages;

    /**
     * Primary key of this table; the caller sets it before saving, and ORMLite finds the row by it
     * on update.
     */
    @DatabaseField(id = true)
    private String widgetID;

    public WBaggage() {
    }

    public String getBaggageInfo() {

        return baggageInfo;
    }

    public void setBaggageInfo(String baggageInfo) {

        this.baggageInfo = baggageInfo;
    }

    public String getHandBagIcon() {

        return handBagIcon;
    }

    public void setHandBagIcon(String handBagIcon) {

        this.handBagIcon = handBagIcon;
    }

    public String getHandBagInfo() {

        return handBagInfo;
    }

    public void setHandBagInfo(String handBagInfo) {

        this.handBagInfo = handBagInfo;
    }

    public String getHandbagQty() {

        return handbagQty;
    }

    public void setHandbagQty(String handbagQty) {

        this.handbagQty = handbagQty;
    }

    public String getHandbagWeight() {

        return handbagWeight;
    }

    public void setHandbagWeight(String handbagWeight) {

        this.handbagWeight = handbagWeight;
    }

    public String getLuggageIcon() {

        return luggageIcon;
    }

    public void setLuggageIcon(String luggageIcon) {

        this.luggageIcon = luggageIcon;
    }

    public String getLuggageInfo() {

        return luggageInfo;
    }

    public void setLuggageInfo(String luggageInfo) {

        this.luggageInfo = luggageInfo;
    }

    public String getLuggageQty() {

        return luggageQty;
    }

    public void setLuggageQty(String luggageQty) {

        this.luggageQty = luggageQty;
    }

    public String getLuggageWeight() {

        return luggageWeight;
    }

    public void setLuggageWeight(String luggageWeight) {

        this.luggageWeight = luggageWeight;
    }

    public String getMmStatus() {

        return mmStatus;
    }

    public void setMmStatus(String mmStatus) {

        this.mmStatus = mmStatus;
    }

    public String getWidgetID() {

        return widgetID;
    }

    public void setWidgetID(String widgetID) {

        this.widgetID = widgetID;
    }

    public Collection<WSpecialBaggage> getwSpecialBaggages() {

        // Replaces a null collection with an empty ArrayList so callers can iterate without a null
        // check. Items added to that new list are not saved by doing so.
        if (this.wSpecialBaggages == null)
            this.wSpecialBaggages = new ArrayList<WSpecialBaggage>();
        return wSpecialBaggages;
    }

    public void setwSpecialBaggages(Collection<WSpecialBaggage> wSpecialBaggages) {

        this.wSpecialBaggages = wSpecialBaggages;
    }

    /**
     * ORMLite reads and writes the field directly by default, so this getter not following the isX
     * naming pattern does not affect persistence.
     */
    public boolean hasSpecialBaggage() {

        return hasSpecialBaggage;
    }

    public void setHasSpecialBaggage(boolean hasSpecialBaggage) {

        this.hasSpecialBaggage = hasSpecialBaggage;
    }

    @Override
    public String toString() {

        // Lists this class's own fields, with the special baggage collection printed through each
        // element's toString, then appends super.toString() after the closing brace.
        return "WBaggage{" +
                "widgetID='" + widgetID + '\'' +
                ", baggageInfo='" + baggageInfo + '\'' +
                ", handBagIcon='" + handBagIcon + '\'' +
                ", handBagInfo='" + handBagInfo + '\'' +
                ", handbagQty='" + handbagQty + '\'' +
                ", handbagWeight='" + handbagWeight + '\'' +
                ", luggageIcon='" + luggageIcon + '\'' +
                ", luggageInfo='" + luggageInfo + '\'' +
                ", luggageQty='" + luggageQty + '\'' +
                ", luggageWeight='" + luggageWeight + '\'' +
                ", mmStatus='" + mmStatus + '\'' +
                ", hasSpecialBaggage=" + hasSpecialBaggage +
                ", wSpecialBaggages=" + wSpecialBaggages +
                "} " + super.toString();
    }
}

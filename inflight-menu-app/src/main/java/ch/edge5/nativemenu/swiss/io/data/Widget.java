package ch.edge5.nativemenu.swiss.io.data;

import com.j256.ormlite.field.DatabaseField;

// Written from its callers in the program (the class was not in the first commit).
/** The common part of the booking widgets (WBookingDetails, WBaggage, WSeat, ...): each keys its own row by widgetID. */
public abstract class Widget {
    @DatabaseField
    private String widgetType;

    public abstract String getWidgetID();

    public abstract void setWidgetID(String widgetID);

    public String getWidgetType() { return widgetType; }
    public void setWidgetType(String widgetType) { this.widgetType = widgetType; }

    @Override
    public String toString() {
        return "Widget{widgetType='" + widgetType + "'}";
    }
}

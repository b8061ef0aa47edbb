/*
 * Supplies the two id-based converters that ShareViewModel stores in bindShareable.
 */
package app.calendar.share

import app.share.ShareTextItem

public interface ShareSource {
    public val calendarEventConverter: suspend (String) -> List<CalendarEvent>
    public val shareConverter: (String) -> ShareTextItem?
}

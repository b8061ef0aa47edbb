package calendar

/** A device calendar (Calendar) under the name its readers use. */
typealias CalendarInfo = Calendar

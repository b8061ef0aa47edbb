package datetime

import datetime.format.DateTimeFormatter2
import datetime2.DateTimePattern
import datetime2.createFormatter

/** The app's date and time formatter under the name this package's callers inject. */
typealias DateTimeFormatter = DateTimeFormatter2

/** The formatter of the default date-time pattern (DateTimePattern.DEFAULT_DATE_TIME). */
fun defaultDateTimeFormatter(): org.joda.time.format.DateTimeFormatter = createFormatter(DateTimePattern.DEFAULT_DATE_TIME)

/** True when both times fall on the same calendar day. */
fun isSameDay(first: org.joda.time.LocalDateTime, second: org.joda.time.LocalDateTime): Boolean = first.isSameDay(second)

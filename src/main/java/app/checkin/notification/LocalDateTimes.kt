package app.checkin.notification

import org.joda.time.DateTime
import org.joda.time.LocalDateTime

/** The wall-clock time of this time in its own zone (the flight's local departure time). */
internal val DateTime.localDateTime: LocalDateTime
    get() = toLocalDateTime()

/*
 * Formats the time remaining until a given moment, using an injected clock and string resources.
 */
package datetime.format

import app.common.ResourceProvider
import app.res.ResourceIds
import org.joda.time.DateTime
import javax.inject.Provider
import java.util.concurrent.TimeUnit

class ElapsedTimeFormatter(private val currentDateTime : Provider<DateTime>, private val stringProvider: ResourceProvider) {

    fun formatElapsedTime(dateTime: DateTime) : String {

        // Clamps past moments to zero, so an elapsed deadline formats as zero minutes. Hours
        // truncate: 90 minutes left shows 1 hour, and 59 minutes shows 59 minutes.
        val diff = Math.max(dateTime.millis - currentDateTime.get().millis, 0L);
        val hoursLeft = TimeUnit.MILLISECONDS.toHours(diff)
        if(hoursLeft>0) return stringProvider.getStringFormatted(ResourceIds.time_left_hours, hoursLeft)
        else {
            val minutesLeft = TimeUnit.MILLISECONDS.toMinutes(diff)
            return stringProvider.getStringFormatted(ResourceIds.time_left_minutes, minutesLeft)
        }
    }




}

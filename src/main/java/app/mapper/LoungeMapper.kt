package app.mapper

import app.lounge.DepartureLounge
import app.lounge.Lounge
import app.lounge.OpeningHoursEntry
import app.lounge3.LoungeMapped
import com.ixlelia.lhgroupapp.airport.data.lounge.LoungeResponse
import com.ixlelia.lhgroupapp.airport.data.lounge.LoungeResponseDepartureLounge
import com.ixlelia.lhgroupapp.airport.data.lounge.LoungeResponseOpeningHours
import com.ixlelia.lhgroupapp.airport.data.lounge.LoungeResponseOpeningHoursEntry
import datetime.toEpochSeconds
import org.joda.time.DateTime
import org.joda.time.LocalTime
import javax.inject.Provider

/**
 * Maps a lounges payload (from the network or the bundled file) to LoungeMapped, stamped with the
 * time of mapping. Opening hours are keyed by the payload's day keys (MON..SUN); a day without
 * entries is left out; an opening or closing time that does not parse (HH:mm) becomes null.
 */
class LoungeMapper(private val now: Provider<DateTime>) {

    fun map(response: LoungeResponse): LoungeMapped = LoungeMapped(
        timestamp = response.timestamp,
        lounges = response.lounges.map { lounge ->
            Lounge(
                iataCode = lounge.codeIATA,
                departureLounges = lounge.departureLounges.map(::mapDepartureLounge),
            )
        },
        lastUpdatedTimestamp = now.get().toEpochSeconds(),
    )

    private fun mapDepartureLounge(response: LoungeResponseDepartureLounge) = DepartureLounge(
        name = response.name,
        type = response.type,
        access = response.access,
        openingHours = response.openingHours?.let(::mapOpeningHours),
        description = response.description,
        location = response.location,
        membership = response.membership,
        highlights = response.highlights,
    )

    private fun mapOpeningHours(hours: LoungeResponseOpeningHours): Map<String, List<OpeningHoursEntry>> =
        linkedMapOf(
            "MON" to hours.monday,
            "TUE" to hours.tuesday,
            "WED" to hours.wednesday,
            "THU" to hours.thursday,
            "FRI" to hours.friday,
            "SAT" to hours.saturday,
            "SUN" to hours.sunday,
        ).filterValues { it.isNotEmpty() }
            .mapValues { (_, entries) -> entries.map(::mapEntry) }

    private fun mapEntry(entry: LoungeResponseOpeningHoursEntry) = OpeningHoursEntry(
        openingTime = entry.openingTime.toLocalTimeOrNull(),
        closingTime = entry.closingTime.toLocalTimeOrNull(),
    )

    private fun String?.toLocalTimeOrNull(): LocalTime? =
        this?.let { runCatching { LocalTime.parse(it) }.getOrNull() }
}

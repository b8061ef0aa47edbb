/*
 * Defines the Room row for one bound, with scalar columns and an embedded fast lane group, plus
 * its equality, hashing and logging. BoundMapper builds it from a QuabeVel, keyed by groupCode,
 * and BoundDao's saveBound writes it by insert-or-ignore followed by update. equals and hashCode
 * cover the same fourteen properties, so equal rows always hash alike. toString chooses its output
 * from RuntimeConfig.debugEnabled.
 */
package app.bound2

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import app.defaults.RuntimeConfig
import fastlane2.FastLaneDb
import org.joda.time.DateTime
import org.joda.time.Period

/**
 * The index is unique on id, which is also the primary key, so a second row with the same id
 * conflicts; insertBound ignores it and returns -1, and saveBound then updates the existing row.
 */
@Entity(
    tableName = "Bound",
    indices = [Index(value = ["id"], name = "unique_index", unique = true)]
)
/**
 * Period and DateTime are not SQLite types, so Room needs type converters for them. The embedded
 * fastLane columns are stored in the Bound table itself. The JvmName makes the Boolean getter
 * isBravoLioReportingAvailable.
 */
data class BoundDB(

    @PrimaryKey
    @ColumnInfo(name = "id")
    var id: String,

    @ColumnInfo(name = "tripPnr")
    var tripPnr: String,

    @ColumnInfo(name = "duration")
    var duration: Period,

    @ColumnInfo(name = "sequence")
    var sequence: Int,

    @ColumnInfo(name = "isGroupBooking")
    var isGroupBooking: Boolean,

    @ColumnInfo(name = "irregOptions")
    var irregOptions: String?,

    @Embedded
    var fastLane: FastLaneDb?,

    @ColumnInfo(name = "bravoLioReportingAvailable")
    @get:JvmName("isBravoLioReportingAvailable")
    var bravoLioReportingAvailable: Boolean,

    @ColumnInfo(name = "cateringPreorder")
    val cateringPreorder: String?,

    @ColumnInfo(name = "reservationExpiryDateTime")
    var reservationExpiryDateTime: DateTime?,

    @ColumnInfo(name = "isReservationConfirmationImpossibleDueToIrregularity")
    var isReservationConfirmationImpossibleDueToIrregularity: Boolean,

    @ColumnInfo(name = "isEligibleForUpgrade")
    var isEligibleForUpgrade: Boolean,

    @ColumnInfo(name = "isBaggageDelayed")
    var isBaggageDelayed: Boolean,

    @ColumnInfo(name = "airportrUrl", defaultValue = "")
    val airportrUrl: String?
) {
    /**
     * Creates a bound with sequence 0
     */
    constructor(
        id: String,
        tripPnr: String,
        duration: Period,
        isGroupBooking: Boolean,
        irregOptions: String?,
        fastLane: FastLaneDb?,
        bravoLioReportingAvailable: Boolean,
        cateringPreorder: String?,
        reservationExpiryDateTime: DateTime?,
        isReservationConfirmationImpossibleDueToIrregularity: Boolean,
        isEligibleForUpgrade: Boolean,
        isBaggageDelayed: Boolean,
        airportrUrl: String?
    ) : this(
        id, tripPnr, duration, 0, isGroupBooking, irregOptions, fastLane, bravoLioReportingAvailable,
        cateringPreorder, reservationExpiryDateTime, isReservationConfirmationImpossibleDueToIrregularity,
        isEligibleForUpgrade, isBaggageDelayed, airportrUrl
    )

    /**
     * Fills every field with blank, zero, false or null values, the same as empty, with sequence
     * 0.
     */
    constructor() : this("", "", Period.ZERO, 0, false, null, null, false, null, null, false, false, false, null)

    companion object {

        // Shared instance that BoundDBRel uses as its default boundDB.
        val empty = BoundDB("", "", Period.ZERO, 0, false, null, null, false, null, null, false, false, false, null)

    }

    /**
     * Checks the fourteen properties in order and stops at the first difference. Because sequence
     * is included, the same bound stored at two positions is not equal.
     */
    @Suppress("ComplexMethod")
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // BoundDB is a final data class, so this rejects null and every other type.
        if (other !is BoundDB) return false

        if (id != other.id) return false
        if (tripPnr != other.tripPnr) return false
        // Joda Period equality is by fields and type, so a 60-minute period and a 1-hour period
        // are not equal.
        if (duration != other.duration) return false
        if (sequence != other.sequence) return false
        if (isGroupBooking != other.isGroupBooking) return false
        if (irregOptions != other.irregOptions) return false
        if (fastLane != other.fastLane) return false
        if (bravoLioReportingAvailable != other.bravoLioReportingAvailable)
            return false
        if (cateringPreorder != other.cateringPreorder)
            return false
        // Joda DateTime equality also compares chronology and zone, so the same instant in two
        // zones is unequal.
        if (reservationExpiryDateTime != other.reservationExpiryDateTime)
            return false
        if (isReservationConfirmationImpossibleDueToIrregularity !=
            other.isReservationConfirmationImpossibleDueToIrregularity
        )
            return false
        if (isEligibleForUpgrade != other.isEligibleForUpgrade)
            return false
        if (isBaggageDelayed != other.isBaggageDelayed)
            return false
        if (airportrUrl != other.airportrUrl)
            return false
        return true
    }

    @Suppress("MagicNumber")
    override fun hashCode(): Int {
        // Folds each property in the same order as equals using result = 31 * result + hash. For
        // example, id hash 5, then tripPnr hash 7, gives 31 * 5 + 7 = 162.
        var result = id.hashCode()
        result = 31 * result + tripPnr.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + sequence.hashCode()
        // A Boolean hashes to 1231 for true and 1237 for false.
        result = 31 * result + isGroupBooking.hashCode()
        // A null nullable property adds 0.
        result = 31 * result + (irregOptions?.hashCode() ?: 0)
        result = 31 * result + (fastLane?.hashCode() ?: 0)
        result = 31 * result + bravoLioReportingAvailable.hashCode()
        result = 31 * result + (cateringPreorder?.hashCode() ?: 0)
        result = 31 * result + (reservationExpiryDateTime?.hashCode() ?: 0)
        result = 31 * result + (isReservationConfirmationImpossibleDueToIrregularity.hashCode())
        result = 31 * result + (isEligibleForUpgrade.hashCode())
        result = 31 * result + (isBaggageDelayed.hashCode())
        result = 31 * result + (airportrUrl?.hashCode() ?: 0)
        return result
    }

    @Suppress("MagicNumber")
    override fun toString(): String {
        // Only the debug build prints the real tripPnr; otherwise a fixed mask replaces it, and
        // all other parts match.
        return if (RuntimeConfig.debugEnabled) {
            "BoundDB(id='$id', tripPnr='$tripPnr', duration=$duration, sequence=$sequence," +
                " irregOptions=$irregOptions, bravoLioReportingAvailable=" +
                "$bravoLioReportingAvailable, reservationExpiryDateTime=" +
                "$reservationExpiryDateTime, isReservationConfirmationImpossibleDueToIrregularity=" +
                "$isReservationConfirmationImpossibleDueToIrregularity, isEligibleForUpgrade = " +
                "$isEligibleForUpgrade, isBaggageDelayed = $isBaggageDelayed, airportrUrl = $airportrUrl)"
        } else {
            "BoundDB(id='$id', tripPnr='█████', duration=$duration, sequence=$sequence," +
                " irregOptions=$irregOptions, bravoLioReportingAvailable=" +
                "$bravoLioReportingAvailable, reservationExpiryDateTime=" +
                "$reservationExpiryDateTime, isReservationConfirmationImpossibleDueToIrregularity=" +
                "$isReservationConfirmationImpossibleDueToIrregularity, isEligibleForUpgrade = " +
                "$isEligibleForUpgrade, isBaggageDelayed = $isBaggageDelayed, airportrUrl = $airportrUrl)"
        }
    }
}

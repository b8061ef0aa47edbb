package fastlane2

import androidx.room.ColumnInfo

/**
 * Fast-lane offer of a bound, embedded in the Bound row as fastlane_url and
 * fastlane_isFreeOfCharge.
 */
data class FastLaneDb(
    @ColumnInfo(name = "fastlane_url")
    val url: String,
    @ColumnInfo(name = "fastlane_isFreeOfCharge")
    val isFreeOfCharge: Boolean,
)

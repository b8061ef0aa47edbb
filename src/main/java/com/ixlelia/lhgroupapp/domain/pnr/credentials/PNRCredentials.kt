/*
 * Holds a booking number and passenger names as a serializable value that converts to
 * GardaVanData, with number mapped to bookingCode. toString hides all three fields unless
 * RuntimeConfig reports debug output as enabled.
 */
package com.ixlelia.lhgroupapp.domain.pnr.credentials

import androidx.annotation.Keep
import app.defaults.RuntimeConfig
import app.pnr2.RecentPnrData
import gardavan.GardaVanData
import java.io.Serializable

@Keep
data class PNRCredentials(
    val number: String = "",
    val firstName: String = "",
    val lastName: String = ""
) : Serializable {

    /**
     * Fills the names from recent data but leaves number empty.
     */
    constructor(recentPnrData: RecentPnrData) : this(
        number = "",
        firstName = recentPnrData.firstName,
        lastName = recentPnrData.lastName
    )

    /**
     * Becomes false once any one field is non-empty, for example when the names come from
     * RecentPnrData.
     */
    fun isEmpty(): Boolean {
        return number.isEmpty() && firstName.isEmpty() && lastName.isEmpty()
    }

    fun toGardaVanData(): GardaVanData {
        return GardaVanData(
            bookingCode = number,
            firstName = firstName,
            lastName = lastName
        )
    }

    override fun toString(): String {
        return if (RuntimeConfig.debugEnabled) {
            "PNRCredentials(number=$number, firstName=$firstName, lastName=$lastName)"
        } else {
            "PNRCredentials(number=\u2588\u2588\u2588\u2588\u2588, firstName=\u2588\u2588\u2588\u2588\u2588, lastName=\u2588\u2588\u2588\u2588\u2588)"
        }
    }

    companion object {

        const val FIRST_NAME_DEFAULT = "Default"

    }

}

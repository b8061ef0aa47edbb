/*
 * Builds the navigation directions for leaving this screen, packing boundId, flightId and
 * wayOfEntry into an argument bundle under fixed keys. Because the data class is private,
 * `Factory.create` is the only way to obtain it.
 */
package com.ixlelia.lhgroupapp.belveLio

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import baggageids.BaggageIds
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import java.io.Serializable

class BelveLioRoutes {
    // region Proceed to
    companion object Factory {

        fun create(boundId: String, flightId: String, wayOfEntry: FragmentWayOfEntry): NavDirections {
            return ActionProceedToBravoLio(
                boundId = boundId,
                flightId = flightId,
                wayOfEntry = wayOfEntry,
            )
        }
    }
    // endregion

    // region Actions
    private data class ActionProceedToBravoLio(
        private val boundId: String,
        private val flightId: String,
        private val wayOfEntry: FragmentWayOfEntry,
    ) : NavDirections {

        /**
         * Navigation resolves the target through this fixed action id.
         */
        override val actionId: Int = BaggageIds.REQUEST_CODE

        override val arguments: Bundle
            get() {
                // A new Bundle is built each time `arguments` is read.
                return Bundle().apply {
                    // These keys must match the argument names the destination reads.
                    putString("boundId", boundId)
                    putString("flightId", flightId)
                    // The put method is chosen by checking `FragmentWayOfEntry`'s class at
                    // runtime; if the type is neither Parcelable nor Serializable, wayOfEntry is
                    // left out of the bundle.
                    if (Parcelable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java)) {
                        // Parcelable type
                        putParcelable("wayOfEntry", wayOfEntry as Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java)) {
                        // Serializable type
                        putSerializable("wayOfEntry", wayOfEntry as Serializable)
                    }
                }
            }
    }
    // endregion
}

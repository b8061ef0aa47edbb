/*
 * Holds the PNR retrieval screen's navigation arguments and rebuilds them from a Bundle.
 * Credentials fall back to null and destination falls back to Flight.defaultDestination when their
 * key is absent.
 */
package app.pnr.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.auth.Flight
import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials
import java.io.Serializable

data class PnrRetrievalFragmentArgs(
    val pnrCredentials: PNRCredentials? = null,
    val destination: Int = Flight.defaultDestination
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PnrRetrievalFragmentArgs {
            var pnrCredentials: PNRCredentials?
            bundle.classLoader = PnrRetrievalFragmentArgs::class.java.classLoader
            if (bundle.containsKey("pnrCredentials")) {
                // This check runs only when the key is present and throws
                // UnsupportedOperationException if the type is neither Parcelable nor
                // Serializable.
                if (!Parcelable::class.java.isAssignableFrom(PNRCredentials::class.java) && !Serializable::class.java.isAssignableFrom(PNRCredentials::class.java)) {
                    throw UnsupportedOperationException(PNRCredentials::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // A key stored with a null value yields null, and a value of any other type throws
                // ClassCastException.
                pnrCredentials = bundle.get("pnrCredentials") as PNRCredentials?
            } else {
                pnrCredentials = null
            }

            return PnrRetrievalFragmentArgs(
                pnrCredentials,
                if (bundle.containsKey("destination")) bundle.getInt("destination") else Flight.defaultDestination
            )
        }
    }
}

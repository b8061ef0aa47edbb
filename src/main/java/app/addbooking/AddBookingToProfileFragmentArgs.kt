/*
 * Navigation arguments for the add-booking screen: three optional strings read from a Bundle by
 * fixed keys. Each one is null when its key is absent, so a caller may supply any subset of pnr,
 * firstName and lastName.
 */
package app.addbooking

import android.os.Bundle
import androidx.navigation.NavArgs

data class AddBookingToProfileFragmentArgs(
    val pnr: String? = null,
    val firstName: String? = null,
    val lastName: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddBookingToProfileFragmentArgs {
            // Setting the class loader first lets the Bundle unparcel its contents with app
            // classes resolvable.
            bundle.setClassLoader(AddBookingToProfileFragmentArgs::class.java.classLoader)
            return AddBookingToProfileFragmentArgs(
                pnr = if (bundle.containsKey("pnr")) {
                    // getString also yields null when the stored value is null or not a String, so
                    // a present key can still give null.
                    bundle.getString("pnr")
                } else {
                    null
                },
                firstName = if (bundle.containsKey("firstName")) {
                    bundle.getString("firstName")
                } else {
                    null
                },
                lastName = if (bundle.containsKey("lastName")) {
                    bundle.getString("lastName")
                } else {
                    null
                }
            )
        }
    }
}

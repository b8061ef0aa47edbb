/*
 * Builds PNRCredentials with the booking code and both names upper-cased under Locale.US, so the
 * result does not depend on the device locale.
 */
package app.pnr3

import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials
import java.util.Locale

class PnrCredentialsFactory {
    fun create(pnr: String, firstName: String, lastName: String) = PNRCredentials(
        pnr.uppercase(Locale.US),
        firstName.uppercase(Locale.US),
        lastName.uppercase(Locale.US)
    )
}

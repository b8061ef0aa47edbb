package app.pnr3

import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials
import java.util.Locale

class PnrCredentialsFactory {
    /**
     * Locale.US keeps uppercasing locale-independent, avoiding forms like Turkish dotted capital
     * I.
     */
    fun create(pnr: String, firstName: String, lastName: String) = PNRCredentials(
        pnr.toUpperCase(Locale.US),
        firstName.toUpperCase(Locale.US),
        lastName.toUpperCase(Locale.US)
    )
}

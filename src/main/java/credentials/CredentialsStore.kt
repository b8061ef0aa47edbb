/*
 * Contract to clear stored credentials and read saved PNR credentials, possibly null.
 */
package credentials

import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials

interface CredentialsStore {
    fun clear()
    fun getPnrCredentials(): List<PNRCredentials>?
}

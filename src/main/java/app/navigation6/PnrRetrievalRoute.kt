/*
 * A PNR retrieval screen destination whose credentials are optional and default to null.
 */
package app.navigation6

import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials

sealed interface PnrRetrievalRoute : NavDestination {

    data class PnrRetrievalScreen(
        val pnrCredentials: PNRCredentials? = null
    ) : PnrRetrievalRoute
}

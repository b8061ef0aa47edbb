/*
 * Builds the quick actions bottom sheet for a flight bound. It passes the bound id as a flight
 * item id, along with a config made of fixed flags and one flag read from the auth state.
 */
package app.irregularity.presentation

import app.auth.AuthStateProvider
import com.ixlelia.lhgroupapp.ui.quickactions.QuickActionsConfig
import quickactions.ItemIdType
import quickactions.QuickActionsSheet

class QuickActionsFactory(
    private val authStateProvider: AuthStateProvider
) {

    /**
     * Only the fourth config value varies, taken from isPnrWithFeature each time a sheet is
     * created.
     */
    fun createQuickActions(boundId: String): QuickActionsSheet {
        return QuickActionsSheet.newInstance(
            itemId = boundId,
            config = QuickActionsConfig(
                false,
                true,
                true,
                authStateProvider.isPnrWithFeature(),
                ItemIdType.FLIGHT_ID,
            )
        )
    }
}

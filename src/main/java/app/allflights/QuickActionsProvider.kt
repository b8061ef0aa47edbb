/*
 * Builds the quick-actions sheet for a bound or a booking code.
 */
package app.allflights

import app.auth.AuthStateProvider
import com.ixlelia.lhgroupapp.ui.quickactions.QuickActionsConfig
import quickactions.ItemIdType
import quickactions.QuickActionsSheet

class QuickActionsProvider(private val authStateProvider: AuthStateProvider) {

    /**
     * Unlike the PNR sheet, this one turns on the second and third flags. The fourth flag is read
     * from isPnrWithFeature when the sheet is created, so a later auth change does not update an
     * open sheet.
     */
    fun createBoundQuickActions(itemId: String): QuickActionsSheet =
        QuickActionsSheet.newInstance(
            itemId = itemId,
            config = QuickActionsConfig(
                false,
                true,
                true,
                authStateProvider.isPnrWithFeature(),
                ItemIdType.BOUND_ID
            )
        )

    fun createPnrQuickActions(itemId: String): QuickActionsSheet = QuickActionsSheet.newInstance(
        itemId = itemId,
        config = QuickActionsConfig(
            false,
            false,
            false,
            authStateProvider.isPnrWithFeature(),
            ItemIdType.PNR
        )
    )
}

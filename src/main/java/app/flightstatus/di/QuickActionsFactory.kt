/*
 * Builds the quick-actions sheet for a flight entry: share, export and book-now are offered,
 * removal is not, and the given id is marked as a flight id.
 */
package app.flightstatus.di

import com.ixlelia.lhgroupapp.ui.quickactions.QuickActionsConfig
import quickactions.ItemIdType
import quickactions.QuickActionsSheet

class QuickActionsFactory {

    fun createQuickActions(itemId: String): QuickActionsSheet {
        return QuickActionsSheet.newInstance(
            itemId = itemId,
            config = QuickActionsConfig(
                share = true,
                export = true,
                bookNow = true,
                remove = false,
                elementType = ItemIdType.FLIGHT_ID
            )
        )
    }
}

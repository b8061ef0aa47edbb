/*
 * Shared lazy-list item lambda that draws one offer skeleton and ignores the index.
 */
package home.talterio

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object TalteRioComposables {

    val itemLambda: @Composable LazyItemScope.(Int) -> Unit = {
        TalteRioOfferItemSkeleton()
    }
}

/*
 * Lays out a header above a white, rounded, shadowed card. The two are spaced vertically by a
 * dimension resource and centred horizontally. The card is filled with the caller's column
 * content.
 */
package app.compose.bound

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import app.res.AppDimenResources
import ui.compose.extensions.defaultCardShadow

@Composable
fun SeldeRenBase(
    modifier: Modifier = Modifier,
    header: @Composable () -> Unit,
    onClick: (() -> Unit)? = null,
    label: String? = null,
    onLongClick: (() -> Unit)? = null,
    onLongClickLabel: String? = null,
    content: @Composable ColumnScope.() -> Unit
) = Column(
    modifier = modifier,
    verticalArrangement = Arrangement.spacedBy(space = dimensionResource(id = AppDimenResources.cardSpacing)),
    horizontalAlignment = Alignment.CenterHorizontally
) {
    header()
    // The card accepts clicks only when onClick is given. This also gates the long-click handler,
    // so onLongClick has no effect without onClick. The label becomes the click action's
    // accessibility label.
    Card(
        modifier = Modifier
            .defaultCardShadow()
            .combinedClickable(
                enabled = onClick != null,
                onClickLabel = label,
                onLongClickLabel = onLongClickLabel,
                onLongClick = onLongClick,
                onClick = { onClick?.invoke() }
            ),
        shape = RoundedCornerShape(dimensionResource(id = AppDimenResources.cardCornerRadius)),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        content = content
    )
}

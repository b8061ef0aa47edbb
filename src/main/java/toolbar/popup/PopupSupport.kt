package toolbar.popup

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider
import popup.MenuState

/**
 * A popup menu's state: whether it is shown, and where the position provider put it (the side it
 * is aligned to, and whether it fits below its anchor), which the grow animation starts from.
 */
class PopupState(visible: Boolean = false) {
    var visible: Boolean by mutableStateOf(visible)
    var alignment: Alignment.Horizontal by mutableStateOf(Alignment.Start)
    var isInRange: Boolean by mutableStateOf(true)
}

/**
 * Places a popup menu below its anchor, shifted by [offset]: aligned to the anchor's start, or to
 * its end when it would leave the window. When it does not fit below, it goes above the anchor.
 * Reports the chosen side and whether it went above through [alignmentListener].
 */
class Flag(
    private val offset: DpOffset,
    private val density: Density,
    private val alignmentListener: (Alignment.Horizontal, Boolean) -> Unit,
) : PopupPositionProvider {

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        val offsetX = with(density) { offset.x.roundToPx() }
        val offsetY = with(density) { offset.y.roundToPx() }
        val startX = anchorBounds.left + offsetX
        val endX = anchorBounds.right - popupContentSize.width - offsetX
        val fitsAtStart = startX + popupContentSize.width <= windowSize.width
        val x = if (fitsAtStart) startX else maxOf(endX, 0)
        val belowY = anchorBounds.bottom + offsetY
        val outOfRange = belowY + popupContentSize.height > windowSize.height
        val y = if (outOfRange) maxOf(anchorBounds.top - popupContentSize.height - offsetY, 0) else belowY
        alignmentListener(if (fitsAtStart) Alignment.Start else Alignment.End, outOfRange)
        return IntOffset(x, y)
    }
}

/** The popup menu for callers that hold a [MenuState]: shown while [MenuState.isExpanded]. */
@Composable
fun GroupAppPopupMenu(
    menuState: MenuState,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    val popupState = remember { PopupState() }
    popupState.visible = menuState.isExpanded
    GroupAppPopupMenu(
        popupState = popupState,
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        content = content,
    )
}

/*
 * Renders a server-driven page's UI items as Compose widgets, choosing one composable per item
 * kind. The public entry builds a snapshot list of the selected check box values, taken from the
 * items and from the rows, columns and cards nested in them. The private overload passes that one
 * list down through every nested layout and condition wrapper, so toggling a check box changes
 * which options a wrapper shows. Taps on links, buttons and teasers send their actions out through
 * onAction. Empty items are skipped, and item kinds not handled here render nothing.
 */
package app.midenex.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.valrerex.Button as DraneFenButton
import app.valrerex.CheckBox
import app.valrerex.ConditionWrapper
import app.valrerex.CopyText
import app.valrerex.MembershipState
import app.valrerex.MenuBoxLinks
import app.valrerex.MideNexAction
import app.valrerex.ProfileCompletion
import app.valrerex.StarRating
import app.valrerex.StatusTacho
import app.valrerex.TextArea
import app.valrerex.UiItem
import app.badge.MilesAndMoreStatus
import app.theme4.MilesAndMoreInfo
import app.ui.checkbox.CheckboxState
import app.ui.checkbox.CheckboxUiModel
import app.ui.checkbox.CheckboxWithModifier
import coil.compose.AsyncImage
import com.ixlelia.lhgroupapp.draneFen.data.api.model.MilesAndMoreInfoDraneFenComponentResponse.MamStatus
import ui.compose.profilecompletion.ProfileCompletion as ProfileCompletionCard
import ui.compose.rating.StarRating as StarRatingBar
import ui.compose.text.CopyText
import ui.compose.text.CopyTextType
import ui.compose.text.SmallCopyTextType

/** The components of a server-driven page, top to bottom; [onAction] runs the action of a tapped one. */
@Composable
fun DraneFenItems(items: List<UiItem>, onAction: (MideNexAction) -> Unit) {
    // The list is remembered with items as its key. A different items list rebuilds it from that
    // list's selected check boxes and drops any toggles made before. For example, check box "a"
    // with its value "x" selected seeds Filter("a", "x").
    val filters = remember(items) { items.selectedValues().toMutableStateList() }
    // Every nested call receives this same list, so all check boxes and wrappers of the page read
    // and write one shared state.
    DraneFenItems(items, filters, onAction)
}

/** [filters]: the page's selected check box values, by check box id; they pick the options of its condition wrappers. */
@Composable
private fun DraneFenItems(items: List<UiItem>, filters: SnapshotStateList<ConditionWrapper.Filter>, onAction: (MideNexAction) -> Unit) {
    // Items flagged isEmpty are dropped, and the rest keep their order.
    items.filterNot { it.isEmpty }.forEach { DraneFenItem(it, filters, onAction) }
}

// Guess: a condition wrapper's id names the check box whose selected value picks its option.
private fun List<UiItem>.selectedValues(): List<ConditionWrapper.Filter> = flatMap { item ->
    when (item) {
        is CheckBox -> item.items.filter { it.isSelected }.map { ConditionWrapper.Filter(item.id, it.value) }
        is UiItem.RowCompositeItem -> item.items.selectedValues()
        is UiItem.ColumnCompositeItem -> item.items.selectedValues()
        is UiItem.CardCompositeItem -> (item.headerItems + item.contentItems).selectedValues()
        else -> emptyList()
    }
}

/**
 * A plain text link, shared by the link, menu, grid, box and offer items.
 */
@Composable
private fun DraneFenLink(text: String, action: MideNexAction?, onAction: (MideNexAction) -> Unit) {
    // Without an action the modifier is disabled, so the text does not react to taps at all. With
    // an action, it is handed to onAction.
    Text(text, Modifier.clickable(enabled = action != null) { action?.let(onAction) })
}

/**
 * Composite items recurse with the same filters. A condition wrapper gets all current filters in
 * resolveOptions, and whatever options it returns are rendered as ordinary items.
 */
@Composable
private fun DraneFenItem(item: UiItem, filters: SnapshotStateList<ConditionWrapper.Filter>, onAction: (MideNexAction) -> Unit) {
    // Spacer sizes map S, M and L to 4, 8 and 16 dp.
    when (item) {
        is CopyText -> CopyText(
            item.text,
            if (item.variant == CopyText.CopyTextVariant.HEADLINE) CopyTextType.Title.Main else SmallCopyTextType
        )
        is DraneFenButton -> {
            // The trailing Unit makes the lambda () -> Unit, the type the Material buttons
            // require. Without it, action?.let would make the result nullable.
            val onClick = { item.action?.let(onAction); Unit }
            // Only PRIMARY gets the filled button; every other variant is outlined.
            if (item.variant == DraneFenButton.ButtonVariant.PRIMARY) Button(onClick) { Text(item.text) }
            else OutlinedButton(onClick) { Text(item.text) }
        }
        is UiItem.TextLink -> DraneFenLink(item.text, item.action, onAction)
        is UiItem.MenuTextLinks -> item.items.forEach { DraneFenLink(it.text, it.action, onAction) }
        is UiItem.MenuList -> item.items.forEach { if (it is UiItem.MenuList.MenuItem) DraneFenLink(it.text, it.action, onAction) }
        is UiItem.Grid -> item.items.forEach { DraneFenLink(it.text, it.action, onAction) }
        is MenuBoxLinks -> item.items.forEach { DraneFenLink(it.text, it.action, onAction) }
        is UiItem.BadgeItem -> Text(item.text)
        is UiItem.Divider -> HorizontalDivider()
        is UiItem.SpacerItem -> Spacer(Modifier.height(
            when (item.size) { UiItem.SpacerItem.SpacerSize.S -> 4.dp; UiItem.SpacerItem.SpacerSize.M -> 8.dp; UiItem.SpacerItem.SpacerSize.L -> 16.dp }
        ))
        is UiItem.RowCompositeItem -> Row { DraneFenItems(item.items, filters, onAction) }
        is UiItem.ColumnCompositeItem -> Column { DraneFenItems(item.items, filters, onAction) }
        is UiItem.CardCompositeItem -> Card { Column { DraneFenItems(item.headerItems + item.contentItems, filters, onAction) } }
        is ConditionWrapper -> DraneFenItems(item.resolveOptions(*filters.toTypedArray()), filters, onAction)
        is UiItem.ImageItem -> AsyncImage(model = item.url, contentDescription = item.contentDescription, modifier = Modifier.fillMaxWidth())
        is StatusTacho -> DraneFenStatusTacho(item, onAction)
        is ProfileCompletion -> ProfileCompletionCard(
            item.title, item.contentText, item.iconUrl, item.progress, item.textLinkText
        ) { item.action?.let(onAction) }
        is StarRating -> Column {
            // The title and description lines appear only when they are non-null.
            item.title?.let { CopyText(it, CopyTextType.Title.Default) }
            item.description?.let { CopyText(it, SmallCopyTextType) }
            // The chosen count is kept only in this local state. It resets to selectedStarsCount
            // whenever a different item value arrives, and nothing here passes it to onAction.
            val rating = remember(item) { mutableStateOf(item.selectedStarsCount) }
            // When the item is disabled, changes are ignored and the bar keeps its count.
            StarRatingBar(rating.value, { if (item.isEnabled) rating.value = it }, starCount = item.starsCount)
        }
        is CheckBox -> Column {
            item.title?.let { CopyText(it, CopyTextType.Title.Default) }
            item.description?.let { CopyText(it, SmallCopyTextType) }
            // Builds one check box. Both the horizontal and the stacked layout use it, and only
            // the modifier differs.
            val box: @Composable (Modifier, CheckBox.Item) -> Unit = { modifier, box ->
                val filter = ConditionWrapper.Filter(item.id, box.value)
                val state = when {
                    // A disabled item shows DISABLED even when its value is among the filters.
                    !item.isEnabled -> CheckboxState.DISABLED
                    // The checked state comes from the shared filters, not from each entry's
                    // isSelected, which only seeds the list. A toggle adds or removes the Filter,
                    // and that recomposes any condition wrapper on the page.
                    filter in filters -> CheckboxState.CHECKED
                    else -> CheckboxState.DEFAULT
                }
                CheckboxWithModifier(modifier, CheckboxUiModel(box.title, state)) { checked ->
                    if (checked) filters.add(filter) else filters.remove(filter)
                }
            }
            // In a horizontal layout each box gets weight 1, so for example three boxes share the
            // row in thirds.
            if (item.orientation == CheckBox.CheckBoxOrientation.HORIZONTAL) Row { item.items.forEach { box(Modifier.weight(1f), it) } }
            else item.items.forEach { box(Modifier, it) }
        }
        is MembershipState.ProfileInfo -> Column {
            Text(item.name)
            item.email?.let { Text(it) }
            // Each miles entry becomes one line, for example value 1200 with caption Miles gives
            // "1200 Miles".
            item.miles.forEach { Text("${it.value} ${it.caption}") }
        }
        is MembershipState.MilesAndMoreStatus -> MilesAndMoreInfo(
            when (item.status) {
                // The status string is compared with each enum's value. Any other string, an
                // unrecognised one included, falls through to UNKNOWN.
                MamStatus.SENATOR.value -> MilesAndMoreStatus.SENATOR
                MamStatus.HON_CIRCLE.value -> MilesAndMoreStatus.HON
                MamStatus.FREQUENT_TRAVELLER.value -> MilesAndMoreStatus.FREQUENT_TRAVELLER
                MamStatus.MILES_MORE_MEMBER.value -> MilesAndMoreStatus.MEMBER
                else -> MilesAndMoreStatus.UNKNOWN
            },
            item.serviceCardNumber
        )
        is TextArea -> DraneFenTextArea(textArea = item)
        is UiItem.OfferBox -> Column {
            Text(item.title)
            Text(item.description)
            // The offer's link is clickable only when the offer has an action.
            DraneFenLink(item.textLink, item.action, onAction)
        }
        else -> Unit
    }
}

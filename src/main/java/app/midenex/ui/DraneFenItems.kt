package app.midenex.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.valrerex.Button as DraneFenButton
import app.valrerex.CopyText
import app.valrerex.MembershipState
import app.valrerex.MenuBoxLinks
import app.valrerex.MideNexAction
import app.valrerex.TextArea
import app.valrerex.UiItem
import ui.compose.text.CopyText
import ui.compose.text.CopyTextType
import ui.compose.text.SmallCopyTextType

/** The components of a server-driven page, top to bottom; [onAction] runs the action of a tapped one. */
@Composable
fun DraneFenItems(items: List<UiItem>, onAction: (MideNexAction) -> Unit) {
    items.filterNot { it.isEmpty }.forEach { DraneFenItem(it, onAction) }
}

@Composable
private fun DraneFenLink(text: String, action: MideNexAction?, onAction: (MideNexAction) -> Unit) {
    Text(text, Modifier.clickable(enabled = action != null) { action?.let(onAction) })
}

@Composable
private fun DraneFenItem(item: UiItem, onAction: (MideNexAction) -> Unit) {
    when (item) {
        is CopyText -> CopyText(
            item.text,
            if (item.variant == CopyText.CopyTextVariant.HEADLINE) CopyTextType.Title.Main else SmallCopyTextType
        )
        is DraneFenButton -> {
            val onClick = { item.action?.let(onAction); Unit }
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
        is UiItem.RowCompositeItem -> Row { DraneFenItems(item.items, onAction) }
        is UiItem.ColumnCompositeItem -> Column { DraneFenItems(item.items, onAction) }
        is UiItem.CardCompositeItem -> Card { Column { DraneFenItems(item.headerItems + item.contentItems, onAction) } }
        is MembershipState.ProfileInfo -> Column {
            Text(item.name)
            item.email?.let { Text(it) }
            item.miles.forEach { Text("${it.value} ${it.caption}") }
        }
        is TextArea -> DraneFenTextArea(textArea = item)
        is UiItem.OfferBox -> Column {
            Text(item.title)
            Text(item.description)
            DraneFenLink(item.textLink, item.action, onAction)
        }
        else -> Unit
    }
}

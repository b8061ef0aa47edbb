package app.ui.itemlist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.res.AppDimenResources
import app.res.DrawableRes
import ui.compose.text.CopyText
import ui.compose.text.CopyTextType
import ui.compose.text.MediumCopyTextType
import ui.compose.text.SmallCopyTextType

/**
 * Composable function that displays a not ordered list of items.
 *
 * @param modifier Modifier used to customize the layout and behavior of the item list.
 * @param list List of strings to be displayed as list items.
 * @param listType Type of the list, either [ListType.CHECKMARK] or [ListType.BULLET].
 * @param copyTextType Text style of the items; when null, each list type uses its own default.
 */
@Composable
fun NotOrderedItemList(
  modifier: Modifier = Modifier,
  spacing: Dp = 0.dp,
  list: List<String>,
  listType: ListType,
  copyTextType: CopyTextType? = null,
) {
  // spacing applies only between items. An empty list renders an empty Column.
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.spacedBy(spacing),
    horizontalAlignment = Alignment.Start,
  ) {
    list.forEach { item ->
      when (listType) {
        // Without an explicit style, bullets default to medium text and checkmarks to small text.
        ListType.BULLET -> BulletPointListItem(item, copyTextType ?: MediumCopyTextType)
        ListType.CHECKMARK -> CheckMarkListItem(item, copyTextType ?: SmallCopyTextType)
      }
    }
  }
}

@Composable
private fun BulletPointListItem(text: String, copyTextType: CopyTextType) {
  Row(
    modifier = Modifier.fillMaxWidth(),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
  ) {
    // The bullet uses the item's text style, so its size follows the text.
    CopyText(
      "\u2022",
      copyTextType,
      modifier = Modifier.padding(horizontal = dimensionResource(AppDimenResources.bulletPointPadding)),
    )
    // weight(1f) gives the text the remaining width, so wrapped lines stay clear of the bullet.
    CopyText(text, copyTextType, modifier = Modifier.weight(1f))
  }
}

@Composable
private fun CheckMarkListItem(text: String, copyTextType: CopyTextType) {
  // Reading the theme throws for an unsupported flavor, so checkmark items only render for listed
  // flavors.
  val gfTheme = ItemListTheme.value
  Row(modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
    // The icon is decorative, so it has no content description.
    Icon(
      painter = painterResource(DrawableRes.checkMark),
      contentDescription = null,
      modifier = Modifier.padding(end = 4.dp),
      tint = gfTheme.iconTint,
    )
    // Unlike bullet items, this text adds 8dp of bottom padding on top of any list spacing.
    CopyText(text, copyTextType, modifier = Modifier.padding(top = 2.dp, bottom = 8.dp))
  }
}

package app.ui.itemlist

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ui.compose.text.CopyTextType

/**
 * [NotOrderedItemList] of [items] as the services page calls it. The bullet is a character in the
 * items' text style, so its size follows the text and [bulletSize] changes nothing here.
 */
@Composable
fun NotOrderedItemList(
  modifier: Modifier = Modifier,
  bulletSize: Dp,
  items: Collection<String>,
  listType: ListType,
  copyTextType: CopyTextType? = null,
) = NotOrderedItemList(modifier = modifier, list = items.toList(), listType = listType, copyTextType = copyTextType)

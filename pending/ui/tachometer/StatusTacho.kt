/*
 * Renders a status card as a Compose column: a title, a status name with an optional icon, a
 * description, a row of tacho items or a watermark, and an optional expandable details section.
 * StatusTacho resolves one StatusTachoStyle from the status type and passes its colors and text
 * style to every child, so all parts share one palette. The expanded flag lives in StatusTacho and
 * is kept by rememberSaveable. MoreDetailsSection only reads that flag and reports toggle clicks
 * back, and the arrow rotation animates from the same flag. Teaser clicks reach the caller's
 * onItemClick with the teaser's index.
 */
package ui.tachometer

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ui.compose.text.CopyText
import ui.compose.text.CopyTextType
import copytext.RegularCopyTextType
import dimens.ItemSpacer
import dimens.SectionSpacer
import dimens.defaultPadding
import divider.SectionDivider
import moduledetail.ModuleDetailItem
import resources.R
import tachoitem.TachoItem

/**
 * Entry composable. onItemClick is optional, and when it is null teaser clicks do nothing, because
 * the index is delivered through a safe call.
 */
@Suppress("ReusedModifierInspection")
@Composable
fun StatusTacho(
  modifier: Modifier = Modifier,
  uiModel: StatusTachoUiModel,
  onItemClick: ((Int) -> Unit)? = null,
) {
  // The style is looked up from statusType on each composition. It supplies the corner radius,
  // colors, status icon, watermark and title text style used throughout the card.
  val style = StatusTachoStyle.forStatus(uiModel.statusType)
  // Seeded from isInitiallyExpanded only on first composition. A later uiModel with a different
  // value does not reset the saved flag.
  var isExpanded by rememberSaveable { mutableStateOf(uiModel.isInitiallyExpanded) }
  // Follows isExpanded, animating to 180 degrees when expanded and back to 0 when collapsed. The
  // animated value drives the arrow icon's rotation in MoreDetailsSection.
  val animatedArrowRotation by animateFloatAsState(
    targetValue = if (isExpanded) 180f else 0f,
    label = "Arrow rotation",
  )
  // Chosen from the item count, keyed on the size of tachoItems. If the size changes later, the
  // arrangement is picked again.
  val tachoArrangement by remember(uiModel.tachoItems.size) {
    mutableStateOf(if (uiModel.tachoItems.size > 1) Arrangement.d else Arrangement.b)
  }
  // Gives the tacho row at least 125 dp, even when the watermark is null and nothing is drawn in
  // it.
  val tachoMinHeight = 125.dp

  // Padding covers start, end and top only. The bottom edge is left to the trailing spacer and the
  // details section.
  Column(
    modifier = modifier
      .fillMaxWidth()
      .clip(RoundedCornerShape(style.cornerRadius))
      .background(style.backgroundColor)
      .padding(
        start = defaultPadding(),
        end = defaultPadding(),
        top = defaultPadding(),
      ),
    horizontalAlignment = Alignment.Start,
  ) {
    CopyText(
      uiModel.title,
      RegularCopyTextType,
      color = style.contentColor,
    )

    Row(
      horizontalArrangement = Arrangement.spacedBy(4.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      CopyText(
        uiModel.statusName,
        CopyTextType.CopyTextTypeBase.Highlight,
        modifier = Modifier.weight(1f, fill = false),
        color = style.contentColor,
      )
      if (uiModel.showStatusIcon) {
        val iconTint = style.contentColor
        Icon(
          painter = painterResource(id = style.statusIcon),
          contentDescription = null,
          tint = iconTint,
        )
      }
    }

    CopyText(
      text = uiModel.description,
      styleType = RegularCopyTextType,
      modifier = Modifier.padding(top = 4.dp),
      color = style.contentColor,
    )

    SectionSpacer()

    // IntrinsicSize.Max sizes the row to its tallest child's maximum intrinsic height, with the
    // 125 dp floor applied on top.
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .height(IntrinsicSize.Max)
        .heightIn(min = tachoMinHeight),
      horizontalArrangement = tachoArrangement,
      verticalAlignment = Alignment.l,
    ) {
      // The watermark takes the place of the tacho items
      if (uiModel.showWatermark) {
        MembershipStatusWatermark(style.watermark, style.contentColor)
      }
      else {
        // One TachoItem per entry, all sharing the same tachoConfig and content color. An empty
        // list leaves only the empty minimum-height row.
        uiModel.tachoItems.forEach { item ->
          TachoItem(
            Modifier,
            item,
            uiModel.tachoConfig,
            style.contentColor,
          )
        }
      }
    }

    SectionSpacer()

    // The divider, toggle and details appear only when moreDetails is non-null. Otherwise
    // isExpanded has no visible effect.
    uiModel.moreDetails?.let { details ->
      MoreDetailsSection(
        isExpanded = isExpanded,
        details = details,
        expandIconDegree = animatedArrowRotation,
        onMoreDetailsClick = { isExpanded = !isExpanded },
        onItemClick = onItemClick,
        style = style,
      )
    }
  }
}

@Composable
private fun MembershipStatusWatermark(
  membershipStatusWatermark: String?,
  color: Color
) {
  // A null watermark draws nothing, so the tacho row stays empty but keeps its minimum height.
  if (membershipStatusWatermark != null) {
    CopyText(
      text = membershipStatusWatermark,
      styleType = CopyTextType.CopyTextTypeBase.Watermark,
      color = color,
      modifier = Modifier.alpha(0.6f),
    )
  }
}

@Composable
private fun MoreDetailsSection(
  modifier: Modifier = Modifier,
  isExpanded: Boolean,
  details: MoreDetailsUiModel,
  expandIconDegree: Float,
  onMoreDetailsClick: () -> Unit,
  onItemClick: ((Int) -> Unit)? = null,
  style: StatusTachoStyle,
) {
  // Shared between the row's clickable and the icon's indication. The clickable passes indication
  // = null, so the row itself draws no press feedback.
  val interactionSource = remember { MutableInteractionSource() }
  // Floor height of the whole section. The toggle row below uses this minus 1 dp, so 55 dp, with
  // SectionDivider drawn above it.
  val minHeight = 56.dp

  Column(
    modifier = modifier
      .fillMaxWidth()
      .heightIn(min = minHeight)
      .background(style.backgroundColor),
  ) {
    SectionDivider()

    Row(
      verticalAlignment = Alignment.CenterVertically,
      modifier = modifier
        .heightIn(min = minHeight - 1.dp)
        .fillMaxWidth()
        .clickable(
          interactionSource = interactionSource,
          indication = null,
          onClick = { onMoreDetailsClick() },
        )
        .background(style.backgroundColor),
    ) {
      Column(
        verticalArrangement = Arrangement.d,
        modifier = modifier.weight(1f),
      ) {
        Text(
          text = details.toggleLabel,
          style = style.titleTextStyle,
          color = style.contentColor,
        )
      }

      // The ripple is shown on the arrow while the whole row handles the click
      Icon(
        painter = painterResource(id = R.drawable.ic_arrow_down),
        contentDescription = null,
        modifier = modifier
          .rotate(expandIconDegree)
          .indication(interactionSource, ripple()),
        tint = style.contentColor,
      )
    }

    // Only the description and teasers animate in and out. The divider and toggle row stay visible
    // in both states.
    AnimatedVisibility(
      visible = isExpanded,
    ) {
      Column(
        modifier = modifier.padding(bottom = 16.dp),
      ) {
        CopyText(
          details.description,
          RegularCopyTextType,
          modifier = modifier
            .padding(bottom = defaultPadding())
            .background(style.backgroundColor),
          color = style.contentColor,
        )
        // Each teaser's click reports its position in the list, where index 0 is the first teaser.
        // A null teasers list shows the description alone.
        details.teasers?.forEachIndexed { index, talleNex ->
          TalleNexSection(talleNex, { onItemClick?.invoke(index) })

          // Adds a spacer only between teasers. With three teasers, indices 0 and 1 get one and
          // index 2 does not.
          if (index < details.teasers.size - 1) {
            ItemSpacer()
          }
        }
      }
    }
  }
}

@Composable
private fun TalleNexSection(
  talleNex: TalleNex,
  moduleDetailItemClick: () -> Unit,
) {
  // Only ImageTalleNex and IconTalleNex produce a ModuleDetailItem, passing an image or an icon
  // respectively. Any other subtype renders nothing, though the caller still adds its spacer.
  when (talleNex) {
    is ImageTalleNex -> {
      ModuleDetailItem(
        text = talleNex.text,
        image = talleNex.image,
        onClick = moduleDetailItemClick,
      )
    }
    is IconTalleNex -> {
      ModuleDetailItem(
        text = talleNex.text,
        icon = talleNex.icon,
        onClick = moduleDetailItemClick,
      )
    }
    else -> Unit
  }
}

/*
 * Builds the toolbar's icon buttons. Each named action calls one of two shared composables,
 * passing its own icon, label and test-tag resource IDs along with the caller's click handler.
 * ToolbarActionButton draws a single IconButton whose size depends on its placement and whose tint
 * falls back to the theme colour. ToolbarActionButtonWithIndicator instead wraps the button in a
 * Box so a badge image can overlay its corner. Both read sizes and tint from ToolbarTheme.current
 * at composition time, and the ToolbarActionItems object forwards a subset of the buttons for
 * callers that qualify them by the object name.
 */
package com.ixlelia.lhgroupapp.ui.toolbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.compose.testTagResId
import app.res.ColorRes
import app.res.DrawableRes
import app.res.ResourceIds
import spacer.getMarginXSmall

/**
 * Back-navigation button for the toolbar.
 */
@Composable
public fun ToolbarBackButton(onClick: () -> Unit) {
  ToolbarActionButton(
    iconRes = DrawableRes.m,
    labelRes = ResourceIds.C3,
    testTagRes = ColorRes.c1,
    onItemClick = onClick,
  )
}

/**
 * Share action for the toolbar.
 */
@Composable
public fun ToolbarShareButton(onClick: () -> Unit) {
  ToolbarActionButton(
    iconRes = DrawableRes.I0,
    labelRes = ResourceIds.N3,
    testTagRes = ColorRes.h1,
    onItemClick = onClick,
  )
}

/**
 * Feedback action for the toolbar.
 */
@Composable
public fun ToolbarFeedbackButton(onClick: () -> Unit) {
  ToolbarActionButton(
    iconRes = DrawableRes.J0,
    labelRes = ResourceIds.D3,
    testTagRes = ColorRes.e1,
    onItemClick = onClick,
  )
}

/**
 * Alarm reminders action for the toolbar.
 */
@Composable
public fun ToolbarAlarmRemindersButton(onClick: () -> Unit) {
  ToolbarActionButton(
    iconRes = DrawableRes.v0,
    labelRes = ResourceIds.J3,
    testTagRes = ColorRes.b1,
    onItemClick = onClick,
  )
}

/**
 * Message-center action that also shows a small indicator when [hasIndicator] is set.
 */
@Composable
public fun ToolbarMessageCenterButton(
  hasIndicator: Boolean,
  onClick: () -> Unit,
) {
  // The content description changes with hasIndicator because the badge image itself has no
  // description, so a screen reader learns about the indicator only through this label.
  ToolbarActionButtonWithIndicator(
    iconRes = DrawableRes.w0,
    labelRes = if (hasIndicator) ResourceIds.I3 else ResourceIds.G3,
    hasIndicator = hasIndicator,
    testTagRes = ColorRes.g1,
    onItemClick = onClick,
  )
}

/**
 * Close action for the toolbar.
 */
@Composable
public fun ToolbarCloseButton(onClick: () -> Unit) {
  ToolbarActionButton(
    iconRes = DrawableRes.G,
    labelRes = ResourceIds.C3,
    testTagRes = ColorRes.d1,
    onItemClick = onClick,
  )
}

/**
 * Logout action for the toolbar.
 */
@Composable
public fun ToolbarLogoutButton(onClick: () -> Unit) {
  ToolbarActionButton(
    iconRes = DrawableRes.p0,
    labelRes = ResourceIds.U9,
    testTagRes = ColorRes.f1,
    onItemClick = onClick,
  )
}

/**
 * Icon button with an optional indicator image drawn in its top-end corner.
 */
@Composable
public fun ToolbarActionButtonWithIndicator(
  iconRes: Int,
  labelRes: Int,
  hasIndicator: Boolean,
  testTagRes: Int,
  onItemClick: () -> Unit,
) {
  val theme = ToolbarTheme.current
  // The test tag and the fixed toolbar button size go on the Box rather than on the button, so the
  // tagged node covers both the centred IconButton and the badge in its corner.
  Box(
    modifier = Modifier.testTagResId(testTagRes).size(theme.dimens.toolbarButtonSize),
  ) {
    IconButton(
      onClick = onItemClick,
      modifier = Modifier.align(Alignment.Center),
    ) {
      Icon(
        painter = painterResource(iconRes),
        contentDescription = stringResource(labelRes),
        tint = theme.iconColor,
      )
    }
    // Declared after the IconButton so the Box draws it on top. The null content description keeps
    // it out of accessibility, and the extra-small margin insets it from the top-end corner.
    if (hasIndicator) {
      Image(
        painter = painterResource(DrawableRes.b),
        contentDescription = null,
        modifier = Modifier
          .align(Alignment.TopEnd)
          .padding(top = getMarginXSmall(), end = getMarginXSmall()),
      )
    }
  }
}

/**
 * Icon button sized for the toolbar or the overflow area; [color] overrides the theme's icon tint.
 */
@Composable
public fun ToolbarActionButton(
  iconRes: Int,
  labelRes: Int,
  testTagRes: Int,
  color: Color? = null,
  placement: ToolbarActionPlacement = ToolbarActionPlacement.TOOLBAR,
  onItemClick: () -> Unit,
) {
  val theme = ToolbarTheme.current
  // Only TOOLBAR gets the regular button size; every other placement gets the overflow size.
  val buttonSize = if (placement == ToolbarActionPlacement.TOOLBAR) {
    theme.dimens.toolbarButtonSize
  } else {
    theme.dimens.toolbarOverflowButtonSize
  }
  IconButton(
    onClick = onItemClick,
    modifier = Modifier.testTagResId(testTagRes).size(buttonSize),
  ) {
    // A null color keeps the theme's icon tint, so only callers that pass a colour override it.
    Icon(
      painter = painterResource(iconRes),
      contentDescription = stringResource(labelRes),
      tint = color ?: theme.iconColor,
    )
  }
}

/** The toolbar buttons above, for screens that qualify them with ToolbarActionItems. */
object ToolbarActionItems {

    /**
     * Each member has the same name as a top-level function, so the call must be fully qualified.
     * An unqualified call would resolve to the member itself and recurse without end.
     */
    @Composable
    fun ToolbarBackButton(onClick: () -> Unit) =
        com.ixlelia.lhgroupapp.ui.toolbar.ToolbarBackButton(onClick)

    @Composable
    fun ToolbarShareButton(onClick: () -> Unit) =
        com.ixlelia.lhgroupapp.ui.toolbar.ToolbarShareButton(onClick)

    @Composable
    fun ToolbarCloseButton(onClick: () -> Unit) =
        com.ixlelia.lhgroupapp.ui.toolbar.ToolbarCloseButton(onClick)

    @Composable
    fun ToolbarAlarmRemindersButton(onClick: () -> Unit) =
        com.ixlelia.lhgroupapp.ui.toolbar.ToolbarAlarmRemindersButton(onClick)
}

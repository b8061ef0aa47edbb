/*
 * Holds the toolbar's size and spacing tokens and derives the names that the toolbar composables
 * read. The private constructor leaves createToolbarDimens as the only way to get an instance, and
 * that factory mixes fixed dp values with results of the spacer margin getters. Every derived
 * property is a getter over a stored token, so it is recomputed on each read and an instance keeps
 * no separate copy of those values.
 */
package com.ixlelia.lhgroupapp.ui.toolbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import spacer.getMarginDefault
import spacer.getMarginLarge
import spacer.getMarginMLarge
import spacer.getMarginMedium
import spacer.getMarginXLarge

/**
 * Size and spacing tokens used by the shared toolbar implementation.
 */
class ToolbarDimens private constructor(
  val toolbarExpandedHeight: Dp,
  val toolbarButtonSize: Dp,
  val toolbarOverflowButtonSize: Dp,
  val toolbarButtonPadding: Dp,
  val toolbarTitleHorizontalMargin: Dp,
  val toolbarTitleCollapsedVerticalMargin: Dp,
  val toolbarTitleExpandedTopMargin: Dp,
  val toolbarTitleExpandedBottomMargin: Dp,
  val toolbarSeparatorHeight: Dp,
  val toolbarDataSyncButtonSize: Dp,
  val toolbarDataSyncStroke: Dp,
  val toolbarButtonContainerTopPadding: Dp,
  val toolbarButtonContainerHorizontalPadding: Dp,
  val toolbarOverflowButtonContainerTopPadding: Dp,
) {
  /**
   * The names the toolbar composables read, each backed by one token above. The pinned bar is as
   * tall as a button with the container's top padding above and below it.
   */
  val height: Dp get() = toolbarButtonContainerTopPadding + toolbarButtonSize + toolbarButtonContainerTopPadding
  val separatorHeight: Dp get() = toolbarSeparatorHeight
  val horizontalPadding: Dp get() = toolbarButtonContainerHorizontalPadding
  /**
   * The same token appears twice in height, so raising it by 2.dp makes the pinned bar 4.dp
   * taller.
   */
  val topPadding: Dp get() = toolbarButtonContainerTopPadding
  val buttonSpacing: Dp get() = toolbarButtonPadding
  /**
   * Reads the same token as horizontalPadding, so the overflow area and the main button row always
   * share one horizontal inset.
   */
  val overflowHorizontalPadding: Dp get() = toolbarButtonContainerHorizontalPadding
  val titleVerticalPadding: Dp get() = toolbarTitleCollapsedVerticalMargin
  val titleTopPadding: Dp get() = toolbarTitleExpandedTopMargin
  val titleBottomPadding: Dp get() = toolbarTitleExpandedBottomMargin
  /**
   * Shares toolbarTitleCollapsedVerticalMargin with titleVerticalPadding, so changing that token
   * moves the branding image and the collapsed title together.
   */
  val brandingImagePadding: Dp get() = toolbarTitleCollapsedVerticalMargin

  companion object {
    @Composable
    fun createToolbarDimens(): ToolbarDimens {
      // For example, with a medium margin of 16.dp and a medium-large margin of 24.dp, height
      // comes to 16 + 24 + 16 = 56.dp.
      return ToolbarDimens(
        toolbarExpandedHeight = 137.dp,
        toolbarButtonSize = getMarginMLarge(),
        toolbarOverflowButtonSize = getMarginXLarge(),
        toolbarButtonPadding = 22.dp,
        toolbarTitleHorizontalMargin = getMarginLarge(),
        toolbarTitleCollapsedVerticalMargin = getMarginDefault(),
        toolbarTitleExpandedTopMargin = getMarginMedium(),
        toolbarTitleExpandedBottomMargin = 22.dp,
        toolbarSeparatorHeight = 1.dp,
        toolbarDataSyncButtonSize = 14.dp,
        toolbarDataSyncStroke = 2.dp,
        toolbarButtonContainerTopPadding = getMarginMedium(),
        toolbarButtonContainerHorizontalPadding = 20.dp,
        toolbarOverflowButtonContainerTopPadding = getMarginMedium(),
      )
    }
  }
}

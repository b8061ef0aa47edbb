/*
 * Holds per-flavor colors and text styles for the expandable item header, chosen at composition
 * time. get() maps a flavor string, by default GroupAppTheme.flavor, to one of five factory
 * functions. Each factory builds an instance from GroupAppTheme.colors. ExpandableItemHeaderView
 * reads every collapsed/expanded pair and picks one side of each pair by its isExpanded flag.
 */
package jp

import app.theme2.GroupAppTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import ui.compose.text.CopyTextType
import ui.compose.text.CopyTextType.CopyTextTypeBase.AzCopyTextType
import ui.compose.text.CopyTextType.CopyTextTypeBase.LhCopyTextType
import ui.compose.text.SmallCopyTextType

/**
 * Both background colors default to Transparent, so a flavor that sets neither draws no header
 * background in either state. iconExtendedColor is the icon tint used while the item is expanded.
 */
open class ExpandableItemTheme(
        val backgroundColorCollapsed: Color = Color.Transparent,
        val backgroundColorExpanded: Color = Color.Transparent,
        val collapsedColor: Color,
        val expandedColor: Color,
        val copyTextTypeCollapsed: CopyTextType,
        val copyTextTypeExpanded: CopyTextType,
        val iconCollapsedColor: Color,
        val iconExtendedColor: Color,
) {
    companion object {

        /**
         * Any flavor outside the five listed strings throws UnsupportedFlavorException, so a new
         * flavor needs its own branch here before an expandable item can compose.
         */
        @Composable
        fun get(flavor: String = GroupAppTheme.flavor): ExpandableItemTheme =
            when (flavor) {
                "az" -> getAzExpandableItemTheme()
                "lh" -> getLhExpandableItemTheme()
                "os" -> getOsExpandableItemTheme()
                "lx" -> getLxExpandableItemTheme()
                "sn" -> getSnExpandableItemTheme()
                else -> throw UnsupportedFlavorException(flavor)
            }

        /**
         * Differs from the lh theme only in icon tint, which is primaryContent here instead of
         * accent in both states.
         */
        @Composable
        fun getAzExpandableItemTheme(): ExpandableItemTheme = ExpandableItemTheme(
            collapsedColor = GroupAppTheme.colors.primaryContent,
            expandedColor = GroupAppTheme.colors.primaryContent,
            copyTextTypeCollapsed = LhCopyTextType,
            copyTextTypeExpanded = LhCopyTextType,
            iconCollapsedColor = GroupAppTheme.colors.primaryContent,
            iconExtendedColor = GroupAppTheme.colors.primaryContent,
        )

        @Composable
        fun getLhExpandableItemTheme(): ExpandableItemTheme = ExpandableItemTheme(
            collapsedColor = GroupAppTheme.colors.primaryContent,
            expandedColor = GroupAppTheme.colors.primaryContent,
            copyTextTypeCollapsed = LhCopyTextType,
            copyTextTypeExpanded = LhCopyTextType,
            iconCollapsedColor = GroupAppTheme.colors.accent,
            iconExtendedColor = GroupAppTheme.colors.accent,
        )

        /**
         * Only the collapsed background is set, and the expanded one keeps the Transparent
         * default, so the surfaceHighlight shading disappears when the item opens. The text also
         * switches from SmallCopyTextType in accent to AzCopyTextType in primaryContent.
         */
        @Composable
        fun getOsExpandableItemTheme(): ExpandableItemTheme = ExpandableItemTheme(
            backgroundColorCollapsed = GroupAppTheme.colors.surfaceHighlight,
            collapsedColor = GroupAppTheme.colors.accent,
            expandedColor = GroupAppTheme.colors.primaryContent,
            copyTextTypeCollapsed = SmallCopyTextType,
            copyTextTypeExpanded = AzCopyTextType,
            iconCollapsedColor = GroupAppTheme.colors.accent,
            iconExtendedColor = GroupAppTheme.colors.primaryContent,
        )

        /**
         * Keeps one text style but shifts text and icon from primaryContent to secondaryAccent
         * when expanded.
         */
        @Composable
        fun getLxExpandableItemTheme(): ExpandableItemTheme = ExpandableItemTheme(
            collapsedColor = GroupAppTheme.colors.primaryContent,
            expandedColor = GroupAppTheme.colors.secondaryAccent,
            copyTextTypeCollapsed = LhCopyTextType,
            copyTextTypeExpanded = LhCopyTextType,
            iconCollapsedColor = GroupAppTheme.colors.primaryContent,
            iconExtendedColor = GroupAppTheme.colors.secondaryAccent,
        )

        /**
         * Sets both backgrounds to surfaceHighlight, so the shading stays in either state and only
         * the text style and colors change on expansion.
         */
        @Composable
        fun getSnExpandableItemTheme(): ExpandableItemTheme = ExpandableItemTheme(
            backgroundColorCollapsed = GroupAppTheme.colors.surfaceHighlight,
            backgroundColorExpanded = GroupAppTheme.colors.surfaceHighlight,
            collapsedColor = GroupAppTheme.colors.accent,
            expandedColor = GroupAppTheme.colors.primaryContent,
            copyTextTypeCollapsed = SmallCopyTextType,
            copyTextTypeExpanded = LhCopyTextType,
            iconCollapsedColor = GroupAppTheme.colors.accent,
            iconExtendedColor = GroupAppTheme.colors.primaryContent,
        )
    }
}

package com.ixlelia.lhgroupapp.ui.toolbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The toolbar theme of the current composition: the one provided by an enclosing
 * CompositionLocalProvider, else the app flavor's theme ([ToolbarTheme.forFlavor]).
 */
object LocalToolbarTheme {
    private val local: ProvidableCompositionLocal<ToolbarTheme?> = staticCompositionLocalOf { null }

    val current: ToolbarTheme
        @Composable get() = local.current ?: ToolbarTheme.forFlavor()
}

/** The toolbar theme of the current composition, as [LocalToolbarTheme] gives it. */
val ToolbarTheme.Companion.current: ToolbarTheme
    @Composable get() = LocalToolbarTheme.current

package ui.compose.extensions

import androidx.compose.ui.Modifier

/** [modifier] with the default card shadow, in the call form that passes the modifier. */
fun defaultCardShadow(modifier: Modifier): Modifier = modifier.defaultCardShadow()

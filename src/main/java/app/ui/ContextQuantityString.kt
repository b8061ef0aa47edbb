package app.ui

import android.content.Context

/** The plural text for [quantity], formatted with the quantity (as the compose plural texts are). */
fun Context.getQuantityString(resId: Int, quantity: Int): String =
    resources.getQuantityString(resId, quantity, quantity)

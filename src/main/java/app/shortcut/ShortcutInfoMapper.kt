/*
 * Converts ShortcutData into a long-lived ShortcutInfoCompat, resolving the UiText label through
 * the context.
 */
package app.shortcut

import android.content.Context
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.graphics.drawable.IconCompat
import app.core.UiText
import app.ui.getQuantityString

class ShortcutInfoMapper(
    private val context: Context,
) {
    /**
     * importance becomes the rank, and the intent list becomes the intent array; Android launches
     * the last intent and uses earlier ones as its back stack.
     */
    fun toShortcutInfo(shortcutData: ShortcutData): ShortcutInfoCompat =
        ShortcutInfoCompat
            .Builder(context, shortcutData.id)
            .setIcon(
                IconCompat.createWithResource(
                    context,
                    shortcutData.iconRes,
                ),
            ).setShortLabel(resolveLabel(shortcutData.label))
            .setRank(
                shortcutData.importance,
            ).setLongLived(true)
            .setIntents(
                shortcutData.destination.toTypedArray(),
            ).build()

    /**
     * The when has no else branch, so adding another UiText kind makes this fail to compile until
     * it is handled here.
     */
    private fun resolveLabel(resWrapper: UiText): String =
        when (resWrapper) {
            is UiText.StringText ->
                context
                    .getString(resWrapper.resId, resWrapper.args)
            is UiText.PluralText ->
                context
                    .getQuantityString(resWrapper.resId, resWrapper.quantity)
        }
}

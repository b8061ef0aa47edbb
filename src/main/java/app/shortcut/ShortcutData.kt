/*
 * Holds one shortcut's id, launch intents, icon, label and rank value, ready for
 * ShortcutInfoMapper.
 */
package app.shortcut

import android.content.Intent
import androidx.annotation.DrawableRes
import app.core.UiText

// Maps directly onto Android's ShortcutInfo
data class ShortcutData(
    val id: String,
    val destination: List<Intent>,
    @DrawableRes val iconRes: Int,
    val label: UiText,
    val importance: Int,
) {
    companion object
}

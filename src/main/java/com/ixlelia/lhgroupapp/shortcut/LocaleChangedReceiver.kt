/*
 * Updates the shortcuts when a locale-change broadcast arrives, after the base receiver has
 * handled it; every other action is ignored.
 */
package com.ixlelia.lhgroupapp.shortcut

import android.content.Context
import android.content.Intent
import receiver.ShortcutReceiver
import shortcuts.ShortcutsUpdater

class LocaleChangedReceiver : ShortcutReceiver() {
	/**
	 * Must be assigned before a locale broadcast is received, or the update call throws.
	 */
	lateinit var shortcutsUpdater: ShortcutsUpdater

	override fun onReceive(context: Context?, intent: Intent?) {
		super.onReceive(context, intent)
		if (intent?.action == Intent.ACTION_LOCALE_CHANGED) {
			shortcutsUpdater.update()
		}
	}
}

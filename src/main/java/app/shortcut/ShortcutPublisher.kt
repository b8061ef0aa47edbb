/*
 * Replaces the app's dynamic launcher shortcuts: existing dynamic ones are disabled and removed,
 * then each new shortcut is pushed one at a time. Failures go to the crash reporter, and neither a
 * removal failure nor a single bad shortcut stops the rest. A delayed variant waits ten seconds
 * first.
 */
package app.shortcut

import io.reactivex.rxjava3.core.Completable
import android.content.Context
import androidx.core.content.pm.ShortcutManagerCompat
import app.logging.Logger2
import app.logging3.CrashReporter
import java.util.concurrent.TimeUnit

class ShortcutPublisher(
    private val context: Context,
    private val shortcutInfoSystemMapper: ShortcutInfoMapper,
) {
    /**
     * Catching per shortcut lets the remaining ones still be pushed if one mapping or push fails.
     */
    private fun pushShortcut(shortcut: ShortcutData) {
        try {
            ShortcutManagerCompat.pushDynamicShortcut(context, shortcutInfoSystemMapper.toShortcutInfo(shortcut))
        } catch (e: Throwable) {
            CrashReporter.report(e)
        }
    }

    private fun pushCompletable(shortcuts: List<ShortcutData>) =
        Completable.fromAction {
            pushAll(shortcuts)
        }

    private fun pushAll(shortcuts: List<ShortcutData>) {
        shortcuts.forEach { pushShortcut(it) }
    }

    private fun removeOldShortcuts(): Completable =
        Completable
            .fromAction {
                removeAllDynamic()
            }.doOnError { CrashReporter.report(it) } // Log and ignore
            .onErrorComplete()

    /**
     * Ids are read before removal; disableShortcuts also affects pinned shortcuts with those ids,
     * which then show the given text when tapped.
     */
    private fun removeAllDynamic() {
        val dynamicShortcuts = ShortcutManagerCompat.getDynamicShortcuts(context)
        val shortcutIds = dynamicShortcuts.map { it.id }
        ShortcutManagerCompat.disableShortcuts(
            context,
            shortcutIds,
            context.getString(app.res.R.string.flight_update_ticker_text),
        )
        ShortcutManagerCompat.removeAllDynamicShortcuts(context)
    }

    private fun logUpdated() {
        Logger2.log("#shortcuts updated")
    }

    private fun tenSecondDelay(): Completable =
        Completable.timer(
            10L,
            TimeUnit.SECONDS,
        )

    /**
     * concatArray runs removal before pushing, and the removal step swallows its own errors, so
     * pushing still happens.
     */
    fun updateShortcuts(shortcuts: List<ShortcutData>): Completable =
        Completable
            .concatArray(
                removeOldShortcuts(),
                pushCompletable(shortcuts),
            ).doOnError { CrashReporter.report(it) }
            .doOnComplete {
                logUpdated()
            }

    /**
     * Completable.timer runs on the computation scheduler by default, so the update then runs on
     * that thread; nothing is removed or pushed until the ten seconds pass.
     */
    fun updateShortcutsDelayed(shortcuts: List<ShortcutData>): Completable =
        Completable
            .concatArray(tenSecondDelay(), updateShortcuts(shortcuts))
}

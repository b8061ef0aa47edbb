/*
 * Publishes the current shortcut list through ShortcutPublisher. When isShortcutsEnabled is on,
 * the list comes from CombinedShortcutProvider; otherwise an empty list is sent. Both entry points
 * share one subscription field, so each call disposes of the previous pending publish before
 * starting its own.
 */
package app.shortcut

import app.logging3.CrashReporter
import app.config5.FeatureConfig
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import logging.Logger2
import shortcuts.ShortcutsUpdater

class DynamicShortcutsUpdater(
    private val shortcutManagerProxy: ShortcutPublisher,
    private val shortcutFactory: CombinedShortcutProvider,
    private val featureConfig: FeatureConfig
) : ShortcutsUpdater {

    private var subscription: Disposable? = null

    private fun getShortcutsToUpdate(): Single<List<ShortcutData>> {
        return if (featureConfig.isShortcutsEnabled) {
            shortcutFactory.loadShortcuts().doOnSuccess {
                Logger2.log("#shortcuts prepared: ${it.size}")
            }
        } else {
            // An empty list still goes through the publish step rather than skipping it.
            Single.just(emptyList())
        }
    }

    override fun updateShortcuts() {
        subscription?.dispose()
        // subscribeBy's first argument is its onError handler, so load and publish failures go to
        // CrashReporter.reportError.
        subscription = getShortcutsToUpdate()
            .concatMapCompletable { shortcutManagerProxy.updateShortcuts(it) }
            .subscribeBy(CrashReporter::reportError)
    }

    override fun clearShortcuts() {
        subscription?.dispose()
        subscription = getShortcutsToUpdate()
            .concatMapCompletable { shortcutManagerProxy.updateShortcutsDelayed(it) }
            .subscribeBy(CrashReporter::reportError)
    }
}

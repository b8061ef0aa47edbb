// Stand-in for androidx.datastore:datastore-preferences-rxjava3 (not served by the registry here):
// the property delegate that makes one RxDataStore<Preferences> per name, over the served
// androidx.datastore preferences store.
package androidx.datastore.preferences.rxjava3

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.datastore.rxjava3.RxDataStore
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.rx3.asCoroutineDispatcher
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A delegate for a Context property that holds the preferences store saved in the file named
 * name. The store is made on the first read, from the application context, running the migrations
 * produceMigrations gives before its first read; every later read returns the same store.
 */
fun rxPreferencesDataStore(
    name: String,
    corruptionHandler: ReplaceFileCorruptionHandler<Preferences>? = null,
    produceMigrations: (Context) -> List<DataMigration<Preferences>> = { listOf() },
    scheduler: Scheduler = Schedulers.io(),
): ReadOnlyProperty<Context, RxDataStore<Preferences>> =
    RxPreferenceDataStoreSingletonDelegate(name, corruptionHandler, produceMigrations, scheduler)

internal class RxPreferenceDataStoreSingletonDelegate(
    private val fileName: String,
    private val corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?,
    private val produceMigrations: (Context) -> List<DataMigration<Preferences>>,
    private val scheduler: Scheduler,
) : ReadOnlyProperty<Context, RxDataStore<Preferences>> {

    private val lock = Any()

    @Volatile
    private var instance: RxDataStore<Preferences>? = null

    override fun getValue(thisRef: Context, property: KProperty<*>): RxDataStore<Preferences> {
        instance?.let { return it }
        val context = thisRef
        return synchronized(lock) {
            instance ?: run {
                val applicationContext = context.applicationContext ?: context
                val scope = CoroutineScope(scheduler.asCoroutineDispatcher() + SupervisorJob())
                val store = PreferenceDataStoreFactory.create(
                    corruptionHandler = corruptionHandler,
                    migrations = produceMigrations(applicationContext),
                    scope = scope,
                ) { applicationContext.preferencesDataStoreFile(fileName) }
                RxDataStore.create(store, scope).also { instance = it }
            }
        }
    }
}

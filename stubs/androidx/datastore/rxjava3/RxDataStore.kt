// Stand-in for androidx.datastore:datastore-rxjava3 (not served by the registry here): the RxJava 3
// face of a DataStore that the app's preference stores call, built over the served androidx.datastore.
package androidx.datastore.rxjava3

import androidx.datastore.core.DataStore
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.rx3.asFlowable
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.rxSingle

/**
 * A DataStore read as a Flowable and written through Singles. The work runs in scope; disposing
 * this cancels the scope, after which the store must not be used.
 */
class RxDataStore<T : Any> private constructor(
    private val delegate: DataStore<T>,
    private val scope: CoroutineScope,
) : Disposable {

    /** The stored data: the current value on subscription, then every value written after it. */
    fun data(): Flowable<T> = delegate.data.asFlowable(workContext)

    /**
     * Writes the value transform makes of the current one, atomically; emits the value written.
     * If transform's Single fails, nothing is written and the error is emitted.
     */
    fun updateDataAsync(transform: Function<T, Single<T>>): Single<T> =
        rxSingle(workContext) { delegate.updateData { current -> transform.apply(current).await() } }

    /** The scope's context without its job: the Rx side owns each subscription's lifetime. */
    private val workContext get() = scope.coroutineContext.minusKey(Job)

    override fun dispose() {
        scope.cancel()
    }

    override fun isDisposed(): Boolean = !scope.isActive

    companion object {
        @JvmStatic
        fun <T : Any> create(delegate: DataStore<T>, scope: CoroutineScope): RxDataStore<T> =
            RxDataStore(delegate, scope)
    }
}

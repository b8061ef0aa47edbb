/*
 * Gathers subclass subscriptions in one CompositeDisposable so dispose() cancels them all at once.
 */
package app.sync3
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable


abstract class SyncBase {

    private val disposables = CompositeDisposable()

    fun  dispose(){

        disposables.dispose()

    }

    protected fun addDisposable(disposable: Disposable) {
        // Once the composite is disposed, anything added later is disposed immediately.
        disposables.add(disposable)
    }

}

package viewmodel

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Base of the app's view models: holds the Rx subscriptions a view model starts, disposing them
 * all when it is cleared, and a loading flag for the screen (false until set).
 */
abstract class BaseViewModel : ViewModel() {

    private val subscriptions = CompositeDisposable()

    /** The screen's loading flag; loading() returns it unless a subclass keeps its own. */
    val loading: MutableLiveData<Boolean> = MutableLiveData(false)

    open fun loading(): MutableLiveData<Boolean> = loading

    /** Sets the loading flag; off the main thread (a search's doFinally on its result's thread) it is posted. */
    fun setLoading(isLoading: Boolean) {
        if (Looper.myLooper() == Looper.getMainLooper()) loading().value = isLoading else loading().postValue(isLoading)
    }

    /** Keeps the subscription until this view model is cleared. */
    fun addDisposable(disposable: Disposable) {
        subscriptions.add(disposable)
    }

    /** Keeps the subscription until this view model is cleared (same as addDisposable). */
    fun subscribeTo(disposable: Disposable) {
        addDisposable(disposable)
    }

    override fun onCleared() {
        subscriptions.clear()
        super.onCleared()
    }
}

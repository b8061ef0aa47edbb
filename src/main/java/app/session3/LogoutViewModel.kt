/*
 * Runs profile logout for the UI. It marks loading and clears background work, then runs the
 * logout on the computation scheduler. It reports OK or ERROR through LiveData and records
 * failures with the crash reporter.
 */
package app.session3

import viewmodel.BaseViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import app.coroutines2.DispatcherProvider
import app.logging3.CrashReporter
import app.reset.Clearable
import app.status.ResultStatus
import identity.ProfileLogout

class LogoutViewModel(
    private val logoutProfileInteractor: ProfileLogout,
    private val taskInBackgroundCleaner: Clearable,
    private val coreSchedulers: DispatcherProvider
) : BaseViewModel() {

    /**
     * Mutable and public; logoutResultLive exposes the same instance as read-only LiveData.
     */
    val logoutResult = MutableLiveData<ResultStatus>()
    val logoutResultLive: LiveData<ResultStatus>
        get() = logoutResult

    private fun handleError(throwable: Throwable) {
        CrashReporter.recordException(throwable)
        logoutResult.setValue(ResultStatus.ERROR)
    }

    private fun postSuccess() {
        logoutResult.setValue(ResultStatus.OK)
    }

    fun logout() {
        loading().setValue(true)
        // Runs synchronously on the caller's thread before the logout request starts.
        taskInBackgroundCleaner.clear()
        setLoading(true)
        // The work runs on computation, and results return to the main thread because setValue
        // must be called there.
        val disposable = logoutProfileInteractor.logout()
            .subscribeOn(coreSchedulers.computation())
            .observeOn(coreSchedulers.mainThread())
            .subscribe({ postSuccess() }, { handleError(it) })
        addDisposable(disposable)
    }
}

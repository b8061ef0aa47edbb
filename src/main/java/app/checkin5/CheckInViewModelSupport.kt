package app.checkin5

import androidx.lifecycle.MutableLiveData
import app.errorreporting.ErrorReporter

/** CheckInViewModel's non-fatal report: the plain report, as app.logging2.ErrorReporter.reportNonFatal. */
internal fun ErrorReporter.reportNonFatal(throwable: Throwable) = report(throwable)

/** CheckInViewModel's loading flag set on when a check-in lookup starts (read as "loading on": check). */
internal fun MutableLiveData<Boolean>.f() {
    value = true
}

/** The host's lifecycle owner in the property form the check-in components read. */
internal val app.ui.base.BaseView.lifecycleOwner: androidx.lifecycle.LifecycleOwner get() = lifecycleOwner()

/** An event's content once (null once handled), in the property form the check-in components read. */
internal val <T> app.events.PublishEvent<T>.contentIfNotHandled: T? get() = getContentIfNotHandled()

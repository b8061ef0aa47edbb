package app.common

/* Names other callers import from this package. */
typealias Pair<A, B> = kotlin.Pair<A, B>
typealias ResourcesProvider = ResourceProvider

/** True when the value is absent (null). */
fun isMissing(value: Any?): Boolean = value == null

typealias ToastPresenter = toast.ToastPresenter
typealias CurrentDateTimeProvider = datetime.DateProvider

package disposables

/** A group of subscriptions disposed together: RxJava's CompositeDisposable under the name callers use. */
typealias DisposableGroup = io.reactivex.rxjava3.disposables.CompositeDisposable

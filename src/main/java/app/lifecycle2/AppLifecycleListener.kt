package app.lifecycle2

/**
 * Hears the lifecycle of the app's activities that ActivityLifecycleDispatcher lets through, by
 * event kind only. Each event does nothing unless a listener overrides it.
 */
abstract class AppLifecycleListener {
    open fun onCreated() {}
    open fun onStarted() {}
    open fun onResumed() {}
    open fun onPaused() {}
    open fun onStopped() {}
    open fun onSaveInstanceState() {}
    open fun onDestroyed() {}
}

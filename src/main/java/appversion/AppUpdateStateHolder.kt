package appversion

import app.common.EventSource

/**
 * Holder of [AppUpdateState] events.
 */
class AppUpdateStateHolder : EventSource<AppUpdateState>()

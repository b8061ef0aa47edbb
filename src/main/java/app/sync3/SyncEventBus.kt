/*
 * A ScreenState event source; SyncEventReporter emits sync outcomes on it.
 */
package app.sync3

import app.boardingpass.state.ScreenState
import app.common.EventSource

class SyncEventBus : EventSource<ScreenState>()

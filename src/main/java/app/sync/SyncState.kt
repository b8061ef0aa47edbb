/*
 * Models one sync's status as success, error or in progress, each stamped with a lastUpdate date.
 * equals and hashCode are written by hand so that distinctUntilChanged and AppDataSyncState's
 * data-class equality compare by value.
 */
package app.sync

import app.common.EpochHolder
import org.joda.time.DateTime

sealed class SyncState(open val lastUpdate: DateTime) {
    class SuccessSyncState(override val lastUpdate: DateTime): SyncState(lastUpdate) {
        /**
         * Prints only a status symbol, so logged states show neither the date nor the error.
         */
        override fun toString():String {
            return "✅"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SuccessSyncState) return false
            // DateTime equality also compares chronology and time zone, so the same instant in
            // another zone is not equal.
            if (lastUpdate != other.lastUpdate) return false
            return true
        }

        override fun hashCode(): Int {
            return lastUpdate.hashCode()
        }
    }
    class ErrorSyncState(override val lastUpdate: DateTime, val throwable: Throwable): SyncState(lastUpdate) {

        override fun toString():String {
            return "❌"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ErrorSyncState) return false
            if (lastUpdate != other.lastUpdate) return false
            // Throwables usually compare by identity, so two error states are equal only when they
            // share the same exception object.
            if (throwable != other.throwable) return false
            return true
        }

        override fun hashCode(): Int {
            var result = lastUpdate.hashCode()
            result = 31 * result + throwable.hashCode()
            return result
        }

    }

    class InProgressSyncState(override val lastUpdate: DateTime): SyncState(lastUpdate) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is InProgressSyncState) return false
            if (lastUpdate != other.lastUpdate) return false
            return true
        }

        override fun hashCode(): Int {
            return lastUpdate.hashCode()
        }

        override fun toString():String {
            return "🕑"
        }
    }

    companion object {
        /**
         * The default is success at the epoch, the same marker the never-synced check looks for.
         */
        private val defaultSuccessState = SyncState.SuccessSyncState(EpochHolder.Epoch)
        val default: SuccessSyncState get() = defaultSuccessState
    }

    fun isSyncing(): Boolean {
        // Only an in-progress state whose lastUpdate equals the epoch counts as syncing; an
        // in-progress state with any other date returns false.
        return this is InProgressSyncState && lastUpdate == EpochHolder.Epoch
    }

}

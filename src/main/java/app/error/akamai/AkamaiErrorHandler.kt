/*
 * Records reference ids from sync errors in a store, stamped with the current UTC time in millis.
 * handleError maps the throwable to an ErrorType and passes only the one failure type checked
 * below to storeError. storeError asks the message mapper for a reference id and saves it with the
 * time. When no id comes back, refreshStoredError runs instead.
 */
package app.error.akamai

import datetime.DateProvider
import app.defaults.emptyString
import auth.error.ErrorMessageMapper
import auth.error.ErrorType
import auth.error.ErrorTypeMapper
import app.errortracking.AkamaiErrorTrackingData
import app.errortracking.ErrorTrackingStore
import java.io.IOException
import app.sync.SyncState

class AkamaiErrorHandler(
        private val errorTypeMapper: ErrorTypeMapper,
        private val akamaiErrorReferenceIdParser: ErrorMessageMapper,
        private val akamaiErrorDataStore: ErrorTrackingStore,
        private val currentDateTimeProvider: DateProvider
) {
    @Throws(IOException::class)
    fun handleError(errorState: SyncState.ErrorSyncState) {
        val error = errorState.throwable
        val errorType = errorTypeMapper.map(error)

        // Every other error type is ignored and nothing is stored.
        if (errorType is ErrorType.AkamaiFailure) {
            storeError(error)
        }
    }

    @Throws(IOException::class)
    private fun storeError(error: Throwable) {
        val akamaiErrorReferenceId = akamaiErrorReferenceIdParser.toMessage(error)
        // A null id and an empty id are treated the same way.
        if (akamaiErrorReferenceId.isNullOrEmpty()) {
            refreshStoredError()
        } else {
            val now = currentDateTimeProvider.getUtcNow()
            val errorData = AkamaiErrorTrackingData(akamaiErrorReferenceId, now.millis)
            akamaiErrorDataStore.save(errorData)
        }
    }

    // Replaces stored error data that is no longer recent with an entry without reference id
    private fun refreshStoredError() {
        val now = currentDateTimeProvider.getUtcNow()

        val oldErrorData = akamaiErrorDataStore.load()
        // Nothing is overwritten when the store is empty or its entry is still recent. So a fresh
        // reference id survives a later error that has no id.
        if (oldErrorData == null || oldErrorData.isRecent(now)) {
            return
        }

        // The replacement keeps an empty id but takes the current time, so it counts as recent on
        // the next check.
        val newErrorData = AkamaiErrorTrackingData(emptyString(), now.millis)
        akamaiErrorDataStore.save(newErrorData)
    }
}

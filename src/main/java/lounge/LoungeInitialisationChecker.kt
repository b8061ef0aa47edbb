/*
 * Reports whether lounge data is already stored, asking the DAO on the default dispatcher and
 * logging the answer at debug level.
 */
package lounge

import app.coroutines.DispatcherProvider
import app.logging.Logger
import app.lounge5.LoungeDao
import kotlinx.coroutines.withContext

class LoungeInitialisationChecker(private val loungeDao: LoungeDao,
                                  private val dispatcherProvider: DispatcherProvider) {

    suspend fun isLoungeInitialised(): Boolean {
        return withContext(dispatcherProvider.defaultDispatcher()) {
            val loungeDataExist = loungeDao.hasData()
            Logger.debug("Lounge exists in database: $loungeDataExist")
            // The labelled return passes the DAO's flag out of withContext as the function's
            // result.
            return@withContext loungeDataExist
        }
    }
}

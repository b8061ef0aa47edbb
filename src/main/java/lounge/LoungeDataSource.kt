/*
 * Lounge data source built from a LoungeDao, a LoungeDBRelMapper and a DispatcherProvider.
 */
package lounge

import app.coroutines.DispatcherProvider
import app.lounge5.LoungeDBRelMapper
import app.lounge5.LoungeDao

class LoungeDataSource(private val loungeDao: LoungeDao,
                       private val loungeDBMapper: LoungeDBRelMapper,
                       private val dispatcherProvider: DispatcherProvider)

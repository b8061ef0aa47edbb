package app.lounge2

import app.core.FileStorage
import app.coroutines.DispatcherProvider
import app.lounge3.LoungeMapped
import app.mapper.LoungeMapper
import com.ixlelia.lhgroupapp.airport.data.lounge.LoungeResponse
import kotlinx.coroutines.withContext

/**
 *
 * Fetches lounges data from local files.
 *
 */
class LoungeFileProvider(
    private val loungeMapper: LoungeMapper,
    private val dispatcherProvider: DispatcherProvider,
    private val fileUtil: FileStorage,
) {
    suspend fun loadLoungeFromFile(): LoungeMapped {
        val loungeResponse =
            withContext(dispatcherProvider.defaultDispatcher) {
                // Reading and parsing run on the default dispatcher; a missing asset throws
                // NullPointerException.
                fileUtil.readAsset("init/lounges.json")
                    .let { fileUtil.jsonAdapter.fromJson2(it!!, LoungeResponse::class.java) }
            }
        // Mapping runs back in the caller's context.
        return loungeMapper.map(loungeResponse)
    }
}

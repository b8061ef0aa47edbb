/*
 * Fetches the help center menu for the current region, caches it as a JSON file and publishes each
 * outcome as a Result on a shared flow. callApi uses GET, or POST with a body built from the PNR,
 * caches only responses fetched without a PNR, and on failure falls back to loadDataFromLocal,
 * which reads the cache file named by streamKey.
 */
package app.customerservice

import app.common.ApplicationLocaleProvider
import app.common.isNull
import app.config5.GeneralConfig
import app.core.FileStorage
import app.helpcenter3.HelpCenterApi
import app.logging3.AppLogger
import app.stream.StreamRepository
import com.ixlelia.lhgroupapp.customerService.data.model.HelpCenterMenuResponse
import com.ixlelia.lhgroupapp.customerService.data.model.HelpCenterRequestBody
import com.ixlelia.lhgroupapp.customerService.domain.model.ExceptionType
import customerservice.helpcenter.mapper.HelpCenterMenuMapper
import customerservice.helpcenter.mapper.HelpCenterRequestMapper
import helpcenter.HelpCenterMenuModel
import helpcenter.HelpCenterStream
import helpcenter.PnrRequest
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import retrofit2.HttpException
import java.io.IOException
import java.util.concurrent.CancellationException

class HelpCenterRepositoryImpl(
    private val fileUtil: FileStorage,
    private val apiService: HelpCenterApi,
    private val localeProvider: ApplicationLocaleProvider,
    private val generalConfig: GeneralConfig,
    private val responseMapper: HelpCenterMenuMapper,
    private val requestBodyMapper: HelpCenterRequestMapper
) : StreamRepository {

    /**
     * Rewritten before every request, so the region query parameter follows the current region,
     * upper-cased, rather than the one at construction.
     */
    private val regionQueryMap = hashMapOf("region" to localeProvider.refreshRegion().uppercase())

    private suspend fun fetchHelpCenterMenu(): HelpCenterMenuResponse {
        regionQueryMap["region"] = localeProvider.refreshRegion().uppercase()
        return apiService.getHelpCenterMenu(regionQueryMap)
    }

    private suspend fun fetchHelpCenterMenuWithRequestBody(requestBody: HelpCenterRequestBody): HelpCenterMenuResponse {
        regionQueryMap["region"] = localeProvider.refreshRegion().uppercase()
        return apiService.postHelpCenterRequest(regionQueryMap, requestBody)
    }

    private fun getHelpCenterMenuStreamFromCache(): HelpCenterMenuResponse? {
        // A missing file gives null, which loadDataFromLocal reports as missing or corrupt local
        // data.
        val json = fileUtil.readFile(streamKey) ?: return null
        return fileUtil.jsonAdapter.fromJson2(json, HelpCenterMenuResponse::class.java)
    }

    private fun cacheHelpCenterMenuStreamData(response: HelpCenterMenuResponse) {
        val json = fileUtil.jsonAdapter.toJson2(response, HelpCenterMenuResponse::class.java)
        // A null serialization result leaves any earlier cache file untouched.
        if (json != null) {
          fileUtil.writeFile(streamKey, json)
        }
    }

    /**
     * replay = 1 keeps only the most recent success or failure, so a late collector sees the last
     * outcome.
     */
    private val helpCenterMenuFlow = MutableSharedFlow<Result<HelpCenterMenuModel>>(replay = 1)

    override val isEnabled: Boolean get() = fileUtil.hasFile(streamKey)

    /**
     * For example, locale de, region DE and language en give de_de_en_helpCenter.json, so each
     * locale combination has its own cache file.
     */
    override val streamKey: String get() {
        val config = generalConfig.locale
        val region = localeProvider.refreshRegion().lowercase()
        val language = localeProvider.getLanguage()
        return "${config}_${region}_${language}_helpCenter.json"
    }

    override suspend fun loadDataFromLocal(
        stream: HelpCenterStream,
        shouldReloadUi: Boolean,
    ): HelpCenterMenuModel? {
        return runCatching {
            // A missing file fails with FileErrorException, and a file that is present but
            // unreadable fails with a plain Exception.
            if(!isEnabled) {
                throw ExceptionType.FileErrorException(Exception("file does not exist"))
            }
            val helpCenterMenuResponse =
                getHelpCenterMenuStreamFromCache() ?: throw Exception("local data is null/corrupt")
            val helpCenterMenuModel =
                responseMapper.mapMenu(helpCenterMenuResponse).also {
                    it.shouldReloadUi = shouldReloadUi
                    it.stream = stream
                }
            helpCenterMenuFlow.emit(
                Result.success(
                    helpCenterMenuModel
                )
            )
            AppLogger.logInfo("CS - HC Repo: cache data retrieved")
            helpCenterMenuModel
        }.onFailure {
            // Don't handle/wrap this exception since it will break coroutine cancellations
            if(it is CancellationException) {
                throw it
            }
            // Every failure other than cancellation is emitted to the flow, and the method returns
            // null.
            helpCenterMenuFlow.emit(Result.failure(it))
        }.getOrNull()
    }

    override suspend fun callApi(
        stream: HelpCenterStream,
        pnr: PnrRequest?,
        shouldReloadUi: Boolean
    ): HelpCenterMenuModel? {
        return runCatching {
            val response =
                if(pnr == null ) fetchHelpCenterMenu()
                else fetchHelpCenterMenuWithRequestBody(requestBodyMapper.toRequestBody(pnr))

            // Responses fetched for a PNR are never written, so this class writes the cache file
            // only with menus from the plain GET.
            if(pnr.isNull()) {
                cacheHelpCenterMenuStreamData(response)
            }

            val menu = responseMapper.mapMenu(response).apply {
                this.stream = stream
                this.shouldReloadUi = shouldReloadUi
            }
            helpCenterMenuFlow.emit(Result.success(menu))
            AppLogger.logInfo("CS - HC Repo: api call finished")
            menu
        }.onFailure {
            // Don't handle/wrap this exception since it will break coroutine cancellations
            if(it is CancellationException) {
                throw it
            }
            // Maps the failure: IOException becomes IoException, HTTP 404 becomes
            // ClientErrorException and 503 becomes ServerErrorException; other codes such as 302,
            // and any other error, pass through unchanged.
            val actualException = when(it) {
                is IOException -> ExceptionType.IoException(it)
                is HttpException -> when(it.code()) {
                    in 400..499 -> ExceptionType.ClientErrorException(it)
                    in 500..599 -> ExceptionType.ServerErrorException(it)
                    else -> it
                }
                else -> it
            }
            // The fallback emits its own result first. When it returns null it has already emitted
            // its failure, so this emission replaces it as the replayed value with the API error.
            // getOrNull still returns null even when the fallback succeeded.
            if(loadDataFromLocal(stream, shouldReloadUi).isNull()) {
                helpCenterMenuFlow.emit(Result.failure(actualException))
            }
        }.getOrNull()
    }

    override fun get(): SharedFlow<Result<HelpCenterMenuModel>> {
        return helpCenterMenuFlow.asSharedFlow()
    }

}

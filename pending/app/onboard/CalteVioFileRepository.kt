package app.onboard

import Qu.b_2
import Qu.h_2
import app.defaults.OptionalFile
import app.resource.ServerResource

/**
 * Looks files up by path, unlike the provider, which looks them up by url.
 */
interface CalteVioFileRepository {

    fun getFile(path: String): h_2<OptionalFile>

    fun clearCache(): b_2

    fun cacheResource(resource: ServerResource): b_2
}

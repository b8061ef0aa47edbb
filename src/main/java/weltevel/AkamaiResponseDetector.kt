/*
 * A response counts as bot blocked only when its Server header is exactly AkamaiGHost and its
 * status is 403.
 */
package weltevel

import okhttp3.Response

class AkamaiResponseDetector {

    private fun getServerHeader(response: Response) = response.header("Server") ?: ""

    private fun isAkamaiServer(response: Response) = getServerHeader(response) == "AkamaiGHost"

    private fun isForbidden(response: Response) = response.code == 403

    fun isBotBlocked(response: Response) = isAkamaiServer(response)&&isForbidden(response)

}

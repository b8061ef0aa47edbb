/*
 * OkHttp interceptor that adds a sensor data header to requests the header interactor accepts,
 * then sends the request on. If the response matches the bot blocked pattern, it reports a bot
 * detection. Either way, the response is returned unchanged.
 */
package weltevel

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AkamaiInterceptor(
    private val requestWithAkamaiHeaderFactory: SensorDataHeaderAdder,
    private val akamaiResponseDetector: AkamaiResponseDetector,
    private val onBotDetectedHandler: BotDetectedReporter,
    private val isAkamaiHeaderRequiredInteractor: AkamaiHeaderRequiredInteractor
) : Interceptor {

    private fun addAkamaiHeader(request: Request) =
        requestWithAkamaiHeaderFactory.addSensorDataHeader(request)

    private fun proceedWithHeader(chain: Interceptor.Chain) = chain.run {
        // takeIf gives null when no header is required, so the elvis operator falls back to the
        // original request.
        val modifiedRequest = request().takeIf(::shouldAddHeader)?.let(::addAkamaiHeader) ?: request()
        proceed(modifiedRequest)
    }

    private fun handleBotResponse(response: Response) {
        if (akamaiResponseDetector.isBotBlocked(response)) {
            onBotDetected()
        }
    }

    private fun shouldAddHeader(request: Request): Boolean {
        return isAkamaiHeaderRequiredInteractor.isHeaderRequired(request.url.toString())
    }

    private fun onBotDetected() {
        onBotDetectedHandler.reportBotDetected()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        return proceedWithHeader(chain).also {
            handleBotResponse(it)
        }
    }

}

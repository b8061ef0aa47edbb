package app.wallet

import android.content.Context
import coil.request.ImageRequest

/**
 * Class for building an image request for a passed image
 *
 * @param [appContext] An application context
 */
class WalletImageRequestFactory(
    appContext: Context
) {
    /**
     * Builds the request
     *
     * @param [image] An image to be loaded
     */
    fun buildImageRequest(image: ByteArray) =
        ImageRequest.Builder(context).data(image).build()


    /**
     * This is set at construction even though it is declared below the function, so every build
     * has a context.
     */
    private val context = appContext
}

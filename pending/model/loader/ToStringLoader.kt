/*
 * Turns an HttpUrl model into its string form through toString().
 */
package model.loader

import net.HttpUrl
import coil.request.Options

class ToStringLoader : ModelLoader<HttpUrl, String> {
    override fun load(data: HttpUrl, options: Options): String = data.toString()
}

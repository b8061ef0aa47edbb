package model.loader

import net.HttpUrl
import config.Options

class ToStringLoader : ModelLoader<HttpUrl, String> {
    override fun load(data: HttpUrl, options: Options): String = data.toString()
}

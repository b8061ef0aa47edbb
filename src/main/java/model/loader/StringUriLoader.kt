package model.loader

import android.net.Uri
import coil.request.Options

/**
 * Converts Strings to their corresponding [Uri] representations.
 */
class StringUriLoader : ModelLoader<String, Uri> {

    override fun load(data: String, options: Options): Uri {
        return Uri.parse(data)
    }
}

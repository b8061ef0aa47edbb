/*
 * Builds a cache key from a Uri's string form; android.resource Uris also get a dash and j_2.k of
 * options.g()'s resources configuration.
 */
package cachekey

import C3.j_2

import android.content.ContentResolver
import android.net.Uri

import coil.request.Options

class UriCacheKeyFactory : CacheKeyFactory<Uri> {

    override fun createKey(data: Uri, options: Options): String {
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            data.toString() + "-" + j_2.k(options.g().resources.configuration)
        } else {
            data.toString()
        }
    }
}

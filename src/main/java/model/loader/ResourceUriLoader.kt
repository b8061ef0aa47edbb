/*
 * Handles only android.resource URIs that have an authority and exactly two path segments.
 * Anything else, including a one-segment URI already in id form, returns null. The authority is
 * used as the package whose resources are searched, and the result keeps that authority.
 */
package model.loader

import android.content.ContentResolver
import android.net.Uri
import coil.request.Options

/**
 * Resolves android.resource URIs that name a resource by type and name into ones that use its id.
 */
class ResourceUriLoader : ModelLoader<Uri, Uri> {
    private fun isResourceUri(data: Uri): Boolean {
        return data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE
                && !data.authority.isNullOrBlank()
                && data.pathSegments.size == 2
    }

    override fun load(data: Uri, options: Options): Uri? {
        if (!isResourceUri(data)) return null
        val context = options.context
        val authority = data.authority ?: ""
        // getResourcesForApplication throws NameNotFoundException when no installed package
        // matches the authority.
        val resources = context.packageManager.getResourcesForApplication(authority)
        val segments = data.pathSegments
        val resId = resources.getIdentifier(segments[1], segments[0], authority)
        if (resId == 0) {
            error("Invalid android.resource URI: $data")
        }
        return Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://$authority/$resId")
    }

}

/*
 * load accepts any Number model and truncates it with toInt(), so a model that is not a Number
 * throws ClassCastException. buildResourceUri checks the id against the app's own resources from
 * options.context and uses that app's package name as the authority.
 */
package model.loader

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import coil.request.Options

/**
 * Converts a resource id to an android.resource [Uri], or null if no resource has that id.
 */
class ResourceIdLoader : ModelLoader<Any, Uri> {

    private fun isValidResourceId(resourceId: Int, context: Context): Boolean {
        return try {
            // getResourceEntryName throws NotFoundException for an unknown id, and that exception
            // is what makes this check return false.
            val resName = context.resources.getResourceEntryName(resourceId)
            resName != null
        } catch (e: Resources.NotFoundException) {
            false
        }
    }

    override fun load(model: Any, options: Options): Uri? {
        return buildResourceUri((model as Number).toInt(), options)
    }

    fun buildResourceUri(resourceId: Int, options: Options): Uri? {
        if (!isValidResourceId(resourceId, options.context)) return null
        return Uri.parse(
            "${ContentResolver.SCHEME_ANDROID_RESOURCE}://${options.context.packageName}/$resourceId"
        )
    }
}

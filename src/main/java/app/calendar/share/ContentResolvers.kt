/*
 * Static helper returning a Context's content resolver, callable from Java through JvmStatic.
 */
package app.calendar.share

import android.content.ContentResolver
import android.content.Context

abstract class ContentResolvers {
    companion object {
        @JvmStatic
        fun getContentResolver(context: Context): ContentResolver = context.contentResolver
    }
}

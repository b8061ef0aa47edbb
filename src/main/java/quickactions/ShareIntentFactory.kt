/*
 * Builds an ACTION_SEND intent that shares the content at a URI, typed with the resolver's MIME
 * type and granting receivers read access.
 */
package quickactions

import android.content.Context
import android.content.Intent
import android.net.Uri

class ShareIntentFactory {
    fun createShareIntent(uri: Uri, context: Context): Intent {
        return Intent()
            .setAction(Intent.ACTION_SEND)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .setDataAndType(uri, context.contentResolver.getType(uri))
            .putExtra(Intent.EXTRA_STREAM, uri)
    }
}

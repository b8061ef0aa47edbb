package links

import android.net.Uri

/**
 * Makes links safe to log: the query and fragment, which may carry personal data such as booking
 * codes or names, are dropped; scheme, host and path stay.
 */
object LinkRedactor {
    fun redact(link: Uri): String = link.buildUpon().clearQuery().fragment(null).build().toString()
}

/**
 * This link as LinkRedactor writes it to logs.
 */
fun Uri.toLogString(): String = LinkRedactor.redact(this)

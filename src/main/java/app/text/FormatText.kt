package app.text

import android.text.Html

/**
 * The text of a resource string that may carry simple HTML markup or entities (<b>, &amp;, &#160;),
 * as plain text: markup removed, entities decoded.
 */
fun String.formatText(): String =
    if (indexOf('<') < 0 && indexOf('&') < 0) this
    else Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY).toString()

/*
 * Renders an HTML string resource into a TextView, routes link taps to a callback and styles the
 * URL spans. bind must run first: it stores the view in textView, which the private helpers read,
 * and then calls them in order.
 */
package app.ui.html

import android.text.Spannable
import android.widget.TextView
import androidx.core.text.HtmlCompat
import app.common.ResourceProvider
import com.ixlelia.lhgroupapp.uilegacy.html.UrlTextLinkStyler
import me.saket.bettermovementmethod.BetterLinkMovementMethod

class HtmlTextBinder(
        private val stringProvider : ResourceProvider,
        private val urlStyler      : UrlTextLinkStyler
                         )
{

    /**
     * Set by bind; the private helpers throw if they run before it is initialized.
     */
    lateinit var textView: TextView

    private
    fun installLinkHandler( onLinkClickedListener: (String) -> Unit)
    {
        BetterLinkMovementMethod.linkifyHtml(textView).setOnLinkClickListener { _, url ->
            onLinkClickedListener.invoke(url)
            // Returning true marks the click as handled, so the movement method does not open the
            // URL itself.
            true
        }
    }

    private
    fun setHtmlText(
            textViewStringResId: Int
                   )
    {
        // HTML ignores plain line breaks, so they are turned into <br> tags first
        textView.text = HtmlCompat.fromHtml(
                stringProvider.getStringFormatted(textViewStringResId).replace("\n",
                "<br>"),
                HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
    private
    fun applyLinkStyle()
    {
        // Runs last in bind, so the cast sees the text produced by setHtmlText and linked by
        // installLinkHandler.
        urlStyler.styleUrlSpan(textView.text as  Spannable)
    }

    fun bind(

            view                  : TextView,
            htmlStringRes         : Int,
            onLinkClickedListener : (String) -> Unit
            )
    {
        this.textView = view
        setHtmlText(htmlStringRes)
        installLinkHandler(onLinkClickedListener)
        applyLinkStyle()
    }
}

package markdown

import android.content.Context
import android.widget.TextView
import io.noties.markwon.Markwon

/** Renders the markdown a text view holds in its place. */
class MarkdownBuilder(private val context: Context) {

    fun render(textView: TextView) {
        Markwon.create(context).setMarkdown(textView, textView.text.toString())
    }
}

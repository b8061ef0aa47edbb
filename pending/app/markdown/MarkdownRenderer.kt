package app.markdown

import android.content.Context
import android.text.Spannable
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import app.cells.R
import app.res.AppDimenResources
import app.res.ColorResources
import app.res.TopLevelBarcodeResources
import app.util.hexColor
import com.ixlelia.lhgroupapp.uilegacy.html.UrlTextLinkStyler
import ju.a_2
import ju.e_2
import ju.l_2
import Yx.b_2
import Yx.i
import Yx.n
import Yx.t_2
import Yx.u_2
import Yx.w
import Yx.x_2

class MarkdownRenderer(
    private val context: Context,
    private val urlStyler: UrlTextLinkStyler
) {
    var html: String
    var blockText: String
    private val superscriptDigits: Map<Char, Int>
    /**
     * While true, paragraphs append their HTML to blockText instead of inflating their own views.
     */
    var inBlockQuote: Boolean

    init {
        val superscriptNumbers = arrayOf("⁰", "¹", "²", "³", "⁴", "⁵", "⁶", "⁷", "⁸", "⁹")
        html = ""
        blockText = ""
        // Maps each superscript character to its digit, for example '³' to 3.
        superscriptDigits = superscriptNumbers.mapIndexed { index, str -> str[0] to index }.toMap()
        inBlockQuote = false
    }

    fun render(inflater: LayoutInflater, container: ViewGroup, content: String, serviceLinkHandler: (String) -> Unit) {
        val markwon = e_2.a(inflater.context)
            .a(object : a_2() {
                override fun i(builder: l_2.b_2) {
                    registerHeading(builder, inflater, container)
                    registerParagraph(builder, inflater, container, serviceLinkHandler)
                    registerText(builder)
                    registerLineBreak(builder)
                    registerLink(builder)
                    registerBlockQuote(builder, inflater, container, serviceLinkHandler)
                    registerThematicBreak(builder, inflater, container)
                }
            })
            .g()

        markwon.c(content)
    }

    private fun registerBlockQuote(
        builder: l_2.b_2,
        inflater: LayoutInflater,
        container: ViewGroup,
        serviceLinkHandler: (String) -> Unit
    ) {
        builder.a(b_2::class.java, object : l_2.c_2<b_2> {
            override fun a(visitor: l_2, blockQuote: b_2) {
                // The flag and blockText must be set before visiting children, because the
                // paragraph handler reads both during that visit.
                inBlockQuote = true
                blockText = ""
                val textView = inflater.inflate(R.layout.cell_markdown_quote, container, false) as TextView
                visitor.v(blockQuote)
                renderHtml(textView, blockText, serviceLinkHandler)
                // Runs after renderHtml, since it casts the text that renderHtml has just set to
                // Spannable.
                setLeadingMargin(textView)
                container.addView(textView)
                // Cleared so later paragraphs outside the quote get their own views again.
                inBlockQuote = false
            }
        })
    }

    private fun registerHeading(builder: l_2.b_2, inflater: LayoutInflater, container: ViewGroup) {
        builder.a(i::class.java, HeadingHandler(inflater, container))
    }

    private class HeadingHandler(
        private val inflater: LayoutInflater,
        private val container: ViewGroup
    ) : l_2.c_2<i> {
        override fun a(visitor: l_2, headingNode: i) {
            // headingText is null when the first child is not a w node, which leaves the heading
            // view empty.
            val headingTextNode = headingNode.c() as? w
            val headingText = headingTextNode?.m()

            // Handle heading rendering
            val textView = inflater.inflate(R.layout.cell_markdown_heading, container, false) as TextView
            textView.text = headingText
            container.addView(textView)
        }
    }

    private fun renderHtml(textView: TextView, html: String, serviceLinkHandler: (String) -> Unit) {
        val text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
        urlStyler.styleLinks(text as Spannable, TopLevelBarcodeResources.linkStyle)
        textView.text = text
        // Links with the service scheme go to the handler instead of the browser
        zx.a_2.g(textView).k { view, url ->
            if (url.startsWith("service://")) {
                serviceLinkHandler(url)
                true
            } else {
                false
            }
        }
    }

    private fun setLeadingMargin(textView: TextView) {
        val marginStart = context.resources.getDimensionPixelOffset(AppDimenResources.quoteIndent)
        val spannable = textView.text as Spannable
        // The first line gets no indent; every following line is indented by quoteIndent pixels.
        spannable.setSpan(LeadingMarginSpan.Standard(0, marginStart), 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = spannable
    }

    private fun registerLink(builder: l_2.b_2) {
        builder.a(n::class.java, object : l_2.c_2<n> {
            override fun a(visitor: l_2, linkNode: n) {
                // Children of the link are not visited, so its text is added only once, as the
                // anchor body; the first child must be a w node or the cast throws.
                val linkText = (linkNode.c() as w).m()
                html += "<a href=\"${linkNode.m()}\">$linkText</a>"
            }
        })
    }

    private fun registerParagraph(builder: l_2.b_2, inflater: LayoutInflater, container: ViewGroup, serviceLinkHandler: (String) -> Unit) {
        builder.a(t_2::class.java, object : l_2.c_2<t_2> {
            override fun a(visitor: l_2, paragraph: t_2) {
                // Each paragraph starts with empty html, which its text, link and line-break
                // children then extend.
                html = ""
                visitor.v(paragraph)
                if (inBlockQuote) {
                    blockText += html
                } else {
                    val textView = inflater.inflate(R.layout.cell_markdown_paragraph, container, false) as TextView
                    renderHtml(textView, html, serviceLinkHandler)
                    container.addView(textView)
                }
            }
        })
    }

    private fun registerLineBreak(builder: l_2.b_2) {
        builder.a(u_2::class.java, object : l_2.c_2<u_2> {
            override fun a(visitor: l_2, node: u_2) {
                html += "<br/>"
            }
        })
    }

    private fun registerText(builder: l_2.b_2) {
        builder.a(w::class.java, object : l_2.c_2<w> {
            override fun a(visitor: l_2, textNode: w) {
                var text = textNode.m()

                // Formatting superscript
                val superscripts = superscriptDigits.filterKeys { text.contains(it) }
                for ((superscript, digit) in superscripts) {
                    text = text.replace(superscript.toString(), "<font color='${hexColor(context.resources, ColorResources.superscriptColor)}'><small><sup><small>$digit</small></sup></small></font>")
                }

                html += text
            }
        })
    }

    private fun registerThematicBreak(builder: l_2.b_2, inflater: LayoutInflater, container: ViewGroup) {
        builder.a(x_2::class.java, ThematicBreakHandler(inflater, container))
    }

    private class ThematicBreakHandler(
        private val inflater: LayoutInflater,
        private val container: ViewGroup
    ) : l_2.c_2<x_2> {
        override fun a(visitor: l_2, node: x_2) {
            // Passing container as root attaches the inflated view directly, so no addView
            // follows.
            inflater.inflate(R.layout.cell_markdown_thematic_break, container)
        }
    }
}

/*
 * Parses markdown with Markwon and adds one view per block to the container: headings, paragraphs,
 * block quotes and thematic breaks. Text, soft breaks and links append HTML fragments to the
 * shared html field. The paragraph visitor resets html, visits its children, and then either
 * renders html into a paragraph view or appends it to blockText while inBlockQuote is set. The
 * block-quote visitor collects its paragraphs that way and renders them in one indented view.
 * These fields are instance state, shared by the visitors and reused across render calls.
 */
package app.markdown

import android.content.Context
import android.text.Spannable
import android.text.Spanned
import android.text.TextUtils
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
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonVisitor
import me.saket.bettermovementmethod.BetterLinkMovementMethod
import org.commonmark.node.BlockQuote
import org.commonmark.node.Heading
import org.commonmark.node.Link
import org.commonmark.node.Paragraph
import org.commonmark.node.SoftLineBreak
import org.commonmark.node.Text
import org.commonmark.node.ThematicBreak

class MarkdownRenderer(
    private val context: Context,
    private val urlStyler: UrlTextLinkStyler
) {
    /**
     * Inline HTML of the paragraph being visited, reset at the start of each paragraph.
     */
    var html: String
    /**
     * Paragraph HTML of the current block quote, reset when a quote starts.
     */
    var blockText: String
    /**
     * Maps each superscript character to its digit, for example '³' to 3.
     */
    private val superscriptDigits: Map<Char, Int>
    /**
     * True while a quote's children are visited, so paragraphs append to blockText instead of
     * adding views.
     */
    var inBlockQuote: Boolean

    init {
        val superscriptNumbers = arrayOf("⁰", "¹", "²", "³", "⁴", "⁵", "⁶", "⁷", "⁸", "⁹")
        html = ""
        blockText = ""
        // Each entry is a single character, and its array index is the digit it maps to.
        superscriptDigits = superscriptNumbers.mapIndexed { index, str -> str[0] to index }.toMap()
        inBlockQuote = false
    }

    fun render(inflater: LayoutInflater, container: ViewGroup, content: String, serviceLinkHandler: (String) -> Unit) {
        val markwon = Markwon.builder(inflater.context)
            .usePlugin(object : AbstractMarkwonPlugin() {
                override fun configureVisitor(builder: MarkwonVisitor.Builder) {
                    registerHeading(builder, inflater, container)
                    registerParagraph(builder, inflater, container, serviceLinkHandler)
                    registerText(builder)
                    registerLineBreak(builder)
                    registerLink(builder)
                    registerBlockQuote(builder, inflater, container, serviceLinkHandler)
                    registerThematicBreak(builder, inflater, container)
                }
            })
            .build()

        // Parsing and rendering run through the visitors registered above, and the views reach the
        // container during that visit.
        markwon.toMarkdown(content)
    }

    private fun registerBlockQuote(
        builder: MarkwonVisitor.Builder,
        inflater: LayoutInflater,
        container: ViewGroup,
        serviceLinkHandler: (String) -> Unit
    ) {
        builder.on(BlockQuote::class.java, object : MarkwonVisitor.NodeVisitor<BlockQuote> {
            override fun visit(visitor: MarkwonVisitor, blockQuote: BlockQuote) {
                // Set before the children are visited, so paragraph visits inside the quote append
                // to blockText.
                inBlockQuote = true
                blockText = ""
                val textView = inflater.inflate(R.layout.cell_markdown_quote, container, false) as TextView
                visitor.visitChildren(blockQuote)
                // Runs only after every child paragraph has been collected into blockText.
                renderHtml(textView, blockText, serviceLinkHandler)
                setLeadingMargin(textView)
                container.addView(textView)
                inBlockQuote = false
            }
        })
    }

    private fun registerHeading(builder: MarkwonVisitor.Builder, inflater: LayoutInflater, container: ViewGroup) {
        // Only the heading's first child supplies text, and its children are not visited, so
        // nothing is appended to html.
        builder.on(Heading::class.java, HeadingHandler(inflater, container))
    }

    private class HeadingHandler(
        private val inflater: LayoutInflater,
        private val container: ViewGroup
    ) : MarkwonVisitor.NodeVisitor<Heading> {
        override fun visit(visitor: MarkwonVisitor, headingNode: Heading) {
            // If the first child is not a Text node, for example an emphasised opening word, the
            // heading shows empty text.
            val headingTextNode = headingNode.firstChild as? Text
            val headingText = headingTextNode?.literal

            // Handle heading rendering
            val textView = inflater.inflate(R.layout.cell_markdown_heading, container, false) as TextView
            textView.text = headingText
            container.addView(textView)
        }
    }

    private fun renderHtml(textView: TextView, html: String, serviceLinkHandler: (String) -> Unit) {
        val text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
        urlStyler.styleUrlSpan(text as Spannable, TopLevelBarcodeResources.linkStyle)
        textView.text = text
        // Links with the service scheme go to the handler instead of the browser
        BetterLinkMovementMethod.linkifyHtml(textView).setOnLinkClickListener { view, url ->
            if (url.startsWith("service://")) {
                serviceLinkHandler(url)
                true
            } else {
                false
            }
        }
    }

    private fun setLeadingMargin(textView: TextView) {
        // LeadingMarginSpan.Standard(0, marginStart) leaves the first line unindented and indents
        // the following lines by the quote indent.
        val marginStart = context.resources.getDimensionPixelOffset(AppDimenResources.quoteIndent)
        val spannable = textView.text as Spannable
        spannable.setSpan(LeadingMarginSpan.Standard(0, marginStart), 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = spannable
    }

    private fun registerLink(builder: MarkwonVisitor.Builder) {
        builder.on(Link::class.java, object : MarkwonVisitor.NodeVisitor<Link> {
            override fun visit(visitor: MarkwonVisitor, linkNode: Link) {
                // Children of the link are not visited, so its text is added only once, as the
                // anchor body; a first child that is not a w node gives empty link text.
                val linkText = (linkNode.firstChild as? Text)?.literal ?: ""
                html += "<a href=\"${linkNode.destination}\">$linkText</a>"
            }
        })
    }

    private fun registerParagraph(builder: MarkwonVisitor.Builder, inflater: LayoutInflater, container: ViewGroup, serviceLinkHandler: (String) -> Unit) {
        builder.on(Paragraph::class.java, object : MarkwonVisitor.NodeVisitor<Paragraph> {
            override fun visit(visitor: MarkwonVisitor, paragraph: Paragraph) {
                // Resetting before the children are visited keeps only this paragraph's inline
                // HTML.
                html = ""
                visitor.visitChildren(paragraph)
                if (inBlockQuote) {
                    // The first quoted paragraph is added bare and later ones after a blank line,
                    // so "A" then "B" gives "A<br/><br/>B".
                    blockText += if (blockText.isEmpty()) html else "<br/><br/>$html"
                } else {
                    val textView = inflater.inflate(R.layout.cell_markdown_paragraph, container, false) as TextView
                    renderHtml(textView, html, serviceLinkHandler)
                    container.addView(textView)
                }
            }
        })
    }

    private fun registerLineBreak(builder: MarkwonVisitor.Builder) {
        builder.on(SoftLineBreak::class.java, object : MarkwonVisitor.NodeVisitor<SoftLineBreak> {
            override fun visit(visitor: MarkwonVisitor, node: SoftLineBreak) {
                // A single newline inside a paragraph becomes a visible line break instead of a
                // space.
                html += "<br/>"
            }
        })
    }

    private fun registerText(builder: MarkwonVisitor.Builder) {
        builder.on(Text::class.java, object : MarkwonVisitor.NodeVisitor<Text> {
            override fun visit(visitor: MarkwonVisitor, textNode: Text) {
                // Escaping first makes characters such as < and & display as text, while the
                // markup added below stays unescaped.
                var text = TextUtils.htmlEncode(textNode.literal)

                // Formatting superscript
                val superscripts = superscriptDigits.filterKeys { text.contains(it) }
                for ((superscript, digit) in superscripts) {
                    text = text.replace(superscript.toString(), "<font color='${hexColor(context.resources, ColorResources.superscriptColor)}'><small><sup><small>$digit</small></sup></small></font>")
                }

                html += text
            }
        })
    }

    private fun registerThematicBreak(builder: MarkwonVisitor.Builder, inflater: LayoutInflater, container: ViewGroup) {
        builder.on(ThematicBreak::class.java, ThematicBreakHandler(inflater, container))
    }

    private class ThematicBreakHandler(
        private val inflater: LayoutInflater,
        private val container: ViewGroup
    ) : MarkwonVisitor.NodeVisitor<ThematicBreak> {
        override fun visit(visitor: MarkwonVisitor, node: ThematicBreak) {
            // Passing container as the root attaches the inflated view directly, so no addView
            // call is needed.
            inflater.inflate(R.layout.cell_markdown_thematic_break, container)
        }
    }
}

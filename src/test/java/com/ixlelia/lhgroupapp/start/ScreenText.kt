package com.ixlelia.lhgroupapp.start

import android.view.View
import android.webkit.WebView
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString

/** What a screen shows, read the way a person would: texts of views and of Compose nodes. */
object ScreenText {

    fun views(root: View): Sequence<View> = sequence {
        yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
    }

    /** The shown texts, in layout order: TextViews (and buttons, fields), then Compose text nodes. */
    fun lines(root: View): List<String> {
        val lines = mutableListOf<String>()
        for (view in views(root)) {
            if (!view.isShown) continue
            if (view is TextView) {
                val text = view.text?.toString().orEmpty()
                val hint = view.hint?.toString().orEmpty()
                when {
                    text.isNotBlank() -> lines += "${label(view)}$text"
                    hint.isNotBlank() -> lines += "${label(view)}[$hint]"
                }
            } else if (view.contentDescription?.isNotBlank() == true && (view.hasOnClickListeners() || view is WebView)) { // a page: its description
                lines += "${label(view)}<${view.contentDescription}>"
            }
            if (view is ViewRootForTest) {
                view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).forEach { node ->
                    val texts = node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }
                    val edit = node.config.getOrNull(SemanticsProperties.EditableText)?.text
                    val desc = node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")
                    listOfNotNull(texts, edit, desc?.let { "<$it>" }).filter(String::isNotBlank)
                        .forEach { lines += "compose: $it" }
                }
            }
        }
        return lines
    }

    /** Taps (or, if [long], long-presses) the Compose node that shows [text] and takes it (as a person would); else the one around the node that shows or describes it (a card's text inside the card). */
    fun click(root: View, text: String, long: Boolean = false) {
        val action = if (long) SemanticsActions.OnLongClick else SemanticsActions.OnClick
        val nodes = views(root).filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }.toList()
        val shows = { n: SemanticsNode -> n.config.getOrNull(SemanticsProperties.Text)?.any { text in it.text } == true }
        val clickable = { n: SemanticsNode -> n.config.getOrNull(action) != null }
        val node = nodes.firstOrNull { clickable(it) && shows(it) }
            ?: nodes.filter { shows(it) || it.config.getOrNull(SemanticsProperties.ContentDescription)?.any { d -> text in d } == true }
                .firstNotNullOf { generateSequence(it) { n -> n.parent }.firstOrNull(clickable) }
        node.config[action].action!!.invoke()
    }

    /** Types [value] into the Compose text field that shows [text] (its label or placeholder) or holds it. */
    fun type(root: View, text: String, value: String) {
        val node = views(root).filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            .firstOrNull { n -> n.config.getOrNull(SemanticsActions.SetText) != null && (n.config.getOrNull(SemanticsProperties.Text).orEmpty() +
                listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText))).any { text in it.text } } ?: error("no shown text field '$text'")
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
    }

    /** The Compose nodes that take a click, each by its texts, description or click label. */
    fun tappable(root: View): List<String> =
        views(root).filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            .mapNotNull { n -> n.config.getOrNull(SemanticsActions.OnClick)?.let { click ->
                n.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }
                    ?: n.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ") ?: "(${click.label})" } }.toList()

    private fun label(view: View): String =
        if (view.id != View.NO_ID) try {
            view.resources.getResourceEntryName(view.id) + ": "
        } catch (e: Exception) {
            ""
        } else ""
}

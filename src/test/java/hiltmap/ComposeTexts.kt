package hiltmap

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull

/** The texts of the Compose nodes under [root], after the measure and layout pass drawing would run. */
fun composeTexts(root: View): List<String> {
    val lines = mutableListOf<String>()
    fun walk(view: View) {
        if (view is ViewRootForTest) {
            view.measureAndLayoutForTest()
            view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).forEach { node ->
                node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }
                    ?.takeIf(String::isNotBlank)?.let(lines::add)
            }
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
    }
    walk(root)
    return lines
}

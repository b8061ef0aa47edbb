package screen

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/**
 * A screen whose list (the stage below its collapsing toolbar) a presenter sets up: the list view
 * and the context its adapter is built with.
 */
interface ToolbarHost {
    val stageContext: Context
    val listRecyclerView: RecyclerView
}

package adapter.list

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.GenericItem
import controller.ListController

/**
 * A list over [ListController] under the names its adapters use: items come from [createItems],
 * the scroll state is kept in the screen's state bundle under [stateTag].
 */
abstract class BaseListAdapter<UiModel, Item : GenericItem> : ListController<UiModel, Item>() {
    abstract val stateTag: String

    abstract fun createItems(uiModel: UiModel): List<Item>

    final override fun listStateTag(): String = stateTag

    final override fun toItems(uiModel: UiModel): List<Item> = createItems(uiModel)

    open fun onAttachedToRecyclerView(recyclerView: RecyclerView, bundle: Bundle) {}

    override fun attach(recyclerView: RecyclerView, bundle: Bundle) {
        super.attach(recyclerView, bundle)
        onAttachedToRecyclerView(recyclerView, bundle)
    }

    fun setData(uiModel: UiModel) = submitModel(uiModel)

    // Guess: as the grid calls them, onResume hides the list while the page gets ready and onPause shows it.
    fun onResume() {
        requireRecyclerView().visibility = View.INVISIBLE
    }

    fun onPause() {
        requireRecyclerView().visibility = View.VISIBLE
    }
}

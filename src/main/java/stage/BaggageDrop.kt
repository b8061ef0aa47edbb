package stage

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter

/**
 * A list stage: builds its items from the UI model ([createItems]) and shows them in the
 * RecyclerView it was [setup] with; an update replaces one item in place.
 */
abstract class BaggageDrop<UiModel, Item : GenericItem> {

    private val items = ItemAdapter<Item>()
    private val adapter: FastAdapter<Item> = FastAdapter.with(items)
    private var uiModel: UiModel? = null

    abstract fun getTag(): String

    abstract fun createItems(uiModel: UiModel): List<Item>

    fun setup(recyclerView: RecyclerView, context: Context) {
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
    }

    fun setUiModel(uiModel: UiModel) {
        this.uiModel = uiModel
    }

    fun refresh() {
        uiModel?.let { items.setNewList(createItems(it)) }
    }

    fun createUpdate(item: Item): Item = item

    fun submitUpdate(item: Item) {
        val position = items.getAdapterPosition(item.identifier)
        if (position >= 0) items[position] = item
    }
}

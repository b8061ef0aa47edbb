package controller

import android.os.Bundle
import android.os.Parcelable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter

/**
 * Runs a list: turns a UI model into items ([toItems]) and shows them in a RecyclerView, keeping the
 * list's scroll state in the screen's state bundle under [listStateTag].
 */
abstract class ListController<UiModel, Item : GenericItem> {

    private val items = ItemAdapter<Item>()
    private val adapter: FastAdapter<Item> = FastAdapter.with(items)
    private var recyclerView: RecyclerView? = null
    private var stateBundle: Bundle? = null

    /** The key the list's state is kept under in the screen's state bundle. */
    abstract fun listStateTag(): String

    abstract fun toItems(uiModel: UiModel): List<Item>

    /** The adapter, to add event hooks to. */
    fun itemAdapter(): FastAdapter<Item> = adapter

    /**
     * Shows the list in recyclerView; bundle is the screen's state bundle, from which the scroll
     * position is restored and into which it is saved on [saveState].
     */
    open fun attach(recyclerView: RecyclerView, bundle: Bundle) {
        this.recyclerView = recyclerView
        this.stateBundle = bundle
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        }
        recyclerView.adapter = adapter
    }

    fun requireRecyclerView(): RecyclerView =
        checkNotNull(recyclerView) { "${javaClass.simpleName} is not attached to a list" }

    /** Shows the items of uiModel; the saved scroll position is applied once. */
    open fun submitModel(uiModel: UiModel) {
        items.setNewList(toItems(uiModel))
        val bundle = stateBundle ?: return
        @Suppress("DEPRECATION")
        val state = bundle.getParcelable<Parcelable>(listStateTag())
        if (state != null) {
            recyclerView?.layoutManager?.onRestoreInstanceState(state)
            bundle.remove(listStateTag())
        }
    }

    /** Saves the scroll position into the screen's state bundle. */
    fun saveState() {
        val state = recyclerView?.layoutManager?.onSaveInstanceState() ?: return
        stateBundle?.putParcelable(listStateTag(), state)
    }

    /** Lets go of the list view (its view is being destroyed). */
    open fun detach() {
        saveState()
        recyclerView?.adapter = null
        recyclerView = null
    }
}

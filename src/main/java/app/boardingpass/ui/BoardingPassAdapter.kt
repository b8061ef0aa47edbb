/*
 * Builds boarding-pass card items from a list of UI models by passing them to the mapper. Every
 * item gets this adapter's single BoardingPassActions, so callbacks set through getActions reach
 * every card.
 */
package app.boardingpass.ui

import adapter.base.BaseBindingItem
import adapter.list.BaseListAdapter
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.boardingpass.model.BoardingPassUiModel
import androidx.viewbinding.ViewBinding as Binding

class BoardingPassAdapter(private val mapper: BoardingPassItemMapper) :
    BaseListAdapter<List<BoardingPassUiModel>, BaseBindingItem<*, *>>() {

    override val stateTag: String = "BOARDING_PASS_LEG_LIST_STATE_TAG"
    private val actions = BoardingPassActions()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView, bundle: Bundle) {
        super.onAttachedToRecyclerView(recyclerView, bundle)
        // RecyclerView keeps up to cacheSize (9) off-screen item views and reuses them for their
        // own position without rebinding.
        recyclerView.setItemViewCacheSize(cacheSize)
    }

    fun getActions() = actions

    override fun createItems(uiModel: List<BoardingPassUiModel>): List<BaseBindingItem<*, out Binding>> {
        return mapper.map(uiModel, actions)
    }

    companion object {
        const val cacheSize = 9
    }
}

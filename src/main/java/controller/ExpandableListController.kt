package controller

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.expandable.ExpandableExtension
import com.mikepenz.fastadapter.expandable.getExpandableExtension

/**
 * A [ListController] whose items expand: the list's state is kept under [getListStateKey], the
 * expanded items under [getExpandableStateKey], both in the screen's state bundle.
 */
abstract class ExpandableListController<UiModel, Item : GenericItem> : ListController<UiModel, Item>() {

    private var stateBundle: Bundle? = null
    private var model: UiModel? = null
    private var restorePending = false

    abstract fun getListStateKey(): String

    abstract fun getExpandableStateKey(): String

    abstract fun createItems(uiModel: UiModel): List<Item>

    /** Shows uiModel; subclasses hand it to [submitModel]. */
    abstract fun render(uiModel: UiModel)

    override fun listStateTag(): String = getListStateKey()

    override fun toItems(uiModel: UiModel): List<Item> = createItems(uiModel)

    fun getExpandableExtension(): ExpandableExtension<Item> = itemAdapter().getExpandableExtension()

    fun getExpandedItems(): IntArray = getExpandableExtension().expandedItems

    override fun attach(recyclerView: RecyclerView, bundle: Bundle) {
        getExpandableExtension()
        super.attach(recyclerView, bundle)
        stateBundle = bundle
        restorePending = true
    }

    /** The expanded items saved in the screen's state bundle are expanded again once. */
    override fun submitModel(uiModel: UiModel) {
        super.submitModel(uiModel)
        val bundle = stateBundle ?: return
        if (restorePending) {
            restorePending = false
            getExpandableExtension().withSavedInstanceState(bundle, getExpandableStateKey())
        }
    }

    fun updateModel(uiModel: UiModel) {
        model = uiModel
        render(uiModel)
    }

    /** Shows the last model again. */
    fun refresh() {
        model?.let { render(it) }
    }

    // Guess: the list's scroll position and expanded items are saved into the screen's state bundle.
    fun clearSelection() {
        saveState()
        stateBundle?.let { getExpandableExtension().saveInstanceState(it, getExpandableStateKey()) }
    }
}

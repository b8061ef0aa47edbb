package list.adapter

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import controller.ListController

/**
 * A card list over [ListController], under the names its adapters use: the list's scroll state is
 * kept in the bound screen-state bundle under [tag] and reapplied when cards arrive.
 */
abstract class BaseListAdapter<UiModel, Item : GenericItem> : ListController<UiModel, Item>() {
    abstract val tag: String

    val fastAdapter: FastAdapter<Item> get() = itemAdapter()

    abstract fun mapUiModel(uiModel: UiModel): List<Item>

    final override fun listStateTag(): String = tag

    final override fun toItems(uiModel: UiModel): List<Item> = mapUiModel(uiModel)

    fun submitCards(uiModel: UiModel) = submitModel(uiModel)

    fun saveCards() = saveState()

    /** The saved scroll state is reapplied by the next [submitCards]. */
    fun restoreCards() {}
}

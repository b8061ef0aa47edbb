/*
 * Base for recycler components whose list can be narrowed by a text filter. It keeps that filter
 * in place across rebinds. On initialize it turns off item animations. On bind it reads the
 * adapter's current constraint, clears it, binds the new model, and then filters again with the
 * same text.
 */
package app.list.filter

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import listitem.AbstractBindingItem
import recycler.BaseRecyclerComponent

abstract class FilterableRecyclerBase<UiModel, Item : AbstractBindingItem<*>> : BaseRecyclerComponent<UiModel, Item>() {

    override fun onInitialize(recyclerView: RecyclerView, bundle: Bundle) {
        super.onInitialize(recyclerView, bundle)
        // A null animator means the list runs no add, remove or change animations.
        list.itemAnimator = null
    }

    // An active filter is cleared while the new model is bound and applied again afterwards
    override fun bind(uiModel: UiModel) {
        // A null constraint means no filter is active, so the model is bound directly.
        val filterConstrain = adapter.filter.constraint()?.toString()
        if(filterConstrain != null) {
            clearFilter()

            super.bind(uiModel)

            applyFilter(filterConstrain)
        } else {
            super.bind(uiModel)
        }
    }

    fun applyFilter(constraint: String) {
        adapter.filterWith(constraint)
    }

    fun clearFilter() {
        adapter.filter.clear()
    }
}

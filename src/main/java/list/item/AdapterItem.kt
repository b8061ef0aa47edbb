package list.item

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** An item that carries its own click handlers: the adapter's pre-click and click handling for it. */
interface AdapterItem<Item : BaseItem<out RecyclerView.ViewHolder>> {
    fun getClickHandler(): ((View, FastAdapter<Item>, Item, Int) -> Boolean)?
    fun getPreClickHandler(): ((View, FastAdapter<Item>, Item, Int) -> Boolean)?
}

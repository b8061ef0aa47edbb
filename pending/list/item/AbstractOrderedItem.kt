/*
 * Gives c_2 implementations a mutable adapter reference, null at first, and an order of -1 until
 * assigned.
 */
package list.item

import androidx.recyclerview.widget.RecyclerView
import list.item.b_2
import list.item.c_2

abstract class AbstractOrderedItem<Item : BaseItem<out RecyclerView.ViewHolder>> : c_2<Item> {
    override var adapter: b_2<Item>? = null
    override var order: Int = -1
    override fun getItem(i: Int): Item = super.getItem(i)
}

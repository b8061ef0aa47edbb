/*
 * Base for FastAdapter expandable sub items that bind through a ViewBinding. getViewHolder wraps
 * the binding from createBinding in a BindingViewHolder. bindView runs the library's default
 * binding, keeps the holder's binding in binding, then passes it with the payloads to bindItem.
 * Both click listener properties only store what is assigned, each in its own backing field. The
 * self-referencing type parameter lets withIdentifier return the concrete subclass for chaining.
 */
package recyclerview.expandable

import adapter.base.BindingViewHolder
import android.view.View
import androidx.viewbinding.ViewBinding
import com.mikepenz.fastadapter.expandable.items.AbstractExpandableItem
import com.mikepenz.fastadapter.IAdapter as c_2
import com.mikepenz.fastadapter.IClickable as f
import com.mikepenz.fastadapter.ISubItem as g_2

/**
 * Base class for expandable sub items using view binding within a FastAdapter implementation.
 */
abstract class ExpandableChildItem<
        ExpandableSubItemType : ExpandableChildItem<ExpandableSubItemType, Binding>,
        Binding : ViewBinding,
        >
    : AbstractExpandableItem<BindingViewHolder<Binding>>(),
    g_2<BindingViewHolder<Binding>>, f<ExpandableSubItemType> {

    abstract fun bindItem(binding: Binding, payloads: List<Any>)

    /**
     * Holds the binding from the latest bindView call; it is null until the item is first bound,
     * and nothing here resets it afterwards.
     */
    var binding: Binding? = null
        private set

    private var clickListener: ((View?, c_2<ExpandableSubItemType>, ExpandableSubItemType, Int) -> Boolean)? = null

    override var onPreItemClickListener: ((View?, c_2<ExpandableSubItemType>, ExpandableSubItemType, Int) -> Boolean)? get() = clickListener; set(value) { clickListener = value }

    private var defaultClickListener: ((View?, c_2<ExpandableSubItemType>, ExpandableSubItemType, Int) -> Boolean)? = null

    override var onItemClickListener: ((View?, c_2<ExpandableSubItemType>, ExpandableSubItemType, Int) -> Boolean)? get() = defaultClickListener; set(value) { defaultClickListener = value }

    override fun bindView(holder: BindingViewHolder<Binding>, payloads: List<Any>) {
        super<AbstractExpandableItem>.bindView(holder, payloads)
        this.binding = holder.binding
        bindItem(holder.binding, payloads)
    }

    abstract fun createBinding(view: View): Binding

    override fun getViewHolder(view: View): BindingViewHolder<Binding> {
        return BindingViewHolder(createBinding(view))
    }

    fun withIdentifier(id: Long): ExpandableSubItemType {
        identifier = id
        // The cast holds only when a subclass passes its own type as ExpandableSubItemType, for
        // example class Row : ExpandableChildItem<Row, RowBinding>.
        @Suppress("UNCHECKED_CAST")
        return this as ExpandableSubItemType
    }
}

/*
 * Base for FastAdapter expandable parent items bound through a ViewBinding, with an optional
 * expand icon. bindView shows that icon only when there are sub items and sets it to 0 or 180
 * degrees by expansion state. Clicks reach toggleExpand through the fixed onItemClickListener. It
 * animates the icon over 200 ms, calls onExpand or onCollapse, and then runs the custom listener
 * assigned through onItemClickListener. onPreItemClickListener only stores what it is given, and
 * withIdentifier returns the concrete subclass for chaining.
 */
package recyclerview.expandable

import adapter.base.BindingViewHolder
import android.view.View
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.mikepenz.fastadapter.expandable.items.AbstractExpandableItem
import com.mikepenz.fastadapter.IAdapter as c_2
import com.mikepenz.fastadapter.IClickable as f
import com.mikepenz.fastadapter.IExpandable as q_2

/**
 * Base class for expandable parent items using view binding within a FastAdapter implementation.
 *
 * @param ExpandableParentType The concrete item type.
 * @param Binding The view binding type of the item.
 */
abstract class ExpandableParentItem<
        ExpandableParentType : ExpandableParentItem<ExpandableParentType, Binding>,
        Binding : ViewBinding,
        >
    : AbstractExpandableItem<BindingViewHolder<Binding>>(),
    f<ExpandableParentType>, q_2<BindingViewHolder<Binding>> {

    abstract fun bindItem(binding: Binding, payloads: List<Any>)

    private var _binding: Binding? = null
    val binding: Binding?
        get() = _binding

    /** [binding] in the call form. */
    fun bindingOrNull(): Binding? = binding

    /**
     * Subclasses override this with the id of a view under the binding root that serves as the
     * expand icon; while it is null, bindView and toggleExpand do no icon work at all.
     */
    protected open val expandIconId: Int? = null
    /**
     * Written only by the onItemClickListener setter and invoked last in toggleExpand, whose
     * return value it decides.
     */
    private var customClickListener: ((View?, c_2<ExpandableParentType>, ExpandableParentType, Int) -> Boolean)? = null
    private var expandListener: ((Binding?, c_2<ExpandableParentType>, ExpandableParentType, Int, Boolean) -> Unit)? = null

    protected open fun onExpand(binding: Binding?, adapter: c_2<ExpandableParentType>, item: ExpandableParentType, position: Int) {
        expandListener?.invoke(binding, adapter, item, position, true)
    }

    protected open fun onCollapse(binding: Binding?, adapter: c_2<ExpandableParentType>, item: ExpandableParentType, position: Int) {
        expandListener?.invoke(binding, adapter, item, position, false)
    }

    abstract fun createBinding(view: View): Binding

    private var clickListener: ((View?, c_2<ExpandableParentType>, ExpandableParentType, Int) -> Boolean)? = null
    override var onPreItemClickListener: ((View?, c_2<ExpandableParentType>, ExpandableParentType, Int) -> Boolean)?
        get() = clickListener; set(value) { clickListener = value }

    /**
     * FastAdapter reads this handler back through onItemClickListener, and assigning that property
     * never replaces it.
     */
    private val defaultClickListener: (View?, c_2<ExpandableParentType>, ExpandableParentType, Int) -> Boolean =
        { view, adapter, item, position -> toggleExpand(view, adapter, item, position) }
    /** The default handler toggles; a listener set here runs after it (as the custom click listener). */
    override var onItemClickListener: ((View?, c_2<ExpandableParentType>, ExpandableParentType, Int) -> Boolean)?
        get() = defaultClickListener; set(value) { customClickListener = value }

    /**
     * Backs isSelectable and starts false, so parent items are not selectable unless a caller sets
     * it.
     */
    private var selectable: Boolean = false
    override var isSelectable: Boolean
        get() = selectable
        set(selectable) {
        this.selectable = selectable
    }

    override fun bindView(holder: BindingViewHolder<Binding>, payloads: List<Any>) {
        super<AbstractExpandableItem>.bindView(holder, payloads)
        _binding = holder.binding
        _binding?.let { bindItem(it, payloads) }
        // Copied into locals so the null checks below smart-cast; an open property and a custom
        // getter cannot be smart-cast directly.
        val iconId = expandIconId
        val currentBinding = binding
        if (iconId != null && currentBinding != null) {
            val icon: View = currentBinding.root.findViewById(iconId)
            // With no sub items there is nothing to expand, so the icon is removed from layout.
            icon.visibility = if (subItems.isEmpty()) View.GONE else View.VISIBLE
            // Expanded shows at 0 degrees and collapsed at 180, the same angles toggleExpand
            // animates to, so a rebind matches the end of the animation.
            icon.rotation = if (isExpanded) 0f else 180f
        }
    }

    override fun getViewHolder(view: View): BindingViewHolder<Binding> {
        return BindingViewHolder(createBinding(view))
    }

    fun withIdentifier(id: Long): ExpandableParentType {
        identifier = id
        @Suppress("UNCHECKED_CAST")
        return this as ExpandableParentType
    }

    /**
     * Default click handling: rotates the expand icon, notifies the expand listener
     * and then delegates to the custom click listener, if any.
     */
    private fun toggleExpand(
        view: View?,
        adapter: c_2<ExpandableParentType>,
        item: ExpandableParentType,
        position: Int
    ): Boolean {
        // The item is looked up again by position; when the adapter has no FastAdapter or no item
        // at that position, the click is reported as not handled.
        val parentItem = adapter.fastAdapter?.getItem(position) ?: return false
        val iconId = expandIconId
        if (view != null && iconId != null) {
            val icon = view.findViewById<View>(iconId)
            val rotation = if (parentItem.isExpanded) 0f else 180f
            ViewCompat.animate(icon)
                .rotation(rotation)
                .setDuration(200)
                .start()
        }
        // The branch follows the looked-up item's isExpanded at click time, while the binding
        // passed is this instance's last bound one and may be null.
        if (parentItem.isExpanded) {
            onExpand(binding, adapter, parentItem, position)
        } else {
            onCollapse(binding, adapter, parentItem, position)
        }
        // If no custom listener is set, the click counts as handled; otherwise the listener's
        // result is returned, so it can return false to leave the click unconsumed.
        return customClickListener?.invoke(view, adapter, parentItem, position) ?: true
    }
}

/*
 * Base for list items drawn through a ViewBinding. getViewHolder wraps the subclass's
 * createBinding result in a BindingViewHolder. bindView stores that binding and the adapter
 * position, then hands the binding down through bindBinding, bind and bindView(binding), so a
 * subclass overrides whichever level it needs. The stored binding is non-null only between
 * bindView and unbindView.
 */
package adapter.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import list.binding.AbstractBindingItem
import list.item.AdapterItem
import list.item.BaseItem
import list.item.FastAdapter
import auth2.ViewUtils

/**
 * When confidential is true, each bind marks the root view through ViewUtils.setSensitive.
 */
abstract class BaseBindingItem<
  BaseItemType : BaseItem<out RecyclerView.ViewHolder>,
  Binding : ViewBinding>(confidential: Boolean = false) :
    AbstractBindingItem<BindingViewHolder<Binding>>(),
    AdapterItem<BaseItemType> {

    private var clickHandler: ((View, FastAdapter<BaseItemType>, BaseItemType, Int) -> Boolean)? = null
    override fun getClickHandler(): ((View, FastAdapter<BaseItemType>, BaseItemType, Int) -> Boolean)? {
        return clickHandler
    }

    private var preClickHandler: ((View, FastAdapter<BaseItemType>, BaseItemType, Int) -> Boolean)? = null
    override fun getPreClickHandler(): ((View, FastAdapter<BaseItemType>, BaseItemType, Int) -> Boolean)? {
        return preClickHandler
    }

    protected var binding: Binding? = null
        private set

    private var confidential = confidential
    fun setConfidential(confidential: Boolean) {
        this.confidential = confidential
    }

    /**
     * Stays NO_POSITION until the first bind, and unbindView does not reset it; it can still be
     * NO_POSITION after a bind.
     */
    protected var bindingPosition = RecyclerView.NO_POSITION
        private set

    override fun bindView(holder: BindingViewHolder<Binding>, payloads: List<Any>) {
        super.bindView(holder, payloads)
        bindingPosition = holder.bindingAdapterPosition

        // The field is assigned before bindBinding runs, so subclass bind code can read binding.
        bindBinding(holder.binding.also { binding = it }, payloads)

        // This is checked on each bind, so setConfidential affects only later binds; this code
        // never removes the mark.
        if (confidential) {
            binding?.root?.let(ViewUtils::setSensitive)
        }
    }

    override fun getViewHolder(v: View): BindingViewHolder<Binding> {
        return BindingViewHolder(createBinding(v))
    }

    fun withIdentifier(id: Long): BaseItemType {
        identifier = id
        // Unchecked cast: callers get this same item, typed as BaseItemType.
        @Suppress("UNCHECKED_CAST")
        return this as BaseItemType
    }

    /** The same with an Int id (items take their model's hashCode). */
    fun withIdentifier(id: Int): BaseItemType = withIdentifier(id.toLong())

    abstract fun createBinding(view: View): Binding

    open fun bindBinding(binding: Binding, payloads: List<Any>) {
        bind(binding, payloads)
    }

    /** What items that fill their views under this name do; called by [bindBinding] unless it is overridden. */
    open fun bind(binding: Binding, payloads: List<Any>) {
        bindView(binding, payloads)
    }

    /** What items that fill their views under this name do; called by [bind] unless it is overridden. */
    open fun bindView(binding: Binding, payloads: List<Any>) {
    }

    override fun unbindView(holder: BindingViewHolder<Binding>) {
        // Cleared before super.unbindView so the item keeps no reference to a recycled view.
        binding = null
        super.unbindView(holder)
    }

}

/*
 * Holds a ViewBinding and gives its root view to RecyclerView.ViewHolder.
 */
package adapter.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class BindingViewHolder<Binding : ViewBinding>(val binding: Binding) : RecyclerView.ViewHolder(binding.root)

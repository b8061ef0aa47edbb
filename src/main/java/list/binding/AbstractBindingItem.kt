package list.binding

/** The list library's item base (layout, type, view holder from a view), under the name the tree imports. */
typealias AbstractBindingItem<VH> = com.mikepenz.fastadapter.items.AbstractItem<VH>

package list.item

/** A list item of the list library (its item type under the name the tree imports). */
typealias BaseItem<VH> = com.mikepenz.fastadapter.IItem<VH>

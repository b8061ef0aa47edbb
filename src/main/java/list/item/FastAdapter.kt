package list.item

/** The list library's adapter, under the name the tree imports. */
typealias FastAdapter<Item> = com.mikepenz.fastadapter.FastAdapter<Item>

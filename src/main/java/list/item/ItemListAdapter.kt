package list.item

/** The list library's adapter as event hooks receive it. */
typealias ItemListAdapter<Item> = com.mikepenz.fastadapter.FastAdapter<Item>

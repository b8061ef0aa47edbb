package eventhook

/** A click hook of a list adapter: the views it hooks and what a click on one does. */
typealias ClickHook<Item> = com.mikepenz.fastadapter.listeners.ClickEventHook<Item>

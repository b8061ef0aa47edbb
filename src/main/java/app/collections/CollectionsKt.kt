package app.collections

/**
 * On duplicate keys the later map wins; each key keeps its first-seen position.
 */
fun <K, V> mergeMaps(vararg maps: Map<K, V>): Map<K, V> {
    val map = LinkedHashMap<K, V>()
    maps.forEach { m -> map.putAll(m) }
    return map
}

/**
 * Returns null instead of -1 when the item is absent.
 */
fun <T> Collection<T>.indexOfOrNull(item: T) = indexOf(item).takeIf { it != -1 }

/**
 * The rows a list shows: a snapshot of the items in their order, so later changes to the source list
 * do not change rows already shown.
 */
fun <T> List<T>.toDisplayList(): List<T> = toList()

/*
 * Metadata describing an entry by package name, resource id and density.
 */
package app.cache2

class ResourceMetadata(
    private val packageName: String,
    private val resId: Int,
    val density: Int
) : CacheEntry.Metadata()

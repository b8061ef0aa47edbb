package app.debug

import android.os.Bundle
import android.os.Parcel

/**
 * Measures the [Parcel.dataSize] of this [Bundle] in bytes.
 */
fun Bundle.parcelSizeBytes(): Int {
    // Recycled in finally, so the pooled parcel is returned even when writeBundle throws.
    val parcel = Parcel.obtain()
    return try {
        parcel.writeBundle(this)
        parcel.dataSize()
    } finally {
        parcel.recycle()
    }
}

/**
 * Builds a [SizeTree] for this bundle with one child per top-level key.
 *
 * Keys are removed one at a time and each child's [SizeTree.totalSize] is the drop in
 * parceled size caused by removing it; the bundle's contents are restored afterwards.
 */
fun Bundle.toSizeTree(): SizeTree {
    val children = ArrayList<SizeTree>(size())
    // Keys are iterated from this copy because removing entries from this bundle while iterating
    // its own keySet would fail.
    val copy = Bundle(this)
    try {
        var prevSize = parcelSizeBytes()

        copy.keySet().forEach { key ->
            remove(key)
            val curSize = parcelSizeBytes()
            // Each delta is measured after all earlier keys are gone, so the deltas add up to the
            // initial size minus the empty bundle's size.
            val delta = prevSize - curSize
            children += SizeTree(
                key = key,
                totalSize = delta,
                subTrees = emptyList(),
            )
            prevSize = curSize
        }
    } finally {
        // Runs even if parceling throws, so the caller's bundle always gets its entries back.
        putAll(copy)
    }
    // Identity hash keeps names of different bundle instances apart, though it is not guaranteed
    // unique.
    val fp = System.identityHashCode(this).toString()
    val key = "Bundle$fp"
    // Measured after the restore, so this is the full parceled size.
    val currentSize = parcelSizeBytes()
    return SizeTree(key, totalSize = currentSize, subTrees = children)
}

/*
 * Converts a string map into an array of StringPair, one per entry, in the map's iteration order.
 * A null or empty map gives an empty array.
 */
package app.util2

import com.wellenix.ides.data.StringPair
import java.util.HashMap

class StringPairMapper() {
    companion object {
        fun toStringPairs(map: HashMap<String, String>?): Array<StringPair> {
            map?:return emptyArray()
            if (map.isEmpty())
                return emptyArray()

            val result = arrayOfNulls<StringPair>(map.size)
            var i = 0
            map.entries.forEach { item: MutableMap.MutableEntry<String, String> ->
                result[i++] = StringPair(item.key, item.value)
            }
            // The loop fills all map.size slots, so requireNoNulls only narrows the array type.
            return result.requireNoNulls()
        }
    }

}

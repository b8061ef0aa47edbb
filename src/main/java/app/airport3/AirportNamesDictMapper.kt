/*
 * Merges two name maps: every short-name entry is kept, titles only add missing keys; either may
 * be null.
 */
package app.airport3

class AirportNamesDictMapper {

    fun mergeNames(shortNames: Map<String, String>?, titles: Map<String, String>?): Map<String, String> {
        val resultNames = shortNames?.toMutableMap() ?: mutableMapOf()

        titles?.let {
            val missingInShortNames = it.filterNot { name -> resultNames.containsKey(name.key) }
            resultNames.putAll(missingInShortNames)
        }

        return resultNames
    }

}

/*
 * Orders items so that those whose name contains the condition at the start of a word come first.
 * Subclasses implement compareItems and may call compareByCondition on names they extract. compare
 * sends any null pair to compareNulls, which puts nulls last.
 */
package app.common

import java.util.Comparator

abstract class ConditionComparator<Item>(protected val condition: String) :
    Comparator<Item> {

    protected fun compareByCondition(name1: String, name2: String): Int {
        val nameContainsCondition1 = name1.containsWholeWord(condition)
        val nameContainsCondition2 = name2.containsWholeWord(condition)

        return when {
            // A match on only one side wins. For example, with condition "red", "red car" sorts
            // before "blue car".
            nameContainsCondition1 && !nameContainsCondition2 -> -1
            nameContainsCondition2 && !nameContainsCondition1 -> 1
            nameContainsCondition1 && nameContainsCondition2 && name1 != name2 -> name1.compareTo(name2)
            else -> 1000
        }
    }

    abstract fun compareItems(item1: Item, item2: Item): Int

    protected fun compareNulls(item1: Item?, item2: Item?): Int {

        return when {

            // A null item sorts after a non-null one, and two nulls count as equal.
            item1 == null && item2 != null -> 1

            item1 != null && item2 == null -> -1

            else -> 0
        }
    }

    override fun compare(item1: Item?, item2: Item?): Int {
        if (item1 == null || item2 == null) {
            return compareNulls(item1, item2)
        }
        return compareItems(item1, item2)
    }

    companion object
}

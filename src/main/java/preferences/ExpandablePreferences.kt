/*
 * Suspending read and write of one expanded-or-collapsed flag.
 */
package preferences

interface ExpandablePreferences{
    suspend fun setExpanded(isExpanded:Boolean)
    suspend fun isExpanded():Boolean
}

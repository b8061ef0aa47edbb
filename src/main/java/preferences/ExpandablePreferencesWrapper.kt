/*
 * Forwards both expanded-state calls unchanged to the wrapped ExpandablePreferences instance.
 */
package preferences

class ExpandablePreferencesWrapper(private val preferences:ExpandablePreferences) :
    ExpandablePreferences {
    override suspend fun setExpanded(isExpanded: Boolean) {
        return preferences.setExpanded(isExpanded)
    }

    override suspend fun isExpanded(): Boolean {
        return preferences.isExpanded()
    }


}

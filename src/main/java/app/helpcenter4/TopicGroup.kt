/*
 * Maps each topic group key to the string resource for its title.
 */
package app.helpcenter4

import app.res.R

enum class TopicGroup(val key: String, val titleRes: Int) {
    IRREG("irreg", R.string.help_center_group_irreg)
}

/*
 * Sorts raw help-center tag strings into group tags, which have the "group:" prefix, and standard
 * tags, which are all other non-blank tags.
 */
package app.helpcenter.tags

import app.logging3.CrashReporter

class HelpCenterTagParser {

    fun buildHelpCenterTags(tags: Set<String>?): HelpCenterTags {
        // Null or empty input returns empty lists rather than null.
        if (tags.isNullOrEmpty()) return HelpCenterTags()

        val groupTags = mutableListOf<GroupTag>()
        val standardTags = mutableListOf<String>()

        tags.forEach { tag ->
            when {
                // A prefixed tag never falls through to standard tags, even when it fails to
                // parse.
                tag.startsWith(GROUP_TAG) -> {
                    parseGroupTag(tag)
                        ?.let { groupTags.add(it) }
                }

                // Blank tags are silently dropped.
                tag.isNotBlank() -> standardTags.add(tag)
            }
        }

        return HelpCenterTags(
            groupTags = groupTags,
            standardTags = standardTags,
        )
    }

    private fun parseGroupTag(tag: String): GroupTag? {
        // For "group:billing:2" the key is "billing" and the priority is 2. A missing or
        // non-numeric third part, as in "group:billing:x", gives a null priority.
        val split = tag.split(":")
        val name = split.getOrNull(1)
        val priority = runCatching { split.getOrNull(2)?.toInt() }.getOrNull()
        if (name == null) {
            CrashReporter.report(IllegalStateException("Invalid group tag found $tag"))
            return null
        }
        return GroupTag(key = name, priority = priority)
    }

    private companion object {
        const val GROUP_TAG = "group:"
    }
}

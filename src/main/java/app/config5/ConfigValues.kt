/*
 * A read-only contract for a config's source, its version and its string overrides.
 */
package app.config5

interface ConfigValues {
    val source: String
    val overrides: Map<String, String>
    val version: String
}

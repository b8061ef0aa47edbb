/*
 * Attribute key for traces, used with putAttribute.
 */
package app.performance

enum class ConfigAttribute(val value: String) {
    UPDATE("update")
}

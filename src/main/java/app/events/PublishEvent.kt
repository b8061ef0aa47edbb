/*
 * Wraps a value for one-time delivery: getContentIfNotHandled returns it once and null afterwards,
 * while peekContent reads it without consuming.
 */
package app.events

class PublishEvent<T>(private val content: T) {

    var consumed = false
        private set

    /** The content was taken already ([consumed]). */
    val isConsumed: Boolean
        get() = consumed

    fun getContentIfNotHandled(): T? =
        if (consumed) null else consume()

    fun consume(): T {
        consumed = true
        return content
    }

    fun peekContent(): T = content

    /**
     * Equality and hash use only content, ignoring the consumed flag.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is app.events.PublishEvent<*>) return false
        return content == other.content
    }

    override fun hashCode(): Int {
        return content?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "PublishEvent(content=$content)"
    }
}

package app.text

/** A text read when it is shown, such as a stored count. */
interface StringSource {
    fun asString(): String
}

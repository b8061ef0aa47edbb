/*
 * Describes text to show, either as a string resource with format arguments or as a plural
 * resource with a quantity, compared by value.
 */
package app.core

sealed interface UiText {
    class StringText private constructor(
        val resId: Int,
        val args: ArrayList<Any>,
    ) : UiText {
        /**
         * Copies the varargs into an ArrayList, so equals and hashCode compare argument contents
         * rather than array identity.
         */
        constructor(
            resId: Int,
            vararg args: Any,
        ) : this(resId, ArrayList(args.toList()))

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StringText) return false
            if (resId != other.resId) return false
            return args == other.args
        }

        override fun hashCode(): Int = resId.hashCode() * 31 + args.hashCode()

        override fun toString(): String = "String(resId=$resId, args=$args)"
    }

    data class PluralText(
        val resId: Int,
        val quantity: Int,
    ) : UiText {
        override fun toString(): String = "Plural(resId=$resId, quantity=$quantity)"
    }
}

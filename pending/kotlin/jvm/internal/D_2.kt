/*
 * Wraps a Java class as an h_2; equality, hash code and string form all come from that class
 * alone.
 */
package kotlin.jvm.internal

internal class D_2(
    private val jClass: Class<*>,
    private val moduleName: String
) : h_2 {

    override fun g(): Class<*> = jClass

    override fun equals(other: Any?): Boolean =
        other is D_2 && g() == other.g()

    override fun hashCode(): Int = g().hashCode()

    override fun toString(): String = "${g()} (Kotlin reflection is not available)"
}

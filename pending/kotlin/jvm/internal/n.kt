/*
 * Adds a read-only integer arity property to tv.e_2.
 */
package kotlin.jvm.internal

internal interface n<R> : tv.e_2<R> {
    public val arity: Int
}

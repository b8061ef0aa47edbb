/*
 * Extends Ov.f with access to a backing Java class through g.
 */
package kotlin.jvm.internal

internal interface h_2 : Ov.f {
    fun g(): Class<*>
}

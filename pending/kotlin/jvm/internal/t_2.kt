/*
 * Extends Ov.q_2 with j, which yields a java.lang.reflect.Type.
 */
package kotlin.jvm.internal

import java.lang.reflect.Type

internal interface t_2 : Ov.q_2 {
    fun j(): Type
}

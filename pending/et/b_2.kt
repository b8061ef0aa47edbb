/*
 * Exposes a_2.i_3 as an e_2-typed extension property on TagManagement.
 */
@file:JvmName("b_2")

package et

import Rs.e_2
import Rs.f

val app.tagmanagement.TagManagement: e_2
    get() = a_2.i_3

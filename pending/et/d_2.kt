/*
 * Listener interface extending k_2 whose single callback E receives an Exception.
 */
package et

import Vs.k_2

interface d_2 : k_2 {
    fun E(ex: Exception)
}

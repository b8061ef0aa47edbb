/*
 * Event holding one Exception, delivered to each d_2 listener by calling its E method.
 */
package et

import Vs.l_2

class g_2(val b: Exception) : l_2<d_2>(d_2::class) {
    override fun a(listener: d_2) {
        listener.E(b)
    }
}

/*
 * Function object that builds a new WebView from the Context returned by b.a().b().
 */
package et

import Rs.u_2
import android.webkit.WebView

class h_2(val b: u_2) : () -> WebView {
    override fun invoke(): WebView =
        WebView(b.a().b())
}

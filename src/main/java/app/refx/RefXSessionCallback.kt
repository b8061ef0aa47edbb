/*
 * Callback contract for a view that must react when the RefX session parameters change.
 */
package app.refx

import app.ui.base.BaseView

interface RefXSessionCallback : BaseView {

    fun onRefXSessionChanged()
}

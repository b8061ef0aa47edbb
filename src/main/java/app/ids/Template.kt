/*
 * Pairs a layout id with a lazily inflated view, and its companion maps template keys to layout
 * ids.
 */
package app.ids

import android.view.InflateException
import android.view.LayoutInflater
import android.view.View

data class Template(
    val layoutId: Int = -1,
    private var view: View? = null
) {
    /**
     * Inflates on the first call with no parent and caches the view; later calls return that same
     * instance. As a data class, copy() carries the cached view over.
     */
    @Throws(InflateException::class)
    fun inflate(layoutInflater: LayoutInflater): View? {
        if (view == null) {
            view = layoutInflater.inflate(layoutId, null)
        }
        return view
    }
    companion object {
        fun layoutIdFor(templateKey: String): Int = when (templateKey) {
            "passport_template" -> LayoutIds.passportTemplate
            "a4_template"-> LayoutIds.a4Template
            "face_template"-> LayoutIds.faceTemplate
            else -> LayoutIds.idTemplate    // id_template and any other key
        }
    }
}

/*
 * Callback contract for setting a title string and reporting dismissal.
 */
package app.callback

interface TitleCallback {

    fun setTitle(title: String)
    fun onDismiss()

}

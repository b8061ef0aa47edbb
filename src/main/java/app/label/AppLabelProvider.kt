/*
 * Reads the app's label from the package manager on each access.
 */
package app.label

import android.content.Context

class AppLabelProvider(
  private val context: Context
) {

      val appLabel: String
    get() = context.applicationInfo.loadLabel(context.packageManager).toString()
}

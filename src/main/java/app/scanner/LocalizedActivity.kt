/*
 * Activity base that attaches the context returned by LocaleContextWrapper.wrapContext in place of
 * the supplied one, and keeps the original when that returns null.
 */
package app.scanner

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.capture.LocaleContextWrapper

open class LocalizedActivity: FragmentActivity() {

    override fun attachBaseContext( newBase: Context? ) {

        var baseContext = newBase

        baseContext?.let {
            LocaleContextWrapper.wrapContext( it )?.let {
                baseContext = it
            }
        }

        super.attachBaseContext( baseContext )
    }
}

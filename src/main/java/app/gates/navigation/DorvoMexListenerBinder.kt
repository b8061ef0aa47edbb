/*
 * Registers listeners on the SDK's shared dependency-injector singleton when an instance is
 * constructed, and forwards each SDK event to the supplied MapEventCallbacks. Initialization
 * progress is reduced to a single onInitialized call. POI link and phone taps become ACTION_VIEW
 * and ACTION_DIAL intents that are handed to openIntent. Warnings and failures are passed on as
 * message strings.
 */
package app.gates.navigation

import android.content.Intent
import android.net.Uri
import com.dorvomex.sdk.llpublic.LLDependencyInjector
import com.dorvomex.sdk.llpublic.LLOnFailureListener
import com.dorvomex.sdk.llpublic.LLOnPOIPhoneClickedListener
import com.dorvomex.sdk.llpublic.LLOnPOIURLClickedListener
import com.dorvomex.sdk.llpublic.LLOnProgressListener
import com.dorvomex.sdk.llpublic.LLOnWarningListener

class DorvoMexListenerBinder(val callback: MapEventCallbacks) {

    init {
        LLDependencyInjector.getSingleton().setOnInitializationProgressListener(object : LLOnProgressListener {
            override fun onProgressUpdate(fractionComplete: Double, progressDescription: String) {
                // Only an exact fraction of 1.0 triggers onInitialized, and intermediate updates
                // are ignored. If the SDK reports 1.0 more than once, onInitialized is called each
                // time.
                if (1.0 == fractionComplete) {
                    callback.onInitialized()
                }
            }
        })

        LLDependencyInjector.getSingleton().setOnPOIURLClickedListener(object : LLOnPOIURLClickedListener {
            override fun onPOIURLClicked(url: String) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                callback.openIntent(intent)
            }
        })

        LLDependencyInjector.getSingleton().setOnPOIPhoneClickedListener(object : LLOnPOIPhoneClickedListener {
            override fun onPOIPhoneClicked(phone: String) {
                val intent = Intent(Intent.ACTION_DIAL)
                // The number gets the tel: scheme so the dialer opens with it filled in but does
                // not place the call.
                intent.data = Uri.parse("tel:$phone")
                callback.openIntent(intent)
            }
        })

        LLDependencyInjector.getSingleton().setOnWarningListener(object : LLOnWarningListener {
            override fun onWarning(throwable: Throwable) {
                // A throwable without a message is forwarded as an empty string, and the same
                // holds for failures.
                callback.onWarning(throwable.message ?: "")
            }
        })

        LLDependencyInjector.getSingleton().setOnFailureListener(object : LLOnFailureListener {
            override fun onFailure(throwable: Throwable) {
                callback.onError(throwable.message ?: "")
            }
        })
    }

}

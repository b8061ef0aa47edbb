/*
 * Shows a non-cancelable dialog, built on BlurDialog, saying that a system version update is
 * required. onBoundView sets the title, message and background opacity after the base binding step
 * runs.
 */
package app.update.dialog

import android.content.Context
import android.os.Bundle
import app.analytics.AppScreen
import app.res.ResourceIds
import com.ixlelia.lhgroupapp.ui.dialogfragment.blur.BlurDialog

class SystemVersionUpdateDialog : BlurDialog() {

    override val dialogTag = "SYSTEM_VERSION_UPDATE_REQUIRED"
    override val trackingId: AppScreen = AppScreen.SystemVersionUpdateRequired

    override fun onAttach(context: Context) {
        super.onAttach(context)
        isCancelable = false
    }

    override fun onBoundView(savedInstanceState: Bundle?) {
        super.onBoundView(savedInstanceState)
        setTitle(ResourceIds.system_version_update_title)
        setMessage(ResourceIds.system_version_update_message)
        // A value of 1.0f is full opacity, so nothing behind the dialog shows through.
        setBackgroundOpacity(1.0f)
    }

    companion object
}

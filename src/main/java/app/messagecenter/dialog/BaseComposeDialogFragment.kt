package app.messagecenter.dialog

import android.content.Context
import app.res.ComposeDialogFragment
import dagger.hilt.EntryPoints
import di.FragmentInjector

/**
 * Base of the message center's Compose dialogs (the app's [ComposeDialogFragment]); its fields are
 * filled in onAttach by the app component (di.FragmentInjector).
 */
abstract class BaseComposeDialogFragment : ComposeDialogFragment() {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EntryPoints.get(context.applicationContext, FragmentInjector::class.java).inject(this)
    }
}

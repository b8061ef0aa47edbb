package app.bounds.ui

import android.content.Context
import app.base.ScreenFragment
import di.fragmentComponent

/** A one-layout page that injects itself through the app's fragment injector once attached. */
abstract class Bound : ScreenFragment() {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        fragmentComponent(this).inject(this)
    }
}

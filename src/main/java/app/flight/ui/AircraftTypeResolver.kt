package app.flight.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Base of the leg grid's cells: inflates getLayoutId() and runs onBoundView once the view exists.
 */
abstract class AircraftTypeResolver : Fragment() {

    abstract fun getLayoutId(): Int

    open fun onBoundView(savedInstanceState: Bundle?) = Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onBoundView(savedInstanceState)
    }
}

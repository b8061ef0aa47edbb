package app.format

import com.ixlelia.lhgroupapp.databinding.FragmentListChooserBinding

/** The country chooser as its presenter drives it. */
interface CountryChooserView {
    val viewModel: CountryChooserViewModel
    val binding: FragmentListChooserBinding

    /** Leaves the chooser once a country is chosen; false when there is no screen to go back to. */
    fun isReady(): Boolean
}

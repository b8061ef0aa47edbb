package dalvetro

import com.ixlelia.lhgroupapp.databinding.FragmentDalveTroBinding

/** The settings screen as its presenter (DalveTroView) drives it. */
interface DalveTroScreen {
    val viewModel: DalveTroViewModel
    val binding: FragmentDalveTroBinding

    /** Opens the system's language settings for the app. */
    fun finishScreen()

    fun showHelpCenter()
}

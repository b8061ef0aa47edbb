/*
 * Shows a screen whose injected DalveTroView displays the current country name and, when the
 * screen is finished, sends the user to the system language settings. onBoundView hands this
 * fragment to the view component as its DalveTroScreen, and the country name is shown again after
 * each view state restore. finishScreen starts settings through a result launcher registered at
 * construction, and the result is only logged.
 */
package com.ixlelia.lhgroupapp.dalveTro

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import app.navigation2.AppNavigator
import app.ui.viewbinding.viewBinding
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.databinding.FragmentDalveTroBinding
import dalvetro.BaseFragment
import dalvetro.DalveTroScreen
import dalvetro.DalveTroView
import dalvetro.DalveTroViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DalveTroFragment : BaseFragment(), DalveTroScreen {

    @Inject
    lateinit var uiComponent: DalveTroView
    @Inject
    lateinit var navigator: AppNavigator

    override val viewModel: DalveTroViewModel by viewModels()
    override val binding by viewBinding(FragmentDalveTroBinding::bind)
    override val layoutId = R.layout.fragment_country_switcher

    override fun onBoundView(savedInstanceState: Bundle?) {
        uiComponent.bind(this)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // This runs after saved widget state is applied, so the name set here is not replaced by
        // restored state.
        uiComponent.showCountryName()
    }

    /**
     * Builds a "package" scheme URI naming this app, which tells the per-app language screen which
     * app to open.
     */
    private fun getAppSettingsIntenturi(): Uri = Uri.fromParts("package", activity?.packageName, null)
    /**
     * Registered as a field initializer because the Activity Result API rejects registration once
     * the fragment has started.
     */
    private val localeSettingsActivityResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onLocaleResult(result)
    }

    // Opens the per-app language settings where available, otherwise the system locale settings
    override fun finishScreen() {
        // The per-app action and its package data need API 33 (TIRAMISU); older versions get the
        // generic action with no data.
        val settingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            Intent(Settings.ACTION_APP_LOCALE_SETTINGS).apply { this.data = getAppSettingsIntenturi() }
        else Intent(Settings.ACTION_LOCALE_SETTINGS)
        localeSettingsActivityResult.launch(settingIntent)
    }

    private fun onLocaleResult(result: ActivityResult) {
        // Only RESULT_OK is logged; any other result code does nothing.
        if (result.resultCode == Activity.RESULT_OK) {
            Log.d("DalveTroFragment", "Locale settings gone")
        }
    }

    override fun showHelpCenter() {
        navigator.navigateToAccount()
    }
}

/*
 * Hosts the menu screen and connects it to its view model. An injected assisted factory builds the
 * view model from the navigation arguments. The Compose screen renders the view model's state and
 * forwards each user event back to it. Effects collected from the view model become a share
 * chooser or an alarms settings dialog. Once the view exists, onViewCreated sends OnInit to start
 * the flow.
 */
package com.ixlelia.lhgroupapp.onboarddelightsmenu

import androidx.navigation.NavArgsLazy
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixlelia.lhgroupapp.ui.dialogfragment.show
import app.navigation6.NavDestination
import alertdialog.AlarmsSettingsDialogHost
import alertdialog.GoToSettingsDialog
import effect.CollectSideEffect
import java.io.File
import javax.inject.Inject
import app.navigation5.NavigationController
import caltevio.CalteVioBaseFragment
import app.onboarding.menu.CalteVioFragmentArgs
import app.res.ResourceIds
import app.share3.FileShareIntentBuilder
import viewmodel.AssistedViewModelFactory
import androidx.compose.runtime.collectAsState

internal class RensaLixMenuFragment : CalteVioBaseFragment(), AlarmsSettingsDialogHost {

    @Inject
    lateinit var rensaLixMenuViewModel:
        RensaLixMenuViewModel.ViewModelFactory

    @Inject
    lateinit var navigator: NavigationController

    @Inject
    lateinit var fileShareIntentCreator: FileShareIntentBuilder

    private val fragmentViewModelArgs: CalteVioFragmentArgs by NavArgsLazy(CalteVioFragmentArgs::class) {
        // The arguments are parsed on first access. A fragment created without arguments throws
        // IllegalStateException at that point.
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    // The view model is created by its assisted factory from the fragment arguments.
    private val viewModel: RensaLixMenuViewModel by viewModels {
        val (viewModelFactory, assistedArgs) = rensaLixMenuViewModel to fragmentViewModelArgs
        // Because of erasure, this cast checks only the factory's raw type at runtime, not its
        // type arguments.
        val assistedFactory = viewModelFactory as AssistedViewModelFactory<RensaLixMenuViewModel, CalteVioFragmentArgs>
        object : ViewModelProvider.Factory {
            /**
             * create ignores modelClass and always builds from assistedArgs, so this factory must
             * only serve RensaLixMenuViewModel.
             */
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                assistedFactory.create(assistedArgs) as T
        }
    }

    @Composable
    override fun InitViewModel() {
        super.InitViewModel()
        // While this composable is active, every effect from the view model is routed to
        // handleEffect.
        viewModel.effects.CollectSideEffect { effect -> handleEffect(effect) }
    }

    @Composable
    override fun CreateComposeView() {
        // Reading the state through collectAsState makes each new state value recompose the
        // screen.
        val state by viewModel.state.collectAsState()
        // Every event from the screen goes straight to the view model, which answers with new
        // state or effects.
        RensaLixMenuScreen(state) { event -> viewModel.sendUiEvent(event) }
    }

    private fun handleEffect(effect: RensaLixMenuEffect) {
        when (effect) {
            is RensaLixMenuEffect.Share ->
                shareFile(effect.file, effect.title)
            RensaLixMenuEffect.NavigateBack ->
                navigator.canNavigateBack()
            RensaLixMenuEffect.ShowAlarmsAndRemindersPermissionRationale ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    showAlarmsPermissionRationale()
                }
        }
    }

    override fun onSettingsRequested() = Unit

    private fun showAlarmsPermissionRationale() {
        // The dialog is added to childFragmentManager, so this fragment hosts it.
        GoToSettingsDialog()
            .setTitleId(ResourceIds.alarmsPermissionDialogTitle)
            .setMessageId(ResourceIds.alarmsPermissionDialogMessage)
            .show(childFragmentManager)
    }

    private fun shareFile(file: File, shareMessageSubject: String) {
        // The share intent is built from the file and the subject, then opened through the
        // navigator as an activity chooser.
        val intent = fileShareIntentCreator.createShareIntent(file, shareMessageSubject)
        navigator.navigateTo(NavDestination.ActivityChooser(intent))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // OnInit is sent after the base setup, and again whenever the view is recreated, because
        // onViewCreated runs each time.
        viewModel.sendUiEvent(RensaLixMenuEvent.OnInit)
    }
}

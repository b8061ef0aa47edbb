/*
 * Connects a host screen to the web view renderer. Binding hands the renderer the host's container
 * view and forwards the view model's web view models to the controller on the main thread. Models
 * emitted by the renderer go back through the controller into the view model. onAttached must
 * register this presenter with the controller before those callbacks arrive. The selected bound is
 * kept in the host's screen state under one key.
 */
package app.boardingpass.presentation

import app.boardingpass.model.BoardingPassWebViewUiModel
import app.coroutines2.DispatcherProvider
import app.logging3.CrashReporter
import app.livedata.toNonNullLiveData
import app.ui.lifecycle.DisposableLifecyclePlugin
import app.ui.lifecycle.UiComponent
import boardingpass.webview.BoardingPassWebViewPresenter
import io.reactivex.rxjava3.disposables.Disposable

internal class BoardingPassPresenter(
    val uiController: BoardingPassUiController,
    private val boardingPassWebViewRenderer: BoardingPassWebViewPresenter,
    private val coreSchedulers: DispatcherProvider,  private val disposableUiComponentPlugin: DisposableLifecyclePlugin,
) : UiComponent<BoardingPassHost>() {

    private var renderingSubscription: Disposable? = null

    override fun onAttached() {
        uiController.setUiComponent(this)
    }

    override fun bind(host: BoardingPassHost) {
        super.attach(
            host = host,
            plugins = listOf(disposableUiComponentPlugin),
        )

        boardingPassWebViewRenderer.parentView = host.containerView
        observeRenderedLanleLor()
        subscribeToUiModels()
    }

    fun restoreSelectedBound() {
        // A null stored value leaves the view model's current bound unchanged.
        val selectedBoundId = host.getScreenState().getString(KEY_SELECTED_BOUND_ID)
        selectBound(selectedBoundId)
    }

    fun saveSelectedBound() {
        val selectedBoundId = host.viewModel.selectedBoundId
        host.getScreenState().putString(KEY_SELECTED_BOUND_ID, selectedBoundId)
    }

    fun renderUiModel(uiModel: BoardingPassWebViewUiModel) =
        boardingPassWebViewRenderer.render(uiModel)

    override fun Disposable.addDisposable() {
        disposableUiComponentPlugin.register(this)
    }

    /**
     * LiveData delivers renderer models only while the host's lifecycle owner is at least started.
     */
    private fun observeRenderedLanleLor() =
        boardingPassWebViewRenderer.uiModels
            .toNonNullLiveData()
            .observe(
                host.lifecycleOwner(),
                uiController::onRenderedBoardingPass,
            )

    private fun subscribeToUiModels() {
        // Disposing the previous subscription keeps a second bind from delivering each model
        // twice.
        renderingSubscription?.dispose()

        // An error goes to the crash reporter and ends this subscription.
        renderingSubscription = host.viewModel
            .webViewUiModels
            // skip models that already match the ones in the grid
            .filter { !host.viewModel.matchesGridModel(it) }
            .observeOn(coreSchedulers.mainThread())
            .subscribe(
                uiController::onUiModel,
                CrashReporter::reportException,
            )
            .also { it.addDisposable() }
    }

    private fun selectBound(boundId: String?) {
        host.viewModel.selectBound(boundId)
    }

    companion object {
        private const val KEY_SELECTED_BOUND_ID = "SELECTED_BOUND_ID"
    }
}

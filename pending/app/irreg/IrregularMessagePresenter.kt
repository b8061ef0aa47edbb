package app.irreg

import Qu.h_2
import Uu.e_2
import androidx.lifecycle.E
import androidx.lifecycle.K_2
import app.banner.BannerUiModel
import app.coroutines2.DispatcherProvider
import app.events.PublishEvent
import app.logging3.CrashReporter
import banner.BannerEventListener
import app.viewmodel.BaseViewModel
import obnoria.IrregularMessage
import obnoria.IrregularMessageType

/**
 * Base presenter that transforms irregular messages into UI state.
 */
abstract class IrregularMessagePresenter(
  private val irregularMessageUiModelMapper: IrregularMessageMapper,
  private val irregularMessageBannerUiModelMapper: BannerUiModelMapper,
  private val coreSchedulers: DispatcherProvider,
  private val irregTrackingManager: BannerEventListener,
  private val collapsedStateHandler: CollapsedBannerStateHandler,
) : BaseViewModel() {

  /**
   * Written only in subscribeToMessages. Until the first message is mapped it stays
   * IrregularMessageUiModel.empty, and toggleCollapsed reads that value.
   */
  var uiState: IrregularMessageUiModel = IrregularMessageUiModel.empty
    private set

  private val visibilityState = K_2<BannerUiModel>(BannerUiModel.empty)

  private val messageState = K_2<PublishEvent<IrregularMessageUiModel>>(
    PublishEvent(IrregularMessageUiModel.empty),
  )

  abstract val category: IrregularMessageType

  protected abstract val messageSource: h_2<IrregularMessage>

  private fun trackBannerState(bannerName: String, isCollapsed: Boolean) {
    irregTrackingManager.setBannerCollapsed(bannerName, isCollapsed)
  }

  fun toggleCollapsed(): Boolean {
    // Tracking and the handler both receive the negation of the current uiState.isCollapsed.
    // uiState itself is not changed here, and the method always returns true.
    trackBannerState(category.documentPath, !uiState.isCollapsed)
    collapsedStateHandler.setCollapsed(
      bannerKey = CollapsedBannerKey.from(uiState),
      isCollapsed = !uiState.isCollapsed,
    )
    return true
  }

  fun observeVisibility(): E<BannerUiModel> = visibilityState

  fun observeMessages(): E<PublishEvent<IrregularMessageUiModel>> = messageState

  protected fun subscribeToMessages() {
    val disposable = messageSource
      .D { irregularMessageUiModelMapper.mapToUiModels(it, category) }
      .S {
        // uiState is updated before the model is wrapped, so it matches the model later posted to
        // messageState.
        uiState = it
        PublishEvent(it)
      }
      .m()
      .W(coreSchedulers.computation())
      .n0(
        {
          messageState.m(it)
          visibilityState.m(irregularMessageBannerUiModelMapper.toBannerUiModel(data = it))
        },
        ErrorHandler,
      )
    addDisposable(disposable)
  }

  /**
   * Failures are only forwarded to CrashReporter; the other state holders keep their last values.
   */
  private object ErrorHandler : e_2<Throwable> {
    override fun accept(throwable: Throwable) {
      CrashReporter.report(throwable)
    }
  }
}

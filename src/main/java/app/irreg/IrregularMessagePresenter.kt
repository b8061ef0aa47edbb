/*
 * Turns a stream of irregular messages of one category into two LiveData outputs: the mapped model
 * wrapped in a PublishEvent, and a banner model derived from that event. Subclasses supply
 * category and messageSource and must call subscribeToMessages after both are initialised. uiState
 * keeps the latest mapped model so toggleCollapsed can derive the banner key and the new collapsed
 * value from it.
 */
package app.irreg

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.banner.BannerUiModel
import app.coroutines2.DispatcherProvider
import app.events.PublishEvent
import app.logging3.CrashReporter
import banner.BannerEventListener
import app.viewmodel.BaseViewModel
import obnoria.IrregularMessage
import obnoria.IrregularMessageType
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Consumer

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
   * It is written in the stream's map step, before distinctUntilChanged, so it also takes repeated
   * values that never reach the LiveData.
   */
  var uiState: IrregularMessageUiModel = IrregularMessageUiModel.empty
    private set

  private val visibilityState = MutableLiveData<BannerUiModel>(BannerUiModel.empty)

  private val messageState = MutableLiveData<PublishEvent<IrregularMessageUiModel>>(
    PublishEvent(IrregularMessageUiModel.empty),
  )

  abstract val category: IrregularMessageType

  protected abstract val messageSource: Flowable<IrregularMessage>

  private fun trackBannerState(bannerName: String, isCollapsed: Boolean) {
    irregTrackingManager.setBannerCollapsed(bannerName, isCollapsed)
  }

  fun toggleCollapsed(): Boolean {
    // Tracking and the handler both receive the negation of the current uiState.isCollapsed.
    // uiState itself is not changed here, and the method returns that negated value.
    trackBannerState(category.documentPath, !uiState.isCollapsed)
    collapsedStateHandler.setCollapsed(
      bannerKey = IrregCollapsedBannerKey.fromModel(uiState),
      value = !uiState.isCollapsed,
    )
    return !uiState.isCollapsed
  }

  fun observeVisibility(): LiveData<BannerUiModel> = visibilityState

  val visibility: LiveData<BannerUiModel> get() = visibilityState

  val message: LiveData<PublishEvent<IrregularMessageUiModel>> get() = messageState

  fun observeMessages(): LiveData<PublishEvent<IrregularMessageUiModel>> = messageState

  /**
   * Each source item is flatMapped into the mapper's own Flowable, and these inner streams run
   * merged, so an older message's mapping can still emit after a newer one arrives.
   */
  protected fun subscribeToMessages() {
    val disposable = messageSource
      .flatMap { irregularMessageUiModelMapper.toUiModelFlowable(it, category) }
      .map {
        uiState = it
        PublishEvent(it)
      }
      .distinctUntilChanged()
      .observeOn(coreSchedulers.computation())
      .subscribe(
        {
          // postValue is used rather than setValue because delivery runs on the computation
          // scheduler. messageState is posted before visibilityState.
          messageState.postValue(it)
          visibilityState.postValue(irregularMessageBannerUiModelMapper.toBannerUiModel(event = it))
        },
        ErrorHandler,
      )
    addDisposable(disposable)
  }

  /**
   * It only reports the error, and under RxJava's rules the subscription ends after the first
   * error, so no further messages are delivered.
   */
  private object ErrorHandler : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
      CrashReporter.report(throwable)
    }
  }
}

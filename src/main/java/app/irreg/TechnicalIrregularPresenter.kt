/*
 * Binds the irregular-message presenter to the TECHNICAL category and feeds it the
 * technicalMessages stream from IrregularMessageFlows.
 */
package app.irreg

import obnoria.IrregularMessageFlows
import obnoria.IrregularMessageType
import app.coroutines2.DispatcherProvider
import banner.BannerEventListener

class TechnicalIrregularPresenter(
  getIrregularMessageInteractor: IrregularMessageFlows,
  irregularMessageUiModelMapper: IrregularMessageMapper,
  irregularMessageBannerUiModelMapper: BannerUiModelMapper,
  coreSchedulers: DispatcherProvider,
  irregTrackingManager: BannerEventListener,
  collapsedStateHandler: CollapsedBannerStateHandler,
) : IrregularMessagePresenter(
  irregularMessageUiModelMapper = irregularMessageUiModelMapper,
  irregularMessageBannerUiModelMapper = irregularMessageBannerUiModelMapper,
  coreSchedulers = coreSchedulers,
  irregTrackingManager = irregTrackingManager,
  collapsedStateHandler = collapsedStateHandler,
) {

  override val category = IrregularMessageType.TECHNICAL

  override val messageSource = getIrregularMessageInteractor.technicalMessages()

  /**
   * This block must stay below category and messageSource. Initialisers run in textual order, so
   * an earlier init would subscribe while messageSource is still null.
   */
  init {
    subscribeToMessages()
  }
}

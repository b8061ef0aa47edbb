/*
 * Binds the irregular-message presenter to the TRAVEL_INFO category and feeds it the
 * travelInfoMessages stream from IrregularMessageFlows.
 */
package app.irreg

import obnoria.IrregularMessageFlows
import obnoria.IrregularMessageType
import app.coroutines2.DispatcherProvider
import banner.BannerEventListener

class TravelInfoIrregularPresenter(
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

  override val category = IrregularMessageType.TRAVEL_INFO

  override val messageSource = getIrregularMessageInteractor.travelInfoMessages()

  /**
   * It is declared after the overrides so category and messageSource already hold their values
   * when subscribeToMessages reads them. Moving it higher would make it read null.
   */
  init {
    subscribeToMessages()
  }
}

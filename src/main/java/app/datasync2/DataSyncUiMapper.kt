/*
 * Converts an AppDataSyncState into a DataSyncUiModel with four sections: a global one, then
 * booking, boarding pass and calteVio. Each section pairs an indicator state, chosen by SyncState
 * subtype, with a label followed by the time elapsed since that state's lastUpdate, measured from
 * the date provider's current time. The global state comes from the global sync-state provider
 * rather than being computed here.
 */
package app.datasync2

import app.common.ResourceProvider
import app.datasync2.model.DataSyncSectionUiModel
import datasync.DataSyncState
import app.datasync2.model.DataSyncUiModel
import app.res.ResourceIds
import app.sync.AppDataSyncState
import app.sync.GlobalSyncStateProvider
import app.sync.SyncState
import app.sync.SyncState.ErrorSyncState
import app.sync.SyncState.InProgressSyncState
import app.sync.SyncState.SuccessSyncState
import datetime.DateProvider
import datetime.format.TimeAgoFormatter
import org.joda.time.DateTime

/**
 * Transforms [AppDataSyncState] into [DataSyncUiModel] defined for UI
 */
class DataSyncUiMapper(
        private val stringProvider: ResourceProvider,
        private val dateTimeProvider: DateProvider,
        private val periodFormatter: TimeAgoFormatter,
        private val getGlobalSyncStateInteractor: GlobalSyncStateProvider) {

    private fun getGlobalSyncState(state: AppDataSyncState): SyncState =
            getGlobalSyncStateInteractor.mapToGlobalSyncState(state).global

    /**
     * The when has no else branch, so adding a new SyncState subtype stops this from compiling
     * until the subtype is mapped here.
     */
    private fun toIndicatorState(state: SyncState): DataSyncState {
        return when (state) {
            is SuccessSyncState -> DataSyncState.Success
            is ErrorSyncState -> DataSyncState.Error
            is InProgressSyncState -> DataSyncState.InProgress
        }
    }

    private fun formatLastSynced(date: DateTime) = periodFormatter.formatTimeAgo(date, dateTimeProvider.getNow())

    /**
     * The text is the label string, one space, and then the formatter's output, so the label
     * itself needs no trailing space.
     */
    private fun toSectionUiModel(state: SyncState) = DataSyncSectionUiModel(
            toIndicatorState(state),
            stringProvider.getStringFormatted(ResourceIds.lastSyncLabel) + " ${formatLastSynced(state.lastUpdate)}"
    )

    /**
     * Arguments are positional, so this order (global, booking, boarding pass, calteVio) must
     * match the order of DataSyncUiModel's parameters.
     */
    fun toDataSyncUiModel(state: AppDataSyncState): DataSyncUiModel {
        return DataSyncUiModel(
                toSectionUiModel(getGlobalSyncState(state)),
                toSectionUiModel(state.booking),
                toSectionUiModel(state.boardingPass),
                toSectionUiModel(state.calteVio)
        )
    }
}

/*
 * Maps a ViewActionType to the matching callback on the shared irregularity actions object.
 */
package app.disruption

import app.bounds3.AllIrregItemActions as IrregItemActions
import irreg.ViewActionArgs
import irreg.ViewActionType

class ViewActionLinkMapper {
    fun selectActionLink(
        viewActionType: ViewActionType,
        actions: IrregItemActions
    ): ((args: ViewActionArgs) -> Unit)? {
        // This when is the returned expression and has no else branch, so the compiler requires an
        // arm for every enum value, and any new ViewActionType must be mapped here. The returned
        // callback may be null.
        return when (viewActionType) {
            ViewActionType.REFUND -> actions.refundAction
            ViewActionType.ALTERNATIVES -> actions.searchForAlternatives
            ViewActionType.CHECK_IN -> actions.checkinAction
            ViewActionType.BOARDING_PASS -> actions.boardingPassAction
            ViewActionType.CHAT_ASSISTANT -> actions.chatbotAction
            ViewActionType.FAQ -> actions.flightIrregularitiesInformationAction
            ViewActionType.PASSENGER_RIGHTS -> actions.passengersRightsAction
            ViewActionType.SERVICE_CENTER -> actions.serviceCenterAction
            ViewActionType.TRAVEL_BY_TRAIN -> actions.travelByTrainAction
        }
    }
}

/*
 * Groups optional callbacks, each taking ViewActionArgs, for the actions an irregularity item can
 * trigger. Every property is a mutable var defaulting to null, so callers can assign just the
 * actions they support.
 */
package app.bounds3

import irreg.ViewActionArgs

data class AllIrregItemActions(
    var checkinAction: ((ViewActionArgs) -> Unit)? = null,
    var serviceCenterAction: ((ViewActionArgs) -> Unit)? = null,
    var passengersRightsAction: ((ViewActionArgs) -> Unit)? = null,
    var flightIrregularitiesInformationAction: ((ViewActionArgs) -> Unit)? = null,
    var chatbotAction: ((ViewActionArgs) -> Unit)? = null,
    var searchForAlternatives: ((ViewActionArgs) -> Unit)? = null,
    var travelByTrainAction: ((ViewActionArgs) -> Unit)? = null,
    var boardingPassAction: ((ViewActionArgs) -> Unit)? = null,
    var refundAction: ((ViewActionArgs) -> Unit)? = null,
)

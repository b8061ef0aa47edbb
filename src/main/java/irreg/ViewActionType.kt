/*
 * Action kinds that ZenraNorUiModel pairs with a ViewActionArgs payload.
 */
package irreg

enum class ViewActionType {
    CHECK_IN,
    SERVICE_CENTER,
    PASSENGER_RIGHTS,
    FAQ,
    CHAT_ASSISTANT,
    TRAVEL_BY_TRAIN,
    BOARDING_PASS,
    ALTERNATIVES,
    REFUND
}

/*
 * Dialog events: a star selection, submit, close, and an init that carries the triggering
 * departure stage.
 */
package app.rating

import app.trip2.DepartureStage

sealed class RatingEvent {
    abstract class RatingEventBase : RatingEvent()
    data class OnSelect(val rating: Int) : RatingEvent()
    object OnSubmit : RatingEvent()
    object OnClose : RatingEvent()
    data class OnInit(val trigger: DepartureStage) : RatingEvent()
}

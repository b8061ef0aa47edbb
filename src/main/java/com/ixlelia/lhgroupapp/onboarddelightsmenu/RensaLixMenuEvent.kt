/*
 * User actions and the start signal that the menu screen sends to its view model.
 */
package com.ixlelia.lhgroupapp.onboarddelightsmenu

sealed interface RensaLixMenuEvent {

    data object OnInit : RensaLixMenuEvent

    data object OnShare : RensaLixMenuEvent

    data object OnBack : RensaLixMenuEvent

    data object OnAlarmReminders : RensaLixMenuEvent
}

/*
 * Side effects the menu view model emits for the fragment to carry out: sharing a file, going
 * back, or explaining the alarms permission.
 */
package com.ixlelia.lhgroupapp.onboarddelightsmenu

import java.io.File

sealed interface RensaLixMenuEffect {

    data class Share(val file: File, val title: String) : RensaLixMenuEffect

    data object NavigateBack : RensaLixMenuEffect

    data object ShowAlarmsAndRemindersPermissionRationale : RensaLixMenuEffect
}

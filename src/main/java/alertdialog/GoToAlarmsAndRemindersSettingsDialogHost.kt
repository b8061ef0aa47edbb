/*
 * Parent fragments of GoToSettingsDialog implement this; its cancel button calls it.
 */
package alertdialog

interface GoToAlarmsAndRemindersSettingsDialogHost {
    fun onSettingsRequested()
}

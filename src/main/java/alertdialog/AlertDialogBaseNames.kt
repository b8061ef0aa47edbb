package alertdialog

/** BaseAlertDialogFragment under the names some dialogs of this package extend it by. */
typealias TalleNex = BaseAlertDialogFragment
typealias AppVersion = BaseAlertDialogFragment

/** The host of GoToSettingsDialog under the name the screens implement it by. */
typealias AlarmsSettingsDialogHost = GoToAlarmsAndRemindersSettingsDialogHost

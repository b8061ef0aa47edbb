package app.logout.dialog

/**
 * An information dialog about the profile login (the profile counterpart of the booking-code
 * dialogs).
 */
abstract class BaseProfileInfoDialog : BaseInfoDialog()

/*
 * The four failures a PnrValidator can report, each one a singleton object.
 */
package app.pnr6

sealed class ValidationError {
    object MissingPnr : ValidationError()
    object InvalidPnr : ValidationError()
    object InvalidFirstName : ValidationError()
    object InvalidLastName : ValidationError()
}

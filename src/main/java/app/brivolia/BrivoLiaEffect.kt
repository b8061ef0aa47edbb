/*
 * One-shot effects that the dialog's view model sends to its fragment.
 */
package app.brivolia

sealed class BrivoLiaEffect {
    data object DismissDialog : BrivoLiaEffect()
}

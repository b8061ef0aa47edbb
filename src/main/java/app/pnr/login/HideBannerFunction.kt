/*
 * A zero-argument callback that resets the view model's UI model flags when invoked.
 */
package app.pnr.login

class HideBannerFunction(private val viewModel: PnrLoginViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.resetUiModelFlags()
    }
}

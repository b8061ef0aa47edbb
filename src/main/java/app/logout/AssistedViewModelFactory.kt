package app.logout

/**
 * Builds a view model from arguments known only when the screen opens (its nav args, an id).
 * A view model declares `interface Factory : AssistedViewModelFactory<TheViewModel, TheArgs>`;
 * the Dagger component supplies the implementation.
 */
interface AssistedViewModelFactory<VM, ARGS> {
    fun create(args: ARGS): VM
}

/** The same factory under the name the inflight-menu view model declares its factory with. */
typealias ViewModelAssistedFactory<VM, ARGS> = AssistedViewModelFactory<VM, ARGS>

package factory

import androidx.lifecycle.ViewModel

/**
 * Creates a view model from the input its screen is opened with (assisted injection: the
 * component supplies the other dependencies).
 */
interface ViewModelFactory<VM : ViewModel, in I> {
    fun create(input: I): VM
}

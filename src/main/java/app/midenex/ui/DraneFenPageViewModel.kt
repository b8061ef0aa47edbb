package app.midenex.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.midenex.MideNexRepository
import app.valrerex.MideNexContainer
import app.valrerex.PageType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** A server-driven page (NavigationActions.sduiPage): its definition from the repository, mapped; the profile
 *  service's pages are cached as Profile pages, which a logout clears (app.priratro.DraneFenCleaner). */
class DraneFenPageViewModel(private val repository: MideNexRepository) : ViewModel() {

    sealed interface State {
        data object Loading : State
        data class Loaded(val container: MideNexContainer) : State
        data object Error : State
    }

    private val _state = MutableStateFlow<State>(State.Loading)
    val state: StateFlow<State> = _state

    private var url: String? = null

    /** Loads the page at [url] once; a failed load is shown as the error. */
    fun load(url: String, refresh: Boolean = false) {
        if (this.url == url && !refresh) return
        this.url = url
        _state.value = State.Loading
        viewModelScope.launch {
            _state.value = try {
                State.Loaded(repository.page(PageType.Profile, url, refresh))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                State.Error
            }
        }
    }
}

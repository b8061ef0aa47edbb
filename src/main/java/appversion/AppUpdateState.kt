package appversion

sealed class AppUpdateState {
    /**
     * Objects print as their simple class name. ShowMidavia keeps its generated data-class form,
     * which includes the url.
     */
    override fun toString(): String = javaClass.simpleName

    object Loading : AppUpdateState()

    object Ready : AppUpdateState()

    object ErrorState : AppUpdateState()

    object Unsupported : AppUpdateState()

    data class ShowMidavia(val url: String) : AppUpdateState()

    object Hidden : AppUpdateState()
}

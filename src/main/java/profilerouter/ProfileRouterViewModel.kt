package profilerouter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import auth.session.LoginType
import auth2.AuthSource
import io.reactivex.rxjava3.disposables.CompositeDisposable
import logging.Logger

/**
 * Activity-scoped: decides what the profile tab shows. A profile login shows the profile overview;
 * anybody else (no login, or a booking-code login only) is led to the login.
 */
class ProfileRouterViewModel(authSource: AuthSource) : ViewModel() {

    sealed class ProfileRoute {
        object Overview : ProfileRoute()
        object Login : ProfileRoute()
    }

    private val disposables = CompositeDisposable()
    private val mutableRoute = MutableLiveData<ProfileRoute>()

    val route: LiveData<ProfileRoute> get() = mutableRoute

    init {
        disposables.add(
            authSource.authStateFlow
                .map { loginType -> if (loginType == LoginType.PROFILE) ProfileRoute.Overview else ProfileRoute.Login }
                .distinctUntilChanged()
                .subscribe(mutableRoute::postValue) { Logger.error("Profile route failed", it) }
        )
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}

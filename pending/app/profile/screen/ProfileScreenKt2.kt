/*
 * Renders the profile tab from a ProfileState and keeps no state of its own, turning each user
 * action into a ProfileEvent passed to push. The toolbar title, the toolbar actions and the body
 * are each chosen by matching the same state. Initial loading shows a spinner, a signed-out user
 * gets the login entry page, and a signed-in user gets content driven by the nested banner UI
 * state. What appears after an event depends on the state the caller passes back.
 */
package app.profile.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.banner.BannerUiModel
import app.defaults.emptyString
import app.lottie.FullScreenLoadingAnimation
import app.res.AppDimenResources
import app.res.ResourceIds
import com.ixlelia.lhgroupapp.profile.profilescreen.ProfileEvent
import com.ixlelia.lhgroupapp.profile.profilescreen.ProfileState
import com.ixlelia.lhgroupapp.ui.toolbar.GroupAppToolbar
import com.ixlelia.lhgroupapp.ui.toolbar.ToolbarFeedbackButton
import com.ixlelia.lhgroupapp.ui.toolbar.ToolbarLogoutButton
import login.LoginEntryPage
import dranefen.container.BannerUiState

@Composable
fun ProfileScreen(
    title: String = "lx",
    state: ProfileState,
    bannerUiModel: BannerUiModel,
    push: (ProfileEvent) -> Unit,
) {
    // Used only to resolve the signed-out title string.
    val context = LocalContext.current
    // A signed-in user sees the server-driven title only once sduiState reports isLoaded, and the
    // fixed signed-in string before that. Initial loading shows an empty title.
    GroupAppToolbar(
        title = when (state) {
            is ProfileState.NotLoggedIn -> context.getString(app.res.ResourceIds.notLoggedInTitle)
            is ProfileState.LoggedIn -> if (state.sduiState.isLoaded) state.sduiState.title!! else stringResource(
                app.res.ResourceIds.loggedInTitle
            )
            is ProfileState.InitialLoading -> emptyString()
        },
        isVisible = true,
        isCollapsingToolbarEnabled = state.isCollapsingToolbarEnabled,
        isCollapsingToolbarVisible = state.collapsingToolbarEnabled,
        isPullToRefreshing = state.isPullToRefreshLoading,
        onBackClick = { push(ProfileEvent.OnPullToRefresh) },
        actionItems = {
            if (state is ProfileState.LoggedIn) {
                // The logout action appears only when signed in, while the feedback button below
                // is added in every state.
                ToolbarLogoutButton {
                    push(ProfileEvent.OnToolbarLogoutClicked)
                }
            }
            ToolbarFeedbackButton {
                push(ProfileEvent.OnHelpAndFeedbackClick)
            }
        },
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = dimensionResource(id = AppDimenResources.contentBottomPadding))
        ) {
            when (state) {
                is ProfileState.InitialLoading -> {
                    FullScreenLoadingAnimation()
                }

                is ProfileState.NotLoggedIn -> {
                    // The title parameter is used only by this page.
                    LoginEntryPage(
                        title = title,
                        onLoginClick = { push(ProfileEvent.OnLoginClicked) },
                        onRegisterClick = { push(ProfileEvent.OnRegisterClicked) },
                    )
                }

                is ProfileState.LoggedIn -> {
                    // Binding sduiState here lets the LoadedState branch read its sduiContainer
                    // through a smart cast.
                    when (val sduiState = state.sduiState) {
                        is BannerUiState.LoadingState -> {
                            FullScreenLoadingAnimation()
                        }
                        is BannerUiState.ErrorState -> {
                            // Retrying from the error view sends OnRefreshInitialError, which is a
                            // different event from pull-to-refresh.
                            ProfileScreenError {
                                push(ProfileEvent.OnRefreshInitialError)
                            }
                        }
                        is BannerUiState.LoadedState -> {
                            // DraneFen actions are forwarded with their payload wrapped in
                            // OnDraneFenAction.
                            ProfileLoggedInContent(
                                bannerUiModel = bannerUiModel,
                                sduiContainer = sduiState.sduiContainer,
                                onNeedAssistanceClicked = { push(ProfileEvent.OnBrineNorInfoClicked) },
                                onDraneFenAction = {
                                    push(
                                        ProfileEvent.OnDraneFenAction(it)
                                    )
                                },
                            )
                            // Report once that the loaded content is shown
                            LaunchedEffect(Unit) {
                                // Keyed on Unit, so it runs again only if this branch leaves
                                // composition and later returns, for example after a loading or
                                // error state.
                                push(ProfileEvent.OnDataLoaded)
                            }
                        }
                    }

                }
            }
        }
    }
}

/*
 * Holds toolbar options: which buttons and views to show, optional click actions, title,
 * elevation, background colour and scroll views. Every field has a default of false, empty, or
 * null, so callers name only what a screen needs. Because it is a data class, instances compare
 * and copy by value.
 */
package app.toolbar2

import androidx.annotation.ColorRes
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

/**
 * Nullable elevation and backgroundColorRes keep null distinct from a given 0, and each action
 * lambda is null when no handler is set.
 */
data class ToolbarConfiguration(
    val hasBackButton: Boolean = false,
    val hasExitButton: Boolean = false,
    val hasAlarmsAndRemindersButton: Boolean = false,
    val hasFeedbackButton: Boolean = false,
    val hasMessageCenter: Boolean = false,
    val hasMessageCenterIndicator: Boolean = false,
    val hasOverflowButton: Boolean = false,
    val hasShareButton: Boolean = false,
    val hasDataSyncStatus: Boolean = false,
    val elevation: Float? = null,
    val hasProfileLogoutButton: Boolean = false,
    val title: String = "",
    val isPrivatePage: Boolean = false,
    @ColorRes val backgroundColorRes: Int? = null,
    val withParallaxView: Boolean = false,
    val exitButtonAction: (() -> Unit)? = null,
    val backButtonAction: (() -> Unit)? = null,
    val feedbackButtonAction: (() -> Unit)? = null,
    val overflowButtonAction: (() -> Unit)? = null,
    val shareButtonAction: (() -> Unit)? = null,
    val alarmsAndRemindersButtonAction: (() -> Unit)? = null,
    val loggedInStateButtonAction: (() -> Unit)? = null,
    val notLoggedInStateButtonAction: (() -> Unit)? = null,
    val profileLogoutButtonAction: (() -> Unit)? = null,
    val scrollOutlineRecyclerView: RecyclerView? = null,
    val scrollOutlineNestedScrollView: NestedScrollView? = null
)

/*
 * Renders the menu screen from a CalteVioState: a toolbar with back and share actions, an optional
 * alarm-reminders action, a PDF viewer for the rendered pages, and a centred loading animation
 * while the state says loading. The screen keeps no state of its own, and every tap is passed to
 * onEvent as a RensaLixMenuEvent.
 */
package com.ixlelia.lhgroupapp.onboarddelightsmenu

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.compose.DefaultLottieAnimation
import com.ixlelia.lhgroupapp.ui.toolbar.GroupAppToolbar
import com.ixlelia.lhgroupapp.ui.toolbar.ToolbarActionItems
import app.onboarding.menu.CalteVioState
import app.pdf.PdfViewer

@Composable
fun RensaLixMenuScreen(
    state: CalteVioState,
    onEvent: (RensaLixMenuEvent) -> Unit = {},
) {
    GroupAppToolbar(
        title = state.title,
        isContentScrollable = false,
        fillMaxHeight = true,
        actionItems = {
            if (state.showAlarmRemindersButton) {
                // Present only when the state flag is set, which is true on Android 12 and later
                // when exact alarms cannot be scheduled.
                ToolbarActionItems
                    .ToolbarAlarmRemindersButton {
                        onEvent(RensaLixMenuEvent.OnAlarmReminders)
                    }
            }
            ToolbarActionItems.ToolbarShareButton {
                onEvent(RensaLixMenuEvent.OnShare)
            }
        },
        navigationButton = { ToolbarActionItems.ToolbarBackButton { onEvent(RensaLixMenuEvent.OnBack) } },
        mainContent = {
            if (state.data.isNotEmpty()) {
                // The initial state has no pages, so the viewer is composed only after rendering
                // has filled the data.
                PdfViewer(Modifier.fillMaxSize(), state.data)
            }
        },
    )

    if (state.loading) LoadingOverlay()
}

@Composable
private fun LoadingOverlay() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        DefaultLottieAnimation.lottieAnimation()
    }
}

package app.toolbar2

import androidx.appcompat.widget.AppCompatImageButton
import app.ui.databinding.LinearToolbarBinding
import com.ixlelia.lhgroupapp.ui.button.ToolbarIndicatorButton
import com.ixlelia.lhgroupapp.ui.view.DataSyncView

/*
 * The linear toolbar's views under the names DefaultToolbarBinder gives them by role (as
 * ToolbarCollapsingViews does for the collapsing one): the exit (close) button, the message center
 * indicator, the sync status, and the image buttons of the favoriteButton, shareButton and closeButton
 * ids for the feedback, share and alarms-and-reminders actions.
 */
internal val LinearToolbarBinding.exitButton: AppCompatImageButton get() = closeButton
internal val LinearToolbarBinding.messageCenterButton: ToolbarIndicatorButton get() = indicatorButton
internal val LinearToolbarBinding.syncStatus: DataSyncView get() = syncView
internal val LinearToolbarBinding.feedbackButton: AppCompatImageButton get() = searchButton
internal val LinearToolbarBinding.shareButton: AppCompatImageButton get() = menuButton
internal val LinearToolbarBinding.alarmsAndRemindersButton: AppCompatImageButton get() = actionButton

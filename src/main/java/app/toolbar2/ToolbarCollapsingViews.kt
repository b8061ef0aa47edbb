package app.toolbar2

import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import app.ui.databinding.ToolbarCollapsingBinding
import com.ixlelia.lhgroupapp.ui.button.ToolbarIndicatorButton
import com.ixlelia.lhgroupapp.ui.view.DataSyncView

/*
 * The collapsing toolbar's views under the names the toolbar binder gives them by role: the back
 * (navigation) button, the exit (close) button, the overflow (menu) button, the message center
 * indicator, the sync status, the parallax content view, and the two remaining image buttons for
 * the feedback and profile-logout actions.
 */
internal val ToolbarCollapsingBinding.backButton: AppCompatImageButton get() = navButton
internal val ToolbarCollapsingBinding.exitButton: AppCompatImageButton get() = closeButton
internal val ToolbarCollapsingBinding.overflowButton: AppCompatImageButton get() = menuButton
internal val ToolbarCollapsingBinding.messageCenterButton: ToolbarIndicatorButton get() = indicatorButton
internal val ToolbarCollapsingBinding.syncStatus: DataSyncView get() = syncView
internal val ToolbarCollapsingBinding.collapsingToolbarParallaxView: View get() = contentView
internal val ToolbarCollapsingBinding.feedbackButton: AppCompatImageButton get() = favoriteButton
internal val ToolbarCollapsingBinding.profileLogoutButton: AppCompatImageButton get() = searchButton

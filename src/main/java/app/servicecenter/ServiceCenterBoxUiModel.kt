/*
 * Holds what one service center box shows: a required title and drawable icon, with every other
 * field optional and null by default.
 */
package app.servicecenter

import androidx.annotation.DrawableRes
import app.badge.MilesAndMoreStatus
import app.ui.tableitem.TableItemUiModel

data class ServiceCenterBoxUiModel(
    val title: String,
    val description: String? = null,
    val disclaimer: String? = null,
    val linkText: String? = null,
    @DrawableRes val iconRes: Int,
    val milesAndMoreStatus: MilesAndMoreStatus? = null,
    val tableItemUiModel: TableItemUiModel? = null,
)

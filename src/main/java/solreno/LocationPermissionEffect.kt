/*
 * Side effects sent to the view: a rationale dialog, then the system permission request.
 */
package solreno

import com.ixlelia.lhgroupapp.ui.dialogfragment.BaseDialogFragment

sealed interface LocationPermissionEffect {
    data object LaunchFineLocationPermissionRequest : LocationPermissionEffect
    data class ShowFineLocationRationale(val dialog: BaseDialogFragment) : LocationPermissionEffect
}

/*
 * Renders the award-booking part of the search form. It shows a labelled switch bound to
 * isAwardBooking and a description, and while the switch is on it also shows a checkbox for
 * isNotForAwardMember. The composable keeps no state of its own: both controls only report through
 * the two callbacks, so the caller must feed an updated model back for anything to change. An
 * effect keyed on isAwardBooking reports false for the checkbox whenever award booking is off, so
 * a hidden checkbox cannot keep a stale true value.
 */
package com.ixlelia.lhgroupapp.booking.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.res.ResourceIds
import app.ui.checkbox.CheckboxState
import app.ui.checkbox.CheckboxUiModel
import app.ui.checkbox.CheckboxWithModifier
import ui.compose.spacer.marginDefault
import ui.compose.spacer.marginLarge
import ui.compose.spacer.spacerLarge
import ui.compose.spacer.spacerXXSmall
import androidx.compose.ui.text.style.TextOverflow as LabelOverflow
import app.theme2.GroupAppTheme

@Composable
internal fun SearchBookingAwardComposable(
    searchBookingUiModel: SearchBookingUiModel,
    onAwardBookingChange: (Boolean) -> Unit,
    onAwardBookingForMeChange: (Boolean) -> Unit,
) {
    // Clears the "not for award member" choice once award booking is switched off.
    LaunchedEffect(searchBookingUiModel.isAwardBooking) {
        // The effect runs on first composition as well as on each change of its key. So a form
        // that opens with award booking off also reports false once, and switching award booking
        // on sends nothing.
        if (!searchBookingUiModel.isAwardBooking) {
            onAwardBookingForMeChange(false)
        }
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        spacerLarge()

        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = marginLarge),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the label all width the switch does not need, which keeps the
            // switch pinned to the row's end even with a long label.
            Text(
                text = stringResource(id = ResourceIds.awardBookingSwitchLabel),
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodyLarge,
            )

            // The new value is only forwarded, so the switch flips on screen only after the caller
            // updates isAwardBooking.
            Switch(
                checked = searchBookingUiModel.isAwardBooking,
                onCheckedChange = onAwardBookingChange,
                colors = SwitchDefaults.colors(checkedTrackColor = GroupAppTheme.colors.primary),
            )
        }

        spacerXXSmall()

        Text(
            text = stringResource(id = ResourceIds.awardBookingDescription),
            modifier = Modifier.padding(horizontal = marginLarge),
            style = MaterialTheme.typography.bodyMedium,
        )

        // The checkbox leaves the composition entirely when award booking is off, rather than
        // being disabled.
        if (searchBookingUiModel.isAwardBooking) {
            CheckboxWithModifier(
                modifier = Modifier.padding(vertical = marginDefault),
                uiModel =
                    CheckboxUiModel(
                        text = stringResource(id = ResourceIds.awardBookingNotForMemberLabel),
                        type =
                            if (searchBookingUiModel.isNotForAwardMember) {
                                // isNotForAwardMember true maps to a checked box and false maps to
                                // the default look. No other state is produced here.
                                CheckboxState.CHECKED
                            } else {
                                CheckboxState.DEFAULT
                            },
                    ),
                LabelOverflow.Ellipsis,
                5,
                onCheckedChange = onAwardBookingForMeChange,
            )
        }
    }
}

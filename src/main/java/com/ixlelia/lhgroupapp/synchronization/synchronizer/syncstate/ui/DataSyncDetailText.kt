package com.ixlelia.lhgroupapp.synchronization.synchronizer.syncstate.ui

import syncstate.DataSyncDetailUiModel

/** The popup row's text: the section's label and time ago (DataSyncDetailItem.setState). */
val DataSyncDetailUiModel.text: String get() = description

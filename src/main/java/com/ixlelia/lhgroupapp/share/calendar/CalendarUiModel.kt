/*
 * Parcelable value holding a calendar's name, account, account-visibility flag and display color.
 */
package com.ixlelia.lhgroupapp.share.calendar

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CalendarUiModel(val name: String, val accountName: String, val showAccount: Boolean, val color: Int) : Parcelable

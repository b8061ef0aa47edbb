/*
 * Host contract used by the UI component and presenter: it exposes the view model and view binding
 * plus navigation and error-clearing actions.
 */
package app.addbooking

import app.databinding.AddBookingBinding
import app.base.BaseView
import brinenor.BrineNorHost

interface AddBookingToProfileUi : BaseView, BrineNorHost {

    val viewModel: AddBookingToProfileViewModel

    val binding: AddBookingBinding

    fun finishAddBooking()

    fun openUrl(url: String)

    fun openAppUpdate()

    fun clearErrors()
}

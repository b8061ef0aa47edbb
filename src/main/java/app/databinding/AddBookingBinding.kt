package app.databinding

/** The add-booking screen's binding under the name AddBookingToProfileUi reads it by. */
typealias AddBookingBinding = com.ixlelia.lhgroupapp.profile.databinding.FragmentAddBookingBinding

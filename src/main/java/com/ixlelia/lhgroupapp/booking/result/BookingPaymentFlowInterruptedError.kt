package com.ixlelia.lhgroupapp.booking.result

/** Reported when the booking page comes back after its payment had started (BookingWebPresenter). */
class BookingPaymentFlowInterruptedError : Exception("Booking payment flow interrupted")

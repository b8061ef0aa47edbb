package com.ixlelia.lhgroupapp.domain.common

/** The add-booking result (AddBookingToProfileViewModel.addBookingResult) under the name its presenter reads it by. */
typealias LoginResult = app.status.ResultStatus

package com.ixlelia.lhgroupapp.feedback.databinding

/** The feedback form screen's view binding (res/layout/fragment_feedback_form.xml), the binding its view contract names. */
typealias FragmentFeedbackFormBinding = app.ui.binding4.FlightFormBinding

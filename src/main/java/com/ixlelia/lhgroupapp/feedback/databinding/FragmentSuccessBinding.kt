package com.ixlelia.lhgroupapp.feedback.databinding

/** The feedback success screen's view binding (res/layout/fragment_success.xml), the binding its view contract names. */
typealias FragmentSuccessBinding = app.ui.binding4.FlightStatusBinding

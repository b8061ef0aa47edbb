package com.ixlelia.lhgroupapp.feedback.databinding

/** The help screen's view binding (res/layout/fragment_help.xml), the binding its host contract names. */
typealias FragmentHelpBinding = app.ui.binding4.FlightSummaryBinding

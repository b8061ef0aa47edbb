package app.login.databinding

/** The booking-code screen's binding under the name PnrRetrievalView reads it by. */
typealias PnrLoginBinding = com.ixlelia.lhgroupapp.login.databinding.FragmentPnrRetrievalBinding

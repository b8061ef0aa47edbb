package baggage

/** Base of the baggage details screen: the Hilt-style compose base of the baggage screens (members from the app component, view models from Hilt's factory). */
abstract class BaggageBaseFragment : com.ixlelia.lhgroupapp.bravoLio.BravoLioHiltBase()

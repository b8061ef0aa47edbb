package app.onboarding.menu

import app.onboard.CalteVioLocalFileConverter
import app.onboard.OnboardResourceTranslator
import app.trip3.FlightBooking
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry

/**
 * The PDF file comes from calteVio: first its resource key, then a local file built from that
 * key. The title comes from CalteVioTitleFactory, which yields "" for states it does not label.
 */
class CalteVioArgsFactory(
	private val calteVioLocalFileConverter: CalteVioLocalFileConverter,
	private val calteVioTitleFactory: CalteVioTitleFactory,
	private val onboardResourceTranslator: OnboardResourceTranslator,
) {
	private fun getPdfFile(menuUrl: String) = calteVioLocalFileConverter.convertToFile(menuUrl)
	private fun getPdfFileForBooking(flightBooking: FlightBooking) = getPdfFile(getMenuUrl(flightBooking))
	/**
	 * The translated resource key is what convertToFile receives as the menu URL.
	 */
	private fun getMenuUrl(flightBooking: FlightBooking) = onboardResourceTranslator.getResourceKey(flightBooking.calteVio)

	fun createArgs(flightBooking: FlightBooking, wayOfEntry: FragmentWayOfEntry) = CalteVioFragmentArgs(
		pdfFile = getPdfFileForBooking(flightBooking),
		title = calteVioTitleFactory.getLabel(flightBooking.calteVio),
		wayOfEntry = wayOfEntry
	)
}

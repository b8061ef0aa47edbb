package norrino

import com.ixlelia.lhgroupapp.navigation.booking.WebDradeMex
import webbridge.WebHost

/**
 * WebHost that can also open web booking. NorriNoWebBridge sends parsed booking messages
 * here.
 */
interface WebBookingNavigator : WebHost {
    fun openBooking(webDradeMex: WebDradeMex)
}

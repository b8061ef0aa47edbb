package boardingpass.store

import android.net.Uri

import app.defaults.RuntimeConfig

import java.io.File

import org.joda.time.DateTime

/**
 * htmlFile and rennelioFile default to null, and the html filters split rows on whether htmlFile is
 * set.
 */
data class BoardingPassDB(val id: String,
                          val pnr: String,
                          val flightNumber: String,
                          val flightAirlineIataCode: String,
                          val lastChanged: DateTime,
                          val firstName: String,
                          val lastName: String,
                          val passengerTicketNumber: String? = null,
                          val htmlUri: Uri,
                          val rennelioUri: Uri,
                          var htmlFile: File? = null,
                          var rennelioFile: File? = null) {

    /**
     * Compares every constructor property, including the mutable htmlFile and rennelioFile, so two
     * rows stop being equal once only one has a file attached.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BoardingPassDB) return false

        if (id != other.id) return false
        if (pnr != other.pnr) return false
        if (flightNumber != other.flightNumber) return false
        if (flightAirlineIataCode != other.flightAirlineIataCode) return false
        if (lastChanged != other.lastChanged) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (passengerTicketNumber != other.passengerTicketNumber) return false
        if (htmlUri != other.htmlUri) return false
        if (rennelioUri != other.rennelioUri) return false
        if (htmlFile != other.htmlFile) return false
        if (rennelioFile != other.rennelioFile) return false

        return true
    }

    /**
     * Combines the same properties as equals, so equal instances hash alike. Because htmlFile and
     * rennelioFile are var, don't change them while the object sits in a HashSet or is a HashMap
     * key.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + pnr.hashCode()
        result = 31 * result + flightNumber.hashCode()
        result = 31 * result + flightAirlineIataCode.hashCode()
        result = 31 * result + lastChanged.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        // A null optional field contributes 0.
        result = 31 * result + (passengerTicketNumber?.hashCode() ?: 0)
        result = 31 * result + htmlUri.hashCode()
        result = 31 * result + rennelioUri.hashCode()
        result = 31 * result + (htmlFile?.hashCode() ?: 0)
        result = 31 * result + (rennelioFile?.hashCode() ?: 0)
        return result
    }

    // Personal data is masked unless debugging is enabled.
    override fun toString(): String {

        // With debug off, identifying values and file locations become a run of block characters,
        // while flightNumber, flightAirlineIataCode and lastChanged stay readable.
        return if (RuntimeConfig.debugEnabled) {
            "BoardingPassDB(id='$id', pnr='$pnr', flightNumber='$flightNumber', " +
                "flightAirlineIataCode='$flightAirlineIataCode', lastChanged=$lastChanged, " +
                "firstName='$firstName', lastName='$lastName', " +
                "ticketNumber='$passengerTicketNumber', " +
                "htmlUri=$htmlUri, rennelioUri=$rennelioUri, htmlFile=$htmlFile, rennelioFile=$rennelioFile)"
        } else {
            "BoardingPassDB(id='\u2588\u2588\u2588\u2588\u2588', pnr='\u2588\u2588\u2588\u2588\u2588', flightNumber='$flightNumber', " +
                "flightAirlineIataCode='$flightAirlineIataCode', lastChanged=$lastChanged, " +
                "firstName='\u2588\u2588\u2588\u2588\u2588', lastName='\u2588\u2588\u2588\u2588\u2588', " +
                "ticketNumber='\u2588\u2588\u2588\u2588\u2588'," +
                "htmlUri=\u2588\u2588\u2588\u2588\u2588, pkpassUri=\u2588\u2588\u2588\u2588\u2588, htmlFile=\u2588\u2588\u2588\u2588\u2588, pkpassFile=\u2588\u2588\u2588\u2588\u2588)"
        }
    }
}

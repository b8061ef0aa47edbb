/*
 * Pass-through that returns whatever the board Wi-Fi repository's getConnectedBoards yields.
 */
package app.lorvonia

import app.ralveto.BoardWifiRepository

class LannetixDeviceRegistrationSource(private val lannetixDeviceRegistrationRepository: BoardWifiRepository) {
    fun getDeviceRegistrations() =
        lannetixDeviceRegistrationRepository.getConnectedBoards()
}

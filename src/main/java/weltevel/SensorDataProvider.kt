/*
 * Reads sensor data from CYFMonitor again on every call.
 */
package weltevel

import com.akamai.botman.CYFMonitor

class SensorDataProvider {

    fun getSensorData2(): String{
        return CYFMonitor.getSensorData()
    }
}

/*
 * Returns a copy of the request with the current sensor data added as an X-acf-sensor-data header.
 */
package weltevel

import okhttp3.Request

class SensorDataHeaderAdder(private val sensorDataProvider: SensorDataProvider) {

    fun addSensorDataHeader(request: Request): Request {
        val sensorData = sensorDataProvider.getSensorData2()
        return request.newBuilder()
            .addHeader("X-acf-sensor-data", sensorData)
            .build()
    }
}

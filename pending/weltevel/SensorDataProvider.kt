package weltevel

import T3.a_2

class SensorDataProvider {

    /**
     * Called once for each request that needs the header.
     */
    fun getSensorData2(): String{
        return a_2.a()
    }
}

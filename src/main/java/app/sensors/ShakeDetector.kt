package app.sensors

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import java.lang.System.currentTimeMillis
import kotlin.math.sqrt

/**
 * Reports each accepted shake to callback together with the current shakeCount.
 */
class ShakeDetector(private val callback: (shakeCount: Int) -> Unit) : SensorEventListener {
    private var lastShakeTime: Long = 0
    private var shakeCount = 0

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}

    override fun onSensorChanged(event: SensorEvent) {
        // event.values must hold at least three entries; the first three are taken as x, y and z.
        val (x, y, z) = event.values
        // Movement
        val gX = x / SensorManager.GRAVITY_EARTH
        val gY = y / SensorManager.GRAVITY_EARTH
        val gZ = z / SensorManager.GRAVITY_EARTH
        // gForce will be close to 1 when there is no movement.
        val gForce: Double = sqrt((gX * gX + gY * gY + gZ * gZ).toDouble())
        // At rest only gravity acts, so (0, 0, 9.81) gives gForce 1.0; only readings above 2.3 g
        // count as a shake.
        if (gForce > SHAKE_THRESHOLD) {
            val now = currentTimeMillis()
            // ignore shake events too close to each other (300ms)
            if (lastShakeTime + TIME_THRESHOLD > now) {
                return
            }
            // reset the shake count after 800ms of no shakes
            if (lastShakeTime + SHAKE_COUNT_RESET_TIME < now) {
                shakeCount = 0
            }
            lastShakeTime = now
            callback(++shakeCount)
        }
    }

    companion object {
        private const val SHAKE_THRESHOLD = 2.3f // g-force
        private const val TIME_THRESHOLD = 300L // ms
        private const val SHAKE_COUNT_RESET_TIME = 800 // ms
    }
}

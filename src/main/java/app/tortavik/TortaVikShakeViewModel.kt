/*
 * Turns device shakes into resets: a ShakeDetector on the accelerometer calls onShake, which
 * launches a coroutine calling clear() on the injected CurrentTortaVikReset. Start and stop act
 * only when featureConfig.isSettingB() is true. startShakeDetection keeps the SensorManager so
 * stopShakeDetection can unregister, and a stop before any start does nothing.
 */
package app.tortavik

import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.lazyNone
import app.config5.FeatureConfig
import app.sensors.ShakeDetector
import tortavik.CurrentTortaVikReset
import kotlinx.coroutines.launch

class TortaVikShakeViewModel(
    private val featureConfig: FeatureConfig,
    private val skipCurrentTortaVikInteractor: CurrentTortaVikReset,
) : ViewModel() {

    private val shakeDetector: ShakeDetector by lazyNone {
        createShakeListener()
    }
    private var sensorManager: SensorManager? = null

    /**
     * Binds onShake as the detector's callback through a function reference.
     */
    private fun createShakeListener(): ShakeDetector {
        return ShakeDetector(::onShake)
    }

    private fun onShake(count: Int) {
        // The shake count is ignored; each shake starts its own coroutine in viewModelScope, which
        // is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            skipCurrentTortaVikInteractor.clear()
        }
    }

    fun stopShakeDetection() {
        if (featureConfig.isSettingB()) {
            sensorManager?.unregisterListener(shakeDetector)
        }
    }

    fun startShakeDetection(sensorManager: SensorManager) {
        if (featureConfig.isSettingB()) {
            this.sensorManager = sensorManager
            // On a device without an accelerometer nothing is registered, though the manager is
            // still stored.
            sensorManager.getDefaultSensor(
                Sensor.TYPE_ACCELEROMETER
            )?.also {
                sensorManager.registerListener(
                    shakeDetector,
                    it,
                    SensorManager.SENSOR_DELAY_UI,
                )
            }
        }
    }
}

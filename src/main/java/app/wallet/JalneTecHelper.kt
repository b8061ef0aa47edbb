package app.wallet

import android.app.Activity
import com.google.android.gms.pay.Pay
import com.google.android.gms.pay.PayClient
import kotlinx.coroutines.tasks.await

/**
 * Class for wrapping the wallet payment client
 */
class JalneTecHelper {
    /**
     * initialize must run first; otherwise any access to client throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var client: PayClient
    private val timeoutMillis = 1000

    /**
     * Sets the payment client
     *
     * @param [activity] Current activity
     */
    fun initialize(activity: Activity) {
        client = Pay.getClient(activity)

    }

    /**
     * Whether the payment client is available
     */
    suspend fun isPayClientAvailable(): Boolean {
        // await suspends until the task finishes; a failed task throws here instead of returning
        // false.
        val reqTask = client.getPayApiAvailabilityStatus(2)
        // Status 0 means the pay API is available
        return reqTask.await() == 0
    }

    /**
     * Saves the passes in the user wallet
     *
     * @param [jsonWebToken] Parameters for the passes
     * @param [activity] Current activity
     */
    fun savePassesToWallet(jsonWebToken: String, activity: Activity) {
        client.savePassesJwt(jsonWebToken, activity, timeoutMillis)
    }
}

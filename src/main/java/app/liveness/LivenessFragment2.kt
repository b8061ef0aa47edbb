/*
 * Hosts a liveness check: once the base fragment's activity is created, it builds a
 * LivenessPresenter from the injected journey client, credentials, journey ID, listener and
 * optional entry response, then attaches itself as the presenter's view. Its start and cancel
 * callbacks forward to that presenter, so they depend on it having been assigned first.
 */
package app.liveness

import android.os.Bundle
import com.renvovo.idscan.bento.enterprice.Credentials
import com.wellenix.mjcs.scanner.ScannerError
import app.entry.model.EntryResponse
import app.entry.model.JourneyClient

class LivenessFragment2 constructor(
    private val enterpriseService: JourneyClient,
    private val credentials: Credentials,
    private val listener: LivenessListener,
    private val responseUpload: EntryResponse?,
    private val journeyId: String) : LivenessFragment() {

    /**
     * Runs presenter.releaseLiveness(), which interrupts the running test.
     */
    override fun startCallback(): () -> Unit = {
        presenter.releaseLiveness()
    }

    override fun cancelCallback(): () -> Unit = {
        presenter.cancelSubmission()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The presenter must exist before attachView, which creates the engine and camera hookup;
        // both callbacks above read this field.
        presenter = LivenessPresenter(
            enterpriseService,
            credentials,
            journeyId,
            listener,
            responseUpload
        )
        presenter.attachView(this)
    }

    /**
     * Outer callbacks for the check's result, completion, server failures and scanner errors.
     */
    interface LivenessListener {

        fun onSuccess(result: EntryResponse?)

        fun onComplete()

        fun onFailure(errorCode: Int, message: String?)

        fun onError(scannerError: ScannerError)
    }
}

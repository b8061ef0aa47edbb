package com.ixlelia.lhgroupapp.start

import android.content.pm.Signature
import android.content.pm.SigningInfo
import app.config4.AppConfigInitializer
import app.defaults.Sha256Hasher
import app.signature.SignatureExtractor
import app.signature.SignatureVerifier
import backend.BackendServer
import com.ixlelia.lhgroupapp.AppApplication
import hiltmap.TestHost
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSigningInfo
import java.security.MessageDigest

/**
 * The application of the tests and the runner (test scope only). Robolectric creates it from the
 * test's @Config; its onCreate waits for the test's own call of [start], which
 * 0. puts back what an earlier test of the class left in the JVM (TestHost.reset),
 * 1. registers a signing certificate for the package with Robolectric's package manager (Robolectric
 *    reports none, so a plain start is refused, as it should be),
 * 2. after injection hands the verifier the SHA-256 of that certificate as the accepted hash (the
 *    same extractor and hasher classes as the injected one, so the check still runs in full:
 *    certificates read from the package manager, hashed, compared),
 * 3. points the base-URL setting (and the flight-radar SDK's settings host) at the backend stand-in,
 * 4. adds the device key store the app's encrypted preferences need (TestAndroidKeyStore) and lets
 *    the manifest's bound services run (the Firebase sessions' lifecycle service),
 * and then runs AppApplication.onCreate.
 */
class StartTestApplication : AppApplication() {

    private var acceptedHash: String? = null

    var started = false
        private set

    /** AppApplication.onCreate runs in [start], once the test has said what to trust. */
    override fun onCreate() {}

    fun start(certificate: ByteArray?, acceptedCertificate: ByteArray?, backend: BackendServer?) {
        TestHost.reset()
        TestAndroidKeyStore.install()
        // Bound services of the manifest run for real (Robolectric else hands bindService a null binder).
        System.setProperty("robolectric.bindRealServices", "true")
        certificate?.let { registerCertificate(it) }
        acceptedHash = acceptedCertificate?.let { hashOf(it) }
        backend?.let { System.setProperty(AppConfigInitializer.BASE_URL, it.baseUrl) }
        backend?.let { System.setProperty("app.config.fr24Scheme", "http://"); System.setProperty("app.config.fr24Host", it.baseUrl.removePrefix("http://")) }
        backend?.let { System.setProperty(com.dorvomex.sdk.llprivate.LL_BASE_URL_SETTING, it.baseUrl) }
        super.onCreate()
        started = true
    }

    override fun injectMembers() {
        super.injectMembers()
        val hash = acceptedHash ?: return
        signatureVerifier = SignatureVerifier(SignatureExtractor(this), Sha256Hasher(MessageDigest.getInstance("SHA-256")), listOf(hash))
    }

    private fun registerCertificate(certificate: ByteArray) {
        val signature = Signature(certificate)
        val signingInfo = Shadow.newInstanceOf(SigningInfo::class.java)
        Shadow.extract<ShadowSigningInfo>(signingInfo).setSignatures(arrayOf(signature))
        val info = shadowOf(packageManager).getInternalMutablePackageInfo(packageName)
        info.signingInfo = signingInfo
        @Suppress("DEPRECATION")
        info.signatures = arrayOf(signature)
    }

    companion object {
        /** A certificate the tests sign the package with (any bytes: the check hashes them). */
        val TEST_CERTIFICATE: ByteArray = "start-test signing certificate".toByteArray()

        fun hashOf(certificate: ByteArray): String =
            Sha256Hasher(MessageDigest.getInstance("SHA-256")).hashBytes(Signature(certificate).toByteArray())
    }
}

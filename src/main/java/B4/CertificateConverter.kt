package B4

import com.renvovo.idscan.bento.enterprice.data.Certificate

/** Brings the configured certificates into the form OkHttp's CertificatePinner takes: a pin names its hash ("sha256/..."). */
object CertificateConverter {

    fun convert(certificates: MutableList<Certificate>): List<Certificate> = certificates.map {
        if (it.sha.startsWith("sha256/") || it.sha.startsWith("sha1/")) it else Certificate(it.hostname, "sha256/${it.sha}")
    }
}

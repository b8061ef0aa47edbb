/*
 * Five invalidity reasons; @Keep stops shrinking from removing or renaming them.
 */
package com.ixlelia.lhgroupapp.core.api.certificateDecoding

import androidx.annotation.Keep

@Keep
enum class CertificateInvalidityReason {
  EXPIRED,
  INVALID_ISSUER,
  NOT_ENOUGH_DOSES,
  NOT_SUPPORTED_CERTIFICATE,
  UNKNOWN_REASON
}

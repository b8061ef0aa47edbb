/*
 * Two-value validation outcome; @Keep stops shrinking from removing or renaming it.
 */
package com.ixlelia.lhgroupapp.core.api.certificateDecoding

import androidx.annotation.Keep

@Keep
enum class CertificateValidationStatus {
  VALID,
  INVALID
}

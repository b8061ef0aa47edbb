/*
 * Names the two synchronization modes; @Keep stops code shrinking from altering them.
 */
package com.ixlelia.lhgroupapp.domain.config.flexibleSync

import androidx.annotation.Keep

@Keep
enum class SynchronizationType {
    BACKGROUND,
    FOREGROUND
}

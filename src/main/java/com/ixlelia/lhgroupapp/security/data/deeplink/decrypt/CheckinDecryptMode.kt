/*
 * Kept enum naming two decrypt modes: by file key or ticket number.
 */
package com.ixlelia.lhgroupapp.security.data.deeplink.decrypt

import androidx.annotation.Keep

@Keep
enum class CheckinDecryptMode {
    FILEKEY,

    TICKETNUMBER
}

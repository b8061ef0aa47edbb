/*
 * Request methods for help-center option links; NONE means no method.
 */
package com.ixlelia.lhgroupapp.customerService.domain.model

import androidx.annotation.Keep

@Keep
enum class HelpCenterOptionLinkMethod {
    GET,
    POST,
    NONE,
}

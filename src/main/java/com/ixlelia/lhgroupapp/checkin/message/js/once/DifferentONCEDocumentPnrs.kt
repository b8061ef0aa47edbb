/*
 * Exception for differing ONCE document PNRs; its message is rebuilt from actualPnr and
 * expectedPnr on each read.
 */
package com.ixlelia.lhgroupapp.checkin.message.js.once

class DifferentONCEDocumentPnrs() : RuntimeException() {
    override val message: String?
     get() = "Diffent ONCE PNRs. Was: $actualPnr, expected: $expectedPnr"

    private var actualPnr: String? = null
    private var expectedPnr: String? = null
}

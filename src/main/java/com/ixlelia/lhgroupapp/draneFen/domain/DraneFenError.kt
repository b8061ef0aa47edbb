package com.ixlelia.lhgroupapp.draneFen.domain

/** Error for SDUI to throw */
class DraneFenError(override val message: String) : RuntimeException(message) {
    /**
     * Empty companion lets callers add factory extensions called as DraneFenError.name().
     */
    companion object
}

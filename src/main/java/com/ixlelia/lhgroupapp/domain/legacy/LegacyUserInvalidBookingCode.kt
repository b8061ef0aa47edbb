/*
 * Unchecked exception with a fixed message; it carries no other data.
 */
package com.ixlelia.lhgroupapp.domain.legacy

class LegacyUserInvalidBookingCode : RuntimeException("User was logged in on the legacy app with invalid booking code (e-ticket)")

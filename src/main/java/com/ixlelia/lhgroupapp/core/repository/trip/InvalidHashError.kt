/*
 * Runtime error whose message is the given trip error's toString text.
 */
package com.ixlelia.lhgroupapp.core.repository.trip

import app.defaults.TripError

internal class InvalidHashError(tripError: TripError) : RuntimeException(tripError.toString())

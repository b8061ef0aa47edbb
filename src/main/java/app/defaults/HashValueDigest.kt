package app.defaults

/** The SHA-256 hasher (Sha256Hasher) under the name the tracker imports. */
typealias HashValueDigest = Sha256Hasher

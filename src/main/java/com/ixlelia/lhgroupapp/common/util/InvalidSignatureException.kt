package com.ixlelia.lhgroupapp.common.util

/** None of the app's signing certificates hashes to an accepted value (SignatureVerifier). */
class InvalidSignatureException : SecurityException("The app's signing certificate is not accepted")

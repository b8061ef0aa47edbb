package com.ixlelia.lhgroupapp.core.file

/** A downloaded file whose checksum does not match its resource's (ResourceFileInstaller). */
class SecurityErrorInvalidChecksum : SecurityException("Invalid checksum")

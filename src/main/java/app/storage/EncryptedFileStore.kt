package app.storage

/**
 * The encrypted file store's contract as app.storage.encrypted.EncryptedFileStore implements it:
 * encryption.EncryptedFileStore, which its callers (boarding passes, service cards) take.
 */
typealias EncryptedFileStore = encryption.EncryptedFileStore

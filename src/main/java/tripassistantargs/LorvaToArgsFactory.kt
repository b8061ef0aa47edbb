package tripassistantargs

/** lorvato.LorvaToArgsFactory under the package the notification intent factories import. */
typealias LorvaToArgsFactory = lorvato.LorvaToArgsFactory

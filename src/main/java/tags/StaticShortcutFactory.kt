package tags

/** Test tags of the help center's topic views. */
object StaticShortcutFactory {
    const val topicRequestTag = "topicRequest"
}

package app.checkin.once

/**
 * Converts a message to a string that can be evaluated by Android Webview
 */
internal class SendWebMessageScriptGenerator {

  fun wrapInScript(message: String): String {
    // Escape characters that would end or alter the JavaScript template literal
    val escapedMessage = message
        .replace("\\", "\\\\")
        .replace("`", "\\`")
        .replace("\$", "\\\$")
    return """
             function sendMessage() {
                window.onceui.postMessage(`$escapedMessage`);
             }
             sendMessage();
    """.trimIndent()
  }
}

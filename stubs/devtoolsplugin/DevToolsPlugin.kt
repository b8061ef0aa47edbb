// Stand-in for the debug-tools SDK's app-tools plugin (not served by any registry): a plugin the
// DevToolsInstaller stand-in can add; it carries its identifier and does nothing else.
package devtoolsplugin

class DevToolsPlugin(val identifier: String = "app-tools")

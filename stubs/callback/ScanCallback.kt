// Stand-in for callback.ScanCallback of the ID-scan SDK (not in the tree, not served): the callback
// the SDK's event service holds while a scan is pending (the app calls none of its members).
package callback

interface ScanCallback

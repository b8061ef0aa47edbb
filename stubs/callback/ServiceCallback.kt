// Stand-in for callback.ServiceCallback of the ID-scan SDK (not in the tree, not served): the callback
// whose presence marks the SDK's event service as running (the app calls none of its members).
package callback

interface ServiceCallback

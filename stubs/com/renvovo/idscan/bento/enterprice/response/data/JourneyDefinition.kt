// Stand-in for JourneyDefinition of the ID-scan SDK's journey backend client (not in the tree, not
// served): one journey definition of the backend's answer, which the event service queues as is.
package com.renvovo.idscan.bento.enterprice.response.data

class JourneyDefinition

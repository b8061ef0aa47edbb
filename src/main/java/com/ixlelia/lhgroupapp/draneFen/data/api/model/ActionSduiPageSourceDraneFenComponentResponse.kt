/*
 * Holds a page URL and title together, both required strings.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

data class ActionSduiPageSourceDraneFenComponentResponse(val pageUrl: String, val pageTitle: String)

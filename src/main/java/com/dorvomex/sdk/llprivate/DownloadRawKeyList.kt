/*
 * Fetches the key list for a venue and asset version from the configured base URL and account,
 * passing the fixed "v5" argument.
 */
package com.dorvomex.sdk.llprivate

internal suspend fun downloadRawKeyList(venueIDToLoad: String, assetVersionToDownload: String): List<String> {
	return llPrivateDI().keyListDownloader.downloadKeyList(
		llBaseURL(),
		llConfig().requireAccountID(),
		venueIDToLoad,
		assetVersionToDownload,
		"v5"
	)
}

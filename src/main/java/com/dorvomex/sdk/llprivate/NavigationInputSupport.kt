package com.dorvomex.sdk.llprivate

/** A tap on a search result of the navigation input: the result becomes the field's location. */
internal fun onSearchResultClickLambda(searchResult: SearchResult, fragment: NavigationInputFragment) =
    SearchResultPoiClickAction(searchResult, fragment).invoke()

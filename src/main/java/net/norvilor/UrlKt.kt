/*
 * String helpers for URLs. One tests for a delimiter; the other inserts .solo_continue after the
 * path and keeps the query and anchor.
 */
package net.norvilor

infix fun String.containsDelimiter(delimeter: String): Boolean {
  val split = split(delimeter)
  return split.size > 1
}

// currently appends solo_continue
fun toSoloContinueUrl(url: String): String {
  // this doesn't cater correctly for order of # and such
  val (urlPart, queryParamsPart, anchorPart) = splitUrlParts(url)

  return "$urlPart.solo_continue"
    .run {
      if (queryParamsPart.isNotEmpty()) "$this?$queryParamsPart" else this
    }
    .run {
      if (anchorPart.isNotEmpty()) "$this#$anchorPart" else this
    }
}

/**
 * Example: "a/b?x=1#top" splits to ("a/b", "x=1", "top"), which toSoloContinueUrl rebuilds as
 * "a/b.solo_continue?x=1#top".
 */
private fun splitUrlParts(url: String): Triple<String, String, String> {
  val containsQueryParams = url.contains("?")
  val containsAnchor = url.contains("#")

  val urlPart = if (containsQueryParams) url.substringBefore("?")
  else if (containsAnchor) url.substringBefore("#")
  else url
  val queryParamsPart = if (containsQueryParams) {
    url.substringAfter("?")
      .substringBefore("#")
  } else ""
  val anchorPart = if (containsAnchor) url.substringAfter("#") else ""
  return Triple(urlPart, queryParamsPart, anchorPart)
}

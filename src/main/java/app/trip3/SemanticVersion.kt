/*
 * Holds a three-part version number that orders field by field and prints back in dotted form.
 */
package app.trip3

/**
 * Data class representing a version like "4.4.1"
 */
data class SemanticVersion(val major: Int, val minor: Int, val patch: Int) : Comparable<SemanticVersion> {
  /**
   * Major decides first, then minor, then patch; e.g. 4.4.1 against 4.10.0 gives -1 at minor,
   * because 4 < 10 as numbers.
   */
  override fun compareTo(other: SemanticVersion): Int {
    if (major > other.major) return 1
    if (major < other.major) return -1
    if (minor > other.minor) return 1
    if (minor < other.minor) return -1
    if (patch > other.patch) return 1
    if (patch < other.patch) return -1
    return 0
  }

  override fun toString(): String {
    return "$major.$minor.$patch"
  }

  companion object {
    val ZERO = SemanticVersion(0, 0, 0)
  }
}

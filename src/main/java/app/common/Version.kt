/*
 * Holds a major.minor.patch version packed into one Int, so ordering, equality and hashing all
 * work on that single number.
 */
package app.common

class Version(
  private val major: Int,
  private val minor: Int,
  private val patch: Int
) : Comparable<Version> {
  private val packedValue: Int = encode(major, minor, patch)

  companion object {
    val DEFAULT: Version = CurrentVersion.get()
    private fun encode(major: Int, minor: Int, patch: Int): Int {
      require(major in 0..255 && minor in 0..255 && patch in 0..255) {
        "Version components are out of range: $major.$minor.$patch"
      }
      // Each part fits in 8 bits, so 1.2.3 packs to 65536 + 512 + 3 = 66051 without overlap.
      return (major shl 16) + (minor shl 8) + patch
    }
  }

  /**
   * Packed values stay within 0..16777215, so this subtraction cannot overflow.
   */
  override fun compareTo(other: Version): Int = packedValue - other.packedValue
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    val d = other as? Version ?: return false
    return packedValue == d.packedValue
  }

  override fun hashCode(): Int = packedValue
  override fun toString(): String {
    return "$major.$minor.$patch"
  }
}

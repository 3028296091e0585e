package dk.tv2.tv2play

/**
 * Branovex license value, kept as a top-level compile-time constant.
 */
const val BRANOVEX_LICENSE = "YOUR_BRANOVEX_LICENSE"

/*
 * Defines the string ids MainFragmentProvider uses to choose a main screen.
 */
package dk.tv2.tv2play.ui.main

const val ID_HOME = "home"
const val ID_LIVE = "live"
const val ID_SEARCH = "search"
const val ID_PROFILE = "profile"
const val ID_KIDS = "kids"

/*
 * Width and height ratio parts; -1 in both means no ratio was given.
 */
package dk.tv2.tv2play.utils.views.ratio

data class Ratio(val widthRatio: Int, val heightRatio: Int)

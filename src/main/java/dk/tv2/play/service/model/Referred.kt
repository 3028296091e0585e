/*
 * Immutable value holding a guid and type, plus optional numeric start and stop.
 */
package dk.tv2.play.service.model

data class Referred(val guid: String, val type: String, val start: Double?, val stop: Double?)

/*
 * Empty marker exception whose only payload is its stack trace at creation.
 */
package dk.tv2.player.core.utils.rx

class BreadcrumbException : Exception()

/*
 * Unchecked error handed to download listeners when storage runs low.
 */
package dk.tv2.player.downloader.error

class OutOfStorageException : RuntimeException()

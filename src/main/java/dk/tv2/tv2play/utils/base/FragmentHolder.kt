/*
 * Declares one operation: closing a fragment identified by its tag.
 */
package dk.tv2.tv2play.utils.base

interface FragmentHolder {
    fun closeFragmentByTag(tag: String)
}

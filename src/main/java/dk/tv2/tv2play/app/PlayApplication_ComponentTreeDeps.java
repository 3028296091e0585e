/*
 * Empty class with no members, state or behavior.
 */
package dk.tv2.tv2play.app;

public final class PlayApplication_ComponentTreeDeps {
  
}

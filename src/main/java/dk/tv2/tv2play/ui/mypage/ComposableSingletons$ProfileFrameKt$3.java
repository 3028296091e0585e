/*
 * Renders ProfilesContent with a fixed list of five ProfileFrameItem entries and callbacks that do
 * nothing. Three entries wrap copies of Profile.EMPTY given the strings "Primary", "Adult" and
 * "Child". The other two carry no profile but an AddButton, one ADULT and one CHILD.
 */
package dk.tv2.tv2play.ui.mypage;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;

import dk.tv2.play.data.profile.Avatar;
import dk.tv2.play.data.profile.Profile;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

// Composable singletons
final class ComposableSingletons$ProfileFrameKt$3 implements Function2 {
  public static final ComposableSingletons$ProfileFrameKt$3 INSTANCE = new ComposableSingletons$ProfileFrameKt$3();

  @Override
  public Object invoke(Object composer, Object changed) {
    // Casts and unboxes, then calls the typed invoke.
    invoke((Composer) composer, ((Number) changed).intValue());
    return Unit.INSTANCE;
  }

  @Composable
  @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
  public final void invoke(Composer composer, int changed) {
    if ((changed & 0xb) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      Profile.Companion companion = Profile.Companion;
      // Each item here holds either a Profile with a null button or a null profile with an
      // AddButton. The Child copy also passes true as its third argument, and the Adult copy sets
      // Avatar.EMPTY in its avatar slot.
      List profiles = CollectionsKt.listOf(new ProfileFrameItem[]{
          new ProfileFrameItem(Profile.copy$default(companion.getEMPTY(), 0, "Primary", false, null, null, null,
              false, false, 253, null), null, 2, null),
          new ProfileFrameItem(Profile.copy$default(companion.getEMPTY(), 0, "Adult", false, null, null,
              Avatar.Companion.getEMPTY(), false, false, 221, null), null, 2, null),
          new ProfileFrameItem(Profile.copy$default(companion.getEMPTY(), 0, "Child", true, null, null, null,
              false, false, 249, null), null, 2, null),
          new ProfileFrameItem(null, AddButton.ADULT, 1, null),
          new ProfileFrameItem(null, AddButton.CHILD, 1, null)});
      // The first argument is a separate copy made with the same arguments as the first list
      // entry. The profile callback discards what it receives, and the four () -> Unit callbacks
      // do nothing.
      ProfileFrameKt.ProfilesContent(Profile.copy$default(companion.getEMPTY(), 0, "Primary", false, null, null,
          null, false, false, 253, null), profiles, profile -> ignoreProfile((Profile) profile),
          () -> Unit.INSTANCE, () -> Unit.INSTANCE, () -> Unit.INSTANCE, () -> Unit.INSTANCE, composer,
          1797576);
    }
  }

  /**
   * Takes the profile passed to the callback, discards it and returns Unit.
   */
  private static Unit ignoreProfile(Profile profile) {
    return Unit.INSTANCE;
  }

  public ComposableSingletons$ProfileFrameKt$3() {}
}

/*
 * Renders ChildLockDialogContent with fixed values: the question string "5 - 1 = ?", the string
 * "8", true for the boolean argument, and callbacks that do nothing.
 */
package dk.tv2.tv2play.ui.mypage;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Composable singletons
final class ComposableSingletons$ChildLockDialogKt$4 implements Function2 {
  public static final ComposableSingletons$ChildLockDialogKt$4 INSTANCE = new ComposableSingletons$ChildLockDialogKt$4();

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
      // Both () -> Unit callbacks and the answer handler ignore their input, so nothing here
      // reacts to clicks or typed text.
      ChildLockDialogKt.ChildLockDialogContent("5 - 1 = ?", () -> Unit.INSTANCE, () -> Unit.INSTANCE,
          answer -> ignoreAnswer((String) answer), true, "8", composer, 224694);
    }
  }

  /**
   * Takes the answer string, discards it and returns Unit as the Kotlin function type requires.
   */
  private static Unit ignoreAnswer(String answer) {
    return Unit.INSTANCE;
  }

  public ComposableSingletons$ChildLockDialogKt$4() {}
}

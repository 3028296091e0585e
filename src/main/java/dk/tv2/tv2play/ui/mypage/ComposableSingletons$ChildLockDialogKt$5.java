/*
 * Renders ChildLockDialogContent with the same fixed question, answer string and no-op callbacks
 * as the $4 body. The only difference is false in place of true for the boolean argument.
 */
package dk.tv2.tv2play.ui.mypage;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Composable singletons
final class ComposableSingletons$ChildLockDialogKt$5 implements Function2 {
  public static final ComposableSingletons$ChildLockDialogKt$5 INSTANCE = new ComposableSingletons$ChildLockDialogKt$5();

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
      // Keep this call in step with the $4 body if ChildLockDialogContent's parameters change,
      // because the two differ only in the boolean.
      ChildLockDialogKt.ChildLockDialogContent("5 - 1 = ?", () -> Unit.INSTANCE, () -> Unit.INSTANCE,
          answer -> ignoreAnswer((String) answer), false, "8", composer, 224694);
    }
  }

  /**
   * Discards the answer string and returns Unit.
   */
  private static Unit ignoreAnswer(String answer) {
    return Unit.INSTANCE;
  }

  public ComposableSingletons$ChildLockDialogKt$5() {}
}

/*
 * Renders MyPageDescription with the fixed strings "Name" and "email" in a stateless body shared
 * through lambda_2.
 */
package dk.tv2.tv2play.ui.mypage;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Composable singletons
final class ComposableSingletons$MyPageScreenKt$2 implements Function2 {
  public static final ComposableSingletons$MyPageScreenKt$2 INSTANCE = new ComposableSingletons$MyPageScreenKt$2();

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
      // Only literal strings are passed, so the output is the same on each recomposition that is
      // not skipped.
      MyPageScreenKt.MyPageDescription("Name", "email", composer, 54);
    }
  }

  public ComposableSingletons$MyPageScreenKt$2() {}
}

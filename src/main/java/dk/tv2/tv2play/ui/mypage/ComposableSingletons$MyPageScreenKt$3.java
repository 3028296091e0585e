/*
 * Renders MyPageContent with fixed arguments: five callbacks that do nothing, the strings "5" and
 * "3", the float 0.3F, two literal name and mail strings, and false.
 */
package dk.tv2.tv2play.ui.mypage;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Composable singletons
final class ComposableSingletons$MyPageScreenKt$3 implements Function2 {
  public static final ComposableSingletons$MyPageScreenKt$3 INSTANCE = new ComposableSingletons$MyPageScreenKt$3();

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
      // Compose packs change flags per parameter and one int covers ten of them. The eleven
      // arguments here therefore need a second flags int after the composer.
      MyPageScreenKt.MyPageContent(() -> Unit.INSTANCE, () -> Unit.INSTANCE, () -> Unit.INSTANCE,
          () -> Unit.INSTANCE, "5", "3", 0.3F, () -> Unit.INSTANCE, "Alex", "alex@mail.example", false, composer,
          920350134, 6);
    }
  }

  public ComposableSingletons$MyPageScreenKt$3() {}
}

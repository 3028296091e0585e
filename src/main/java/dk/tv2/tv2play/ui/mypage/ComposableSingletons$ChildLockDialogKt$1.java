/*
 * Draws one text button labelled with the leave_child_profile_answer string. It is a stateless
 * composable body that the shared ComposableLambda in ComposableSingletons$ChildLockDialogKt wraps
 * as lambda_1.
 */
package dk.tv2.tv2play.ui.mypage;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import dk.tv2.tv2play.R;
import dk.tv2.tv2play.utils.compose.buttons.ButtonTextMKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Composable singletons
final class ComposableSingletons$ChildLockDialogKt$1 implements Function2 {
  /**
   * One instance serves all callers, since the class has no fields and the body reads only the
   * composer.
   */
  public static final ComposableSingletons$ChildLockDialogKt$1 INSTANCE = new ComposableSingletons$ChildLockDialogKt$1();

  @Override
  public Object invoke(Object composer, Object changed) {
    invoke((Composer) composer, ((Number) changed).intValue());
    return Unit.INSTANCE;
  }

  @Composable
  @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
  public final void invoke(Composer composer, int changed) {
    // Skip recomposition when nothing changed
    if ((changed & 0xb) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      // stringResource runs through the composer, so the label is looked up again on each
      // recomposition that is not skipped. It then follows the current locale and configuration.
      ButtonTextMKt.ButtonTextM_iJQMabo(StringResources_androidKt.stringResource(R.string.leave_child_profile_answer,
          composer, 0), 0L, composer, 0, 2);
    }
  }

  public ComposableSingletons$ChildLockDialogKt$1() {}
}

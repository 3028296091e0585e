/*
 * Draws a text button labelled with the leave_child_profile_cancel string, coloured with the
 * theme's NeutralMidnight colour, as a stateless body shared through lambda_2.
 */
package dk.tv2.tv2play.ui.mypage;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import dk.tv2.tv2play.R;
import dk.tv2.tv2play.theme.PlayTheme;
import dk.tv2.tv2play.utils.compose.buttons.ButtonTextMKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Composable singletons
final class ComposableSingletons$ChildLockDialogKt$2 implements Function2 {
  public static final ComposableSingletons$ChildLockDialogKt$2 INSTANCE = new ComposableSingletons$ChildLockDialogKt$2();

  @Override
  public Object invoke(Object composer, Object changed) {
    invoke((Composer) composer, ((Number) changed).intValue());
    return Unit.INSTANCE;
  }

  @Composable
  @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
  public final void invoke(Composer composer, int changed) {
    // When the flags report no new input and the composer allows skipping, the earlier output is
    // kept and no string or theme lookup runs.
    if ((changed & 0xb) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      // Unlike the answer button, this one passes a theme colour read through the composer, so it
      // follows whichever PlayTheme the surrounding tree supplies.
      ButtonTextMKt.ButtonTextM_iJQMabo(StringResources_androidKt.stringResource(R.string.leave_child_profile_cancel,
          composer, 0), PlayTheme.INSTANCE.getColors(composer, 6).getNeutralMidnight_0d7_KjU(), composer, 0, 0);
    }
  }

  public ComposableSingletons$ChildLockDialogKt$2() {}
}

/*
 * Draws the leave_child_profile_answer_hint string as plain Material3 text in the theme's
 * Neutral600 colour and BodyS typography. It is a stateless body shared through lambda_3.
 */
package dk.tv2.tv2play.ui.mypage;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import dk.tv2.tv2play.R;
import dk.tv2.tv2play.theme.PlayTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Composable singletons
final class ComposableSingletons$ChildLockDialogKt$3 implements Function2 {
  public static final ComposableSingletons$ChildLockDialogKt$3 INSTANCE = new ComposableSingletons$ChildLockDialogKt$3();

  @Override
  public Object invoke(Object composer, Object changed) {
    // Casts and unboxes the arguments so that a generic Function2 call reaches the typed invoke.
    invoke((Composer) composer, ((Number) changed).intValue());
    return Unit.INSTANCE;
  }

  @Composable
  @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
  public final void invoke(Composer composer, int changed) {
    if ((changed & 0xb) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      // The hint text is resolved inside the non-skipped branch only, so a skipped recomposition
      // does no resource lookup.
      String text = StringResources_androidKt.stringResource(R.string.leave_child_profile_answer_hint, composer, 0);
      PlayTheme theme = PlayTheme.INSTANCE;
      // Only three arguments carry values: the text, the Neutral600 colour and the BodyS style.
      // The nulls, zeros and false fill the other positional slots of Text.
      TextKt.Text__4IGK_g_2(text, null, theme.getColors(composer, 6).getNeutral600_0d7_KjU(), 0L, null, null, null,
          0L, null, null, 0L, 0, false, 0, 0, null, theme.getTypography(composer, 6).getBodyS(), composer, 0,
          0, 65530);
    }
  }

  public ComposableSingletons$ChildLockDialogKt$3() {}
}

/*
 * Draws the select_profile_leave_child_profile label with the same white colour, Medium weight and
 * ButtonLabelM style as the edit label. It is shared through lambda_2.
 */
package dk.tv2.tv2play.ui.mypage;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import dk.tv2.tv2play.R;
import dk.tv2.tv2play.theme.PlayTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Composable singletons
final class ComposableSingletons$ProfileFrameKt$2 implements Function2 {
  public static final ComposableSingletons$ProfileFrameKt$2 INSTANCE = new ComposableSingletons$ProfileFrameKt$2();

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
      // The resource id is the only difference from the edit-label body. A style change meant for
      // both labels has to be made in both bodies.
      String text = StringResources_androidKt.stringResource(R.string.select_profile_leave_child_profile, composer,
          0);
      PlayTheme theme = PlayTheme.INSTANCE;
      long neutralWhite = theme.getColors(composer, 6).getNeutralWhite_0d7_KjU();
      TextStyle buttonLabelM = theme.getTypography(composer, 6).getButtonLabelM();
      // The explicit Medium weight wins over the weight in buttonLabelM, as in the edit label.
      TextKt.Text__4IGK_g_2(text, null, neutralWhite, 0L, null, FontWeight.Companion.getMedium(), null, 0L,
          null, null, 0L, 0, false, 0, 0, null, buttonLabelM, composer, 196608, 0, 65498);
    }
  }

  public ComposableSingletons$ProfileFrameKt$2() {}
}

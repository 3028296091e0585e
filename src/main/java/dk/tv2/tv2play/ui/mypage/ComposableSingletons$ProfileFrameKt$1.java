/*
 * Draws the select_profile_edit label in the theme's white colour, with Medium weight over the
 * ButtonLabelM style, as a stateless body shared through lambda_1 of
 * ComposableSingletons$ProfileFrameKt.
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
final class ComposableSingletons$ProfileFrameKt$1 implements Function2 {
  public static final ComposableSingletons$ProfileFrameKt$1 INSTANCE = new ComposableSingletons$ProfileFrameKt$1();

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
      String text = StringResources_androidKt.stringResource(R.string.select_profile_edit, composer, 0);
      PlayTheme theme = PlayTheme.INSTANCE;
      long neutralWhite = theme.getColors(composer, 6).getNeutralWhite_0d7_KjU();
      TextStyle buttonLabelM = theme.getTypography(composer, 6).getButtonLabelM();
      // FontWeight.Medium is passed as its own argument besides buttonLabelM. In Material3 Text an
      // explicit non-null weight overrides the weight the style carries, so changing only the
      // style's weight would not change this label.
      TextKt.Text__4IGK_g_2(text, null, neutralWhite, 0L, null, FontWeight.Companion.getMedium(), null, 0L,
          null, null, 0L, 0, false, 0, 0, null, buttonLabelM, composer, 196608, 0, 65498);
    }
  }

  public ComposableSingletons$ProfileFrameKt$1() {}
}

/*
 * Draws the logout label, centred, in the theme's white colour and ButtonLabelM style. It is a
 * body with a RowScope receiver, the shape that Material3 button content slots take. lambda_1 of
 * ComposableSingletons$MyPageScreenKt shares it as a Function3.
 */
package dk.tv2.tv2play.ui.mypage;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;

import dk.tv2.tv2play.R;
import dk.tv2.tv2play.theme.PlayTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

// Composable singletons
final class ComposableSingletons$MyPageScreenKt$1 implements Function3 {
  public static final ComposableSingletons$MyPageScreenKt$1 INSTANCE = new ComposableSingletons$MyPageScreenKt$1();

  @Override
  public Object invoke(Object scope, Object composer, Object changed) {
    invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
    return Unit.INSTANCE;
  }

  @Composable
  @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
  public final void invoke(RowScope scope, Composer composer, int changed) {
    // The body never reads scope, so whether the group is skipped depends only on this flags check
    // and composer.getSkipping.
    if ((changed & 0x51) == 16 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      String text = StringResources_androidKt.stringResource(R.string.my_page_button_logout, composer, 0);
      PlayTheme theme = PlayTheme.INSTANCE;
      long neutralWhite = theme.getColors(composer, 6).getNeutralWhite_0d7_KjU();
      TextStyle buttonLabelM = theme.getTypography(composer, 6).getButtonLabelM();
      // TextAlign.Center is boxed with box_impl because TextAlign is a Kotlin value class and this
      // slot of Text takes a nullable value. A nullable value class is passed as a boxed object.
      TextKt.Text__4IGK_g_2(text, null, neutralWhite, 0L, null, null, null, 0L, null,
          TextAlign.box_impl(TextAlign.Companion.getCenter_e0LSkKk()), 0L, 0, false, 0, 0, null, buttonLabelM,
          composer, 0, 0, 65018);
    }
  }

  public ComposableSingletons$MyPageScreenKt$1() {}
}

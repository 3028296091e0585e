/*
 * Creates the three MyPage bodies above once, as ComposableLambda objects in static fields, and
 * hands them out through getters. lambda_1 is a Function3 because its body takes a RowScope
 * receiver; the other two take only the composer and flags.
 */
package dk.tv2.tv2play.ui.mypage;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Composable singletons
public final class ComposableSingletons$MyPageScreenKt {
  public static final ComposableSingletons$MyPageScreenKt INSTANCE = new ComposableSingletons$MyPageScreenKt();
  /**
   * Each key passed to composableLambdaInstance must stay distinct from the others in this class.
   */
  public static Function3 lambda_1 = ComposableLambdaKt.composableLambdaInstance(-401195077, false,
      ComposableSingletons$MyPageScreenKt$1.INSTANCE);
  public static Function2 lambda_2 = ComposableLambdaKt.composableLambdaInstance(894898600, false,
      ComposableSingletons$MyPageScreenKt$2.INSTANCE);
  public static Function2 lambda_3 = ComposableLambdaKt.composableLambdaInstance(-531463957, false,
      ComposableSingletons$MyPageScreenKt$3.INSTANCE);

  /**
   * Returns the shared logout-label lambda; the suffix is Kotlin's mangling for module-internal
   * members.
   */
  public final Function3 getLambda_1$app_release() {
    return lambda_1;
  }

  public final Function2 getLambda_2$app_release() {
    return lambda_2;
  }

  public final Function2 getLambda_3$app_release() {
    return lambda_3;
  }
}

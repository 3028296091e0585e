/*
 * Creates the three profile-frame bodies above once, as ComposableLambda objects in static fields,
 * and hands them out through getters. Any caller of a getter receives the same shared instance
 * until a field is reassigned.
 */
package dk.tv2.tv2play.ui.mypage;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

// Composable singletons
public final class ComposableSingletons$ProfileFrameKt {
  public static final ComposableSingletons$ProfileFrameKt INSTANCE = new ComposableSingletons$ProfileFrameKt();
  /**
   * Keep each key distinct, because the runtime identifies each lambda's group by it.
   */
  public static Function2 lambda_1 = ComposableLambdaKt.composableLambdaInstance(-510907388, false,
      ComposableSingletons$ProfileFrameKt$1.INSTANCE);
  public static Function2 lambda_2 = ComposableLambdaKt.composableLambdaInstance(1575142266, false,
      ComposableSingletons$ProfileFrameKt$2.INSTANCE);
  public static Function2 lambda_3 = ComposableLambdaKt.composableLambdaInstance(726096915, false,
      ComposableSingletons$ProfileFrameKt$3.INSTANCE);

  /**
   * The suffix is Kotlin's name mangling for members internal to the module.
   */
  public final Function2 getLambda_1$app_release() {
    return lambda_1;
  }

  public final Function2 getLambda_2$app_release() {
    return lambda_2;
  }

  public final Function2 getLambda_3$app_release() {
    return lambda_3;
  }
}

/*
 * Holds the five dialog bodies above as ComposableLambda objects. The static initializer creates
 * each one once, when the class loads, and static fields and getters then share them. Callers take
 * lambda_1 to lambda_5 here instead of allocating new lambdas in each composition. Because the
 * fields are public and not final, any reassignment would change what every later getter call
 * returns.
 */
package dk.tv2.tv2play.ui.mypage;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

// Composable singletons
public final class ComposableSingletons$ChildLockDialogKt {
  public static final ComposableSingletons$ChildLockDialogKt INSTANCE = new ComposableSingletons$ChildLockDialogKt();
  /**
   * composableLambdaInstance wraps a body with an integer key and false for tracking. The runtime
   * uses the key to identify the lambda's group, so each key here must stay distinct.
   */
  public static Function2 lambda_1 = ComposableLambdaKt.composableLambdaInstance(1262320267, false,
      ComposableSingletons$ChildLockDialogKt$1.INSTANCE);
  public static Function2 lambda_2 = ComposableLambdaKt.composableLambdaInstance(-422359481, false,
      ComposableSingletons$ChildLockDialogKt$2.INSTANCE);
  public static Function2 lambda_3 = ComposableLambdaKt.composableLambdaInstance(-220151868, false,
      ComposableSingletons$ChildLockDialogKt$3.INSTANCE);
  public static Function2 lambda_4 = ComposableLambdaKt.composableLambdaInstance(1172289409, false,
      ComposableSingletons$ChildLockDialogKt$4.INSTANCE);
  public static Function2 lambda_5 = ComposableLambdaKt.composableLambdaInstance(1556924048, false,
      ComposableSingletons$ChildLockDialogKt$5.INSTANCE);

  /**
   * Each getter returns the current static field. The $app_release suffix is Kotlin's name
   * mangling for members internal to the module.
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

  public final Function2 getLambda_4$app_release() {
    return lambda_4;
  }

  public final Function2 getLambda_5$app_release() {
    return lambda_5;
  }
}

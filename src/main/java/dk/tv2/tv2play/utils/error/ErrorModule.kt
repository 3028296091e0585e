/*
 * Dagger module that wires the error-handling chain: a Context yields the default message
 * provider, a Bugsnag-backed analytics logger feeds ErrorLogger, and both plus LoginHelper build
 * ErrorProvider. None of these provider methods is scoped, so Dagger builds new instances for each
 * injection.
 */
package dk.tv2.tv2play.utils.error

import android.content.Context

import dagger.Module
import dagger.Provides

import dk.tv2.tv2play.utils.error.analytics.AnalyticsLogger
import dk.tv2.tv2play.utils.error.analytics.BugsnagLogger
import dk.tv2.tv2play.utils.login.LoginHelper

@Module
object ErrorModule {

    @Provides
    fun provideDefaultErrorMessageProvider(context: Context): DefaultErrorMessageProvider {
        return DefaultErrorMessageProvider(context)
    }

    @Provides
    fun provideAnalyticsLogger(): AnalyticsLogger {
        return BugsnagLogger()
    }

    @Provides
    fun provideErrorLogger(analyticsLogger: AnalyticsLogger): ErrorLogger {
        return ErrorLogger(analyticsLogger)
    }

    @Provides
    fun provideErrorProvider(provider: DefaultErrorMessageProvider, errorLogger: ErrorLogger, loginHelper: LoginHelper): ErrorProvider {
        return ErrorProvider(
            provider = provider,
            errorLogger = errorLogger,
            loginHelper = loginHelper
        )
    }
}

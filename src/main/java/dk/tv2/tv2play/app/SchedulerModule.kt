/*
 * Dagger module binding three RxJava Scheduler instances, each under its own qualifier, so
 * consumers request one by annotation instead of type alone.
 */
package dk.tv2.tv2play.app

import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

@Module
object SchedulerModule {

    @Provides
    @IO
    fun provideIOScheduler(): Scheduler = Schedulers.io()

    @UI
    @Provides
    fun provideUIScheduler(): Scheduler = AndroidSchedulers.mainThread()

    /**
     * The computation pool has a fixed size tied to CPU cores, so blocking work belongs on the IO
     * scheduler instead.
     */
    @Computation
    @Provides
    fun provideComputationScheduler(): Scheduler = Schedulers.computation()
}

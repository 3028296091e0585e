/*
 * Supplies RxJava schedulers to Dagger, each bound to a qualifier, so that an injection site picks
 * the IO pool, the Android main thread or the computation pool by its annotation.
 */
package dk.tv2.play

import dagger.Module
import dagger.Provides

import dk.tv2.play.network.qualifiers.Computation
import dk.tv2.play.network.qualifiers.IO
import dk.tv2.play.network.qualifiers.UI

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

@Module
object SchedulerModule {

    @Provides
    @IO
    fun provideIOScheduler(): Scheduler = Schedulers.io()

    @Provides
    @UI
    fun provideUIScheduler(): Scheduler = AndroidSchedulers.mainThread()

    @Provides
    @Computation
    fun provideComputationScheduler(): Scheduler = Schedulers.computation()

}

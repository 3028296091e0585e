/*
 * Shared signal for continue-watching changes: notifyEvent pushes a Unit through one
 * PublishSubject, and subscribers receive only events emitted after they subscribe.
 */
package dk.tv2.tv2play.apollo.usecase.user

import io.reactivex.rxjava3.subjects.PublishSubject

object ContinueWatchingChangeObserver {
    private val subject = PublishSubject.create<Unit>()
    fun notifyEvent() {
        subject.onNext(Unit)
    }

    fun getEvents(): PublishSubject<Unit> {
        return subject
    }
}

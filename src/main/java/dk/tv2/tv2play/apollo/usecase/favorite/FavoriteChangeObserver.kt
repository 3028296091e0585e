/*
 * Process-wide hot event stream where each notifyEvent reaches current subscribers only and later
 * subscribers miss earlier events.
 */
package dk.tv2.tv2play.apollo.usecase.favorite

import io.reactivex.rxjava3.subjects.PublishSubject

object FavoriteChangeObserver {
    private val subject = PublishSubject.create<Unit>()

    fun notifyEvent() {
        subject.onNext(Unit)
    }

    fun getEvents() = subject
}

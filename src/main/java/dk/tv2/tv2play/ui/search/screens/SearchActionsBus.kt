/*
 * Singleton relay between search screens: text changes and save requests are pushed into two
 * PublishSubjects, which deliver values only to observers already subscribed when they are pushed.
 */
package dk.tv2.tv2play.ui.search.screens

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SearchActionsBus @Inject constructor() {

    private val textInputSubject: PublishSubject<String> = PublishSubject.create()
    private val saveSearchAction: PublishSubject<Unit> = PublishSubject.create()

    fun updateTextChange(newValue: String) {
        textInputSubject.onNext(newValue)
    }

    fun updateSaveAction() {
        saveSearchAction.onNext(Unit)
    }

    /**
     * Callers get the subject upcast to Observable, and values pushed before they subscribe are
     * not replayed.
     */
    fun listenInputChanges(): Observable<String> {
        return textInputSubject
    }

    fun listenSaveAction(): Observable<Unit> {
        return saveSearchAction
    }
}

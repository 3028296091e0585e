/*
 * Holds the current subtitles choice in a single instance for the whole app, starting at OFF.
 */
package dk.tv2.tv2play.ui.dialogs

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SubtitlesStateHolder @Inject constructor() {

    private var selectedOption: SubtitlesOption = SubtitlesOption.OFF
    private val publishSubject = BehaviorSubject.create<SubtitlesOption>()

    fun selectedOption(): SubtitlesOption = selectedOption

    fun setEnabled() {
        selectedOption = SubtitlesOption.ON
    }

    fun setDisabled() {
        selectedOption = SubtitlesOption.OFF
    }

    /**
     * Of the setters, only this one emits to observers, so changes made through setEnabled or
     * setDisabled are never seen by them.
     */
    fun setSelected(subtitles: SubtitlesOption) {
        selectedOption = subtitles
        publishSubject.onNext(subtitles)
    }

    /**
     * The subject starts empty, so a subscriber gets nothing until the first setSelected and after
     * that gets the latest value.
     */
    fun observe(): Observable<SubtitlesOption> = publishSubject
}

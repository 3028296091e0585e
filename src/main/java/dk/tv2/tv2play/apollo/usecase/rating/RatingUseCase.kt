package dk.tv2.tv2play.apollo.usecase.rating

import dk.tv2.tv2play.utils.storage.RatingStorage
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit

/**
 * A rating should only be shown if all of the following conditions are met:
 * (i): The application has been launched at least 10 times
 * (ii): The user has watched at least 3 streams or a minimum of 2 hours of content
 * (iii): The rating prompt must not have been presented within the last 122 days
 * (iv): The user cannot already have accepted the rating prompt
 * Once all conditions are met, showing is additionally delayed until the stored show time has passed.
 */
class RatingUseCase(private val storage: RatingStorage) {

    /**
     * Checks run eagerly when called, not on subscription, and may write a show time to storage.
     */
    fun shouldShowRating(): Single<Boolean> {
        val allRequirementsReached = launchRequirementReached() && streamRequirementReached() &&
                presentedRequirementReached() && ratingNotAccepted()
        // While showTime is Long.MAX_VALUE it can never be reached, so the first fully qualifying
        // call defers showing to the next day.
        if (allRequirementsReached && storage.getShowTime() == Long.MAX_VALUE) {
            storage.setShowTimeToNextDay()
        }
        return Single.just(allRequirementsReached && showTimeReached())
    }

    fun addLaunch(): Completable = Completable.fromCallable { storage.addLaunch() }

    fun addStream(): Completable = Completable.fromCallable { storage.addStream() }

    fun setPresented(): Completable = Completable.fromCallable { storage.setPresented() }

    fun setAccepted(): Completable = Completable.fromCallable { storage.setAccepted() }

    private fun launchRequirementReached() = storage.getLaunches() >= MIN_LAUNCHES

    private fun streamRequirementReached() = storage.getStreams() >= MIN_STREAMS || storage.getPlayedSeconds() >= MIN_SECONDS

    private fun presentedRequirementReached(): Boolean {
        val millisSincePresented = System.currentTimeMillis() - storage.getPresented()

        // toDays truncates, so more than 122 whole days must pass; 122 days 23 hours still fails.
        return TimeUnit.MILLISECONDS.toDays(millisSincePresented) > MIN_DAYS
    }

    private fun showTimeReached() = System.currentTimeMillis() > storage.getShowTime()

    private fun ratingNotAccepted() = !storage.getAccepted()

    companion object {
        private const val MIN_LAUNCHES = 10
        private const val MIN_STREAMS = 3
        /**
         * 7200 seconds.
         */
        private const val MIN_SECONDS = (60 * 60 * 2)
        private const val MIN_DAYS = 122
    }
}

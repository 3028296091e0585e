/*
 * Wraps the stored seen flags for the child lock, radio, news and live onboarding in Rx types,
 * with one setter and one getter per flag. Each read or write runs only when the returned Single
 * or Completable is subscribed, and no call order is enforced here.
 */
package dk.tv2.tv2play.apollo.usecase.onboarding

import dk.tv2.tv2play.utils.storage.OnboardingStorage
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class OnboardingUseCase(
    private val onboardingStorage: OnboardingStorage
) {

    /**
     * Because of fromCallable the save waits for subscription, so calling this without subscribing
     * stores nothing.
     */
    fun setChildLockSeen(seen: Boolean): Completable = Completable.fromCallable {
        onboardingStorage.saveChildLockSeen(seen)
    }

    fun isChildLockSeen(): Single<Boolean> = Single.fromCallable {
        onboardingStorage.getChildLockSeen()
    }

    fun setRadioSeen(seen: Boolean): Completable = Completable.fromCallable {
        onboardingStorage.saveRadioSeen(seen)
    }

    fun isRadioSeen(): Single<Boolean> = Single.fromCallable {
        onboardingStorage.getRadioSeen()
    }

    fun setNewsSeen(seen: Boolean): Completable = Completable.fromCallable {
        onboardingStorage.saveNewsSeen(seen)
    }

    fun isNewsSeen(): Single<Boolean> = Single.fromCallable {
        onboardingStorage.getNewsSeen()
    }

    fun setLiveSeen(seen: Boolean): Completable = Completable.fromCallable {
        onboardingStorage.saveLiveSeen(seen)
    }

    fun isLiveSeen(): Single<Boolean> = Single.fromCallable {
        onboardingStorage.getLiveSeen()
    }

    /**
     * Runs the storage clearAll on subscription, and what each getter returns afterwards depends
     * on the storage defaults.
     */
    fun showAllAgain(): Completable = Completable.fromCallable {
        onboardingStorage.clearAll()
    }
}

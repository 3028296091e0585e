package dk.tv2.android.login.consent

import io.reactivex.rxjava3.core.Single

/**
 * Gives the terms and prompts the user still has to answer.
 */
interface GetConsentsUseCase {
    fun getConsents(): Single<Consents>
}

/*
 * Supplies a fixed Consents without network access. The data runs through the same filters as the
 * live use case, so callers get data of the same shape.
 */
package dk.tv2.android.login.consent

import dk.tv2.android.login.Platform
import io.reactivex.rxjava3.core.Single

/**
 * The platform decides only whether the fixture prompt survives filtering.
 */
internal class GetFakeConsentsUseCase(private val platform: Platform) : GetConsentsUseCase {

    override fun getConsents(): Single<Consents> {
        // The two fixture terms have subtypes "consent" and "info", so filterTerms keeps both. The
        // "permission" prompt is kept on every platform except PlayTV, where the prompt list comes
        // out empty.
        return Single.just(consents.filterTerms().let {
            Consents(
                newVersion = it,
                prompts = consents.filterPrompt(platform)
            )
        })
    }

    companion object {
        /**
         * Built once per class and shared by every instance. The lists are read-only, and each
         * call returns newly filtered lists rather than these ones.
         */
        private val consents = Consents(
            newVersion = listOf(
                Term(
                    80,
                    "privatliv",
                    "TV 2s privatlivspolitik",
                    "5.0.0",
                    "2021-03-05T08:20:00.000Z",
                    null,
                    "http://privacy.example",
                    "Vi har opdateret TV 2 Privatlivspolitik således, at vi bedre kan dokumentere effekten af reklamekampagner på vores forskellige medieplatforme.",
                    "consent"
                ),
                Term(
                    81,
                    "tv2login",
                    "TV 2s brugerbetingelser",
                    "2.0.0",
                    "2018-05-18T12:00:00.000Z",
                    "2028-12-31T23:59:59.000Z",
                    "http://terms.example",
                    "Vi har opdateret TV 2 Brugerbetingelser, så de nu fremstår mere transparente. Du modtager denne notifikation fordi du enten har accepteret en tidligere version af TV 2 Brugerbetingelser eller fordi du er en ny kunde, der accepterer dem for første gang.",
                    "info"
                )
            ),
            prompts = listOf(
                Prompt(
                    90,
                    "crm",
                    "Kommerciel betingelse",
                    "1.0.0",
                    "2021-12-14T08:00:00.687Z",
                    "3021-08-16T23:00:00.000Z",
                    "https://support.example/hc/da/articles/partner",
                    "Jeg accepterer at modtage tilbud og information om TV 2s produkter og partnerskaber via e-mail fra TV 2 – kan afmeldes via link i fremsendte e-mails.",
                    "permission"
                )
            )
        )
    }
}

/*
 * Exercises Consents filtering, its emptiness check and its Parcelable round trip, plus the fake
 * consents use case. Terms and prompts come from two helpers that vary only the id and
 * conditionSubType.
 */
package dk.tv2.android.login.consent

import android.os.Parcel
import dk.tv2.android.login.Platform
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Which terms and prompts the user is shown.
 */
@RunWith(RobolectricTestRunner::class)
class ConsentRulesTest {

    /**
     * Every field except id and subType is fixed, so the filters can only act on those two.
     */
    private fun term(id: Int, subType: String?) = Term(id, "type$id", "Titel $id", "1.0.0", "2021-03-05T08:20:00.000Z", null, "http://terms.example/$id", "Tekst $id", subType)

    private fun prompt(id: Int, subType: String?) = Prompt(id, "crm", "Kommerciel", "1.0.0", "2021-12-14T08:00:00.687Z", null, "http://prompt.example/$id", "Tilbud $id", subType)

    @Test
    fun onlyKnownTermKindsAndPermissionPromptsAreShown() {
        val consents = Consents(
            newVersion = listOf(term(1, "consent"), term(2, "INFO"), term(3, "Permission"), term(4, "term"), term(5, "marketing"), term(6, null)),
            prompts = listOf(prompt(7, "permission"), prompt(8, "consent"), prompt(9, "PERMISSION"))
        )

        // Kept term kinds are matched regardless of case (INFO, Permission); "marketing" and a
        // null subtype are dropped.
        assertEquals(listOf(1, 2, 3, 4), consents.filterTerms().map { it.id })
        // Prompts pass on Play only with subtype "permission" in any case; on PlayTV none pass at
        // all.
        assertEquals(listOf(7, 9), consents.filterPrompt(Platform.Play).map { it.id })
        assertEquals(emptyList<Prompt>(), consents.filterPrompt(Platform.PlayTV))
        // Missing lists filter to an empty list rather than failing.
        assertEquals(emptyList<Term>(), Consents(null, null).filterTerms())
    }

    @Test
    fun testConsentsGoThroughTheSameRules() {
        // The fake data is filtered the same way: the phone gets a consent term, an info term and
        // prompt 90, while TV keeps two terms and no prompts.
        val phone = GetFakeConsentsUseCase(Platform.Play).getConsents().blockingGet()
        val tv = GetFakeConsentsUseCase(Platform.PlayTV).getConsents().blockingGet()

        assertEquals(listOf("consent", "info"), phone.newVersion!!.map { it.conditionSubType })
        assertEquals(listOf(90), phone.prompts!!.map { it.id })
        assertEquals(2, tv.newVersion!!.size)
        assertEquals(emptyList<Prompt>(), tv.prompts)
    }

    @Test
    fun nothingToAskOnlyWhenBothListsAreThereAndEmpty() {
        // Only when both lists are present and empty does the check count as empty; a null list or
        // any remaining entry means there is something to ask.
        assertTrue(Consents.isEmpty(Consents.EMPTY))
        assertFalse(Consents.isEmpty(Consents(null, emptyList())))
        assertFalse(Consents.isEmpty(Consents(emptyList(), listOf(prompt(1, "permission")))))
    }

    @Test
    fun consentsSurviveAParcelWithMissingListsKeptApart() {
        // Includes a prompt whose fields are all null. newVersion must come back as null, not as
        // an empty list.
        val consents = Consents(newVersion = null, prompts = listOf(prompt(7, "permission"), Prompt(null, null, null, null, null, null, null, null, null)))
        val parcel = Parcel.obtain()
        try {
            consents.writeToParcel(parcel, 0)
            // Writing leaves the position at the end, so it is rewound before reading; the parcel
            // is recycled even when an assert fails.
            parcel.setDataPosition(0)

            val read = Consents.CREATOR.createFromParcel(parcel)

            assertNull(read.newVersion)
            assertEquals(consents.prompts, read.prompts)
        } finally {
            parcel.recycle()
        }
    }
}

/*
 * Narrows a Consents to the terms and prompts the login screens handle, and returns empty lists
 * instead of null.
 */
package dk.tv2.android.login.consent

import dk.tv2.android.login.Platform

fun Consents.filterTerms(): List<Term> {
    // The match ignores case, so "Consent" is kept and "crm" is dropped.
    return this.newVersion?.filter { it.conditionSubType.equals("info", true) || it.conditionSubType.equals("consent", true) || it.conditionSubType.equals("permission", true) || it.conditionSubType.equals("term", true) } ?: listOf()
}

fun Consents.filterPrompt(platform: Platform): List<Prompt> {
    return if(platform == Platform.PlayTV) {
        listOf()
    } else {
        this.prompts?.filter { it.conditionSubType.equals("permission",true) } ?: listOf()
    }
}

/*
 * Holds Compose content lambdas for the term-consent screen: a centered logout button label taken
 * from a string resource, and a preview that renders TermDialog with fixed sample values.
 */
package dk.tv2.tv2play.ui.consent.term

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme

/**
 * The RowScope receiver lets this lambda be passed directly as a button's content slot, and the
 * text uses the theme's medium button label style.
 */
internal val logoutButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.consent_button_logout),
            style = PlayTheme.typography.buttonLabelM,
            textAlign = TextAlign.Center,
        )
    
}

/**
 * Every callback is a no-op, and both enabled and currentConsentStatus are false, so the preview
 * shows the dialog disabled and without consent.
 */
internal val termDialogPreview: @Composable () -> Unit = { TermDialog(
            title = "Nordkanalens privatlivspolitik",
            reason = "Vi har opdateret Nordkanalens privatlivspolitik således, at vi bedre kan dokumentere effekten af" +
                "reklamekampagner på vores forskellige medieplatforme.",
            dateStamp = "2021-03-05T09:20:00+01:00",
            linkUrl = "https://www.nordkanalen.example/",
            enabled = false,
            currentConsentStatus = false,
            onSelectConsent = {},
            onSave = {},
            onShowTerms = {},
            onCancel = {},
            onOk = {},
        )
    
}

/*
 * Shows a modal dialog that asks the user to answer a calculation shown as text before the child
 * profile can be left. ChildLockDialog reads the view model's profileListInitializedModel and
 * composes the dialog only while its visibility flag is true. It passes the state values and bound
 * handler references down to the stateless ChildLockDialogContent. The content echoes the entered
 * answer, reports each edit upward and sends both the OK button and the keyboard Done action to
 * the same answer handler. When the error flag is set, an error line appears under the input
 * field.
 */
package dk.tv2.tv2play.ui.mypage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.utils.compose.buttons.MotorButtonM

@Composable
fun ChildLockDialog(viewModel: MyPageViewModel) {
    // While the model is null the function returns and draws nothing, so the dialog can only
    // appear once that model exists.
    val viewModelState = viewModel.profileListInitializedModel.value
    if (viewModelState == null) return

    // Nothing in this file clears the flag, so closing the dialog depends on what the cancel and
    // answer handlers do to the model.
    if (viewModelState.isChildLockDialogVisible.value) {
        // The arguments are positional and must follow the parameter order: calculations, cancel,
        // answer, change, isError, answer text. The method references stay bound to this
        // viewModelState instance.
        ChildLockDialogContent(
            viewModelState.calculations.value,
            viewModelState::onLockDialogCancelClicked,
            viewModelState::onLockDialogAnswerClicked,
            viewModelState::onAnswerChange,
            viewModelState.isError.value,
            viewModelState.enteredAnswer.value,
        )
    }
}

/**
 * Holds no state of its own: the field shows only the answer passed in, so an edit appears only
 * after onAnswerChange updates the caller's state and the caller recomposes with the new value.
 */
@Composable
fun ChildLockDialogContent(
    calculations: String,
    onCancelClicked: () -> Unit,
    onAnswerClicked: () -> Unit,
    onAnswerChange: (String) -> Unit,
    isError: Boolean,
    answer: String,
) {
    // The empty dismiss callback means a back press or an outside tap does nothing, so the buttons
    // and the Done action are the only ways to act on the dialog.
    Dialog(
        onDismissRequest = {},
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .background(PlayTheme.colors.neutralWhite)
                .padding(horizontal = 16.dp, vertical = 32.dp),
        ) {
            Text(
                stringResource(R.string.leave_child_profile_title),
                Modifier.fillMaxWidth(),
                color = Color.Black,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Left,
                style = PlayTheme.typography.subHeadlineS,
            )
            Column(
                Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    stringResource(R.string.leave_child_profile_description),
                    color = Color.Black,
                    textAlign = TextAlign.Left,
                    style = PlayTheme.typography.bodyS,
                )
                Spacer(Modifier.height(12.dp))
                Row(
                    Modifier,
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The calculation string is shown exactly as given, to the left of the input
                    // column.
                    Text(
                        calculations,
                        modifier = Modifier.padding(vertical = 16.dp),
                        color = Color.Black,
                        textAlign = TextAlign.Center,
                        style = PlayTheme.typography.bodyS,
                    )
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        AnswerInputField(
                            answer,
                            onAnswerChange,
                            onAnswerClicked,
                        )
                        // When there is no error, the 20dp spacer keeps space in the slot under
                        // the field, so the buttons move less when the error text appears or goes
                        // away.
                        if (isError) {
                            Text(
                                text = stringResource(R.string.leave_child_profile_error),
                                color = PlayTheme.colors.primaryTv2Red,
                                style = PlayTheme.typography.bodyXS,
                            )
                        } else {
                            Spacer(Modifier.height(20.dp))
                        }
                    }
                }
            }
            Spacer(Modifier.height(32.dp))

            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                CancelButton(onCancelClicked)
                Spacer(Modifier.width(16.dp))
                AnswerButton(onAnswerClicked)
            }
        }
    }
}

@Composable
private fun AnswerInputField(
    answer: String,
    onAnswerChange: (String) -> Unit,
    onAnswerClicked: () -> Unit,
) {
    // The controller can be null, which is why hiding the keyboard below uses a safe call.
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    // The Number keyboard type only picks which keyboard is shown and does not filter the text, so
    // any string can reach onAnswerChange. The Done action submits the answer first and then hides
    // the keyboard.
    TextField(
        value = answer,
        onValueChange = onAnswerChange,
        textStyle = PlayTheme.typography.bodyS,
        placeholder = { Text("?") },
        keyboardOptions = KeyboardOptions.Default.copy(
            autoCorrectEnabled = false,
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done,
        ),
        keyboardActions = KeyboardActions(
            onDone = {
                onAnswerClicked()
                softwareKeyboardController?.hide()
            },
        ),
        singleLine = true,
        colors = TextFieldDefaults.colors(
            focusedTextColor = Color.Black,
            unfocusedTextColor = Color.Black,
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
            cursorColor = Color.Black,
            focusedIndicatorColor = PlayTheme.colors.neutral600,
            unfocusedIndicatorColor = PlayTheme.colors.neutral600,
            focusedPlaceholderColor = PlayTheme.colors.neutral600,
            unfocusedPlaceholderColor = PlayTheme.colors.neutral600,
        ),
    )
}

@Composable
private fun AnswerButton(onAnswerClicked: () -> Unit) {
    // Uses the same button component as CancelButton, told apart only by the darker
    // neutralMidnight color.
    MotorButtonM(
        color = PlayTheme.colors.neutralMidnight,
        onButtonClicked = onAnswerClicked,
    ) {
        Text("OK")
    }
}

@Composable
private fun CancelButton(onCancelClicked: () -> Unit) {
    // The lighter neutralMidnight200 color sets this button apart from the OK button next to it.
    MotorButtonM(
        color = PlayTheme.colors.neutralMidnight200,
        onButtonClicked = onCancelClicked,
    ) {
        Text("Annuller")
    }
}

@Preview
@Composable
private fun ChildLockDialogContentPreview() {
    PlayTheme {
        // Preview with the sample sum "123 + 456", an empty answer so the "?" placeholder shows,
        // and no error.
        ChildLockDialogContent("123 + 456", {}, {}, {}, false, "")
    }
}

@Preview
@Composable
private fun ChildLockDialogErrorPreview() {
    PlayTheme {
        // Same inputs as the preview above, except isError is true, so the red error line shows in
        // place of the spacer.
        ChildLockDialogContent("123 + 456", {}, {}, {}, true, "")
    }
}

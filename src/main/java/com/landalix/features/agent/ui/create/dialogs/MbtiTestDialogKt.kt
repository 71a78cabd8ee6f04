/*
 * A four-step questionnaire shown in a bottom sheet. MbtiTestDialog looks up the question for
 * currentStep, shows its two options through MbtiOptionButton, and shows progress with a
 * four-segment ProgressIndicator. The dialog keeps no state of its own: the caller owns
 * currentStep and answers and must update them in response to onAnswerSelected, onNextStep and
 * onPreviousStep. Choosing an option records the answer, then moves forward, or calls onComplete
 * on the last step.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.landalix.features.agent.ui.create.dialogs

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.landalix.core.res.R
import com.landalix.core.ui.components.dialog.SiyaBottomSheetDialog
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.core.ui.theme.SiyaTheme

/**
 * A transparent rounded card showing one option. When isSelected, both its border and its text
 * take the accent color; otherwise the border is transparent and the text is onBackground at half
 * opacity. The caller's modifier comes before the fixed size, so any constraints it sets bound the
 * 304 dp width.
 */
@Composable
internal fun MbtiOptionButton(
    text: String,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The border uses the same 10 dp shape as the card, so the outline follows the rounded
    // corners.
    Card(
        onClick = onClick,
        modifier = modifier
            .width(304.dp)
            .height(91.dp)
            .border(
                width = 1.dp,
                color = if (isSelected) colorResource(R.color.color_B8ADF0) else Color.Transparent,
                shape = RoundedCornerShape(10.dp)
            ),
        colors = CardDefaults.cardColors(containerColor = Color.Transparent),
        shape = RoundedCornerShape(10.dp),
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 20.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            Text(
                text = text,
                color = if (isSelected) colorResource(R.color.color_B8ADF0) else SiyaTheme.colors.onBackground.copy(
                    alpha = 0.5f
                ),
                textAlign = TextAlign.Start,
                style = SiyaTheme.typography.titleMedium,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}

/**
 * For example, at step 1, tapping option B calls onAnswerSelected(1, keyB) and then onNextStep().
 * At step 3 the same tap calls onComplete() instead, so the answer is always reported before the
 * test ends.
 */
@Composable
public fun MbtiTestDialog(
    paddingValues: PaddingValues,
    agentName: String,
    currentStep: Int,
    answers: List<String>,
    onAnswerSelected: (Int, String) -> Unit,
    onNextStep: () -> Unit,
    onPreviousStep: () -> Unit,
    onComplete: () -> Unit,
    onDismissRequest: () -> Unit
) {
    // The list is read again on every recomposition and indexed directly by currentStep.
    // currentStep must be a valid index here, and answers must have at least currentStep + 1
    // entries, or the indexing below throws.
    val questions = MbtiQuestions.getQuestions(agentName)

    // A dismiss from the sheet itself goes to the same onDismissRequest as the cancel button.
    SiyaBottomSheetDialog(onDismissRequest = onDismissRequest, content = {
        // Main content
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 28.dp),
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Progress indicator
            ProgressIndicator(currentStep = currentStep)

            Spacer(modifier = Modifier.height(32.dp))

            // Question title
            Text(
                text = questions[currentStep].title,
                color = SiyaTheme.colors.primary,
                style = SiyaTheme.typography.titleLarge,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                maxLines = 2,
                minLines = 2
            )

            Spacer(modifier = Modifier.height(24.dp))

            // Option buttons; answering the fourth question completes the test
            MbtiOptionButton(
                text = questions[currentStep].optionA,
                isSelected = answers[currentStep] == questions[currentStep].keyA,
                onClick = {
                    onAnswerSelected(currentStep, questions[currentStep].keyA)
                    if (currentStep == 3) onComplete() else onNextStep()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 12.dp)
            )

            // Option B mirrors option A but uses keyB. isSelected compares the stored answer
            // string with each key, so a step reached again through the previous button highlights
            // the earlier choice. A stored answer that matches neither key highlights no button.
            MbtiOptionButton(
                text = questions[currentStep].optionB,
                isSelected = answers[currentStep] == questions[currentStep].keyB,
                onClick = {
                    onAnswerSelected(currentStep, questions[currentStep].keyB)
                    if (currentStep == 3) onComplete() else onNextStep()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 24.dp)
            )

            // The button's own align(Alignment.Center) overrides the Box's TopStart alignment, so
            // the button sits horizontally centered.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // Cancel/Previous button
                OutlinedButton(
                    onClick = {
                        if (currentStep == 0) {
                            // The first step has no earlier question, so this button closes the
                            // whole dialog.
                            onDismissRequest()
                        } else {
                            // Only the step is moved back here. Whether the stored answer is kept
                            // or cleared is up to the caller.
                            onPreviousStep()
                        }
                    },
                    modifier = Modifier
                        .align(Alignment.Center)
                        .width(147.dp)
                        .height(40.dp),
                    shape = RoundedCornerShape(40.dp),
                    colors = ButtonDefaults.outlinedButtonColors(
                        contentColor = colorResource(R.color.color_B8ADF0)
                    ),
                    border = BorderStroke(
                        width = 2.dp,
                        color = colorResource(R.color.color_B8ADF0)
                    )
                ) {
                    // The label uses the same currentStep == 0 test as the click handler, so it
                    // reads cancel exactly when a click dismisses.
                    Text(
                        text = if (currentStep == 0) stringIntl(R.string.common_cancel) else stringIntl(
                            R.string.agent_previous_question
                        ),
                        color = colorResource(R.color.color_B8ADF0),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }

            Spacer(modifier = Modifier.height(20.dp))
        }
    })
}

/**
 * Draws four equal-weight 3 dp segments. The segment at zero-based index i is filled when
 * currentStep >= i. For example, currentStep 2 fills the first three segments and leaves the
 * fourth transparent. Any value above 3 fills all four.
 */
@Composable
private fun ProgressIndicator(
    currentStep: Int
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The first segment is always filled, because step 0 already counts as the first question.
        HorizontalDivider(
            modifier = Modifier
                .weight(1f)
                .background(colorResource(R.color.siya_primary)),
            thickness = 3.dp
        )

        // This segment fills once the test has moved past the first question.
        HorizontalDivider(
            modifier = Modifier
                .weight(1f)
                .background(
                    if (currentStep > 0) colorResource(R.color.siya_primary)
                    else Color.Transparent
                ),
            thickness = 3.dp
        )

        // This segment fills from the third question on.
        HorizontalDivider(
            modifier = Modifier
                .weight(1f)
                .background(
                    if (currentStep > 1) colorResource(R.color.siya_primary)
                    else Color.Transparent
                ),
            thickness = 3.dp
        )

        // The last segment fills only at step 3, the same step at which an answer calls
        // onComplete.
        HorizontalDivider(
            modifier = Modifier
                .weight(1f)
                .background(
                    if (currentStep > 2) colorResource(R.color.siya_primary)
                    else Color.Transparent
                ),
            thickness = 3.dp
        )
    }
}

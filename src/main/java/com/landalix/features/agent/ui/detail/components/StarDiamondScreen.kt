/*
 * Draws the star diamond plan screen: a header with the credit total, a progress bar or an
 * instant-obtain count, and a rippling avatar; a scrollable card listing privileges,
 * responsibilities and join requirements; and an agreement row with a linked protocol.
 * StarDiamondScreen connects these to AgentDetailViewModel. It collects the view model's state and
 * starState flows and requests the credits home page once on entry. It turns each starEffect
 * emission into an under-review toast and shows a confirmation dialog whenever the star UI state
 * asks for one. The helper composables take plain values and callbacks, so their visible state
 * comes entirely from their parameters.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.landalix.features.agent.ui.detail.components

import android.widget.Toast
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.landalix.core.common.api.config.DocumentLinks
import com.landalix.core.common.api.extensions.formatUnitK
import com.landalix.core.res.R as AppResources
import com.landalix.core.ui.components.appbar.SiyaCenterAlignedTopAppBar
import com.landalix.core.ui.components.dialog.SiyaAlertDialog
import com.landalix.core.ui.components.scaffold.SiyaScaffold
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.core.ui.theme.SiyaTheme
import com.landalix.features.agent.ui.detail.AgentDetailViewModel
import java.util.Locale

@Composable
@Preview
private fun Head() {
}

/**
 * Header row with the credit figures on the left and the animated avatar on the right. If
 * showObtain is true it shows obtainCount as immediately obtainable. Otherwise it shows a progress
 * bar toward a fixed 30000 credits and a caption that depends on reachLimit and limit.
 */
@Composable
internal fun HeaderPart(
    credits: Int,
    limit: Int,
    reachLimit: Boolean,
    showObtain: Boolean,
    obtainCount: Int,
    avatarUrl: String
) {
    // The text column takes all width left after the fixed 24dp spacer and the 100dp avatar box,
    // so long numbers squeeze the text, not the avatar.
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 28.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.weight(1f)
        ) {
            Row(
                verticalAlignment = Alignment.Bottom,
                horizontalArrangement = Arrangement.Start,
            ) {
                // The icon is bottom-aligned, while the two texts beside it use alignByBaseline.
                // This keeps the large credit number and the small label on one baseline even
                // though their font sizes differ.
                Image(
                    painterResource(AppResources.drawable.ic_credit_small),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                    contentScale = ContentScale.Crop
                )
                Spacer(modifier = Modifier.width(4.dp))
                // Uses the headline style with an explicit 30sp line height. Because it is
                // baseline-aligned, changing either size shifts the label, not the shared
                // baseline.
                Text(
                    text = credits.formatUnitK(),
                    modifier = Modifier.alignByBaseline(),
                    color = SiyaTheme.colors.onSurface,
                    lineHeight = 30.sp,
                    fontWeight = FontWeight.Bold,
                    style = SiyaTheme.typography.headlineLarge,
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    stringIntl(AppResources.string.already_obtain),
                    color = SiyaTheme.colors.onSurfaceVariant,
                    fontWeight = FontWeight.Medium,
                    style = SiyaTheme.typography.bodySmall,
                    modifier = Modifier.alignByBaseline()
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            // showObtain picks one of two mutually exclusive layouts: the obtainable count, or the
            // progress bar with the limit caption. Neither is drawn alongside the other.
            if (showObtain) {
                // A 36dp start inset equals the 32dp credit icon plus its 4dp spacer, so this row
                // lines up under the credit number above it.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier.padding(start = 36.dp)
                ) {
                    Text(
                        text = obtainCount.formatUnitK(),
                        color = SiyaTheme.colors.onSurface,
                        fontWeight = FontWeight.Bold,
                        style = SiyaTheme.typography.titleMedium,
                        modifier = Modifier.alignByBaseline()
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        stringIntl(AppResources.string.obtain_immediately),
                        color = SiyaTheme.colors.onSurfaceVariant,
                        fontWeight = FontWeight.Medium,
                        style = SiyaTheme.typography.bodySmall,
                        modifier = Modifier.alignByBaseline()
                    )
                }
            } else {
                // Progress is credits divided by 30000. For example, 15000 credits gives 0.5, a
                // half-filled bar, and 30000 fills it completely. gapSize 0dp draws the filled
                // part flush against the track.
                LinearProgressIndicator(
                    progress = { credits / 30000f }, modifier = Modifier
                        .fillMaxWidth()
                        .height(10.dp),
                    color = SiyaTheme.colors.primary,
                    trackColor = SiyaTheme.colors.surface,
                    gapSize = 0.dp
                )
                // When reachLimit is true, the fixed reach-limit text is shown and limit is
                // ignored. Otherwise limit is formatted with formatUnitK and inserted into the
                // obtain-limit format string.
                Text(
                    if (reachLimit) {
                        stringIntl(AppResources.string.agent_credits_reach_limit)
                    } else {
                        stringIntl(
                            AppResources.string.agent_credits_obtain_limit_format,
                            limit.formatUnitK()
                        )
                    },
                    color = SiyaTheme.colors.onSurface.copy(alpha = 0.6f),
                    fontWeight = FontWeight.Medium,
                    style = SiyaTheme.typography.bodySmall
                )
            }
        }
        Spacer(modifier = Modifier.width(24.dp))

        // 100dp square holding three expanding ring outlines behind a 66dp avatar. The ring radius
        // is derived from this box's size, so resizing it rescales the rings.
        Box(
            modifier = Modifier.size(100.dp),
            contentAlignment = Alignment.Center
        ) {
            // Create three ripple animations with different delays
            val infiniteTransition = rememberInfiniteTransition(label = "ripple")
            // Each ring pairs one alpha animation with one scale animation that share a delay.
            // Both run 2000ms and restart, with start offsets of 0, 600 and 1200ms. The rings
            // therefore trail each other by 600ms, and each fades from 0.3 to 0 as it grows.
            val alpha1 = infiniteTransition.animateFloat(
                initialValue = 0.3f,
                targetValue = 0f,
                animationSpec =
                    infiniteRepeatable(
                        animation = tween(2000),
                        repeatMode = RepeatMode.Restart
                    ),
                label = "alpha1"
            ).value
            val alpha2 = infiniteTransition.animateFloat(
                initialValue = 0.3f,
                targetValue = 0f,
                animationSpec =
                    infiniteRepeatable(
                        animation = tween(2000),
                        repeatMode = RepeatMode.Restart,
                        initialStartOffset = StartOffset(600)
                    ),
                label = "alpha2"
            ).value
            val alpha3 = infiniteTransition.animateFloat(
                initialValue = 0.3f,
                targetValue = 0f,
                animationSpec =
                    infiniteRepeatable(
                        animation = tween(2000),
                        repeatMode = RepeatMode.Restart,
                        initialStartOffset = StartOffset(1200)
                    ),
                label = "alpha3"
            ).value
            // Scale runs from 0.8 to 1.3. With the 100dp box, the radius goes from 50dp × 0.8 =
            // 40dp to 50dp × 1.3 = 65dp. It starts just outside the avatar's 33dp bordered radius
            // and ends past the box edge.
            val scale1 = infiniteTransition.animateFloat(
                initialValue = 0.8f,
                targetValue = 1.3f,
                animationSpec =
                    infiniteRepeatable(
                        animation = tween(2000),
                        repeatMode = RepeatMode.Restart
                    ),
                label = "scale1"
            ).value
            val scale2 = infiniteTransition.animateFloat(
                initialValue = 0.8f,
                targetValue = 1.3f,
                animationSpec =
                    infiniteRepeatable(
                        animation = tween(2000),
                        repeatMode = RepeatMode.Restart,
                        initialStartOffset = StartOffset(600)
                    ),
                label = "scale2"
            ).value
            val scale3 = infiniteTransition.animateFloat(
                initialValue = 0.8f,
                targetValue = 1.3f,
                animationSpec =
                    infiniteRepeatable(
                        animation = tween(2000),
                        repeatMode = RepeatMode.Restart,
                        initialStartOffset = StartOffset(1200)
                    ),
                label = "scale3"
            ).value
            // The theme color is read here, during composition, and captured in a plain variable
            // so the drawBehind lambda can use it at draw time.
            val primaryColor = SiyaTheme.colors.primary
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .drawBehind {
                        // Radius is half the shorter side times the current scale. Each of the
                        // three rings uses its own alpha and scale pair and is stroked 1dp wide
                        // rather than filled.
                        drawCircle(
                            color = primaryColor.copy(alpha = alpha1),
                            radius = size.minDimension / 2 * scale1,
                            style = Stroke(width = 1.dp.toPx())
                        )
                        drawCircle(
                            color = primaryColor.copy(alpha = alpha2),
                            radius = size.minDimension / 2 * scale2,
                            style = Stroke(width = 1.dp.toPx())
                        )
                        drawCircle(
                            color = primaryColor.copy(alpha = alpha3),
                            radius = size.minDimension / 2 * scale3,
                            style = Stroke(width = 1.dp.toPx())
                        )
                    }
            )
            // The 66dp box draws a 1dp circular border around a 64dp circle-clipped image, which
            // leaves a 1dp ring between image and border.
            Box(
                modifier = Modifier
                    .size(66.dp)
                    .border(1.dp, SiyaTheme.colors.onSurface, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // Loads avatarUrl through Coil. If loading fails, the error painter shows the
                // bundled default agent avatar instead.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current).data(avatarUrl).build(),
                    contentDescription = "avatar", modifier = Modifier
                        .size(64.dp)
                        .clip(CircleShape), error = painterResource(
                        AppResources.drawable.ic_agent_default_avatar
                    )
                )
            }
        }
    }
}

/**
 * Plan card with a title row and a bordered, scrollable box of privileges, responsibilities and,
 * before applying, join requirements. isApplied hides the requirement section. canApply and
 * showApplyButton are passed on to JoinRequirement.
 */
@Composable
internal fun InfoPart(
    isApplied: Boolean,
    canApply: Boolean,
    showApplyButton: Boolean,
    modifier: Modifier = Modifier
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(top = 20.dp)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringIntl(AppResources.string.star_diamond_plan),
                color = SiyaTheme.colors.onSurface,
                style = SiyaTheme.typography.titleLarge,
                fontWeight = FontWeight.Medium,
            )
            Spacer(modifier = Modifier.width(4.dp))
            Icon(
                painterResource(AppResources.drawable.ic_help_small_16),
                contentDescription = "help",
                modifier = Modifier.size(16.dp),
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        // weight(1f) makes the bordered box take the column's remaining height after the title
        // row. Its inner scroll can only scroll when the caller gives this column a bounded
        // height.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .border(1.dp, SiyaTheme.colors.primary, RoundedCornerShape(10.dp))
                    .background(
                        colorResource(AppResources.color.star_diamond_plan_background),
                        RoundedCornerShape(10.dp)
                    )
                    .padding(12.dp)
        ) {
            // Only the text column scrolls. The decorative diamond below is a sibling in the outer
            // Box, so it stays fixed while the text moves.
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The three sections share this Column. Privilege, Responsibility and
                // JoinRequirement are ColumnScope extensions that emit several children each,
                // directly into it.
                Privilege(isApplied)
                Spacer(modifier = Modifier.height(20.dp))
                Responsibility(modifier = Modifier.padding(horizontal = 8.dp))
                // Show JoinRequirement only when not applied
                if (!isApplied) {
                    Spacer(modifier = Modifier.height(20.dp))
                    JoinRequirement(canApply, showApplyButton)
                }
            }
            // star diamond bg
            Box(
                modifier =
                    Modifier
                        .align(Alignment.BottomEnd)
                        .size(180.dp)
                        .offset(60.dp, 60.dp)
                        .clip(RoundedCornerShape(bottomEnd = 10.dp)),
                contentAlignment = Alignment.TopStart
            ) {
                // Drawn after the scrolling column, so it sits on top of the text at 15% alpha.
                // Its 180dp box is shifted 60dp right and 60dp down from the padded bottom-end
                // corner.
                Image(
                    painterResource(AppResources.drawable.ic_diamond_star),
                    null,
                    alpha = 0.15f,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
    }
}

@Composable
private fun ItemSummary(title: String) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            painterResource(AppResources.drawable.ic_star_small_16),
            null,
            tint = SiyaTheme.colors.primary
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            title,
            style = SiyaTheme.typography.titleMedium,
            color = SiyaTheme.colors.onSurface,
            fontWeight = FontWeight.Medium
        )
    }
}

/**
 * Join requirements section, added to the caller's column as a heading row plus a requirement
 * paragraph. The can/cannot-apply label appears only when showApplyButton is false. canApply then
 * chooses both its text and its color.
 */
@Composable
private fun ColumnScope.JoinRequirement(
    canApply: Boolean,
    showApplyButton: Boolean
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        ItemSummary(stringIntl(AppResources.string.join_requirement))
        // When the apply button is shown, the status label is left out and the heading stands
        // alone at the row's start.
        if (!showApplyButton) {
            Text(
                text = if (canApply) stringIntl(AppResources.string.can_apply)
                else stringIntl(AppResources.string.can_not_apply),
                color = if (canApply) SiyaTheme.colors.primary
                else SiyaTheme.colors.onSurfaceVariant,
                fontWeight = FontWeight.Medium,
                style = SiyaTheme.typography.bodyMedium
            )
        }
    }

    // Every literal "10K" in the localized requirement text is replaced with "30K", matching the
    // 30000 divisor of the header's progress bar. A translation that lacks "10K" is shown
    // unchanged.
    Text(
        stringIntl(AppResources.string.requirment_text).replace("10K", "30K"),
        color = SiyaTheme.colors.onSurface.copy(alpha = 0.6f),
        fontWeight = FontWeight.Medium,
        style = SiyaTheme.typography.bodyMedium,
        modifier = Modifier.padding(horizontal = 8.dp)
    )
}

/**
 * Privilege section: a heading row, then five icon-and-text rows separated by 6dp spacers. When
 * isApplied is true, a primary-colored validating label appears at the heading row's end.
 */
@Composable
private fun ColumnScope.Privilege(isApplied: Boolean) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        ItemSummary(stringIntl(AppResources.string.star_diamond_privilege))
        // SpaceBetween pushes this label to the far end of the row, opposite the heading.
        if (isApplied) {
            Text(
                text = stringIntl(AppResources.string.validating_text),
                color = SiyaTheme.colors.primary,
                fontWeight = FontWeight.Medium,
                style = SiyaTheme.typography.bodyMedium
            )
        }
    }
    Spacer(modifier = Modifier.height(8.dp))

    // Five fixed rows, each pairing a privilege drawable with its string. Every row gets the same
    // 8dp horizontal inset so it sits indented under the heading.
    PrivilegeItemRow(
        AppResources.drawable.ic_privilege_first,
        stringIntl(AppResources.string.privilege_first),
        Modifier.padding(horizontal = 8.dp)
    )
    Spacer(Modifier.height(6.dp))
    PrivilegeItemRow(
        AppResources.drawable.ic_privilege_second,
        stringIntl(AppResources.string.privilege_second),
        Modifier.padding(horizontal = 8.dp)
    )
    Spacer(Modifier.height(6.dp))
    PrivilegeItemRow(
        AppResources.drawable.ic_privilege_third,
        stringIntl(AppResources.string.privilege_third),
        Modifier.padding(horizontal = 8.dp)
    )
    Spacer(Modifier.height(6.dp))
    PrivilegeItemRow(
        AppResources.drawable.ic_privilege_fourth,
        stringIntl(AppResources.string.privilege_fourth),
        Modifier.padding(horizontal = 8.dp)
    )
    Spacer(Modifier.height(6.dp))
    PrivilegeItemRow(
        AppResources.drawable.ic_privilege_fifth,
        stringIntl(AppResources.string.privilege_fifth),
        Modifier.padding(horizontal = 8.dp)
    )
}

/**
 * A 24dp icon followed by dimmed body text. The supplied modifier goes on the row, so the caller
 * controls insets.
 */
@Composable
private fun PrivilegeItemRow(
    iconResId: Int,
    title: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The title doubles as the icon's content description, so accessibility services read the
        // privilege text for the image.
        Image(
            painterResource(iconResId),
            contentDescription = title,
            modifier = Modifier.size(24.dp)
        )
        Spacer(Modifier.width(4.dp))
        Text(
            title,
            color = SiyaTheme.colors.onSurface.copy(alpha = 0.6f),
            fontWeight = FontWeight.Medium,
            style = SiyaTheme.typography.bodyMedium,
        )
    }
}

/**
 * Responsibility section: a heading, an 8dp gap, then four dimmed paragraphs emitted directly into
 * the caller's column.
 */
@Composable
private fun ColumnScope.Responsibility(modifier: Modifier = Modifier) {
    ItemSummary(stringIntl(AppResources.string.star_diamond_responsibility))
    Spacer(modifier = Modifier.height(8.dp))
    // The same modifier instance goes to all four paragraphs, so a caller's padding applies to
    // each one separately.
    Text(
        stringIntl(AppResources.string.responsibility_first),
        modifier = modifier,
        color = SiyaTheme.colors.onSurface.copy(alpha = 0.6f),
        fontWeight = FontWeight.Medium,
        style = SiyaTheme.typography.bodyMedium
    )
    Text(
        stringIntl(AppResources.string.responsibility_second),
        modifier = modifier,
        color = SiyaTheme.colors.onSurface.copy(alpha = 0.6f),
        fontWeight = FontWeight.Medium,
        style = SiyaTheme.typography.bodyMedium
    )
    Text(
        stringIntl(AppResources.string.responsibility_third),
        modifier = modifier,
        color = SiyaTheme.colors.onSurface.copy(alpha = 0.6f),
        fontWeight = FontWeight.Medium,
        style = SiyaTheme.typography.bodyMedium
    )
    // The violation notice is the only paragraph in bodySmall, making it smaller than the three
    // responsibilities above it.
    Text(
        stringIntl(AppResources.string.responsibility_violation),
        modifier = modifier,
        color = SiyaTheme.colors.onSurface.copy(alpha = 0.6f),
        fontWeight = FontWeight.Medium,
        style = SiyaTheme.typography.bodySmall
    )
}

/**
 * Agreement toggle row. Tapping anywhere on it calls onCheckedChange with the inverse of checked.
 * The caller owns the checked state, so the icon updates only after the caller stores the new
 * value.
 */
@Composable
internal fun StarDiamondAgreement(checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    val uriHandler = LocalUriHandler.current
    // The click passes !checked rather than keeping local state. For example, a row drawn with
    // checked = false reports true.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .clickable(onClick = { onCheckedChange(!checked) }),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The drawable switches between the checked and unchecked circle icons according to
        // checked.
        Image(
            painterResource(
                if (checked) {
                    AppResources.drawable.ic_checked_circle_12
                } else {
                    AppResources.drawable.ic_uncheck_circle_12
                }
            ),
            contentDescription = "check star diamond protocol",
            modifier = Modifier.size(16.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The agreement URL is chosen from the default locale's language code, read when this row
        // composes.
        val tosPath = DocumentLinks.getStarDiamondAgreementUrl(Locale.getDefault().language)
        val textContent = buildAnnotatedString {
            append(stringIntl(AppResources.string.apply_for_star_diamond_front))
            append(" ")
            // pushLink opens a URL annotation, and pop closes it after the protocol text. Only
            // that text is styled as an underlined primary-colored link, while the leading
            // sentence and space stay plain.
            pushLink(
                LinkAnnotation.Url(
                    url = tosPath,
                    styles =
                        TextLinkStyles(
                            style =
                                SpanStyle(
                                    color = SiyaTheme.colors.primary,
                                    textDecoration = TextDecoration.Underline
                                )
                        )
                )
            )
            append(stringIntl(AppResources.string.star_diamond_protocol))
            pop()
        }
        Text(
            textContent,
            style =
                SiyaTheme
                    .typography
                    .bodyMedium
                    .copy(color = SiyaTheme.colors.onSurface)
        )
    }
}

/**
 * Entry composable for the star diamond screen. It fetches credits once, shows a toast for each
 * starEffect emission, and shows a confirmation dialog whenever the star UI state asks for it.
 */
@Composable
fun StarDiamondScreen(
    onNavigateBack: () -> Unit,
    viewModel: AgentDetailViewModel,
) {
    // Both flows are kept as State objects and handed down unread, so StarDiamondScreenContent
    // reads their values itself.
    val state = viewModel.state.collectAsState()
    val starDiamondState = viewModel.starState.collectAsState()
    val starDiamondUiState by starDiamondState
    // The agreement checkbox state is held with remember only. It starts unchecked every time this
    // screen enters composition.
    val isTosChecked = remember { mutableStateOf(false) }
    // The toast text is resolved here, during composition, because the effect's collect lambda
    // below runs outside composition.
    val underReviewText = stringIntl(AppResources.string.message_under_review)
    val context = LocalContext.current
    // Keyed on Unit, so the credits request runs once each time the screen enters composition, not
    // on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.agentCreditsHomePage()
    }

    // Every starEffect emission shows the same under-review toast; the emitted value is ignored.
    // Keying on the flow restarts collection only if the view model exposes a different flow
    // instance.
    LaunchedEffect(viewModel.starEffect) {
        viewModel.starEffect.collect {
            Toast.makeText(context, underReviewText, Toast.LENGTH_SHORT).show()
        }
    }

    // The scaffold supplies the top bar with the plan title and the back button. Its content
    // padding is passed into the screen content so nothing draws under the bar.
    SiyaScaffold(
        topBar = {
            SiyaCenterAlignedTopAppBar(
                title = {
                    Text(
                        text = stringIntl(AppResources.string.star_diamond_plan),
                        style = SiyaTheme.typography.titleMedium,
                    )
                },
                navigationIcon = { StarDiamondNavigateBackButton(onNavigateBack) }
            )
        },
        content = { paddingValues ->
            StarDiamondScreenContent(
                paddingValues,
                starDiamondState,
                state,
                isTosChecked,
                viewModel
            )
        }
    )
    // Confirmation Dialog
    if (starDiamondUiState.showAgentVisibleConfirmDialog) {
        // Shown while showAgentVisibleConfirmDialog is true, with an empty title and no dismiss
        // button. Dismissing calls hideAgentVisibleConfirmDialog, and the only action is the
        // apply-for-join button bound to the view model.
        SiyaAlertDialog(
            onDismissRequest = { viewModel.hideAgentVisibleConfirmDialog() },
            title = "",
            text = stringIntl(AppResources.string.agent_confirm_apply_for_star_diamond),
            confirmButton = { StarDiamondApplyForJoinButton(viewModel) },
            dismissButton = null
        )
    }
}

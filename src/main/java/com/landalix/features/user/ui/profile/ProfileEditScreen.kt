/*
 * Renders a profile edit screen whose fields, buttons and avatar are all driven by one state
 * object exposed by ProfileEditViewModel. User actions become ProfileEditEvent values passed to
 * handleEvent, and the view model answers with new state and with one-off effects collected here.
 * On entry the composable asks the view model to load the profile and, when startInEditMode is
 * true, to start editing. The isEditing flag switches every editable row between input and
 * read-only forms and swaps the bottom Save and Edit buttons. The gender dialog's visibility is
 * local UI state, while its choices are forwarded to the view model.
 */
package com.landalix.features.user.ui.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.landalix.core.res.R
import com.landalix.core.ui.components.appbar.SiyaSmallTopAppBar
import com.landalix.core.ui.components.avatar.SiyaAvatarUpload
import com.landalix.core.ui.components.button.SiyaButtonConfig
import com.landalix.core.ui.components.button.SiyaButton
import com.landalix.core.ui.components.form.SiyaInlineInputItem
import com.landalix.core.ui.components.form.SiyaInlineSelectorItem
import com.landalix.core.ui.components.gender.SiyaGenderSelectorDialog
import com.landalix.core.ui.components.scaffold.SiyaScaffold
import com.landalix.core.ui.components.surface.SiyaSurface
import com.landalix.core.ui.foundation.ComponentSize
import com.landalix.core.ui.foundation.ComponentStyle
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.core.ui.theme.SiyaTheme
import com.landalix.features.shared.domain.models.Gender

/**
 * The onNavigateBack default is a no-op, so a caller that omits it gets a back arrow and
 * NavigateBack effect that do nothing; the view model comes from Hilt unless a test passes one in.
 */
@Composable
fun ProfileEditScreen(
    onNavigateBack: () -> Unit = {},
    startInEditMode: Boolean = false,
    viewModel: ProfileEditViewModel = hiltViewModel(),
) {
    // collectAsState with no initial value means viewModel.state is a StateFlow; every new
    // emission recomposes the whole screen, including the lambdas that read state.isEditing.
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current
    // Dialog visibility lives only in this composable through remember, so it survives
    // recomposition but not a configuration change.
    var showGenderDialog by remember { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        // Keyed on Unit, so the load runs once each time the screen enters composition, not on
        // every recomposition.
        viewModel.handleEvent(ProfileEditEvent.LoadProfile)
    }

    // Switch to edit mode when requested
    LaunchedEffect(startInEditMode) {
        // Runs on first composition and again whenever startInEditMode changes; a false value
        // sends nothing, so it never takes the screen out of edit mode.
        if (startInEditMode) {
            viewModel.handleEvent(ProfileEditEvent.StartEditing)
        }
    }
    LaunchedEffect(state) {
        // Because the effect is keyed on state, the collection is cancelled and restarted each
        // time a new state is emitted.
        viewModel.effect.collect { effect->
            when(effect){
                // A NavigateBack from the view model is the only way the save path reaches
                // onNavigateBack; the top bar arrow calls it directly.
                ProfileEditEffect.NavigateBack -> {
                    onNavigateBack()
                }
                is ProfileEditEffect.ShowMessage -> {

                }
            }
        }

    }

    // The top bar's back arrow calls onNavigateBack straight away, bypassing the view model, so
    // unsaved edits are not saved on that route.
    SiyaScaffold(
        topBar = {
            SiyaSmallTopAppBar(
                title = stringIntl(R.string.profile_edit),
                navigationIcon = Icons.AutoMirrored.Filled.ArrowBack,
                onNavigationClick = { onNavigateBack() }
            )
        },
        content = { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
            ) {
                // The action button is drawn later in the same Box and aligned to BottomCenter, so
                // it sits on top of this column; the extra bottom padding lets the last rows
                // scroll out from under it.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(16.dp)
                        .padding(bottom = 80.dp), // Make space for the fixed button
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Avatar Section - Center horizontally
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 16.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // Use SiyaAvatarUpload from shared components
                        SiyaAvatarUpload(
                            imageUrl = state.avatarPreviewUrl,
                            uploading = state.isUploadingAvatar,
                            onSelectFile = { file ->
                                if (state.isEditing) {
                                    // Checked again here even though showActions hides the avatar
                                    // actions outside edit mode, so no file reaches the view model
                                    // unless editing is on.
                                    viewModel.handleEvent(ProfileEditEvent.SelectAvatarFile(file))
                                }
                            },
                            null,
                            size = 100.dp,
                            showActions = state.isEditing
                        )
                    }

                    // Profile Information Section in SiyaSurface - Left aligned
                    val canChangeGender = state.selectedGender == null
                    // Groups nickname, gender and username into one surface, each row separated by
                    // a 1dp divider.
                    SiyaSurface(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Column(
                            modifier = Modifier,
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // Nickname - Always editable when in edit mode
                            SiyaInlineInputItem(
                                label = stringIntl(R.string.nickname_text),
                                placeholder = stringIntl(R.string.nickname_hint),
                                value = state.displayName, // Persist current input
                                onValueChange = { name ->
                                    if (state.isEditing) {
                                        // Each keystroke is forwarded only while editing; readOnly
                                        // already blocks input otherwise, so this is a second
                                        // guard.
                                        viewModel.handleEvent(
                                            ProfileEditEvent.UpdateDisplayName(
                                                name
                                            )
                                        )
                                    }
                                },
                                enabled = state.isEditing,
                                readOnly = !state.isEditing,
                                errorText = state.displayNameError
                            )

                                // A 1dp strip painted in the theme background colour acts as the
                                // row divider inside the surface.
                                Spacer(modifier = Modifier
                                    .fillMaxWidth()
                                    .height(1.dp)
                                    .background(SiyaTheme.colors.background))

                            // 性别（可编辑时弹出对话框，不可编辑时只读）
                            if (canChangeGender && state.isEditing) {
                                // The selector appears only when canChangeGender (no gender set
                                // yet) and edit mode are both true; once the state carries any
                                // gender, the row falls back to the read-only input below.
                                SiyaInlineSelectorItem(
                                    itemName = stringIntl(R.string.gender_text),
                                    value = when (state.selectedGender) {
                                        // A null value leaves the selector without a shown value,
                                        // unlike the read-only branch, which needs a string and
                                        // uses an empty one.
                                        null -> null
                                        Gender.MALE -> stringIntl(R.string.gender_male)
                                        Gender.FEMALE -> stringIntl(R.string.gender_female)
                                        // A custom gender with no text yet shows as an empty
                                        // string rather than a label.
                                        Gender.CUSTOMIZE -> state.customizeGender ?: ""
                                    },
                                    onClick = {
                                        showGenderDialog = true
                                    }
                                )
                            } else {
                                // Read-only gender row, used outside edit mode or once a gender is
                                // set; its change callback ignores input.
                                SiyaInlineInputItem(
                                    label = stringIntl(R.string.gender_text),
                                    placeholder = "",
                                    value = when (state.selectedGender) {
                                        // With no gender chosen, the row shows an empty value and
                                        // an empty placeholder.
                                        null -> ""
                                        Gender.MALE -> stringIntl(R.string.gender_male)
                                        Gender.FEMALE -> stringIntl(R.string.gender_female)
                                        Gender.CUSTOMIZE -> { state.customizeGender ?: "" }
                                 },
                                    onValueChange = {},
                                    enabled = false,
                                    readOnly = true
                                )
                            }

                                // Same 1dp divider as above, separating gender from username.
                                Spacer(modifier = Modifier
                                    .fillMaxWidth()
                                    .height(1.dp)
                                    .background(SiyaTheme.colors.background))

                            // 用户名（允许修改时可编辑；否则只读）
                            if (state.canModifyUsername) {
                                // canModifyUsername picks the editable variant, but it still
                                // accepts input only while isEditing is true, so both flags must
                                // hold to change the username.
                                SiyaInlineInputItem(
                                    label = stringIntl(R.string.username_text),
                                    placeholder = stringIntl(R.string.username_hint),
                                    value = state.username,
                                    onValueChange = { username ->
                                        if (state.isEditing) {
                                            viewModel.handleEvent(
                                                ProfileEditEvent.UpdateUsername(
                                                    username
                                                )
                                            )
                                        }
                                    },
                                    enabled = state.isEditing,
                                    readOnly = !state.isEditing,
                                    errorText = state.usernameError
                                )
                            } else {
                                // Fixed username row: disabled, read-only, with no placeholder or
                                // error text, so validation errors never show here.
                                SiyaInlineInputItem(
                                    label = stringIntl(R.string.username_text),
                                    placeholder = "",
                                    value = state.username,
                                    onValueChange = {},
                                    enabled = false,
                                    readOnly = true
                                )
                            }


                        }
                    }

                    // Arrangement.spacedBy also applies its 16dp around this spacer, so the gap
                    // between the two surfaces is 16 + 8 + 16 = 40dp.
                    Spacer(modifier = Modifier.height(8.dp))

                    // Add a Surface below the main profile surface
                    SiyaSurface(
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        // Empty Surface
                    }
                }

                // Gender selection dialog
                if (showGenderDialog) {
                    // Only onDismissRequest clears showGenderDialog; picking a gender or typing a
                    // custom value sends events but leaves the dialog open until it is dismissed.
                    SiyaGenderSelectorDialog(
                        // 关闭对话框
                        onDismissRequest = {
                            showGenderDialog = false
                            viewModel.handleEvent(ProfileEditEvent.HideGenderDialog)
                        },
                        // 当前已选
                        gender = state.selectedGender,
                        // 选择事件
                        onGenderSelected = { gender ->
                            viewModel.handleEvent(ProfileEditEvent.SelectGender(gender))
                        },
                        // 自定义性别
                        customGenderText = state.customizeGender,
                        // 自定义性别变化
                        onCustomGenderChange = { custom ->
                            viewModel.handleEvent(ProfileEditEvent.CustomizeGender(custom))
                        },
                        title = stringIntl(R.string.you_are),
                        description = stringIntl(R.string.gender_cannot_be_changed)
                    )
                }


                // Fixed bottom button - overlays content
                if (state.isEditing) {
                    // Save button when editing
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .fillMaxWidth()
                            .padding(16.dp)
                    ) {
                        // Enabled only when state.canSave, and shows a loading indicator while
                        // state.isSaving; leaving the screen after a save depends on the
                        // NavigateBack effect collected above.
                        SiyaButton (
                            text = stringIntl(R.string.button_save),
                            onClick = { viewModel.handleEvent(ProfileEditEvent.SaveProfileAndNavigateBack) },
                            modifier = Modifier.fillMaxWidth(),
                            config = SiyaButtonConfig(
                                enabled = state.canSave,
                                size = ComponentSize.Large,
                                style = ComponentStyle.Default,
                                loading = state.isSaving
                            )
                        )
                    }
                } else {
                    // Edit button when not editing
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .fillMaxWidth()
                            .padding(16.dp)
                    ) {
                        // No enabled flag is passed here, so the button uses SiyaButtonConfig's
                        // default; tapping it sends StartEditing, the same event startInEditMode
                        // sends.
                        SiyaButton (
                            text = stringIntl(R.string.user_edit_profile),
                            onClick = { viewModel.handleEvent(ProfileEditEvent.StartEditing) },
                            modifier = Modifier.fillMaxWidth(),
                            config = SiyaButtonConfig(
                                size = ComponentSize.Large,
                                style = ComponentStyle.Default,
                            )
                        )
                    }
                }
            }
        }
    )
}

/*
 * Builds a Compose screen that edits an existing character book entry or creates a new one. The
 * name, description and visibility values live in local remembered state. They are seeded once
 * from the view model's editingEntry. The form composable writes into that state, and the top
 * bar's Done action reads it to build the entry it sends. Saving and deleting go to the view model
 * as events. Cancel calls onNavigateBack directly without sending anything.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.landalix.features.agent.ui.detail.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import com.landalix.core.ui.components.textfield.SiyaTextField
import com.landalix.core.ui.components.textfield.SiyaTextFieldConfig
import com.landalix.features.agent.ui.detail.AgentDetailState
import androidx.compose.runtime.collectAsState
import com.landalix.core.res.AppResources
import com.landalix.core.ui.components.appbar.SiyaTopAppBar
import com.landalix.core.ui.components.scaffold.SiyaScaffold
import com.landalix.core.ui.components.surface.SiyaSurface
import com.landalix.core.ui.components.switch_.SiyaSwitch
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.core.ui.theme.SiyaTheme
import com.landalix.features.agent.domain.entity.CharacterBookEntry
import com.landalix.features.agent.domain.entity.EntryVisibility
import com.landalix.features.agent.ui.detail.AgentDetailEffect
import com.landalix.features.agent.ui.detail.AgentDetailEvent
import com.landalix.features.agent.ui.detail.AgentDetailViewModel

/**
 * Edits the entry in editingEntry, or adds a new one when it is null. Saving goes through the view
 * model, whose EntryDone effect closes the screen.
 */
@Composable
fun CharacterEditScreen(onNavigateBack: () -> Unit, viewModel: AgentDetailViewModel) {
  // collectAsState turns the view model's state flow into a State, so each read of state.value
  // below recomposes when editingEntry changes.
  val state = viewModel.state.collectAsState()

  // remember has no key, so these values are seeded only on first composition. A later change to
  // editingEntry does not overwrite what the user typed. When adding, both text fields start as an
  // empty string.
  val title = remember { mutableStateOf(state.value.editingEntry?.title ?: "") }
  val content = remember { mutableStateOf(state.value.editingEntry?.content ?: "") }
  // For a new entry, visibility is null, which is not PUBLIC, so the switch starts off. Any
  // existing entry whose visibility is not PUBLIC also starts off.
  val isPublic =
      remember { mutableStateOf(state.value.editingEntry?.visibility == EntryVisibility.PUBLIC) }

  // Keyed on Unit, so effects are collected for as long as this screen is composed. Only
  // NavigateBack and EntryDone are acted on; other effects are dropped here.
  LaunchedEffect(Unit) {
    // collect suspends for as long as the flow stays open. Leaving composition cancels the
    // LaunchedEffect coroutine and stops the collection.
    viewModel.effect.collect { effect ->
      when (effect) {
        is AgentDetailEffect.NavigateBack, AgentDetailEffect.EntryDone -> onNavigateBack()
        else -> {}
      }
    }
  }

  // The top bar holds the mode-dependent title, the Cancel text and the Done action. The body
  // receives the scaffold's inner padding through its modifier.
  SiyaScaffold(
      topBar = {
        SiyaTopAppBar(
            title = {
              Text(
                  stringIntl(
                      if (state.value.editingEntry != null) com.landalix.core.res.R.string.character_entry_edit
                      else com.landalix.core.res.R.string.character_entry_add_entry
                  ),
                  style = SiyaTheme.typography.titleMedium,
              )
            },
            navigationIcon = {
              Text(
                  stringIntl(AppResources.string.button_cancel),
                  modifier = Modifier.clickable { onNavigateBack() }.padding(start = 16.dp),
                  color = SiyaTheme.colors.primary,
                  fontWeight = FontWeight.Medium,
                  style = SiyaTheme.typography.bodyMedium,
              )
            },
            actions = {
              DoneAction(
                  entry = state.value.editingEntry,
                  title = title.value,
                  content = content.value,
                  isPublic = isPublic.value,
                  onDone = { entry ->
                    // A new entry has no id yet and is added; an existing one is updated.
                    viewModel.onEvent(
                        if (entry.id.isEmpty()) AgentDetailEvent.AddCharacterBookEntry(entry)
                        else AgentDetailEvent.UpdateCharacterBookEntry(entry)
                    )
                  },
              )
            },
        )
      },
  ) { scaffoldValues ->
    CharacterEditScreenContent(
        title = title,
        content = content,
        isPublic = isPublic,
        state = state,
        viewModel = viewModel,
        modifier = Modifier.padding(scaffoldValues),
    )
  }
}

/**
 * Turns the current form values into a CharacterBookEntry and hands it to onDone. It does so only
 * while both text fields contain something other than whitespace.
 */
@Composable
private fun DoneAction(
    entry: CharacterBookEntry?,
    title: String,
    content: String,
    isPublic: Boolean,
    onDone: (CharacterBookEntry) -> Unit,
) {
  val isTitleEmpty = title.isBlank()
  val isContentEmpty = content.isBlank()
  // For example, title "  " and content "x" give isTitleEmpty true and canSave false. Done is then
  // neither clickable nor drawn in the primary colour.
  val canSave = !isTitleEmpty && !isContentEmpty

  // Keying remember on every input rebuilds the lambda whenever a field changes. Without the keys
  // it would keep saving the values from its first composition.
  val doneClick =
      remember(entry, title, content, isPublic, onDone) {
        {
          // An existing entry keeps its other fields; a new one starts with empty ids and order 0
          val saved =
              entry?.copy(
                  title = title.trim(),
                  content = content.trim(),
                  visibility =
                      if (isPublic) EntryVisibility.PUBLIC else EntryVisibility.HIDDEN,
              )
                  ?: CharacterBookEntry(
                      "",
                      "",
                      title.trim(),
                      content.trim(),
                      if (isPublic) EntryVisibility.PUBLIC
                      else EntryVisibility.HIDDEN,
                      0,
                  )
          // The screen is not closed here; it waits for the view model's EntryDone effect.
          onDone(saved)
        }
      }
  // Passing enabled = canSave to clickable ignores taps while saving is not allowed, even though
  // doneClick is still supplied.
  Text(
      stringIntl(AppResources.string.button_done),
      modifier = Modifier.clickable(enabled = canSave, onClick = doneClick).padding(end = 16.dp),
      color =
          if (canSave) {
            SiyaTheme.colors.primary
          } else {
            // The 30% alpha on the surface text colour is the only visual sign that Done is
            // disabled.
            SiyaTheme.colors.onSurface.copy(alpha = 0.3f)
          },
      fontWeight = FontWeight.Medium,
      style = SiyaTheme.typography.titleMedium,
  )
}

/**
 * Shows a label and a switch in one full-width row. The caller owns the checked value, and the
 * change callback writes it back into isPublic.
 */
@Composable
private fun EntryVisibilityPart(checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
  SiyaSurface(modifier = Modifier.fillMaxWidth()) {
    Row(
        modifier =
            Modifier.fillMaxWidth().padding(12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
      Text(
          stringIntl(AppResources.string.character_entry_visibility),
          color = SiyaTheme.colors.onSurface,
          fontWeight = FontWeight.Medium,
          style = SiyaTheme.typography.bodyMedium,
      )
      // The switch is given a fixed 44 by 22 dp size instead of its own default measurements.
      SiyaSwitch(
          checked = checked,
          onCheckedChange = onCheckedChange,
          modifier = Modifier.width(44.dp).height(22.dp),
      )
    }
  }
}

/**
 * Declared on ColumnScope so it can use align(CenterHorizontally). As a result, it can only be
 * called inside a Column.
 */
@Composable
private fun ColumnScope.DeletePart(onDelete: () -> Unit) {
  // Tapping only sends the delete event. The screen closes only if the view model then emits
  // NavigateBack or EntryDone.
  Text(
      stringIntl(AppResources.string.delete_character_entry),
      modifier = Modifier.clickable(onClick = onDelete).align(Alignment.CenterHorizontally),
      color = SiyaTheme.colors.destructive,
      fontWeight = FontWeight.Medium,
      style = SiyaTheme.typography.titleMedium,
  )
}

/**
 * Shows fixed, non-interactive hint text, dimmed to 35% alpha with explicit 12 sp font size and 18
 * sp line height.
 */
@Composable
private fun NotesPart() {
  Text(
      stringIntl(AppResources.string.character_entry_edit_notes),
      color = SiyaTheme.colors.onSurface.copy(alpha = 0.35f),
      fontWeight = FontWeight.Medium,
      style =
          SiyaTheme.typography.bodySmall.copy(
              fontSize = 12.sp,
              lineHeight = 18.sp,
          ),
  )
}

/**
 * The form below the bar: name, description, notes, the visibility switch and, for an existing
 * entry, the delete action.
 */
@Composable
private fun CharacterEditScreenContent(
    title: MutableState<String>,
    content: MutableState<String>,
    isPublic: MutableState<Boolean>,
    state: State<AgentDetailState>,
    viewModel: AgentDetailViewModel,
    modifier: Modifier = Modifier,
) {
  // The scaffold padding from modifier is applied outside the scroll. The 16 dp padding comes
  // after verticalScroll, so it scrolls together with the content.
  Column(
      modifier = modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
      verticalArrangement = Arrangement.spacedBy(12.dp),
  ) {
    Text(
        stringIntl(AppResources.string.character_entry_name),
        color = SiyaTheme.colors.onSurface,
        fontWeight = FontWeight.Medium,
        style = SiyaTheme.typography.bodyMedium,
    )
    // Each keystroke writes into the shared title state. DoneAction reads that state on the next
    // recomposition, which also re-evaluates canSave.
    SiyaTextField(
        value = title.value,
        onValueChange = { title.value = it },
        modifier = Modifier.fillMaxWidth(),
        config = SiyaTextFieldConfig(placeholder = stringIntl(AppResources.string.character_entry_name_placeholder)),
    )
    Text(
        stringIntl(AppResources.string.character_entry_desc),
        color = SiyaTheme.colors.onSurface,
        fontWeight = FontWeight.Medium,
        style = SiyaTheme.typography.bodyMedium,
    )
    // Same as the name field, but for the description held in content.
    SiyaTextField(
        value = content.value,
        onValueChange = { content.value = it },
        modifier = Modifier.fillMaxWidth(),
        config = SiyaTextFieldConfig(placeholder = stringIntl(AppResources.string.character_entry_desc_placeholder)),
    )
    NotesPart()
    EntryVisibilityPart(checked = isPublic.value, onCheckedChange = { isPublic.value = it })
    // Reading editingEntry into a local lets the null check smart-cast it. This also fixes which
    // entry's id the delete lambda captures.
    val entry = state.value.editingEntry
    if (entry != null) {
      // The delete row appears only in edit mode, since a new entry has nothing stored to delete.
      DeletePart(onDelete = { viewModel.onEvent(AgentDetailEvent.DeleteCharacterBookEntry(entry.id)) })
    }
  }
}

package dialogue;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.teltero.been.create.CreateDialogueEntity;
import com.teltero.been.create.CreateSiyaCharacterEntity;
import com.teltero.been.user.UserHumanDetailsEntity;

import java.util.ArrayList;

/**
 * The dialogue samples of the character being edited, one row each in a LinearLayout: what the user says and
 * what the human replies. Its list is a copy of the character's samples; the rows write into the samples
 * themselves, so what is typed is the character's.
 */
public class DialogueSampleAdapter {
    private final ArrayList<CreateDialogueEntity> dialogues;
    private final UserHumanDetailsEntity humanDetails;
    private LinearLayout container;

    public DialogueSampleAdapter(ArrayList<CreateDialogueEntity> dialogues, UserHumanDetailsEntity humanDetails) {
        this.dialogues = dialogues;
        this.humanDetails = humanDetails;
    }

    public ArrayList<CreateDialogueEntity> getDialogues() {
        return dialogues;
    }

    /** Shows the rows in {@code container}, in place of what it held. */
    public void attachTo(LinearLayout container) {
        this.container = container;
        refresh();
    }

    /** Redraws every row. */
    public void refresh() {
        if (container == null) {
            return;
        }
        container.removeAllViews();
        for (CreateDialogueEntity dialogue : dialogues) {
            container.addView(row(dialogue));
        }
    }

    /** Shows the character's sample added at {@code position}. */
    public void insertItem(int position) {
        ArrayList<CreateDialogueEntity> samples = CreateSiyaCharacterEntity.createSiyaInstance().getCharacter().getDialogueSample();
        CreateDialogueEntity dialogue = position < samples.size() ? samples.get(position) : new CreateDialogueEntity();
        int at = Math.min(position, dialogues.size());
        dialogues.add(at, dialogue);
        if (container != null) {
            container.addView(row(dialogue), at);
        }
    }

    public void removeItem(int position) {
        if (position < 0 || position >= dialogues.size()) {
            return;
        }
        dialogues.remove(position);
        if (container != null && position < container.getChildCount()) {
            container.removeViewAt(position);
        }
    }

    private LinearLayout row(CreateDialogueEntity dialogue) {
        Context context = container.getContext();
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.addView(field(context, dialogue.getInput(), "You", dialogue, true));
        String name = humanDetails == null || humanDetails.getName() == null ? "" : humanDetails.getName();
        row.addView(field(context, dialogue.getReply(), name, dialogue, false));
        return row;
    }

    private static EditText field(Context context, String text, String hint, CreateDialogueEntity dialogue, boolean input) {
        EditText field = new EditText(context);
        field.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        field.setTextColor(0xFFFFFFFF);
        field.setHintTextColor(0xFF8E8E9A);
        field.setHint(hint);
        field.setText(text);
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (input) {
                    dialogue.setInput(s.toString());
                } else {
                    dialogue.setReply(s.toString());
                }
            }
        });
        return field;
    }
}

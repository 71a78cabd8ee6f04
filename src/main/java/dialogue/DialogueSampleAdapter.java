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
    private OnInputFocusListener onInputFocusListener;
    private boolean overLimit;
    private int selectedIndex = -1;

    /** Told when a row's field takes the focus. */
    public interface OnInputFocusListener {
        void onInputFocused();
    }

    public DialogueSampleAdapter(ArrayList<CreateDialogueEntity> dialogues, UserHumanDetailsEntity humanDetails) {
        this.dialogues = dialogues;
        this.humanDetails = humanDetails;
    }

    public ArrayList<CreateDialogueEntity> getDialogues() {
        return dialogues;
    }

    public void setOnInputFocusListener(OnInputFocusListener onInputFocusListener) {
        this.onInputFocusListener = onInputFocusListener;
    }

    /** Adds an empty sample to the character and shows its row at the end. */
    public void addItem() {
        ArrayList<CreateDialogueEntity> samples = CreateSiyaCharacterEntity.createSiyaInstance().getCharacter().getDialogueSample();
        samples.add(new CreateDialogueEntity());
        insertItem(samples.size() - 1);
    }

    /** While the samples are over their length limit, their text shows in the error colour. */
    public void setOverLimit(boolean overLimit) {
        this.overLimit = overLimit;
        if (container == null) {
            return;
        }
        for (int i = 0; i < container.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) container.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                ((EditText) row.getChildAt(j)).setTextColor(textColor());
            }
        }
    }

    /** The row at {@code position} takes the focus, in its input field. */
    public void setSelectedIndex(int position) {
        selectedIndex = position;
        setSelectedType(0);
    }

    /** In the row selected, the input field (0) or the reply field (1) takes the focus. */
    public void setSelectedType(int type) {
        if (container == null || selectedIndex < 0 || selectedIndex >= container.getChildCount()) {
            return;
        }
        ViewGroup row = (ViewGroup) container.getChildAt(selectedIndex);
        if (type >= 0 && type < row.getChildCount()) {
            row.getChildAt(type).requestFocus();
        }
    }

    private int textColor() {
        return overLimit ? 0xFFFF4D4F : 0xFFFFFFFF;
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

    private EditText field(Context context, String text, String hint, CreateDialogueEntity dialogue, boolean input) {
        EditText field = new EditText(context);
        field.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        field.setTextColor(textColor());
        field.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && onInputFocusListener != null) {
                onInputFocusListener.onInputFocused();
            }
        });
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

/*
 * Wraps the keyboard's input connection so that backspace near a mention deletes the whole
 * mention. It reads and edits the text, selection and range list of the AitEditText it is given,
 * and it uses that view's selected state as a flag between key presses.
 */
package com.teltero.api.ait;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import java.util.List;

public class MentionInputConnection extends InputConnectionWrapper {

    private final AitEditText mEditText;
    /**
     * Shares the edit text's own list, so ranges added there are seen here.
     */
    private final List<FormatRangBean> mRangeManager;

    public MentionInputConnection(InputConnection target, boolean mutable, AitEditText editText) {
        super(target, mutable);
        mEditText = editText;
        mRangeManager = mEditText.mRangeManager;
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // A single backspace is turned into DEL key events so mentions can be handled in sendKeyEvent
        if (beforeLength == 1 && afterLength == 0) {
            // The key-up event is sent only if the key-down event was handled.
            final boolean keyDown = sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            return keyDown && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        } else {
            return super.deleteSurroundingText(beforeLength, afterLength);
        }
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL && mRangeManager != null) {
            int start = mEditText.getSelectionStart();
            int end = mEditText.getSelectionEnd();
            // A null result means the cursor is not near any mention, so the key is handled as a
            // plain delete.
            RangBean mentionRang = mEditText.getRangeOfClosestMentionString(start, end);

            if (mentionRang == null) {
                mEditText.setSelected(false);
                return super.sendKeyEvent(event);
            }

            // Deleting inside a mention removes the whole mention at once
            if (!mEditText.isSelected() && start != mentionRang.getFrom()) {
                mEditText.setSelected(true);

                // If the range ends past the text's length and the text is not empty,
                // setOffset(-1) is called before the delete.
                if (mentionRang.getTo()>mEditText.getText().length() && mEditText.getText().length()>0){
                    mentionRang.setOffset(-1);
                }

                mEditText.getText().delete(mentionRang.getFrom(), mentionRang.getTo());
                // Returning true consumes the event, so no further character is deleted on this
                // key press.
                return true;
            } else {
                // The flag was set by the previous whole-mention delete, so this press deletes
                // normally and clears the flag.
                mEditText.setSelected(false);
                return super.sendKeyEvent(event);
            }
        } else {
            return super.sendKeyEvent(event);
        }
    }

}

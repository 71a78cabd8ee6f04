/*
 * Checks mention handling in AitEditText and AitpeopleUtil under Robolectric. Inserting a UserBean
 * adds "@name" to the text and the user id to the upload format; one deleteSurroundingText through
 * the input connection then removes the whole mention. Parsing must match exact names, even when
 * one name is the start of another.
 */
package com.teltero.api.ait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import android.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.teltero.api.base.app.ApiApplication;
import com.teltero.been.create.IntroMentionItem;

import java.util.Arrays;
import java.util.List;

/** The mention input: a mention is inserted whole, one backspace inside it deletes it whole, plain text one character at a time. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApiApplication.class)
public class MentionInputTest {

    @Test
    public void oneBackspaceDeletesAWholeMention() {
        // The view is built in an AppCompat-themed wrapper around the application context.
        AitEditText edit = new AitEditText(new ContextThemeWrapper(ApiApplication.getApplication(), androidx.appcompat.R.style.Theme_AppCompat));
        edit.setText("hi ");
        edit.setSelection(3);
        edit.insertText(new UserBean("7", "Nova"));
        assertEquals("hi @Nova", edit.getText().toString());
        assertTrue(edit.getUploadFormatText2().contains("\"userId\":\"7\""));

        InputConnection input = edit.onCreateInputConnection(new EditorInfo());
        // deleteSurroundingText(1, 0) is what a soft keyboard sends for one backspace: delete one
        // character before the cursor.
        input.deleteSurroundingText(1, 0);
        assertEquals("hi ", edit.getText().toString());
    }

    @Test
    public void aNameThatStartsAnotherNameMarksOnlyItsOwnMention() {
        IntroMentionItem ann = new IntroMentionItem();
        ann.setUserId("1");
        ann.setUserName("Ann");
        IntroMentionItem anna = new IntroMentionItem();
        anna.setUserId("2");
        anna.setUserName("Anna");
        // In "hi @Anna and @Ann", @Anna starts at index 3 and @Ann at 13. The results come in text
        // order, and "Ann" must not also match inside "@Anna".
        List<AtBean> found = AitpeopleUtil.getSpStrListAt("hi @Anna and @Ann", Arrays.asList(ann, anna), ApiApplication.getApplication());
        assertEquals(2, found.size());
        assertEquals("2", found.get(0).getUserId());
        assertEquals(3, found.get(0).getStart());
        assertEquals("1", found.get(1).getUserId());
        assertEquals(13, found.get(1).getStart());
    }
}

/*
 * Tests the src module's dialogs, each shown over a bare Activity under a plain Application. The
 * message dialogs are checked for their texts, for hiding the title, cancel or default row when
 * that text was never set, for turning a "##" marker into a line break, and for which callback
 * each button calls and whether it closes. The list dialog is checked for its rows and for a
 * confirm button that reports without closing. The gender dialog is checked for the position and
 * text it reports. recorder appends each callback's name to calls, so one list shows the callbacks
 * and their order.
 */
package com.teltero.src.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.teltero.src.R;
import com.teltero.src.widget.dialog.base.BaseAKDialog;
import com.teltero.src.widget.dialog.callback.IDialogClick;
import com.teltero.src.widget.dialog.impl.ChatHotChatDialog;
import com.teltero.src.widget.dialog.impl.ChatListSelectedDialog;
import com.teltero.src.widget.dialog.impl.GenderMoreBottomDialog;
import com.teltero.src.widget.dialog.impl.MsgCenterDialog;
import com.teltero.src.widget.dialog.impl.MsgCenterStoryDialog;
import com.teltero.src.widget.dialog.impl.SubscriptionNotifyDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The two dialog kinds the screens open: a confirming message dialog and a list dialog. */
@RunWith(AndroidJUnit4.class)
@Config(application = Application.class)
public class SrcDialogsTest {
    /**
     * A fresh bare Activity is built before each test to host the dialogs.
     */
    private Activity activity;
    /**
     * JUnit creates a new test instance for each test, so this list starts empty every time.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Each callback appends its own name, so tests can compare which callbacks ran and in what
     * order.
     */
    private final IDialogClick recorder = new IDialogClick() {
        @Override
        public void callBackCancel() {
            calls.add("cancel");
        }

        @Override
        public void callBackCancelNotDismiss() {
            calls.add("notDismiss");
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void messageDialogShowsItsTextsAndItsButtonsCallBack() {
        List<String> hooks = new ArrayList<>();
        // dialogCancel is overridden to record when the dialog's own cancel hook runs.
        MsgCenterDialog dialog = new MsgCenterDialog(activity) {
            @Override
            public void dialogCancel() {
                hooks.add("dialogCancel");
            }
        };
        dialog.setTitleTv("Delete chat");
        // "##" becomes a line break in the shown text.
        dialog.setContent("Line one##Line two");
        dialog.setNextBtTv("Delete");
        dialog.setCancelBt("Keep");
        dialog.injectCallBack(recorder);
        dialog.show();

        assertEquals("Delete chat", text(dialog.findViewById(R.id.dialog_message_title_tv)));
        assertEquals("Line one\nLine two", text(dialog.findViewById(R.id.dialog_message_content_tv)));
        assertEquals("Delete", text(dialog.findViewById(R.id.dialog_message_content_bt)));
        assertEquals("Keep", text(dialog.findViewById(R.id.dialog_message_cancel_bt)));
        // no default option text: its row is hidden
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_message_default_layout).getVisibility());

        // Confirm calls the injected callBackCancel and closes the dialog.
        dialog.findViewById(R.id.dialog_message_content_bt).performClick();
        assertEquals(List.of("cancel"), calls);
        assertFalse(dialog.isShowing());

        dialog.show();
        // Cancel calls the dialog's own dialogCancel and not the injected callback, since calls
        // still holds only "cancel".
        dialog.findViewById(R.id.dialog_message_cancel_bt).performClick();
        assertEquals(List.of("dialogCancel"), hooks);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void confirmClosesTheDialogItBelongsToWhenTwoAreOpen() {
        MsgCenterDialog first = new MsgCenterDialog(activity);
        first.show();
        MsgCenterDialog second = new MsgCenterDialog(activity);
        second.show();
        // The first dialog's confirm closes only that dialog, even though the second is on top.
        first.findViewById(R.id.dialog_message_content_bt).performClick();
        assertFalse(first.isShowing());
        assertTrue(second.isShowing());
    }

    @Test
    public void storyDialogTakesContentVisibilityBeforeItShows() {
        MsgCenterStoryDialog dialog = new MsgCenterStoryDialog(activity);
        // Set before show, the setting still hides the second content view.
        dialog.setContentVisible(false);
        dialog.show();
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_message_content2_tv).getVisibility());
    }

    @Test
    public void messageDialogWithoutCancelTextHidesCancelButton() {
        MsgCenterDialog dialog = new MsgCenterDialog(activity);
        dialog.setContent("Only one button");
        dialog.show();
        // Neither a cancel text nor a title was set, so both views are hidden.
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_message_cancel_bt).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_message_title_tv).getVisibility());
    }

    @Test
    public void messageDialogsShowStyledContentAndKeepTaggedLines() {
        // content given as styled text reaches the content view
        Spanned styled = Html.fromHtml("<font color='#FF0000'>Hot</font> chat");
        // Three dialog classes must all accept styled content.
        List<BaseAKDialog> dialogs = List.of(new MsgCenterDialog(activity),
                new ChatHotChatDialog(activity), new SubscriptionNotifyDialog(activity));
        for (BaseAKDialog dialog : dialogs) {
            dialog.setContent(styled);
            dialog.show();
            View content = dialog.findViewById(R.id.dialog_message_content_tv);
            assertEquals(View.VISIBLE, content.getVisibility());
            // The styled text shows as its plain characters, "Hot chat".
            assertEquals("Hot chat", text(content));
            // Each dialog is closed before the next one is shown.
            dialog.dismiss();
        }

        // a font tag with the "##" line marker keeps both lines
        MsgCenterDialog tagged = new MsgCenterDialog(activity);
        // The "##" marker still splits the lines when the text contains font tags.
        tagged.setContent("<font color='#FF0000'>Line one</font>##Line two");
        tagged.show();
        assertEquals("Line one\nLine two",
                text(tagged.findViewById(R.id.dialog_message_content_tv)));
    }

    @Test
    public void listDialogShowsItsRowsAndItsButtonsCallBack() {
        ChatListSelectedDialog dialog = new ChatListSelectedDialog(activity);
        dialog.injectCallBack(recorder);
        // Shown before the setters run, so they must update a dialog that is already visible.
        dialog.show();
        dialog.setTitle("Say it again");
        dialog.setContentBt("Close");
        dialog.setAdapter(new Rows("first", "second", "third"));
        // Runs the work posted to the main looper so the title, button and adapter reach the
        // views.
        ShadowLooper.idleMainLooper();

        assertEquals("Say it again", text(dialog.findViewById(R.id.list_dialog_title_tv)));
        assertEquals("Close", text(dialog.findViewById(R.id.list_dialog_content_bt)));
        RecyclerView list = dialog.findViewById(R.id.list_dialog_fragment_list);
        // Rows are 40 px high, so an exact 400 by 800 area lays out all three (120 px) as
        // children.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 800);
        assertEquals(3, list.getChildCount());
        assertEquals("second", text(list.getChildAt(1)));

        // the confirm button reports without closing, so the screen decides
        dialog.findViewById(R.id.list_dialog_next_bt).performClick();
        // Confirm calls callBackCancelNotDismiss and leaves the dialog open.
        assertTrue(dialog.isShowing());
        // The "Close" button calls callBackCancel and closes the dialog, giving the order
        // notDismiss then cancel.
        dialog.findViewById(R.id.list_dialog_content_bt).performClick();
        assertEquals(List.of("notDismiss", "cancel"), calls);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void genderDialogReportsPickedOptionAndCustomFallback() {
        List<String> picked = new ArrayList<>();
        // callSelect is overridden to record each pick as "position:text".
        GenderMoreBottomDialog dialog = new GenderMoreBottomDialog(activity) {
            @Override
            public void callSelect(int position, String select) {
                picked.add(position + ":" + select);
            }
        };
        dialog.show();
        // The girl option reports position 1 with empty text; confirm closes the dialog.
        dialog.findViewById(R.id.dialog_gender_more_girl_layout).performClick();
        dialog.findViewById(R.id.dialog_gender_more_confirm).performClick();
        assertFalse(dialog.isShowing());

        // custom with no text falls back to the "custom" label
        dialog.show();
        // Choosing custom shows the text-entry row.
        dialog.findViewById(R.id.dialog_gender_more_custom_layout).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.dialog_gender_more_check_layout).getVisibility());
        // With the entry empty, confirm reports position 2 with the custom label.
        dialog.findViewById(R.id.dialog_gender_more_confirm).performClick();

        dialog.show();
        ((TextView) dialog.findViewById(R.id.dialog_gender_more_check_ed)).setText("  nonbinary ");
        // Custom is still chosen when the dialog is shown again; the typed text is reported
        // trimmed, as "2:nonbinary".
        dialog.findViewById(R.id.dialog_gender_more_confirm).performClick();
        assertEquals(List.of("1:", "2:" + activity.getString(R.string.dialog_gender_custom_tv), "2:nonbinary"), picked);
    }

    private static String text(View view) {
        // A view that is not a TextView fails here with a ClassCastException.
        return ((TextView) view).getText().toString();
    }

    /**
     * A fixed list of strings, one TextView row for each, so the list dialog can be filled without
     * other app code.
     */
    private static class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final String[] rows;

        Rows(String... rows) {
            this.rows = rows;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView tv = new TextView(parent.getContext());
            // A fixed 40 px height makes the rows that fit depend only on the height of the area.
            tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 40));
            return new RecyclerView.ViewHolder(tv) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(rows[position]);
        }

        @Override
        public int getItemCount() {
            // The row count is the number of strings given.
            return rows.length;
        }
    }
}

/*
 * A text view that applies a shared type setup and letter spacing when created, then filters
 * strings before display: an optional regex is stripped, "##" becomes a line break, and empty
 * input shows nothing. When an angle is set, its drawing is rotated around its centre. Helpers
 * shorten long strings on screen but keep the full string in the view tag, and a click listener or
 * copy method puts the full value on the system clipboard and shows a toast. Call setTextReplace
 * before setText(String) for the filter to apply.
 */
package com.teltero.src.widget;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.teltero.src.R;
import com.teltero.src.widget.tools.TextInitLightTypeTools;

import toast.ToastUtils;

@SuppressLint("AppCompatCustomView")
public class TELTEROTextView extends AppCompatTextView {

    /**
     * Used as a regular expression by String.replaceAll, so characters like "." or "*" match as
     * patterns, not literally; null or empty turns the filter off.
     */
    private String replaceTv;
    /**
     * Null draws normally; any other value is the angle in degrees passed to Canvas.rotate in
     * onDraw. Setting it does not call invalidate, so the angle appears on the next redraw.
     */
    private Integer rotate;  //倾斜角度

    public TELTEROTextView(Context context) {
        super(context);
        initType(context);
    }

    public TELTEROTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initType(context);
    }

    public TELTEROTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initType(context);
    }

    @SuppressLint("NewApi")
    private void initType(Context context) {
        TextInitLightTypeTools.getInstance().initTextType(this);
        // Applied after the shared type setup, so this value wins if that setup also sets letter
        // spacing.
        setLetterSpacing(0.02f);
    }

    /*
     * 去掉 replaceTv 匹配的内容，并把 "##" 换成换行
     */
    @SuppressLint("SetTextI18n")
    public void setText(String text) {
        // Stripping runs before the empty check, so text made only of matches shows as empty.
        // Example: filter "\\s" on "a b##c" gives "ab##c", shown as "ab", then a line break, then
        // "c".
        if (!TextUtils.isEmpty(replaceTv)) {
            text = text.replaceAll(replaceTv, "");
        }
        if (TextUtils.isEmpty(text)) {
            super.setText("");
            return;
        }
        // String.replace is literal and covers every occurrence, so "a##b##c" shows on three
        // lines.
        super.setText(text.replace("##", "\n"));
    }

    public void setText(Spanned spanned) {
        if (TextUtils.isEmpty(spanned)) {
            super.setText("");
            return;
        }
        super.setText(spanned);
    }

    public void setTextReplace(String replaceTv) {
        this.replaceTv = replaceTv;
    }

    /**
     * The tag becomes "" rather than null, so a later openCopyTagText copies an empty string
     * instead of returning early.
     */
    public void setNullText() {
        super.setText("");
        super.setTag("");
    }

    public void setTextRotate(Integer rotate) {
        this.rotate = rotate;
    }

    @SuppressLint("SetTextI18n")
    public void setTextOrNull(String text) {
        if (TextUtils.isEmpty(text)) {
            super.setText("");
            return;
        }
        super.setText(text.replace("##", "\n"));
    }

    /**
     * Returns the shown text with surrounding whitespace trimmed, or "" when nothing is shown.
     */
    public String getTextStr() {
        String text = "";
        if (TextUtils.isEmpty(super.getText().toString())) {
            text = "";
        } else {
            text = super.getText().toString();
        }
        return text.trim();
    }

    // 把 drawable 作为图片放在文字最后两个字符的位置上
    private void replaceStr(TextView textView, String text, Drawable drawable) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The text is parsed as HTML, so tags render and entities decode before the image span is
        // placed. The parsed result must have at least two characters for the span range below.
        builder.append(Html.fromHtml("<html><body>" + text + "</body></html>"));
        int textSize = (int) textView.getTextSize();
        // Bounds start one text size in from the left, leaving blank space before the image.
        // Example: text size 42 px and a 24x24 drawable give bounds (42, 0, 66, 24).
        drawable.setBounds(textSize, 0, drawable.getIntrinsicWidth() + (int) textView.getTextSize(), drawable.getIntrinsicHeight());
        // The image covers the last two parsed characters, so those characters are drawn as the
        // drawable instead of as text.
        builder.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_CENTER), builder.length() - 2, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
        textView.setGravity(Gravity.CENTER_VERTICAL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (rotate != null) {
            // Saving and restoring keeps the rotation out of anything drawn on this canvas
            // afterwards. The pivot is the view centre, e.g. (100, 25) for a 200x50 view.
            canvas.save();
            canvas.rotate(rotate, getWidth() / 2f, getHeight() / 2f);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }

    public void setCipherText(String srcStr, String msg) {
        // Strings longer than 12 characters show the first and last four around "...", e.g.
        // "ABCDEFGHIJKLMN" shows "ABCD...KLMN". Shorter strings only set the text, so a tag and
        // listener from an earlier call stay in place.
        if (srcStr.length() > 12) {
            setTag(srcStr);
            setText(srcStr.substring(0, 4) + "..." + srcStr.substring(srcStr.length() - 4, srcStr.length()));
            setOnClickListener(view -> {
                // The tag is read when the click happens, so a later setTag changes what is
                // copied, and the tag must be a String for the cast to succeed.
                ClipboardManager mClipboardManager = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                mClipboardManager.setPrimaryClip(ClipData.newPlainText(null, (String) view.getTag()));
                ToastUtils.show(msg);
            });
        } else {
            setText(srcStr);
        }
    }

    /**
     * Unlike setCipherText, the tag and copy listener are installed for every length, and the
     * display is not shortened.
     */
    public void setCipherAllText(String srcStr, String msg) {
        setTag(srcStr);
        setText(srcStr);
        setOnClickListener(view -> {
            ClipboardManager mClipboardManager = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            mClipboardManager.setPrimaryClip(ClipData.newPlainText(null, (String) view.getTag()));
            ToastUtils.show(msg);
        });
    }

    /**
     * Copies the text as displayed, after any filtering and "##" conversion, not the string
     * originally passed in.
     */
    public void openCopyText() {
        ClipboardManager mClipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        mClipboardManager.setPrimaryClip(ClipData.newPlainText(null, getText().toString()));
        ToastUtils.show(getContext().getString(R.string.base_prompt_copy_success_tv));
    }

    /**
     * The tag holds the full value stored by the cipher and right-text helpers; a null tag copies
     * nothing and shows no toast.
     */
    public void openCopyTagText() {
        if (getTag() == null) {
            return;
        }
        ClipboardManager mClipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        mClipboardManager.setPrimaryClip(ClipData.newPlainText(null, getTag().toString().toString()));
        ToastUtils.show(getContext().getString(R.string.base_prompt_copy_success_tv));
    }

    public void setRightText(String srcStr, String msg) {
        // Strings longer than 20 characters show their first 19 characters plus "...", e.g. a
        // 25-character string shows 22 characters. The toast uses the fixed copy-success string.
        if (srcStr.length() > 20) {
            setTag(srcStr);
            setText(srcStr.substring(0, 19) + "...");
            setOnClickListener(view -> {
                ClipboardManager mClipboardManager = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                mClipboardManager.setPrimaryClip(ClipData.newPlainText(null, (String) view.getTag()));
                ToastUtils.show(view.getContext().getString(R.string.base_prompt_copy_success_tv));
            });
        } else {
            setText(srcStr);
        }
    }
}

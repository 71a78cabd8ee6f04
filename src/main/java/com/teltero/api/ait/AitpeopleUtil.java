package com.teltero.api.ait;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.teltero.api.R;
import com.teltero.been.create.IntroMentionItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the users mentioned ("@name") in a text: marks them in colour, and lists them with their places.
 */
public class AitpeopleUtil {

    private AitpeopleUtil() {
    }

    /** The text with each mention of a user of {@code mentions} in the theme colour. */
    public static SpannableString getSpStr2(String text, List<IntroMentionItem> mentions, Context context) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        int color = context.getResources().getColor(R.color.tv_theme_violet_light_color);
        for (AtBean at : getSpStrListAt(text, mentions, context)) {
            span.setSpan(new ForegroundColorSpan(color), at.getStart(), at.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /** Every mention of a user of {@code mentions} in the text, in the order they stand. */
    public static List<AtBean> getSpStrListAt(String text, List<IntroMentionItem> mentions, Context context) {
        List<AtBean> out = new ArrayList<>();
        if (TextUtils.isEmpty(text) || mentions == null) {
            return out;
        }
        for (IntroMentionItem mention : mentions) {
            if (TextUtils.isEmpty(mention.getUserName())) {
                continue;
            }
            String at = "@" + mention.getUserName();
            for (int i = text.indexOf(at); i >= 0; i = text.indexOf(at, i + at.length())) {
                out.add(new AtBean(mention.getUserId(), mention.getUserName(), i, i + at.length()));
            }
        }
        out.sort((a, b) -> a.getStart() != b.getStart()
                ? Integer.compare(a.getStart(), b.getStart()) : Integer.compare(b.getEnd(), a.getEnd()));
        List<AtBean> kept = new ArrayList<>();
        for (AtBean a : out) {
            if (kept.isEmpty() || a.getStart() >= kept.get(kept.size() - 1).getEnd()) {
                kept.add(a);
            }
        }
        return kept;
    }

    /**
     * The text with its mentions in the theme colour, as {@link #getSpStr2}; each mention also becomes a mention
     * of {@code editText} (its range and upload form), so it is uploaded again with the text.
     */
    public static SpannableString showSpStr2(AitEditText editText, String text, List<IntroMentionItem> mentions, Context context) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        int color = context.getResources().getColor(R.color.tv_theme_violet_light_color);
        editText.mRangeManager.clear();
        for (AtBean at : getSpStrListAt(text, mentions, context)) {
            span.setSpan(new ForegroundColorSpan(color), at.getStart(), at.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            FormatRangBean range = new FormatRangBean(at.getStart(), at.getEnd());
            range.setUploadFormatText(new UserBean(at.getUserId(), at.getUserName()).uploadFormatText(true));
            editText.mRangeManager.add(range);
        }
        return span;
    }
}

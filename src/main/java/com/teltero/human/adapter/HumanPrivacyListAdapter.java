/*
 * Shows privacy choices as "visible" or "invisible" labels and highlights the row whose raw value
 * equals selectedValue. The label is chosen from the item string, while the highlight compares the
 * raw item itself.
 */
package com.teltero.human.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.teltero.api.adapter.BaseRecycleAdapter;
import com.teltero.api.adapter.BaseViewHolder;
import com.teltero.human.R;
import com.teltero.src.widget.TELTEROTextView;

import java.util.List;

public class HumanPrivacyListAdapter extends BaseRecycleAdapter<String> {
    private String selectedValue;
    private Context context;

    public HumanPrivacyListAdapter(Context context, List<String> list, String selectedValue) {
        super(list);
        this.context = context;
        this.selectedValue = selectedValue;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.human_ai_voice_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, String item) {
        super.bindData(holder, position, item);
        TELTEROTextView voice = holder.getView(R.id.human_ai_voice_name);
        RelativeLayout voicLayout = holder.getView(R.id.human_ai_voice_layout);

        // The invisible label is the default. Only the exact string "0" switches it to the visible
        // label, so "1", an empty string or null all read as invisible.
        voice.setText(context.getResources().getString(R.string.human_cultivate_invisible_item_tv));
        if(!TextUtils.isEmpty(item) && item.equals("0")){
            voice.setText(context.getResources().getString(R.string.human_cultivate_visible_item_tv));
        }

        // selectedValue must be non-null, since equals is called on it. For example, selectedValue
        // "0" highlights the visible row.
        if (selectedValue.equals(item)) {
            voicLayout.setBackgroundResource(R.color.ten_white);
        } else {
            voicLayout.setBackgroundResource(R.color.transparent_color);
        }
    }

    public void updateSelection(List<String> newList, String selectedValue) {
        // The value is assigned before refresh so that the rebound rows use the new selection.
        this.selectedValue = selectedValue;
        super.refresh(newList);
    }
}

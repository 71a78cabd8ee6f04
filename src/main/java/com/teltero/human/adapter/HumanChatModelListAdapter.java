/*
 * Lists chat model names in human_ai_voice_item rows and highlights the row whose name equals
 * selectedName. updateSelection replaces the list and the selected name together.
 */
package com.teltero.human.adapter;

import android.widget.RelativeLayout;

import com.teltero.api.adapter.BaseRecycleAdapter;
import com.teltero.api.adapter.BaseViewHolder;
import com.teltero.been.create.HumanChatModelEntity;
import com.teltero.human.R;
import com.teltero.src.widget.TELTEROTextView;

import java.util.List;

public class HumanChatModelListAdapter extends BaseRecycleAdapter<HumanChatModelEntity> {
    private String selectedName;

    public HumanChatModelListAdapter(List<HumanChatModelEntity> list, String selectedName) {
        super(list);
        this.selectedName = selectedName;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.human_ai_voice_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, HumanChatModelEntity item) {
        super.bindData(holder, position, item);
        TELTEROTextView voice = holder.getView(R.id.human_ai_voice_name);
        RelativeLayout voicLayout = holder.getView(R.id.human_ai_voice_layout);
        voice.setText(item.getChatModelName());
        // selectedName must be non-null, because equals is called on it. Matching rows get the
        // ten_white background and all others are transparent.
        if (selectedName.equals(item.getChatModelName())) {
            voicLayout.setBackgroundResource(R.color.ten_white);
        } else {
            voicLayout.setBackgroundResource(R.color.transparent_color);
        }
    }

    public void updateSelection(List<HumanChatModelEntity> newList, String selectedName) {
        // The name is assigned before refresh so that the rows rebound by refresh compare against
        // the new selection.
        this.selectedName = selectedName;
        super.refresh(newList);
    }
}

/*
 * Lists voices by name and colours each row from its enable flag and from whether its id matches
 * the voice set through setSelectedVoice. Disabled voices, and voices with no flag, are dimmed on
 * a transparent background. Enabled voices use the theme text colour, and the matching one also
 * gets a light background. setSelectedVoice does not redraw, so callers refresh the list after
 * changing it.
 */
package com.teltero.create.adapter;

import android.widget.RelativeLayout;

import com.teltero.api.adapter.BaseRecycleAdapter;
import com.teltero.api.adapter.BaseViewHolder;
import com.teltero.been.create.CreateSiyaCharacterEntity;
import com.teltero.create.R;
import com.teltero.src.widget.TELTEROTextView;

import java.util.List;

public class HumanVoiceListAdapter extends BaseRecycleAdapter<CreateSiyaCharacterEntity.VoiceDTO> {

    /**
     * Must be set before any enabled voice is bound, because its voice id is read for every
     * enabled row.
     */
    CreateSiyaCharacterEntity.VoiceDTO selectedVoice;

    /**
     * 构造函数
     *
     * @param list
     */
    public HumanVoiceListAdapter(List<CreateSiyaCharacterEntity.VoiceDTO> list) {
        super(list);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, CreateSiyaCharacterEntity.VoiceDTO data) {
        super.bindData(holder, position, data);
        TELTEROTextView textView = (TELTEROTextView) holder.getView(R.id.human_ai_voice_name);
        RelativeLayout wholeLayout = (RelativeLayout) holder.getView(R.id.human_ai_voice_layout);
        textView.setText(data.getVoiceName());
        // A null enable flag is styled the same as 0, the disabled case.
        if (data.getEnable() != null) {
            if (data.getEnable() == 0) {
                wholeLayout.setBackgroundResource(R.color.transparent_color);
                textView.setTextColor(textView.getContext().getResources().getColor(R.color.thirty_white));
            } else {
                // Only the background tells the selected voice apart, since both branches use the
                // same text colour.
                if (selectedVoice.getVoiceId().equals(data.getVoiceId())) {
                    wholeLayout.setBackgroundResource(R.color.ten_white);
                    textView.setTextColor(textView.getContext().getResources().getColor(R.color.tv_theme_color));
                } else {
                    wholeLayout.setBackgroundResource(R.color.transparent_color);
                    textView.setTextColor(textView.getContext().getResources().getColor(R.color.tv_theme_color));
                }
            }
        } else {
            wholeLayout.setBackgroundResource(R.color.transparent_color);
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.thirty_white));
        }
    }

    public void setSelectedVoice(CreateSiyaCharacterEntity.VoiceDTO voice) {
        this.selectedVoice = voice;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.human_ai_voice_item;
    }
}

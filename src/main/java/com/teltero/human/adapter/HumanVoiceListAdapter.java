/*
 * Lists voices with their names and styles each row by its enable flag and by whether its voiceId
 * matches the selected voice. setSelectedVoice must be called before any enabled row is bound,
 * because the comparison dereferences the selection.
 */
package com.teltero.human.adapter;

import android.widget.RelativeLayout;

import com.teltero.api.adapter.BaseRecycleAdapter;
import com.teltero.api.adapter.BaseViewHolder;
import com.teltero.been.create.CreateSiyaCharacterEntity;
import com.teltero.human.R;
import com.teltero.src.widget.TELTEROTextView;

import java.util.List;

public class HumanVoiceListAdapter extends BaseRecycleAdapter<CreateSiyaCharacterEntity.VoiceDTO> {
    /**
     * Stays null until setSelectedVoice is called; it is not set by the constructor.
     */
    CreateSiyaCharacterEntity.VoiceDTO selectedVoice;

    public HumanVoiceListAdapter(List<CreateSiyaCharacterEntity.VoiceDTO> list) {
        super(list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.human_ai_voice_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, CreateSiyaCharacterEntity.VoiceDTO item) {
        super.bindData(holder, position, item);
        TELTEROTextView voice = holder.getView(R.id.human_ai_voice_name);
        RelativeLayout voicLayout = holder.getView(R.id.human_ai_voice_layout);
        voice.setText(item.getVoiceName());
        // A null enable flag and 0 both render as disabled, with a transparent background and
        // thirty_white text. Any other value counts as enabled.
        if (item.getEnable() != null ) {
            if (item.getEnable() == 0) {
                voicLayout.setBackgroundResource(R.color.transparent_color);
                voice.setTextColor(voice.getContext().getResources().getColor(R.color.thirty_white));
            } else {
                // Only the background differs between the two enabled branches: the selected voice
                // gets ten_white, and both use tv_theme_color text. For example, with voiceId
                // equal to the selection's id, the row is highlighted.
                if (selectedVoice.getVoiceId().equals(item.getVoiceId())) {
                    voicLayout.setBackgroundResource(R.color.ten_white);
                    voice.setTextColor(voice.getContext().getResources().getColor(R.color.tv_theme_color));
                } else {
                    voicLayout.setBackgroundResource(R.color.transparent_color);
                    voice.setTextColor(voice.getContext().getResources().getColor(R.color.tv_theme_color));
                }
            }
        } else {
            voicLayout.setBackgroundResource(R.color.transparent_color);
            voice.setTextColor(voice.getContext().getResources().getColor(R.color.thirty_white));
        }
    }

    /**
     * This only stores the reference; rows already on screen restyle only when they are bound
     * again.
     */
    public void setSelectedVoice(CreateSiyaCharacterEntity.VoiceDTO selectedVoice) {
        this.selectedVoice = selectedVoice;
    }
}

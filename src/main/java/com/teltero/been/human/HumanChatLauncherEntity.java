/*
 * Wraps the voiceList key as a list of CreateSiyaCharacterEntity.VoiceDTO. The generic field type
 * tells Gson which element class to build, and the list stays null when the key is absent.
 */
package com.teltero.been.human;

import com.google.gson.annotations.SerializedName;
import com.teltero.been.base.BaseEntity;
import com.teltero.been.create.CreateSiyaCharacterEntity;

import java.util.List;

public class HumanChatLauncherEntity extends BaseEntity {

    @SerializedName(value = "voiceList")
    private List<CreateSiyaCharacterEntity.VoiceDTO> voiceList;

    public List<CreateSiyaCharacterEntity.VoiceDTO> getVoiceList() {
        return voiceList;
    }

    public void setVoiceList(List<CreateSiyaCharacterEntity.VoiceDTO> voiceList) {
        this.voiceList = voiceList;
    }
}

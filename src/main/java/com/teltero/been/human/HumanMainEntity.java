/*
 * Wraps one step of a character's video feed as Gson reads it: a total count plus a
 * VirtualCharacterDTO that holds the current video and its neighbours before and after. Both
 * classes only store and return what was parsed and have no paging logic of their own.
 */
package com.teltero.been.human;

import com.google.gson.annotations.SerializedName;
import com.teltero.been.base.BaseEntity;

public class HumanMainEntity extends BaseEntity {

    @SerializedName("total")
    private Integer total;                          //总数
    @SerializedName("virtualCharacter")
    private VirtualCharacterDTO virtualCharacter;   //虚拟人物的视频区

    public Integer getTotal() {
        return total;
    }

    public VirtualCharacterDTO getVirtualCharacter() {
        return virtualCharacter;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public void setVirtualCharacter(VirtualCharacterDTO virtualCharacter) {
        this.virtualCharacter = virtualCharacter;
    }

    /**
     * Each of the three VideoBean references is null when its JSON key is missing, so a caller
     * stepping to next or previous must check for null first.
     */
    public static class VirtualCharacterDTO {

        @SerializedName("current")
        private VideoBean current;      //检索到的本页信息(通常为第一个视频数据)
        @SerializedName("next")
        private VideoBean next;         //下一个视频
        @SerializedName("previous")
        private VideoBean previous;     //上一个视频

        public VideoBean getCurrent() {
            return current;
        }

        public VideoBean getNext() {
            return next;
        }

        public VideoBean getPrevious() {
            return previous;
        }

        public void setCurrent(VideoBean current) {
            this.current = current;
        }

        public void setNext(VideoBean next) {
            this.next = next;
        }

        public void setPrevious(VideoBean previous) {
            this.previous = previous;
        }
    }
}

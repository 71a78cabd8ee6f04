/*
 * Keeps one shared, lazily created holder for the basic information gathered during guided
 * character creation. Callers get it from guideInstance and read or fill its BasicDTO, which
 * getBasic creates on first access, so the data lives as long as the static instance does.
 * Replacing the static instance through setGuideCharacterEntity drops everything stored in the old
 * one.
 */
package com.teltero.been.create;

import java.util.List;

/**
 * 创建引导 CreateVirtual 框架基本信息等的存储
 */
public class GuideCharacterEntity {
    private static GuideCharacterEntity guideCharacterEntity;
    private BasicDTO basic =null;
    public static synchronized GuideCharacterEntity guideInstance(){
        if(guideCharacterEntity ==null){
            guideCharacterEntity =new GuideCharacterEntity();
        }
        return guideCharacterEntity;
    }
    /**
     * Never returns null: a missing BasicDTO, including one cleared with setBasic(null), is
     * replaced by a fresh one with default values.
     */
    public BasicDTO getBasic() {
        if(basic==null){
            this.basic= new BasicDTO();
        }
        return basic;
    }

    /**
     * Returns the static field, not this; it is null if guideInstance has never run and nothing
     * was stored.
     */
    public GuideCharacterEntity getguideCharacterEntity() {
        return guideCharacterEntity;
    }

    /**
     * Returns this so calls can be chained, as in guideInstance().setBasic(b).getBasic().
     */
    public GuideCharacterEntity setBasic(BasicDTO basic) {
        this.basic = basic;
        return this;
    }

    public void setGuideCharacterEntity(GuideCharacterEntity guideCharacterEntity) {
        GuideCharacterEntity.guideCharacterEntity = guideCharacterEntity;
    }



    public static class BasicDTO {
        /**
         * gender starts at 0, while every other field starts null.
         */
        private Integer gender=0;
        private String customizeGender=null;
        private String userId=null;

        public void setName(String name) {
            this.name = name;
        }

        private String name =null;
        private String roleGender=null;

        public String getCustomizeGender() {
            return customizeGender;
        }

        public Integer getGender() {
            return gender;
        }

        public String getName() {
            return name;
        }

        public String getRoleGender() {
            return roleGender;
        }

        public List<String> getRoleType() {
            return roleType;
        }

        public String getUserId() {
            return userId;
        }

        public void setCustomizeGender(String customizeGender) {
            this.customizeGender = customizeGender;
        }

        public void setGender(Integer gender) {
            this.gender = gender;
        }

        public void setRoleGender(String roleGender) {
            this.roleGender = roleGender;
        }

        public void setRoleType(List<String> roleType) {
            this.roleType = roleType;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        private List<String> roleType=null;

        /**
         * Wraps roleType in quotes around the list's own toString, so a list of a and b prints as
         * roleType='[a, b]' and a null list as roleType='null'.
         */
        @Override
        public String toString() {
            return "BasicDTO{" +
                    "gender=" + gender +
                    ", customizeGender='" + customizeGender + '\'' +
                    ", userId='" + userId + '\'' +
                    ", name='" + name + '\'' +
                    ", roleGender='" + roleGender + '\'' +
                    ", roleType='" + roleType + '\'' +
                    '}';
        }
    }
}

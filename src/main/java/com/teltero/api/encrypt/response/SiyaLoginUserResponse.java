/*
 * Plain data holder for a logged-in user's account details: contact fields, third-party login ids,
 * several address strings, a JWT, login and register types, and a numeric unique id. Every field
 * has a getter and setter that read and write it directly. email, jwtToken, phone and username are
 * also public, so other code can change them without going through the setters.
 */
package com.teltero.api.encrypt.response;

public class SiyaLoginUserResponse {
    private String appleId;
    private String areaCode;
    private String bscAddr;
    /**
     * Public field, so a direct write here and setEmail change the same value.
     */
    public String email;
    private String ethAddr;
    private String fbId;
    private String googleId;
    /**
     * Public like email, phone and username, so both direct access and the accessors reach this
     * token.
     */
    public String jwtToken;
    /**
     * Boxed Integer, so null means the value was never set, not zero.
     */
    private Integer loginType;
    private String nickname;
    private String ownerId;
    public String phone;
    private String photo;
    private Integer registerType;
    private String solAddr;
    private String suiAddr;
    /**
     * Boxed Long, so getUserUnique can return null, and unboxing it to a long would throw
     * NullPointerException.
     */
    private Long userUnique;
    public String username;

    public String getAppleId() {
        return this.appleId;
    }

    public String getAreaCode() {
        return this.areaCode;
    }

    public String getBscAddr() {
        return this.bscAddr;
    }

    public String getEmail() {
        return this.email;
    }

    public String getEthAddr() {
        return this.ethAddr;
    }

    public String getFbId() {
        return this.fbId;
    }

    public String getGoogleId() {
        return this.googleId;
    }

    /**
     * Returns the stored token unchanged; nothing here checks or decodes it.
     */
    public String getJwtToken() {
        return this.jwtToken;
    }

    public Integer getLoginType() {
        return this.loginType;
    }

    public String getNickname() {
        return this.nickname;
    }

    public String getOwnerId() {
        return this.ownerId;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getPhoto() {
        return this.photo;
    }

    /**
     * Returns null when setRegisterType was never called, the same as getLoginType.
     */
    public Integer getRegisterType() {
        return this.registerType;
    }

    public String getSolAddr() {
        return this.solAddr;
    }

    public String getSuiAddr() {
        return this.suiAddr;
    }

    public Long getUserUnique() {
        return this.userUnique;
    }

    public String getUsername() {
        return this.username;
    }

    public void setAppleId(String appleId) {
        this.appleId = appleId;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setBscAddr(String bscAddr) {
        this.bscAddr = bscAddr;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEthAddr(String ethAddr) {
        this.ethAddr = ethAddr;
    }

    public void setFbId(String fbId) {
        this.fbId = fbId;
    }

    public void setGoogleId(String googleId) {
        this.googleId = googleId;
    }

    public void setJwtToken(String jwtToken) {
        this.jwtToken = jwtToken;
    }

    public void setLoginType(Integer loginType) {
        this.loginType = loginType;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setRegisterType(Integer registerType) {
        this.registerType = registerType;
    }

    public void setSolAddr(String solAddr) {
        this.solAddr = solAddr;
    }

    public void setSuiAddr(String suiAddr) {
        this.suiAddr = suiAddr;
    }

    public void setUserUnique(Long userUnique) {
        this.userUnique = userUnique;
    }

    /**
     * Writes the same public field that other code can also assign directly.
     */
    public void setUsername(String username) {
        this.username = username;
    }
}

/*
 * Gson-mapped response body extending BaseEntity, with each private field bound through
 * @SerializedName to the JSON key of the same name. Renaming a Java field therefore does not
 * change the wire key. Money-like values such as balance and price arrive as Strings, while flags
 * such as canBuy, collected and balanceInsufficient are boxed Integers that stay null when their
 * key is absent. Only getBalanceInsufficient substitutes a default; every other getter returns
 * whatever Gson left in place.
 */
package com.teltero.been.dynamic;

import com.google.gson.annotations.SerializedName;
import com.teltero.been.base.BaseEntity;

public class DynamicCollectEntity extends BaseEntity {

  /**
   * balance and price are Strings, so any arithmetic needs a parse first, and a non-numeric value
   * would throw NumberFormatException at that parse rather than here.
   */
  @SerializedName("balance")
  private String balance;
  @SerializedName("balanceInsufficient")
  private Integer balanceInsufficient;
  @SerializedName("canBuy")
  private Integer canBuy;
  @SerializedName("collected")
  private Integer collected;
  @SerializedName("creator")
  private String creator;
  @SerializedName("description")
  private String description;
  @SerializedName("gender")
  private String gender;
  @SerializedName("image")
  private String image;
  @SerializedName("level")
  private String level;
  @SerializedName("levelLogo")
  private String levelLogo;
  @SerializedName("mbti")
  private String mbti;
  @SerializedName("price")
  private String price;
  @SerializedName("productName")
  private String productName;
  /**
   * remainder and totalSupply are boxed Integers, so unboxing them when the key was missing throws
   * NullPointerException.
   */
  @SerializedName("remainder")
  private Integer remainder;
  @SerializedName("role")
  private String role;
  @SerializedName("sign")
  private String sign;
  @SerializedName("time")
  private String time;
  @SerializedName("totalSupply")
  private Integer totalSupply;
  @SerializedName("video")
  private String video;

  public String getBalance() {
    return balance;
  }

  public Integer getBalanceInsufficient() {
    // Replaces a missing value with 0 and stores it back into the field, so this getter never
    // returns null and the field itself stays 0 afterwards. For example, JSON without the key
    // leaves null after parsing, and the first call turns it into 0.
    if (balanceInsufficient == null) {
      balanceInsufficient = 0;
    }
    return balanceInsufficient;
  }

  /**
   * Unlike getBalanceInsufficient, this returns null when canBuy was absent, so comparing it with
   * a number after auto-unboxing needs a null check first.
   */
  public Integer getCanBuy() {
    return canBuy;
  }

  public Integer getCollected() {
    return collected;
  }

  public String getCreator() {
    return creator;
  }

  public String getDescription() {
    return description;
  }

  public String getGender() {
    return gender;
  }

  public String getImage() {
    return image;
  }

  public String getLevel() {
    return level;
  }


  public String getLevelLogo() {
    return levelLogo;
  }

  public String getMbti() {
    return mbti;
  }

  public String getPrice() {
    return price;
  }

  public String getProductName() {
    return productName;
  }

  public Integer getRemainder() {
    return remainder;
  }

  public String getRole() {
    return role;
  }

  public String getSign() {
    return sign;
  }

  public String getTime() {
    return time;
  }

  public Integer getTotalSupply() {
    return totalSupply;
  }

  public String getVideo() {
    return video;
  }

  public void setBalance(String balance) {
    this.balance = balance;
  }

  public void setBalanceInsufficient(Integer balanceInsufficient) {
    this.balanceInsufficient = balanceInsufficient;
  }

  public void setCanBuy(Integer canBuy) {
    this.canBuy = canBuy;
  }

  public void setCollected(Integer collected) {
    this.collected = collected;
  }

  public void setCreator(String creator) {
    this.creator = creator;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setGender(String gender) {
    this.gender = gender;
  }

  public void setImage(String image) {
    this.image = image;
  }

  public void setLevel(String level) {
    this.level = level;
  }

  public void setLevelLogo(String levelLogo) {
    this.levelLogo = levelLogo;
  }

  public void setMbti(String mbti) {
    this.mbti = mbti;
  }

  public void setPrice(String price) {
    this.price = price;
  }

  public void setProductName(String productName) {
    this.productName = productName;
  }

  public void setRemainder(Integer remainder) {
    this.remainder = remainder;
  }

  public void setRole(String role) {
    this.role = role;
  }

  public void setSign(String sign) {
    this.sign = sign;
  }

  public void setTime(String time) {
    this.time = time;
  }

  public void setTotalSupply(Integer totalSupply) {
    this.totalSupply = totalSupply;
  }

  public void setVideo(String video) {
    this.video = video;
  }
}

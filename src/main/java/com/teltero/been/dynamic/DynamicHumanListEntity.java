/*
 * Gson-mapped paged list extending BaseEntity: a total and a list of RowsDTO entries, each keyed
 * by virtualCharacterId and siyaId. Alongside these it holds per-level supply settings in
 * levelConfig, a price range in minPrice and maxPrice, a subscription count, and a follow-count
 * threshold with its message. Gson fills the fields through their @SerializedName keys, and the
 * lists are null rather than empty when their key is absent. Callers iterating rows or levelConfig
 * must check for null first. No getter here substitutes a default.
 */
package com.teltero.been.dynamic;

import com.google.gson.annotations.SerializedName;
import com.teltero.been.base.BaseEntity;

import java.util.List;

public class DynamicHumanListEntity extends BaseEntity {

  @SerializedName("followCountLimitMsg")
  private String followCountLimitMsg;
  /**
   * followCountThreshold arrives paired with followCountLimitMsg; this class performs no
   * comparison against the threshold itself.
   */
  @SerializedName("followCountThreshold")
  private Integer followCountThreshold;
  /**
   * Each LevelConfig carries its totalSupply as text, unlike the Integer totalSupply in
   * DynamicCollectEntity, so a numeric use needs parsing.
   */
  @SerializedName("levelConfig")
  private List<LevelConfig> levelConfig;
  @SerializedName("maxPrice")
  private Integer maxPrice;
  /**
   * minPrice and maxPrice are independent boxed Integers; nothing here checks that minPrice <=
   * maxPrice or that either one is present.
   */
  @SerializedName("minPrice")
  private Integer minPrice;
  @SerializedName("rows")
  private List<RowsDTO> rows;
  /**
   * This top-level subsCount is a separate value from RowsDTO.subsCount, which Gson reads from
   * each row object.
   */
  @SerializedName("subsCount")
  private Integer subsCount;
  @SerializedName("total")
  private Integer total;

  public String getFollowCountLimitMsg() {
    return followCountLimitMsg;
  }

  public Integer getFollowCountThreshold() {
    return followCountThreshold;
  }

  public List<LevelConfig> getLevelConfig() {
    return levelConfig;
  }

  public Integer getMaxPrice() {
    return maxPrice;
  }

  public Integer getMinPrice() {
    return minPrice;
  }

  public List<RowsDTO> getRows() {
    return rows;
  }

  public Integer getSubsCount() {
    return subsCount;
  }

  public Integer getTotal() {
    return total;
  }

  public void setFollowCountLimitMsg(String followCountLimitMsg) {
    this.followCountLimitMsg = followCountLimitMsg;
  }

  public void setFollowCountThreshold(Integer followCountThreshold) {
    this.followCountThreshold = followCountThreshold;
  }

  public void setLevelConfig(
      List<LevelConfig> levelConfig) {
    this.levelConfig = levelConfig;
  }

  public void setMaxPrice(Integer maxPrice) {
    this.maxPrice = maxPrice;
  }

  public void setMinPrice(Integer minPrice) {
    this.minPrice = minPrice;
  }

  public void setRows(List<RowsDTO> rows) {
    this.rows = rows;
  }

  public void setSubsCount(Integer subsCount) {
    this.subsCount = subsCount;
  }

  public void setTotal(Integer total) {
    this.total = total;
  }

  /**
   * Static nested class, so Gson can build each row without an enclosing DynamicHumanListEntity
   * instance.
   */
  public static class RowsDTO {

    @SerializedName("avatarUrl")
    private String avatarUrl;
    @SerializedName("customizeGender")
    private String customizeGender;
    /**
     * followCount and subsCount are boxed Integers that stay null when their key is missing, so
     * unboxing them needs a null check.
     */
    @SerializedName("followCount")
    private Integer followCount;
    @SerializedName("gender")
    private Integer gender;
    /**
     * Gson reads and writes this field directly, so the accessor names getDefault and setDefault
     * do not affect the "isDefault" key. The value is null when the key is absent.
     */
    @SerializedName("isDefault")
    private Boolean isDefault;
    @SerializedName("mbti")
    private String mbti;
    @SerializedName("name")
    private String name;
    @SerializedName("role")
    private String role;
    @SerializedName("sign")
    private String sign;
    @SerializedName("siyaId")
    private String siyaId;
    @SerializedName("subsCount")
    private Integer subsCount;
    @SerializedName("virtualCharacterId")
    private String virtualCharacterId;

    public String getAvatarUrl() {
      return avatarUrl;
    }

    public String getCustomizeGender() {
      return customizeGender;
    }

    public Boolean getDefault() {
      return isDefault;
    }

    public Integer getFollowCount() {
      return followCount;
    }

    public Integer getGender() {
      return gender;
    }

    public String getMbti() {
      return mbti;
    }

    public String getName() {
      return name;
    }

    public String getRole() {
      return role;
    }

    public String getSign() {
      return sign;
    }

    public String getSiyaId() {
      return siyaId;
    }

    public Integer getSubsCount() {
      return subsCount;
    }

    public String getVirtualCharacterId() {
      return virtualCharacterId;
    }

    public void setAvatarUrl(String avatarUrl) {
      this.avatarUrl = avatarUrl;
    }

    public void setCustomizeGender(String customizeGender) {
      this.customizeGender = customizeGender;
    }

    public void setDefault(Boolean aDefault) {
      isDefault = aDefault;
    }

    public void setFollowCount(Integer followCount) {
      this.followCount = followCount;
    }

    public void setGender(Integer gender) {
      this.gender = gender;
    }

    public void setMbti(String mbti) {
      this.mbti = mbti;
    }

    public void setName(String name) {
      this.name = name;
    }

    public void setRole(String role) {
      this.role = role;
    }

    public void setSign(String sign) {
      this.sign = sign;
    }

    public void setSiyaId(String siyaId) {
      this.siyaId = siyaId;
    }

    public void setSubsCount(Integer subsCount) {
      this.subsCount = subsCount;
    }

    public void setVirtualCharacterId(String virtualCharacterId) {
      this.virtualCharacterId = virtualCharacterId;
    }
  }
}

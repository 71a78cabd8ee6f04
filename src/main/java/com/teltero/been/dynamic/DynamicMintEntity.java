/*
 * Gson-mapped result extending BaseEntity that carries five Strings: image and video links,
 * nftUid, orderNumber and txHash. Each field is bound to the JSON key of the same name and stays
 * null when that key is absent. No getter supplies a default.
 */
package com.teltero.been.dynamic;

import com.google.gson.annotations.SerializedName;
import com.teltero.been.base.BaseEntity;

public class DynamicMintEntity extends BaseEntity {

  @SerializedName("image")
  private String image;

  @SerializedName("nftUid")
  private String nftUid;

  @SerializedName("orderNumber")
  private String orderNumber;

  @SerializedName("txHash")
  private String txHash;

  /**
   * video is the one key this class reads that DynamicMintQueryEntity lacks; its other four keys
   * match that class.
   */
  @SerializedName("video")
  private String video;

  public String getImage() {
    return image;
  }

  public String getNftUid() {
    return nftUid;
  }

  public String getOrderNumber() {
    return orderNumber;
  }

  public String getTxHash() {
    return txHash;
  }

  public String getVideo() {
    return video;
  }

  public void setImage(String image) {
    this.image = image;
  }

  public void setNftUid(String nftUid) {
    this.nftUid = nftUid;
  }

  public void setOrderNumber(String orderNumber) {
    this.orderNumber = orderNumber;
  }

  public void setTxHash(String txHash) {
    this.txHash = txHash;
  }

  public void setVideo(String video) {
    this.video = video;
  }
}

/*
 * Gson-mapped result extending BaseEntity with the same four String keys as DynamicMintEntity
 * (image, nftUid, orderNumber, txHash) but no video. A response that contains "video" has that key
 * ignored when parsed into this class. Every field stays null when its key is absent.
 */
package com.teltero.been.dynamic;

import com.google.gson.annotations.SerializedName;
import com.teltero.been.base.BaseEntity;

public class DynamicMintQueryEntity extends BaseEntity {

  @SerializedName("image")
  private String image;
  @SerializedName("nftUid")
  private String nftUid;
  @SerializedName("orderNumber")
  private String orderNumber;
  @SerializedName("txHash")
  private String txHash;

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
}

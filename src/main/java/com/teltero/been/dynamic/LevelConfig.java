package com.teltero.been.dynamic;

import com.google.gson.annotations.SerializedName;

/**
 * Both level and totalSupply arrive as strings. totalSupply needs parsing before arithmetic, and
 * either may be null.
 */
public class LevelConfig {

	@SerializedName("level")
	private String level;

	@SerializedName("totalSupply")
	private String totalSupply;

	public String getLevel() {
		return level;
	}

	public String getTotalSupply() {
		return totalSupply;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public void setTotalSupply(String totalSupply) {
		this.totalSupply = totalSupply;
	}
}

/*
 * An Item with an extra hits string that has a getter and no setter.
 */
package com.zenteren.bean;

public class TV extends Item {
	private String hits;

	public String getHits() {
		return hits;
	}
}

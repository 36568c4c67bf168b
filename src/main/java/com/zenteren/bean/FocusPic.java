/*
 * An Item with an extra table string that has a getter and no setter.
 */
package com.zenteren.bean;

public class FocusPic extends Item {
	private String table;

	public String getTable() {
		return table;
	}
}

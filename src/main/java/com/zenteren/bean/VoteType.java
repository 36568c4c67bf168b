/*
 * One vote type, with id, title and image exposed only through getters.
 */
package com.zenteren.bean;

public class VoteType {
	private int ID;
	private String TITLE;
	private String IMG;

	public int getID() {
		return ID;
	}

	public String getTITLE() {
		return TITLE;
	}

	public String getIMG() {
		return IMG;
	}
}

/*
 * Holds a fixed reference to a DetailActivity and adds no behaviour of its own.
 */
package com.zenteren;

class DetailActivityRef {

	final DetailActivity activity;

	DetailActivityRef(DetailActivity activity) {
		super();
		this.activity = activity;
	}

}

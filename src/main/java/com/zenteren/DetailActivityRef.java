package com.zenteren;

/**
 * Holds the detail activity it was built with and nothing else.
 */
class DetailActivityRef {

	final DetailActivityDev activity;

	DetailActivityRef(DetailActivityDev activity) {
		super();
		this.activity = activity;
	}

}

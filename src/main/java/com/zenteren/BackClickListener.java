/*
 * Closes the owning CollectionActivity when the view is clicked, so the view acts as a back
 * button.
 */
package com.zenteren;

import android.view.View;

class BackClickListener implements View.OnClickListener
{
	final CollectionActivity activity;
	BackClickListener(CollectionActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		activity.finish();
	}
}

// Stand-in for Umeng feedback (no registry serves it): opening the feedback screen is only logged.
package com.umeng.fb;

import android.content.Context;
import android.util.Log;

public class FeedbackAgent {
	private final Context context;

	public FeedbackAgent(Context context) {
		this.context = context;
	}

	public void startFeedbackActivity() {
		Log.d("FeedbackAgent", "feedback opened from " + context.getClass().getSimpleName());
	}
}

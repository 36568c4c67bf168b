/*
 * Wraps an AQuery instance bound to one activity for GET, POST and image loading. Every request
 * first passes through addCookieHeader, which copies the cookie string saved by LoginStore into a
 * Cookie header on the callback, so calls made after login carry the session. GET parameters are
 * appended to the URL by buildUrl, while POST parameters go to AQuery as a map.
 */
package com.zenteren.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.zenteren.R;

import java.util.HashMap;

public class AjaxRequester {
	
	protected AQuery query = null;  
	
	private Context context;
	
	public AjaxRequester(Activity activity) {
		query = new AQuery(activity);
		context = activity;
	}
	
	private void addCookieHeader(AjaxCallback<String> cb) {
		String cookies = LoginStore.getCookies(context);
	    // An empty string means no cookies are stored, so the header is left off entirely.
	    if (cookies != null && !cookies.equals("")) {
	    	Log.d("getdata", "带上cookie");
	    	cb.header("Cookie", cookies);
	    }
	}
	
	/**
	 * Each pair is added with a leading '&', so url must already contain a '?': 'a.php?m=app' with
	 * {version_num=5} gives 'a.php?m=app&version_num=5'. HashMap iteration order decides the order
	 * of the pairs.
	 */
	public String buildUrl(String url, HashMap<String, String> params) {
		for(String key : params.keySet()){
	   		url += "&" + key + "=" + params.get(key);
	    }
		Log.d("getdata", url);
		return url;
	}
	
	public void loadImage(ImageView imageView, String url) {
		// Passes false for AQuery's memory cache and true for its file cache, with no target
		// width, and shows banner_default when loading fails; the other overload turns the memory
		// cache on.
		query.id(imageView).image(url, false, true, 0, R.drawable.banner_default);
	}
	
	public void loadImage(ImageView imageView, String url,int defaultPic) {
		query.id(imageView).image(url, true, true, 0, defaultPic);
	}
	
	public void get(String mainUrl, HashMap<String, String> params, AjaxCallback<String> cb) {
		Log.d("getdata", mainUrl);
		addCookieHeader(cb);
		query.ajax(buildUrl(mainUrl, params), String.class, cb);
	}	
	
	public void getWithOptionalCache(String mainUrl, HashMap<String, String> params, AjaxCallback<String> cb, boolean isCache) {
		addCookieHeader(cb);
		if(isCache) {  
			Log.d("getdata", "iscache" );
            // 604800000 ms is 7 × 24 × 3600 × 1000. AQuery uses this expiry to decide whether a
            // cached reply may be reused.
            query.ajax(buildUrl(mainUrl, params), String.class, 604800000L, cb); //1 week 
        } else {  
        	query.ajax(buildUrl(mainUrl, params), String.class, cb); 
        } 
	}	
	
	public void post(String mainUrl, HashMap<String, Object> params, AjaxCallback<String> cb) {
		Log.d("getdata", mainUrl);
		addCookieHeader(cb);
		query.ajax(mainUrl, params, String.class, cb);
	}
}

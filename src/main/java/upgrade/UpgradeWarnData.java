/*
 * Parses a JSON array upgrade warning into title, message and url, keeping the raw text.
 */
package upgrade;

import android.text.TextUtils;

import org.json.JSONArray;

import logging.ErrorLogger;

public class UpgradeWarnData {
	
	public String rawData = null;
	public String title = null;
	public String url = null;
	public String message = null;
	
	public String getRawData() {
		return rawData;
	}

	// Expects a JSON array of at least three strings: title, message, url
	public void setData(String data) {
		ErrorLogger.logDebug("mspl", "DebugUpgradeWarnData setData:"+data);
		rawData = data;
		// Cleared first so empty or bad input leaves no values from an earlier call.
		title = null;
		url = null;
		message = null;
		if(TextUtils.isEmpty(data))
			return;

		try {
			JSONArray array = new JSONArray(data);
			// Shorter arrays leave all three null; extra elements are ignored.
			if(array.length() >= 3)
			{
				title = array.getString(0);
				message = array.getString(1);
				url = array.getString(2);
			}
		} catch (Throwable e) {
			// A failure is only logged; rawData still keeps the input.
			ErrorLogger.logException(e);
		}
	}
	
	
}

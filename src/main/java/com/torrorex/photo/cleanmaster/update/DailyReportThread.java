/*
 * Background request whose JSON reply decides whether today's date is stored under the "daily"
 * preference. Only status 1 stores it, so a failed or unparsable reply leaves the date unset and a
 * later launch tries again.
 */
package com.torrorex.photo.cleanmaster.update;


import com.torrorex.photo.cleaner.animation.PrefsUtil;
import com.torrorex.photo.cleanmaster.update.api.UpdateApi;

import org.json.JSONObject;

class DailyReportThread extends Thread {
	
	final UpdateChecker owner;
	final String date;
	
	DailyReportThread(UpdateChecker owner, String date) {
		this.owner = owner;
		this.date = date;
	}

	@Override
	public void run() {
		String json = new UpdateApi().requestUpdateInfo(null);
		int status = 0;
		try {
			JSONObject jo = new JSONObject(json);
			status = jo.optInt("status");
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (status == 1) {
			PrefsUtil.putValue(owner.context, "daily", date);
		}
	}
}

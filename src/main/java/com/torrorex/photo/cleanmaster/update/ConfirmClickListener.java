/*
 * Positive-button handler for the update dialog: it closes the dialog first, then passes the
 * captured download URL and version to UpdateChecker.startUpdate, which installs or downloads.
 */
package com.torrorex.photo.cleanmaster.update;

import android.content.DialogInterface;

class ConfirmClickListener implements DialogInterface.OnClickListener {
	
	final UpdateChecker owner;
	final String downloadUrl;
	final String version;
	
	ConfirmClickListener(UpdateChecker owner, String downloadUrl, String version) {
		this.owner = owner;
		this.downloadUrl = downloadUrl;
		this.version = version;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		owner.startUpdate(downloadUrl, version);
	}
}

/*
 * Negative-button handler for the update dialog; it only dismisses the dialog and starts nothing.
 */
package com.torrorex.photo.cleanmaster.update;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

	final UpdateChecker owner;

	CancelClickListener(UpdateChecker owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		
	}
}

/*
 * Receives UpdateChecker's result codes on its looper thread and turns them into toasts or the
 * update prompt, reading the checker's fields and static results directly.
 */
package com.torrorex.photo.cleanmaster.update;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.torrorex.photo.cleanmaster.R;

class UpdateHandler extends Handler {

	final UpdateChecker owner;

	UpdateHandler(UpdateChecker owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		// Messages that arrive after detachContext are dropped, and so is the listener callback.
		if (owner.context == null)
			return;
		switch (msg.what) {
		case UpdateChecker.MSG_NO_UPDATE:
			if (!owner.silent)
				Toast.makeText(owner.context, R.string.soft_update_no,
						Toast.LENGTH_SHORT).show();
			break;
		case UpdateChecker.MSG_UPDATE_FOUND:
			owner.showUpdatePrompt(UpdateChecker.version, UpdateChecker.size,
					UpdateChecker.info, UpdateChecker.downloadUrl);
			// 更新下载显示dialog
			break;
		case UpdateChecker.MSG_CHECK_FAILED:
			if (!owner.silent)
				Toast.makeText(owner.context, R.string.soft_update_again,
						Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
		// The listener fires for every non-silent result, whether or not an update was found.
		if (!owner.silent && owner.listener != null) {
			owner.listener.onUpdateFinished();
		}
	}
}

package com.torrorex.photo.cleaner.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.torrorex.photo.cleaner.R;

/**
 * Asks the user to confirm a delete or an ignore before it runs.
 */
public class ConfirmDialog extends Dialog implements View.OnClickListener {

    public interface OnConfirmListener {
        void onConfirm();
    }

    private final TextView infoText;
    private final TextView cancelButton;
    private final TextView confirmButton;
    private OnConfirmListener confirmListener;

    public ConfirmDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.cleaner_dialog_confirm);
        infoText = (TextView) findViewById(R.id.tv_info);
        cancelButton = (TextView) findViewById(R.id.tv_cancle);
        confirmButton = (TextView) findViewById(R.id.tv_del);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    /**
     * Shows the message with a Delete button (delete true) or an Ignore button. Confirming closes
     * the dialog and then calls confirmListener; the cancel button, back or a tap outside calls
     * cancelListener, which may be null.
     */
    public void show(boolean delete, int messageId, OnConfirmListener confirmListener,
                     DialogInterface.OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        setOnCancelListener(cancelListener);
        infoText.setText(messageId);
        confirmButton.setText(delete ? R.string.btn_delete : R.string.btn_ignore);
        show();
    }

    @Override
    public void onClick(View v) {
        if (v == confirmButton) {
            dismiss();
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
        } else {
            cancel();
        }
    }
}

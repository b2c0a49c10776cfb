package com.torrorex.photo.cleaner.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.torrorex.photo.cleaner.R;

/**
 * Sheet at the bottom of the screen offering one action on the selected photos, delete or
 * ignore, as a button beside Cancel.
 */
public class ActionDialog extends Dialog implements View.OnClickListener {

    public interface OnActionListener {
        void onAction();
    }

    private final TextView titleText;
    private final TextView actionButton;
    private OnActionListener actionListener;

    public ActionDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.cleaner_dialog_confirm);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleText = (TextView) findViewById(R.id.tv_info);
        actionButton = (TextView) findViewById(R.id.tv_del);
        findViewById(R.id.tv_cancle).setOnClickListener(this);
        actionButton.setOnClickListener(this);
    }

    /**
     * Offers delete (delete true) or ignore. Tapping the action closes the sheet and then calls
     * listener; Cancel only closes it.
     */
    public void show(boolean delete, OnActionListener listener) {
        this.actionListener = listener;
        titleText.setText(delete ? R.string.dialog_title_del : R.string.dialog_title_ignore);
        actionButton.setText(delete ? R.string.btn_delete : R.string.btn_ignore);
        show();
    }

    @Override
    public void onClick(View v) {
        if (v == actionButton) {
            dismiss();
            if (actionListener != null) {
                actionListener.onAction();
            }
        } else {
            cancel();
        }
    }
}

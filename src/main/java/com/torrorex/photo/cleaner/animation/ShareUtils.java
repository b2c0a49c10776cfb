package com.torrorex.photo.cleaner.animation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.torrorex.photo.cleaner.R;

import java.util.ArrayList;

public class ShareUtils {

    /**
     * Opens the share chooser: one image as ACTION_SEND, several as ACTION_SEND_MULTIPLE, none as
     * plain text. A null text is the app's share_content, a null title tip_share; a null subject
     * is left out.
     */
    public static void share(Context context, String text, ArrayList<Uri> uris, String subject, String title) {
        Intent intent;
        if (uris == null || uris.isEmpty()) {
            intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
        } else if (uris.size() == 1) {
            intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
        } else {
            intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            intent.setType("image/*");
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        intent.putExtra(Intent.EXTRA_TEXT, text != null ? text
                : context.getString(R.string.share_content));
        if (subject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, title != null ? title
                : context.getString(R.string.tip_share));
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}

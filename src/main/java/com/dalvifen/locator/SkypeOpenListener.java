/*
 * Opens the developer's Skype contact after the user confirms, reaching AboutFragment through the
 * owning SkypeClickListener.
 */
package com.dalvifen.locator;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

class SkypeOpenListener implements DialogInterface.OnClickListener {
    final SkypeClickListener owner;

    SkypeOpenListener(SkypeClickListener listener) {
        super();
        owner = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The system resolves the skype: scheme to an installed app. If no app handles it,
            // startActivity throws ActivityNotFoundException and a long toast explains that the
            // app is missing.
            intent.setData(Uri.parse("skype:" + owner.owner.developerInfo.getSkype()));
            owner.owner.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(owner.owner.context, R.string.oops_looks_like_your_device_does_not_have_skype_please_install_to_call_us_, Toast.LENGTH_LONG).show();
        }
    }
}

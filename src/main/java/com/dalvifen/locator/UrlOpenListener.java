/*
 * Opens the stored url with an ACTION_VIEW intent from AboutFragment when its dialog button is
 * clicked.
 */
package com.dalvifen.locator;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

class UrlOpenListener implements DialogInterface.OnClickListener {
    final AboutFragment owner;
    private final String url;

    UrlOpenListener(AboutFragment fragment, String url) {
        super();
        owner = fragment;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            owner.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(owner.context, "No application found to perform this action.", Toast.LENGTH_SHORT).show();
        }
    }
}

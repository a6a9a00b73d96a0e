/*
 * Dialog button handler that only dismisses the dialog it belongs to.
 */
package com.dalvifen.common.util;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}

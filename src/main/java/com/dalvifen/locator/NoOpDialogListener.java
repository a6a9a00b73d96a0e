/*
 * Dialog button listener tied to an AddContactClickListener that does nothing, so its button only
 * closes the dialog.
 */
package com.dalvifen.locator;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {

	final AddContactClickListener parent;
	
	NoOpDialogListener(AddContactClickListener p)
	{
		parent = p;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Do nothing
	}

}

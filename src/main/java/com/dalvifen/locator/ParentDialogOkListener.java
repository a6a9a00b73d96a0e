/*
 * Dialog button listener that saves a contact through the owning listener's fragment, passing the
 * place's name, the fragment's phone field and an empty third argument.
 */
package com.dalvifen.locator;

import android.content.DialogInterface;

class ParentDialogOkListener implements DialogInterface.OnClickListener {

	final AddContactClickListener parent;
	
	ParentDialogOkListener(AddContactClickListener p)
	{
		parent = p;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		parent.fragment.saveContact(parent.fragment.place.getName(),
				parent.fragment.phone, "");

	}

}

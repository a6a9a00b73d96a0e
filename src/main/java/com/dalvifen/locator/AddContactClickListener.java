/*
 * Shows a yes/no dialog when the add-contact button is clicked, built on the fragment's context.
 * The Yes and No buttons each get a listener that is handed this listener.
 */
package com.dalvifen.locator;

import android.app.AlertDialog;
import android.view.View;

/**
 * event listener for the add contact button 
 */
class AddContactClickListener implements View.OnClickListener {
	final PlaceDetailFragment fragment;

	AddContactClickListener(PlaceDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(fragment.context);
		// The dialog cannot be dismissed by back or an outside tap, so it closes only through Yes
		// or No.
		builder.setCancelable(false);
		builder.setMessage("Save this contact to phone book.");

		builder.setPositiveButton("Yes", new ParentDialogOkListener(this));

		builder.setNegativeButton("No", new NoOpDialogListener(this));
		builder.create().show();
	}

}

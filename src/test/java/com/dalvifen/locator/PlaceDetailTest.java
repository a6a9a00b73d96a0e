/*
 * Checks the place detail screen reached from the category list: its text rows, rating and marker,
 * its toggles, and the actions for directions, sharing, contacts, photos and reviews. It also
 * checks what survives a configuration change. The home field is set by openRow or by the test
 * itself and read afterwards for top(), topView() and started intents. A test must therefore
 * assign it before calling loaded().
 */
package com.dalvifen.locator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class PlaceDetailTest extends AppCase {
	/**
	 * loaded() reads this field to find the detail fragment on top of this activity.
	 */
	HomeScreenSlideActivity home;

	/** Searches the category and taps the row; the details load. */
	PlaceDetailFragment openRow(String type, int position) throws Exception {
		home = home();
		PlaceListFragment list = search(home, type);
		// performItemClick with a null view and id 0 goes straight to the list's item-click
		// handling for that position.
		list.placeList.performItemClick(null, position, 0);
		idle();
		return loaded();
	}

	PlaceDetailFragment loaded() throws Exception {
		PlaceDetailFragment detail = (PlaceDetailFragment) top(home);
		// The details fill in after the fragment appears, so this waits for the scroll panel to
		// turn visible before anything is read.
		until(() -> detail.detailsScroll.getVisibility() == View.VISIBLE);
		return detail;
	}

	@Test
	public void tappingARowShowsThePlacesDetailsAndBackReturnsToTheList() throws Exception {
		PlaceDetailFragment detail = openRow("hospital", 0);
		// texts() joins the panel's texts with " | ", so the expected string lists each shown row
		// in layout order.
		assertEquals("Royal United Hospital | Address | Combe Park, Bath, United Kingdom | Phone | 01225000202"
				+ " | Website | https://hospital.example.com/ | Photos | View reviews | Show direction", texts(detail.detailsScroll));
		assertEquals(4.1f, ((RatingBar) detail.rootView.findViewById(R.id.rbLocationRating)).getRating(), 0.01);
		assertEquals(51.3881, detail.googleMap.getMarkers().get(0).getPosition().latitude, 1e-6);

		// The same button hides the panel and then shows it again, so each click flips its
		// visibility.
		detail.rootView.findViewById(R.id.btnLocatioinHide).performClick();
		assertEquals(View.GONE, detail.detailsScroll.getVisibility());
		detail.rootView.findViewById(R.id.btnLocatioinHide).performClick();
		assertEquals(View.VISIBLE, detail.detailsScroll.getVisibility());

		home.onBackPressed();
		idle();
		assertTrue(top(home) instanceof PlaceListFragment);
	}

	@Test
	public void tappingAMarkerShowsThatPlace() throws Exception {
		home = home();
		PlaceListFragment list = search(home, "atm");
		// Marker index 1 matches list row 1, so clicking it must open that same place's details.
		list.map.click(list.map.getMarkers().get(1));
		idle();
		assertEquals("West Country Bank", loaded().place.getName());
	}

	@Test
	public void aPlaceWithoutPhoneOrWebsiteHidesThoseRows() throws Exception {
		PlaceDetailFragment detail = openRow("atm", 0);
		// The first ATM result has no phone, website, rating, reviews or photos, and each missing
		// field hides its whole row.
		assertEquals(View.GONE, detail.rootView.findViewById(R.id.lllistplacedetailphone).getVisibility());
		assertEquals(View.GONE, detail.rootView.findViewById(R.id.lllistplacedetailurl).getVisibility());
		assertEquals(View.GONE, detail.rootView.findViewById(R.id.llLocationRating).getVisibility());
		assertEquals(View.GONE, detail.reviewButton.getVisibility());
		assertEquals(View.GONE, detail.scrollPhotos.getVisibility());
	}

	@Test
	public void detailsThatFailToLoadStillShowTheirPanelWithoutAMarker() throws Exception {
		home = home();
		PlaceListFragment list = search(home, "hospital");
		// The search completes first, and only the detail request follows places.stop(). The panel
		// still appears, with the name default "-NA-" and no marker.
		places.stop();
		list.placeList.performItemClick(null, 0, 0);
		idle();
		PlaceDetailFragment detail = loaded();
		assertEquals("-NA- | Address | Show direction", texts(detail.detailsScroll));
		assertEquals(0, detail.googleMap.getMarkers().size());
	}

	@Test
	public void showDirectionDrawsTheRouteFromTheFixAndHidesTheDetails() throws Exception {
		PlaceDetailFragment detail = openRow("hospital", 0);
		detail.rootView.findViewById(R.id.btnLocationShowDirection).performClick();
		// Directions hide the panel at once. The route is drawn later, so the test waits for
		// exactly one polyline.
		assertEquals(View.GONE, detail.detailsScroll.getVisibility());
		until(() -> detail.googleMap.getPolylines().size() == 1);
		Polyline route = detail.googleMap.getPolylines().get(0);
		assertEquals(0xFFD7422D, route.getColor());
		assertEquals(5f, route.getWidth(), 0);
		LatLng start = route.getPoints().get(0), end = route.getPoints().get(route.getPoints().size() - 1);
		// The route must start at the fix from AppCase and end at the place's own coordinates.
		assertEquals(LAT, start.latitude, 1e-5);
		assertEquals(LNG, start.longitude, 1e-5);
		assertEquals(51.3881, end.latitude, 1e-5);
		assertEquals(-2.397, end.longitude, 1e-5);
	}

	@Test
	public void sharingSendsThePlacesText() throws Exception {
		PlaceDetailFragment detail = openRow("hospital", 0);
		detail.shareImage.performClick();
		Intent chooser = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The shared text writes the phone with a space, unlike the panel row, and builds the map
		// link from the place's coordinates.
		assertEquals("Name: Royal United Hospital\nAddress: Combe Park, Bath, United Kingdom\n"
				+ "Link : https://www.google.co.in/maps/place/51.3881,-2.397\nPhone: 01225 000202\n"
				+ "https://hospital.example.com/\n", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void addingToContactsAsksThenWritesOneBatch() throws Exception {
		PlaceDetailFragment detail = openRow("hospital", 0);
		detail.addContactImage.performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("Save this contact to phone book.", shadowOf(dialog).getMessage().toString());
		// Confirming writes one batch of four operations to the contacts authority, then shows a
		// toast with the place name.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(4, shadowOf(home.getContentResolver()).getContentProviderOperations("com.android.contacts").size());
		assertEquals("Royal United Hospital added successfully to your phonebook.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void tappingAPhotoOpensThePagerOverAllPhotos() throws Exception {
		PlaceDetailFragment detail = openRow("hospital", 0);
		// The hospital has two photos, and the second must have its image before it is clicked.
		assertEquals(2, detail.photosHolder.getChildCount());
		until(() -> ((ImageView) detail.photosHolder.getChildAt(1)).getDrawable() != null);
		detail.photosHolder.getChildAt(1).performClick();
		idle();
		assertTrue(top(home) instanceof PhotoPreviewFragment);
		ViewPager pager = (ViewPager) topView(home).findViewById(R.id.photosPreviewViewPager);
		// The pager opens on the clicked photo's index, 1, rather than the first photo.
		assertEquals(1, pager.getCurrentItem());
		assertEquals("Royal United Hospital", ((TextView) topView(home).findViewById(R.id.txtPhotoTitle)).getText().toString());
		ImageView image = (ImageView) pager.findViewById(R.id.photosPreviewFragmentViewPagerItemImageView);
		ProgressBar progress = (ProgressBar) pager.findViewById(R.id.photosPreviewFragmentProgressBar);
		until(() -> image.getDrawable() != null && progress.getVisibility() == View.GONE);

		long now = SystemClock.uptimeMillis();
		// A drag from x 100 to 300 within 100 ms moves right, which turns the pager back to item
		// 0.
		pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
		pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 200, 100, 0));
		pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 300, 100, 0));
		assertEquals(0, pager.getCurrentItem());
	}

	@Test
	public void aPlaceWithPhotosButNoReviewsShowsItsPhotos() throws Exception {
		// This place has photos but no reviews, so only the review button hides.
		PlaceDetailFragment detail = openRow("bus_station", 0);
		assertEquals(View.GONE, detail.reviewButton.getVisibility());
		assertEquals(View.VISIBLE, detail.scrollPhotos.getVisibility());
		assertEquals(1, detail.photosHolder.getChildCount());
		until(() -> ((ImageView) detail.photosHolder.getChildAt(0)).getDrawable() != null);
	}

	@Test
	public void reviewsListAndOpenOneByOne() throws Exception {
		PlaceDetailFragment detail = openRow("hospital", 0);
		detail.reviewButton.performClick();
		idle();
		assertTrue(top(home) instanceof CommentListFragment);
		ListView reviews = (ListView) topView(home).findViewById(R.id.lvComments);
		// Two reviews are listed. Picking row 1 opens that review alone, with date, text and
		// rating on its card and the place name in the title.
		assertEquals(2, reviews.getAdapter().getCount());
		assertTrue(row(reviews, 0).startsWith("Ann Carter | "));
		reviews.performItemClick(null, 1, 0);
		idle();
		assertTrue(top(home) instanceof CommentDetailFragment);
		View card = topView(home).findViewById(R.id.llCardHolder);
		assertEquals("Tom Hale | 09-03-2024 | Parking is hard to find.", texts(card));
		assertEquals(3f, ((RatingBar) card.findViewById(R.id.rbListCommentRatings)).getRating(), 0);
		assertEquals("Comment for Royal United Hospital", ((TextView) topView(home).findViewById(R.id.txtLocationName)).getText().toString());
	}

	@Test
	public void turningTheDeviceOverAPhotoOrAReviewBringsTheHomeScreenBack() throws Exception {
		// The controller is kept so the activity can be recreated. After each recreate() the new
		// instance is fetched again.
		ActivityController<HomeScreenSlideActivity> screen = Robolectric.buildActivity(HomeScreenSlideActivity.class).setup();
		home = screen.get();
		idle();
		search(home, "hospital").placeList.performItemClick(null, 0, 0);
		idle();
		loaded().photosHolder.getChildAt(0).performClick();
		idle();
		assertTrue(top(home) instanceof PhotoPreviewFragment);
		// Recreating over the photo preview lands back on the place list rather than restoring the
		// preview.
		screen.recreate();
		idle();
		home = screen.get();
		assertTrue(top(home) instanceof PlaceListFragment);

		search(home, "hospital").placeList.performItemClick(null, 0, 0);
		idle();
		loaded().reviewButton.performClick();
		idle();
		((ListView) topView(home).findViewById(R.id.lvComments)).performItemClick(null, 0, 0);
		idle();
		assertTrue(top(home) instanceof CommentDetailFragment);
		// The same holds when a single review is on top.
		screen.recreate();
		idle();
		home = screen.get();
		assertTrue(top(home) instanceof PlaceListFragment);
	}
}

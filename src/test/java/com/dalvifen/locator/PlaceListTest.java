/*
 * Checks the category list fragment: rows and markers for a search, distance units, radius
 * filtering, the state after places.stop(), paging on scroll, text filtering, key rotation and the
 * hide toggle. Each test starts a fresh home screen. Preference changes are committed before the
 * search that reads them.
 */
package com.dalvifen.locator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.dalvifen.common.AppConstants;

import org.junit.Test;

import java.time.Duration;

public class PlaceListTest extends AppCase {

	@Test
	public void choosingACategoryListsAndMarksNearbyPlaces() throws Exception {
		PlaceListFragment list = search(home(), "atm");
		assertEquals(3, list.placeList.getAdapter().getCount());
		// Each row reads name, vicinity and a two-decimal distance in "k.m.". Marker titles join
		// name and vicinity with " : ".
		assertEquals("Abbey Cash Point | Abbey Churchyard, Bath | 0.10 k.m.", row(list.placeList, 0));
		assertEquals("West Country Bank | Milsom Street, Bath | 0.26 k.m.", row(list.placeList, 1));
		assertEquals(3, list.map.getMarkers().size());
		assertEquals("Abbey Cash Point : Abbey Churchyard, Bath", list.map.getMarkers().get(0).getTitle());
		ImageView icon = (ImageView) list.placeList.getAdapter().getView(0, null, list.placeList).findViewById(R.id.imgListContent);
		// The icon is set later, so the test waits for its drawable.
		until(() -> icon.getDrawable() != null);
	}

	@Test
	public void distancesShowInMilesWhenTheSettingIsOff() throws Exception {
		// With kilometres off, the same 0.26 km row shows 0.16 miles, about 0.26 × 0.621.
		AppConstants.prefs.edit().putBoolean(AppConstants.showInKilometerKey, false).commit();
		PlaceListFragment list = search(home(), "atm");
		assertEquals("West Country Bank | Milsom Street, Bath | 0.16 miles.", row(list.placeList, 1));
	}

	@Test
	public void noPlaceInTheRadiusShowsTheNoRecordText() throws Exception {
		// Listing only inside a radius of "50" leaves no hospital, so the list and markers are
		// empty and the error text shows.
		AppConstants.prefs.edit().putBoolean(AppConstants.showDataInRadiusKey, true).putString(AppConstants.radiusKey, "50").commit();
		PlaceListFragment list = search(home(), "hospital");
		assertEquals(View.VISIBLE, list.errorText.getVisibility());
		assertEquals(View.GONE, list.placeList.getVisibility());
		assertEquals(0, list.map.getMarkers().size());
	}

	@Test
	public void anUnreachableServiceShowsTheNoRecordText() throws Exception {
		// After places.stop() the search ends with the error text visible and the search box
		// hidden.
		places.stop();
		PlaceListFragment list = search(home(), "atm");
		assertEquals(View.VISIBLE, list.errorText.getVisibility());
		assertEquals(View.GONE, list.searchLayout.getVisibility());
	}

	@Test
	public void scrollingToTheEndAppendsTheNextPageUntilThereIsNone() throws Exception {
		PlaceListFragment list = search(home(), "restaurant");
		// The first page holds 20 places. Scrolling to the end appends one more page of 2, after
		// which noMorePages is set.
		assertEquals(20, list.placeList.getAdapter().getCount());
		scrollToEnd(list);
		until(() -> list.placeList.getAdapter().getCount() == 22 && !list.isLoading);
		assertEquals(22, list.map.getMarkers().size());
		// The last marker's snippet equals its index, 21.
		assertEquals("21", list.map.getMarkers().get(21).getSnippet());
		assertTrue(list.noMorePages);

		// A second scroll after the last page must neither start a load nor show the progress bar.
		scrollToEnd(list);
		assertFalse(list.isLoading);
		assertEquals(View.GONE, list.progressBar.getVisibility());
	}

	private static void scrollToEnd(PlaceListFragment list) {
		// Selecting the last row and then running 100 ms of main-looper tasks lets the list react
		// to reaching its end.
		list.placeList.setSelection(list.placeList.getAdapter().getCount() - 1);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	@Test
	public void typingFiltersRowsByNameOrVicinity() throws Exception {
		PlaceListFragment list = search(home(), "restaurant");
		// Matching ignores case and surrounding spaces. The second query finds George Bistro
		// although its name lacks those words, so another field such as the vicinity must match.
		list.searchField.setText("  PUMP room ");
		assertEquals(1, list.placeList.getAdapter().getCount());
		assertTrue(row(list.placeList, 0).startsWith("Pump Room Cafe"));
		list.searchField.setText("george street");
		assertEquals(1, list.placeList.getAdapter().getCount());
		assertTrue(row(list.placeList, 0).startsWith("George Bistro"));
		list.searchField.setText("zzz");
		assertEquals(View.VISIBLE, list.errorText.getVisibility());
		assertEquals(View.GONE, list.placeList.getVisibility());
		// An empty query restores all 20 rows and shows the list itself again.
		list.searchField.setText("");
		assertEquals(20, list.placeList.getAdapter().getCount());
		assertEquals(View.VISIBLE, list.placeList.getVisibility());
	}

	@Test
	public void aKeyOverItsQuotaRotatesToTheNextAndTheListStillComes() throws Exception {
		// With the quota of the key named _1 at zero, the search ends on keyIndex 1. After the
		// other two run dry and _1 is refilled, the detail request wraps back to index 0.
		places.setQuota("PLACES_API_KEY_1", 0);
		HomeScreenSlideActivity home = home();
		PlaceListFragment list = search(home, "atm");
		assertEquals(1, AppConstants.keyIndex);
		assertEquals(3, list.placeList.getAdapter().getCount());

		places.setQuota("PLACES_API_KEY_2", 0);
		places.setQuota("PLACES_API_KEY_3", 0);
		places.setQuota("PLACES_API_KEY_1", 10);
		list.placeList.performItemClick(null, 1, 0);
		idle();
		PlaceDetailFragment detail = (PlaceDetailFragment) top(home);
		until(() -> detail.detailsScroll.getVisibility() == View.VISIBLE);
		assertEquals("West Country Bank", detail.place.getName());
		assertEquals(0, AppConstants.keyIndex);
	}

	@Test
	public void theHideButtonTogglesTheList() throws Exception {
		PlaceListFragment list = search(home(), "atm");
		// Each click flips the list holder between gone and visible.
		list.hideButton.performClick();
		assertEquals(View.GONE, list.listHolder.getVisibility());
		list.hideButton.performClick();
		assertEquals(View.VISIBLE, list.listHolder.getVisibility());
	}
}

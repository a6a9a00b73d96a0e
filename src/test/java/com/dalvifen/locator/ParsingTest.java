/*
 * Feeds hand-built JSON strings to the place, details and directions parsers and checks which
 * fields survive missing, malformed or wrongly typed data. It also checks a few helper calls for
 * sorting, fonts and logging. place() is the shared builder for one minimal search result, and the
 * stored position is set to the origin where distances matter.
 */
package com.dalvifen.locator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.widget.TextView;

import com.dalvifen.common.AppConstants;
import com.dalvifen.common.util.FontUtils;
import com.dalvifen.common.util.LogUtil;
import com.dalvifen.locator.directions.DirectionsParser;
import com.dalvifen.locator.directions.Route;
import com.dalvifen.locator.places.NearbyPlace;
import com.dalvifen.locator.places.PlaceDetails;
import com.dalvifen.locator.places.PlaceReview;
import com.dalvifen.locator.places.PlaceSearchResult;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ParsingTest {

	/**
	 * The name doubles as the place id, with vicinity "V" and longitude 0. Only latitude varies,
	 * so distance from the origin grows with lat.
	 */
	static String place(String name, double lat) {
		return "{\"name\":\"" + name + "\",\"vicinity\":\"V\",\"place_id\":\"" + name + "\",\"geometry\":{\"location\":{\"lat\":" + lat + ",\"lng\":0}}}";
	}

	@Test
	public void theLibraryCallsSortFontAndLog() {
		AppConstants.latitude = 0;
		AppConstants.longitude = 0;
		PlaceSearchResult result = new PlaceSearchResult();
		result.loadFromJson("{\"results\":[" + place("far", 2) + "," + place("near", 1) + "," + place("same", 1) + "]}");
		// Collections.sort is stable, so with near and same tied at latitude 1, near stays first
		// as long as getPlaces keeps the JSON order.
		List<NearbyPlace> sorted = new ArrayList<NearbyPlace>(result.getPlaces());
		Collections.sort(sorted, PlaceSearchResult.distanceComparator);
		assertEquals("near", sorted.get(0).getName());
		assertEquals("far", sorted.get(2).getName());

		TextView text = new TextView(RuntimeEnvironment.getApplication());
		FontUtils.applyFontToTextView(text, RuntimeEnvironment.getApplication(), "Roboto-Regular.ttf");
		assertNotEquals(Typeface.DEFAULT, text.getTypeface());

		LogUtil.logError("logged");
		// logError must log under the tag "Dynamic:" with the message unchanged.
		ShadowLog.LogItem item = ShadowLog.getLogsForTag("Dynamic:").get(0);
		assertEquals("logged", item.msg);
	}

	@Test
	public void searchResultsKeepWhatTheyCanOfMissingFields() {
		PlaceSearchResult result = new PlaceSearchResult();
		result.loadFromJson("{\"results\":[" + place("a", 1) + "],\"next_page_token\":\"T1\"}");
		assertEquals("T1", result.getNextPageToken());
		// A response without next_page_token, whether a status-only object or text that isn't
		// JSON, leaves the earlier token in place. One with a results array but no token resets it
		// to an empty string.
		result.loadFromJson("{\"status\":\"ZERO_RESULTS\"}");
		assertEquals("T1", result.getNextPageToken());
		result.loadFromJson("Service unavailable");
		assertEquals("T1", result.getNextPageToken());
		result.loadFromJson("{\"results\":[{\"name\":\"no geometry\"},7]}");
		assertEquals("", result.getNextPageToken());
		// Of the two entries expected, the second is the object without geometry. Its distance
		// falls back to 0 and its place id to an empty string.
		assertEquals(2, result.getPlaces().size());
		NearbyPlace partial = result.getPlaces().get(1);
		assertEquals("no geometry", partial.getName());
		assertEquals(0, partial.getDistance(), 0);
		assertEquals("", partial.getPlaceId());
	}

	@Test
	public void detailsStopReadingAtAMissingGeometry() {
		PlaceDetails details = new PlaceDetails();
		// Geometry is missing, so formatted_address, read before it, is kept, while name and
		// rating keep their defaults "-NA-" and 0.
		details.loadFromJson("{\"result\":{\"formatted_address\":\"1 Street\",\"name\":\"Unread\",\"rating\":\"4.5\"}}");
		assertEquals("1 Street", details.getFormattedAddress());
		assertEquals("-NA-", details.getName());
		assertEquals(0, details.getRating(), 0);

		details = new PlaceDetails();
		// With geometry present, a non-numeric rating falls back to 0 and the bare number 3 in
		// reviews is skipped. The review time stays the number's digits as a string.
		details.loadFromJson("{\"result\":{\"geometry\":{\"location\":{\"lat\":1,\"lng\":2}},\"name\":\"N\",\"rating\":\"x\","
				+ "\"reviews\":[{\"author_name\":\"A\",\"text\":\"T\",\"time\":1400000000,\"rating\":4},3],"
				+ "\"photos\":[{\"photo_reference\":\"R\"}]}}");
		assertEquals("N", details.getName());
		assertEquals(0, details.getRating(), 0);
		assertEquals(1, details.getReviews().size());
		PlaceReview review = (PlaceReview) details.getReviews().get(0);
		assertEquals("1400000000", review.getTime());
		assertEquals(4, review.getRating(), 0);
		assertEquals(1, details.getPhotos().size());
	}

	@Test
	public void directionsParseRoutesAndDecodeThePolyline() {
		// Null, malformed and empty inputs all give an empty route list rather than throwing.
		assertTrue(new DirectionsParser(null).getRoutes().isEmpty());
		assertTrue(new DirectionsParser("{oops").getRoutes().isEmpty());
		assertTrue(new DirectionsParser("{\"routes\":[]}").getRoutes().isEmpty());

		DirectionsParser parser = new DirectionsParser("{\"routes\":[{\"legs\":[{\"steps\":[{\"travel_mode\":\"DRIVING\","
				+ "\"html_instructions\":\"Go\"}]}],\"start_location\":{\"lat\":38.5,\"lng\":-120.2},\"overview_polyline\":{\"points\":\"_p~iF~ps|U_ulLnnqC_mqNvxq`@\"}},{\"legs\":[]}]}");
		assertEquals(2, parser.getRoutes().size());
		ArrayList points = ((Route) parser.getRoutes().get(0)).getPoints();
		// These are the points the first route's overview polyline must decode to. The second
		// route has no legs and no polyline, so it yields no points.
		double[][] expected = { { 38.5, -120.2 }, { 40.7, -120.95 }, { 43.252, -126.453 } };
		assertEquals(3, points.size());
		for (int i = 0; i < 3; i++) {
			assertEquals(expected[i][0], ((LatLng) points.get(i)).latitude, 1e-9);
			assertEquals(expected[i][1], ((LatLng) points.get(i)).longitude, 1e-9);
		}
		assertTrue(((Route) parser.getRoutes().get(1)).getPoints().isEmpty());
	}
}

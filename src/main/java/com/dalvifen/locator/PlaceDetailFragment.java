/*
 * Shows one place's details over a map and lets the user route to it, share it or save it as a
 * contact. onCreateView reads the "placeid" argument, starts a PlaceDetailsTask on a place-details
 * request URL, takes the GoogleMap from the MapView, and wires the hide and direction buttons.
 * bindDetails fills the views from the shared place field, builds the placeInfo text, and attaches
 * the share, add-contact, photo and review listeners. The listener classes hold this fragment and
 * use its package fields and methods, such as drawRoute and shareLocation. Lifecycle callbacks are
 * forwarded to the MapView.
 */
package com.dalvifen.locator;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.RawContacts;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.dalvifen.common.AppConstants;
import com.dalvifen.common.UiHelper;
import com.dalvifen.common.util.FontUtils;
import com.dalvifen.common.util.LogUtil;
import com.dalvifen.locator.directions.RoutePlotter;
import com.dalvifen.locator.places.PlaceDetails;
import com.dalvifen.locator.places.PlacePhoto;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;

public class PlaceDetailFragment extends Fragment {

	public static final String	TAG				= PlaceDetailFragment.class.getSimpleName();
	/**
	 * Set from getActivity in onCreateView; the dialogs, toasts, image views and RoutePlotter
	 * built later all use it.
	 */
	Context						context;

	/**
	 * Taken from the MapView once per view creation; addMarkerAt and drawRoute both use it
	 * directly.
	 */
	GoogleMap					googleMap;

	/**
	 * After drawRoute this holds the destination marker, because the origin marker is assigned
	 * first and then overwritten.
	 */
	Marker						marker;
	MapView						mapView;
	ScrollView					detailsScroll;

	/**
	 * Created empty in onCreateView; bindDetails, showPhotos, showComments and the direction
	 * listener all read their data from it.
	 */
	PlaceDetails				place;

	/**
	 * boundsBuilder and markers are rebuilt on each drawRoute call and exist only to fit the
	 * camera around the route ends.
	 */
	LatLngBounds.Builder		boundsBuilder;
	ArrayList					markers;
	/**
	 * Stays empty until bindDetails builds it, so sharing before then sends empty text.
	 */
	String						placeInfo		= "";
	/**
	 * Phone text picked by bindDetails; an empty value hides the phone row.
	 */
	String						phone			= "";
	LinearLayout				ratingLayout	= null;
	/**
	 * Stays empty when the "placeid" argument is absent, which makes the request carry "placeid="
	 * with no value.
	 */
	String						placeId			= "";
	ImageView					shareImage;
	ImageView					addContactImage;
	LinearLayout				photosHolder;
	HorizontalScrollView		scrollPhotos;

	Button						reviewButton;

	View						rootView		= null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_place_detail, container,
				false);

		context = getActivity();

		// Reads the id only when arguments exist and contain the key, so an empty arguments bundle
		// or a missing key leaves placeId empty without failing.
		if (getArguments() != null && getArguments().containsKey("placeid")) {
			placeId = getArguments().getString("placeid");
		}

		detailsScroll = (ScrollView) rootView.findViewById(R.id.svLocation);
		ratingLayout = (LinearLayout) rootView
				.findViewById(R.id.llLocationRating);
		scrollPhotos = (HorizontalScrollView) rootView
				.findViewById(R.id.hsvPlace);
		reviewButton = (Button) rootView
				.findViewById(R.id.imgLocationViewReview);
		photosHolder = (LinearLayout) rootView
				.findViewById(R.id.llContentImageListHolder);
		// Details stay hidden until bindDetails makes them visible.
		detailsScroll.setVisibility(View.GONE);
		// Gets to GoogleMap from the MapView and does initialization stuff
		mapView = (MapView) rootView.findViewById(R.id.mapTour);
		// MapView needs its lifecycle forwarded; onCreate gets the saved state, and onResume is
		// called right away so the map draws on first show.
		mapView.onCreate(savedInstanceState);
		mapView.onResume();

		// Initializes the maps library before map objects such as camera updates and markers are
		// built from this fragment.
		MapsInitializer.initialize(getActivity());
		String placeDetailsParam = "placeid=" + placeId;

		// Uses whichever API key AppConstants.keyIndex currently selects.
		String placeKey = "&key=" + AppConstants.apiKeys[AppConstants.keyIndex];
		place = new PlaceDetails();
		// The request URL has the form apiBaseUrl + "place/details/json?placeid=<id>&key=<key>".
		new PlaceDetailsTask(PlaceDetailFragment.this)
				.execute(AppConstants.apiBaseUrl + "place/details/json?" + placeDetailsParam
						+ placeKey);

		googleMap = mapView.getMap();

		((ImageView) rootView.findViewById(R.id.btnLocatioinHide))
				.setOnClickListener(new HideDetailsClickListener(PlaceDetailFragment.this));

		((Button) rootView.findViewById(R.id.btnLocationShowDirection)).setOnClickListener(new ShowDirectionClickListener(PlaceDetailFragment.this));

		return rootView;
	}

	/**
	 * Fills the view tree under container from place and shows the details panel. It expects place
	 * to already hold the fetched details.
	 */
	void bindDetails(View container) {
		TextView txtName = (TextView) container
				.findViewById(R.id.txtLocationName);
		txtName.setText(place.getName());
		shareImage = (ImageView) container
				.findViewById(R.id.imgLocationShare);
		addContactImage = (ImageView) container
				.findViewById(R.id.imgLocationAddToContact);
		
		// Prefers the formatted number; if that is null or empty it falls back to the
		// international number.
		if (TextUtils.isEmpty(place.getFormattedPhoneNumber())) {
			phone = place.getInternationalPhoneNumber();
		} else {
			phone = place.getFormattedPhoneNumber();
		}
		// Builds the share text line by line: name, address, and a maps link from latitude and
		// longitude. The phone and website lines are appended only when they are non-empty.
		placeInfo = "Name: " + place.getName() + "\nAddress: "
				+ place.getFormattedAddress() + "\nLink : "
				+ "https://www.google.co.in/maps/place/"
				+ place.getLatitude() + "," + place.getLongitude() + "\n";
		if (!TextUtils.isEmpty(phone))
			placeInfo += "Phone: " + phone + "\n";
		if (!TextUtils.isEmpty(place.getWebsite()))
			placeInfo += place.getWebsite() + "\n";

		// Rows for a null or empty phone or website are hidden rather than left blank.
		if (TextUtils.isEmpty(phone)) {
			((LinearLayout) container
					.findViewById(R.id.lllistplacedetailphone))
					.setVisibility(View.GONE);
		}
		if (TextUtils.isEmpty(place.getWebsite())) {
			((LinearLayout) container
					.findViewById(R.id.lllistplacedetailurl))
					.setVisibility(View.GONE);
		}

		((TextView) container.findViewById(R.id.txtLocationPhone))
				.setText(phone.replace(" ", ""));
		((TextView) container.findViewById(R.id.txtLocationAddress))
				.setText(place.getFormattedAddress());
		((TextView) container.findViewById(R.id.txtLocationWeblink))
				.setText(place.getWebsite());

		FontUtils.applyFontToTextView(
				(TextView) container.findViewById(R.id.txtLocationWeblink),
				context, "Roboto-Regular.ttf");
		FontUtils.applyFontToTextView(
				(TextView) container.findViewById(R.id.txtLocationAddress),
				context, "Roboto-Regular.ttf");
		FontUtils.applyFontToTextView(
				(TextView) container.findViewById(R.id.txtLocationPhone),
				context, "Roboto-Regular.ttf");
		FontUtils.applyFontToTextView(
				(TextView) container.findViewById(R.id.txtLocationName),
				context, "Roboto-Regular.ttf");
		FontUtils.applyFontToTextView(
				(TextView) container.findViewById(R.id.label1),
				context, "Roboto-Regular.ttf");
		FontUtils.applyFontToTextView(
				(TextView) container.findViewById(R.id.label2),
				context, "Roboto-Regular.ttf");
		FontUtils.applyFontToTextView(
				(TextView) container.findViewById(R.id.label3),
				context, "Roboto-Regular.ttf");
		FontUtils.applyFontToTextView(
				(TextView) container.findViewById(R.id.label4),
				context, "Roboto-Regular.ttf");
		FontUtils.applyFontToButton(			
				 (Button) container.findViewById(R.id.btnLocationShowDirection),
				 context, "Roboto-Regular.ttf");

		// The rating bar colour is set even when the bar stays hidden.
		UiHelper.setRatingColor(
				(RatingBar) container.findViewById(R.id.rbLocationRating),
				"#ffcb00");
		// A rating of 0 or less leaves ratingLayout with its inflated visibility and the bar
		// unset.
		if (place.getRating() > 0) {
			ratingLayout.setVisibility(View.VISIBLE);
			((RatingBar) container.findViewById(R.id.rbLocationRating))
					.setRating(place.getRating());
		}
		// placeInfo is written to the log through logError.
		LogUtil.logError(""+placeInfo);
		
		shareImage
				.setOnClickListener(new SharePlaceClickListener(PlaceDetailFragment.this));
		addContactImage
				.setOnClickListener(new AddContactClickListener(PlaceDetailFragment.this));
		detailsScroll.setVisibility(View.VISIBLE);

		// The photo strip is shown and filled only for a non-null, non-empty photo list.
		if (place.getPhotos() != null && place.getPhotos().size() > 0) {
			scrollPhotos.setVisibility(View.VISIBLE);
			container.findViewById(R.id.llLocationPhoto).setVisibility(
					View.VISIBLE);
			showPhotos();
		}

		// The review button is shown and wired only when reviews exist; otherwise it keeps its
		// inflated state with no listener from here.
		if (place.getReviews() != null && place.getReviews().size() > 0) {
			reviewButton.setVisibility(View.VISIBLE);
			reviewButton
					.setOnClickListener(new ParentButtonClickListener(PlaceDetailFragment.this));
		}
	}

	/**
	 * Add marker at location
	 */
	public void addMarkerAt(double latitude, double longitude, String title,
			String msg) {
		// Adds a titled marker, centres the camera on it at zoom 18 with no animation, enables the
		// my-location layer, and installs a NoOpCameraListener.
		googleMap.addMarker(new MarkerOptions().position(
				new LatLng(latitude, longitude)).title(title).snippet(msg));

		CameraUpdate center = CameraUpdateFactory.newLatLngZoom(new LatLng(
				latitude, longitude), 18);

		googleMap.moveCamera(center);

		googleMap.setMyLocationEnabled(true);

		googleMap.setOnCameraChangeListener(new NoOpCameraListener(PlaceDetailFragment.this));

	}

	/**
	 * Marks both ends, asks a RoutePlotter for the route between them, and animates the camera to
	 * fit both ends.
	 */
	void drawRoute(LatLng origin, LatLng dest, String placename) {

		// Adding Marker on the Google Map for Starting Location
		MarkerOptions originOptions = new MarkerOptions();
		originOptions.position(origin).title("You are here!");

		// Adding Marker on the Google Map for Ending Location
		MarkerOptions destOptions = new MarkerOptions();
		destOptions.position(dest).title(placename);

		// The origin's info window is opened before marker is reassigned to the destination
		// marker.
		marker = googleMap.addMarker(originOptions);
		marker.showInfoWindow();
		marker = googleMap.addMarker(destOptions);
		// Plotting the route between the two locations
		RoutePlotter routePlotter = new RoutePlotter(googleMap, origin, dest,
				context);
		// Line width, travel mode and colours are set before the route request below.
		routePlotter.setLineWidth(5);
		routePlotter.setTravelMode(0, 0L, 0);
		routePlotter.setColor(Color.parseColor("#D7422D"),
				Color.parseColor("#00ff00"), Color.parseColor("#0000ff"));
		// Requested once the mode and avoid settings are in place, since the request reads them.
		routePlotter.requestRoute(true, true);

		// The collected marker positions feed the bounds builder, so the camera frames both origin
		// and destination.
		markers = new ArrayList();
		markers.add(googleMap.addMarker(originOptions));
		markers.add(googleMap.addMarker(destOptions));
		boundsBuilder = new LatLngBounds.Builder();
		for (Iterator iterator = markers.iterator(); iterator.hasNext();) {
			Marker addedMarker = (Marker) iterator.next();
			boundsBuilder.include(addedMarker.getPosition());
		}

		// The 8 is the padding in pixels kept between the bounds and the map edges.
		googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(
				boundsBuilder.build(), 8));

		// Replaces any camera listener set earlier, such as the NoOpCameraListener from
		// addMarkerAt.
		googleMap.setOnCameraChangeListener(new CameraChangeListener(PlaceDetailFragment.this));

	}

	/** A method to download json data from url */
	String downloadUrl(String strUrl) throws IOException {
		// Starts empty, and stays empty if anything fails inside the try block.
		String data = "";
		InputStream iStream = null;
		HttpURLConnection urlConnection = null;
		try {
			URL url = new URL(strUrl);
			// Masks the key before logging; for example "...&key=abc&x=1" is logged as
			// "...&key=***&x=1".
			LogUtil.logError(""+strUrl.replaceAll("key=[^&]*", "key=***"));
			// Creating an http connection to communicate with url
			urlConnection = (HttpURLConnection) url.openConnection();

			// Connecting to url
			urlConnection.connect();

			// Reading data from url
			iStream = urlConnection.getInputStream();

			BufferedReader br = new BufferedReader(new InputStreamReader(
					iStream));

			StringBuffer sb = new StringBuffer();

			String line = "";
			// readLine drops line terminators, so the lines are joined with no separator between
			// them.
			while ((line = br.readLine()) != null) {
				sb.append(line);
			}

			data = sb.toString();

			br.close();

		} catch (Exception e) {
			// Any failure, such as a malformed URL or a failed connection, is logged here, and the
			// empty string is returned. Only an IOException thrown by close in the finally block
			// reaches the caller.
			Log.d("Exception while downloading url", e.toString());
		} finally {
			// Runs on success and on failure alike, closing the stream and disconnecting when each
			// was opened.
			if (iStream != null) {
				iStream.close();
			}
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
		}
		return data;
	}

	/**
	 * MapView needs resume, pause, destroy and low-memory forwarded from the host fragment to
	 * manage its map.
	 */
	@Override
	public void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		mapView.onLowMemory();
	}

	@Override
	public void onStart() {
		super.onStart();
		UiHelper.trackScreen(getActivity(), "Location Detail");
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	/**
	 * Creates one raw contact and attaches a name, a work phone and a work email. Each field is
	 * added only when it is non-null.
	 */
	public void saveContact(String name, String mobileNumber, String email) {

		ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();

		// This insert must stay first in ops: the data rows back-reference index 0 to get the new
		// raw contact's id.
		ops.add(ContentProviderOperation.newInsert(RawContacts.CONTENT_URI)
				.withValue(RawContacts.ACCOUNT_TYPE, null)
				.withValue(RawContacts.ACCOUNT_NAME, null).build());

		// With every field null, the batch still creates a raw contact that has no data rows.
		if (name != null) {
			ops.add(ContentProviderOperation
					.newInsert(ContactsContract.Data.CONTENT_URI)
					.withValueBackReference(Phone.RAW_CONTACT_ID, 0)
					.withValue(Phone.MIMETYPE,
							StructuredName.CONTENT_ITEM_TYPE)
					.withValue(android.provider.ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, name)
					.build());
		}

		if (mobileNumber != null) {
			ops.add(ContentProviderOperation
					.newInsert(ContactsContract.Data.CONTENT_URI)
					.withValueBackReference(Phone.RAW_CONTACT_ID, 0)
					.withValue(Phone.MIMETYPE, Phone.CONTENT_ITEM_TYPE)
					.withValue(android.provider.ContactsContract.CommonDataKinds.Phone.NUMBER, mobileNumber)
					.withValue(android.provider.ContactsContract.CommonDataKinds.Phone.TYPE,
							android.provider.ContactsContract.CommonDataKinds.Phone.TYPE_WORK)
					.build());
		}

		if (email != null) {
			ops.add(ContentProviderOperation
					.newInsert(
							android.provider.ContactsContract.Data.CONTENT_URI)
					.withValueBackReference(
							android.provider.ContactsContract.CommonDataKinds.Email.RAW_CONTACT_ID,
							0)
					.withValue(
							android.provider.ContactsContract.Data.MIMETYPE,
							android.provider.ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)
					.withValue(
							android.provider.ContactsContract.CommonDataKinds.Email.DATA,
							email)
					.withValue(
							android.provider.ContactsContract.CommonDataKinds.Email.TYPE,
							android.provider.ContactsContract.CommonDataKinds.Email.TYPE_WORK)
					.build());
		}

		// Asking the Contact provider to create a new contact
		try {
			// All operations go to the contacts provider in one batch. A success toast follows; on
			// any exception the toast shows the exception message instead.
			context.getContentResolver().applyBatch(
					"com.android.contacts", ops);
			Toast.makeText(context, "" + name+" added successfully to your phonebook.", Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(context, "Exception: " + e.getMessage(),
					Toast.LENGTH_SHORT).show();
		}
	}

	// share location
	void shareLocation(String bodyText) {

		// Sends plain text through a chooser titled "Share using", with a fixed subject line.
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		String shareBody = bodyText;
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Share location :");
		sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
		startActivity(Intent.createChooser(sharingIntent, "Share using"));

	}

	// show photos on view
	public void showPhotos() {
		// Adds one thumbnail per photo, in list order, to photosHolder.
		try {
			for (int i = 0; i < place.getPhotos().size(); i++) {
				ImageView img = new ImageView(context);
				// Thumbnail size comes from the dimension resources, truncated to whole pixels.
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						(int) context.getResources().getDimension(
								R.dimen.image_thumb_width),
						(int) context.getResources().getDimension(
								R.dimen.image_thumb_height));
				// The margin values are raw pixels, not dp.
				params.setMargins(0, 5, 10, 0); // left, top, right, bottom
				img.setLayoutParams(params);
				img.setScaleType(ScaleType.CENTER_CROP);

				String maxwidth = "maxwidth=" + "400";
				// The photo URL has the form apiBaseUrl +
				// "place/photo?maxwidth=400&photoreference=<ref>&key=<key>", using the currently
				// selected key.
				String photoReference = "&photoreference="
						+ ((PlacePhoto) place.getPhotos().get(i)).getPhotoReference();
				String placeKey = "&key="
						+ AppConstants.apiKeys[AppConstants.keyIndex];
				AppConstants.imageLoader.displayImage(
						AppConstants.apiBaseUrl + "place/photo?" + maxwidth
								+ photoReference + placeKey, img);

				// The tag holds the photo index as text; for example, the third thumbnail gets
				// "2".
				img.setTag("" + i);
				img.setOnClickListener(new ListItemClickListener(PlaceDetailFragment.this));
				photosHolder.addView(img);
			}
		} catch (Exception e) {
			// Any exception stops the loop; thumbnails already added stay in the strip, and only
			// the message is logged.
			LogUtil.logError(e.getMessage() + "");
		}
	}
	
	/**
	 * function to show comments fragment
	 */
	public void showComments() {
		
		
		
		// Passes the review list and a title of the form "Comment for <name>".
		CommentListFragment commentFragment=new CommentListFragment(place.getReviews(),"Comment for "+place.getName());
		FragmentManager frgManager = getFragmentManager();
		
		// Replaces the content_frame container and adds the change to the back stack, so Back
		// returns to this fragment.
		frgManager.beginTransaction().replace(R.id.content_frame,commentFragment)
		.addToBackStack(PhotoPreviewFragment.class.getCanonicalName()).commit();
	}


}

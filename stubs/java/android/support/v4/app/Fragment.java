/*
 * Stand-in for the Android support library's Fragment, under the names the app calls. Each
 * fragment is carried by a platform fragment (Host), which hands it the platform's lifecycle;
 * the calls reach whichever name a fragment overrides (onStart or c(), and so on). As in the
 * support library, a fragment the platform restores is made again through its no-argument
 * constructor, with its arguments.
 */
package android.support.v4.app;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {

	/** The platform fragment that carries a support fragment. */
	public static class Host extends android.app.Fragment {
		Fragment owner;

		@Override
		public void onCreate(Bundle state) {
			super.onCreate(state);
			if (owner == null) {
				String name = state.getString("fragment");
				try {
					owner = (Fragment) Class.forName(name).getConstructor().newInstance();
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException("Unable to instantiate fragment " + name
							+ ": make sure it has a public constructor with no arguments", e);
				}
				owner.host = this;
			}
		}

		@Override
		public void onSaveInstanceState(Bundle out) {
			super.onSaveInstanceState(out);
			out.putString("fragment", owner.getClass().getName());
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
			return owner.onCreateView(inflater, container, state);
		}

		@Override
		public void onStart() {
			super.onStart();
			owner.onStart();
		}

		@Override
		public void onResume() {
			super.onResume();
			owner.onResume();
		}

		@Override
		public void onPause() {
			owner.onPause();
			super.onPause();
		}

		@Override
		public void onStop() {
			owner.onStop();
			super.onStop();
		}

		@Override
		public void onDestroyView() {
			owner.b();
			super.onDestroyView();
		}

		@Override
		public void onDestroy() {
			owner.onDestroy();
			super.onDestroy();
		}

		@Override
		public void onLowMemory() {
			owner.onLowMemory();
			super.onLowMemory();
		}
	}

	Host host = new Host();

	public Fragment() {
		host.owner = this;
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
		return a(inflater, container, state);
	}

	public View a(LayoutInflater inflater, ViewGroup container, Bundle state) {
		return null;
	}

	public void onStart() {
		c();
	}

	public void c() {
	}

	public void onStop() {
		d();
	}

	public void d() {
	}

	public void onResume() {
		m();
	}

	public void m() {
	}

	public void onPause() {
		n();
	}

	public void n() {
	}

	/** The view is being destroyed. */
	public void b() {
	}

	public void onDestroy() {
	}

	public void onLowMemory() {
	}

	public Activity getActivity() {
		return host.getActivity();
	}

	public Activity h() {
		return getActivity();
	}

	public Bundle getArguments() {
		return host.getArguments();
	}

	public Bundle g() {
		return getArguments();
	}

	public void g(Bundle args) {
		host.setArguments(args);
	}

	public Resources i() {
		return host.getResources();
	}

	public String a(int resId) {
		return host.getString(resId);
	}

	public aa getFragmentManager() {
		return new aa(host.getFragmentManager());
	}

	public aa j() {
		return getFragmentManager();
	}

	public void startActivity(Intent intent) {
		host.startActivity(intent);
	}

	public void a(Intent intent) {
		startActivity(intent);
	}
}

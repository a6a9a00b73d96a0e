/* Stand-in for the support library's fragment transaction, handed on to the platform's. */
package android.support.v4.app;

public class ae {
	final android.app.FragmentTransaction platform;

	ae(android.app.FragmentTransaction platform) {
		this.platform = platform;
	}

	/** Adds the fragment's view over the container's others. */
	public ae a(int containerId, Fragment fragment) {
		platform.add(containerId, fragment.host);
		return this;
	}

	public ae b(int containerId, Fragment fragment) {
		platform.replace(containerId, fragment.host);
		return this;
	}

	public ae replace(int containerId, Fragment fragment) {
		return b(containerId, fragment);
	}

	public ae a(String name) {
		platform.addToBackStack(name);
		return this;
	}

	public ae addToBackStack(String name) {
		return a(name);
	}

	public int a() {
		return platform.commit();
	}

	public int commit() {
		return a();
	}
}

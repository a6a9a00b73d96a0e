/*
 * Stand-in for the support library's fragment manager, handed on to the activity's platform
 * fragment manager: pops are queued as on the platform.
 */
package android.support.v4.app;

public class aa extends FragmentManager {
	final android.app.FragmentManager platform;

	public aa(android.app.FragmentManager platform) {
		this.platform = platform;
	}

	@Override
	public ae a() {
		return new ae(platform.beginTransaction());
	}

	/** Pops the top back stack entry. */
	public void c() {
		platform.popBackStack();
	}

	/** Pops back to the named entry; a null name with flag 1 pops them all. */
	public void a(String name, int flags) {
		platform.popBackStack(name, flags);
	}

	/** The number of back stack entries. */
	public int d() {
		return platform.getBackStackEntryCount();
	}

	/** The fragment on top in the given container. */
	public Fragment a(int containerId) {
		android.app.Fragment found = platform.findFragmentById(containerId);
		return found instanceof Fragment.Host ? ((Fragment.Host) found).owner : null;
	}
}

/* Stand-in for the support library's FragmentManager; aa does the work. */
package android.support.v4.app;

public abstract class FragmentManager {

	public abstract ae a();

	public ae beginTransaction() {
		return a();
	}
}

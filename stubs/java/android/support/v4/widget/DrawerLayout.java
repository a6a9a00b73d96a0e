/*
 * Stand-in for the support library's DrawerLayout: the child laid out at the start edge is the
 * drawer, hidden until opened; opening and closing it tells the listener.
 */
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {

	public interface DrawerListener {
		/** The drawer has opened. */
		void a(View drawerView);

		/** The drawer has closed. */
		void b(View drawerView);
	}

	private DrawerListener listener;

	public DrawerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		drawer().setVisibility(View.GONE);
	}

	View drawer() {
		for (int i = 0; i < getChildCount(); i++) {
			int gravity = ((LayoutParams) getChildAt(i).getLayoutParams()).gravity;
			if (gravity != LayoutParams.UNSPECIFIED_GRAVITY && (Gravity.getAbsoluteGravity(gravity,
					getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT) {
				return getChildAt(i);
			}
		}
		return null;
	}

	public void setDrawerListener(DrawerListener listener) {
		this.listener = listener;
	}

	/** Sets the drawer's shadow; the stand-in draws none. */
	public void a(int shadowRes, int gravity) {
	}

	/** Opens the drawer. */
	public void c(int gravity) {
		View drawer = drawer();
		drawer.setVisibility(View.VISIBLE);
		drawer.bringToFront();
		if (listener != null) {
			listener.a(drawer);
		}
	}

	/** Closes the drawer. */
	public void d(int gravity) {
		View drawer = drawer();
		drawer.setVisibility(View.GONE);
		if (listener != null) {
			listener.b(drawer);
		}
	}

	/** Whether the drawer is open. */
	public boolean e(int gravity) {
		return drawer().getVisibility() == View.VISIBLE;
	}
}

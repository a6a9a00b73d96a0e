/* Stand-in for the support library's PagerAdapter, with the calls ViewPager makes. */
package android.support.v4.view;

import android.view.View;

public abstract class PagerAdapter {

	public abstract int getCount();

	public abstract boolean isViewFromObject(View view, Object object);

	public abstract Object instantiateItem(View container, int position);

	public abstract void destroyItem(View container, int position, Object object);
}

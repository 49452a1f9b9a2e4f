/*
 * Holds an ordered list of fragments, each with an optional title, for a ViewPager. Pages come
 * from addFragment or addFragmentWithTitle and are dropped with removeFragment. The adapter learns
 * its pager in startUpdate, which the pager calls before each update pass. From then on, every
 * list change notifies the pager and resets its offscreen page limit. With preloadAll the limit
 * equals the fragment count, so every page stays created; otherwise it is one page on each side.
 * setPrimaryItem records the page being shown, which getCurrentFragment returns.
 */
package com.live.android.erliaorio.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A {@link FragmentPagerAdapter} that keeps all fragments loaded.
 */
public final class AFragmentPagerAdapter<F extends Fragment> extends FragmentPagerAdapter {

	/**
	 * Null until the pager first reports a primary item through setPrimaryItem.
	 */
	private F currentFragment;

	/**
	 * Index-aligned with titles: each add appends to both lists and each remove drops the same
	 * index from both, so a page's title is titles at the page's position.
	 */
	private final List<F> fragments = new ArrayList<F>();

	/**
	 * Entries may be null when a fragment was added without a title, and getPageTitle then returns
	 * null.
	 */
	private final List<CharSequence> titles = new ArrayList<CharSequence>();

	/**
	 * Stays null until startUpdate sees a ViewPager container; until then, adds and removes change
	 * only the lists and send no notification.
	 */
	private ViewPager viewPager;

	private boolean preloadAll = true;

	public AFragmentPagerAdapter(Fragment fragment) {
		this(fragment.getChildFragmentManager());
	}

	public AFragmentPagerAdapter(FragmentActivity activity) {
		this(activity.getSupportFragmentManager());
	}

	public AFragmentPagerAdapter(FragmentManager fragmentManager) {
		super(fragmentManager);
	}

	/**
	 * Does nothing before a pager is attached; for example, with three fragments and preloadAll
	 * set, the limit becomes 3, so all three pages are kept.
	 */
	private void updateOffscreenPageLimit() {
		if (viewPager == null) return;

		if (preloadAll) {
			viewPager.setOffscreenPageLimit(getCount());
		} else {
			viewPager.setOffscreenPageLimit(1);
		}
	}

	/**
	 * Add a Fragment(without title)
	 */
	public void addFragment(F item) {
		addFragmentWithTitle(item, null);
	}

	/**
	 * Add a Fragment with title.
	 */
	public void addFragmentWithTitle(F item, CharSequence title) {
		fragments.add(item);
		titles.add(title);
		if (viewPager != null) {
			notifyDataSetChanged();
			if(preloadAll) {
				viewPager.setOffscreenPageLimit(getCount());
			} else {
				viewPager.setOffscreenPageLimit(1);
			}
		}
	}

	/**
	 * Remove a Fragment.
	 */
	public void removeFragment(int position) {
		// An out-of-range position throws from the first remove, before titles is touched, so the
		// two lists stay the same length.
		fragments.remove(position);
		titles.remove(position);
		if (viewPager != null) {
			notifyDataSetChanged();
			updateOffscreenPageLimit();
		}
	}

	/**
	 * Get a Fragment.
	 */
	public Fragment getFragment(int position) {
		// Positions at or past the end give null, but a negative position still reaches get and
		// throws IndexOutOfBoundsException.
		if (position >= fragments.size()) return null;
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public F getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public long getItemId(int position) {
		// FragmentPagerAdapter builds the tag of a page's fragment from this id, so keying it on
		// the fragment object rather than the position keeps each existing fragment matched to its
		// own entry after a removal shifts the indexes.
		return getItem(position).hashCode();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles.get(position);
	}

	/**
	 * Current Fragment changed event
	 */
	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object item) {
		super.setPrimaryItem(container, position, item);
		// The pager calls this repeatedly while settling, so the early return skips reassigning
		// when the shown page hasn't changed; item is the fragment object that instantiateItem
		// returned for that page.
		if (getCurrentFragment() == item) return;
		this.currentFragment = (F) item;
	}

	/**
	 * Shows the page at position in the pager this adapter is attached to.
	 */
	public void setCurrentPosition(int position) {
		if (viewPager != null) {
			// Before the pager has been captured in startUpdate, this call does nothing.
			viewPager.setCurrentItem(position);
		}
	}

	/**
	 * Get current Fragment
	 */
	public F getCurrentFragment() {
		return currentFragment;
	}

	@Override
	public void startUpdate(ViewGroup container) {
		super.startUpdate(container);
		// The pager passes itself as the container, and capturing it here is what lets the add and
		// remove methods notify the pager and set its page limit.
		if (container instanceof ViewPager) {
			this.viewPager = (ViewPager) container;
			updateOffscreenPageLimit();
		}
	}
}

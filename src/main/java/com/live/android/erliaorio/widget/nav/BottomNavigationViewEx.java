package com.live.android.erliaorio.widget.nav;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * MainActivity's bottom navigation. setupWithViewPager ties the tabs to the pager: a tab picks
 * its page and a swiped page selects its tab. The listener set with
 * setOnNavigationItemSelectedListener is told first and may refuse the selection.
 */
public class BottomNavigationViewEx extends BottomNavigationViewInner {

    private OnNavigationItemSelectedListener selectedListener;
    private ViewPager viewPager;
    /**
     * True while a selected tab turns the pager, so the page change does not select the tab again.
     */
    private boolean turningPager;

    public BottomNavigationViewEx(Context context) {
        this(context, null);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        this(context, attrs, android.support.design.R.attr.bottomNavigationStyle);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setOnNavigationItemSelectedListener(new OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                return onItemSelected(item);
            }
        });
    }

    @Override
    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        selectedListener = listener;
    }

    /**
     * Tabs and pages go by position: the i-th menu item shows page i.
     */
    public void setupWithViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (turningPager) {
                    return;
                }
                Menu menu = getMenu();
                if (position < menu.size() && getSelectedItemId() != menu.getItem(position).getItemId()) {
                    setSelectedItemId(menu.getItem(position).getItemId());
                }
            }
        });
    }

    /**
     * The icon of the item at index.
     */
    public ImageView getIconAt(int index) {
        return (ImageView) getItemViewAt(index).findViewById(android.support.design.R.id.icon);
    }

    /**
     * The label an item shows while it is not selected.
     */
    public TextView getSmallLabelAt(int index) {
        return (TextView) getItemViewAt(index).findViewById(android.support.design.R.id.smallLabel);
    }

    private ViewGroup getItemViewAt(int index) {
        // The menu view is the navigation's only child and holds one item view per menu item.
        ViewGroup menuView = (ViewGroup) getChildAt(0);
        return (ViewGroup) menuView.getChildAt(index);
    }

    private boolean onItemSelected(MenuItem item) {
        if (selectedListener != null && !selectedListener.onNavigationItemSelected(item)) {
            return false;
        }
        if (viewPager != null) {
            Menu menu = getMenu();
            for (int i = 0; i < menu.size(); i++) {
                if (menu.getItem(i) == item) {
                    if (viewPager.getCurrentItem() != i) {
                        turningPager = true;
                        viewPager.setCurrentItem(i, false);
                        turningPager = false;
                    }
                    break;
                }
            }
        }
        return true;
    }
}

/*
 * Hosts the cheat sheets as swipeable tabs: a ViewPager holds one CheatSheetFragment per shown
 * CheatSheetType, and a TabLayout follows the pager. Pages are built in onPostCreate, after
 * onCreate has bound the views and set up the toolbar, and an intent extra can choose the starting
 * page. The selected page index drives the options menu: a page change records the index and
 * invalidates the menu, and onCreateOptionsMenu inflates the current fragment's menu and lets the
 * fragment hook into it. A back press goes to the current fragment first, and the filter and
 * collapse actions are sent to the current fragment by casting it to its concrete type.
 */
package com.belverio.tabletopgmhelper.activity.cheat_sheet.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.activity.base.BaseActivity;
import com.belverio.tabletopgmhelper.activity.cheat_sheet.presenter.CheatSheetType;
import com.belverio.tabletopgmhelper.activity.donate.DonateActivity;
import com.belverio.tabletopgmhelper.activity.main.MainActivity;
import com.belverio.tabletopgmhelper.activity.settings.view.MainSettingsActivity;
import com.belverio.tabletopgmhelper.utils.NoopLogger;
import com.belverio.tabletopgmhelper.utils.UiUtils;

import java.util.List;

import ui.adapter.TitledFragmentPagerAdapter;
import fragment.CheatSheetFragment;

public class CheatSheetActivity extends BaseActivity {

	@BindView(R.id.viewPager)
	ViewPager viewPager;

	@BindView(R.id.tabLayout)
	TabLayout tabLayout;

	/**
	 * Stays null until setupCheatSheets runs in onPostCreate, and onCreateOptionsMenu checks for
	 * that.
	 */
	private TitledFragmentPagerAdapter<CheatSheetFragment> pagerAdapter;

	/**
	 * Adapter position of the selected page; onCreateOptionsMenu, onBackPressed and the menu
	 * actions all read it.
	 */
	private int currentPage = 0;

	private boolean launchedFromShortcut() {
		return getIntent().getBooleanExtra("launched_from_shortcut", false);
	}

	public static Intent createIntent(Context context) {
		return new Intent(context, CheatSheetActivity.class);
	}

	private void setupCheatSheets() {
		pagerAdapter = new TitledFragmentPagerAdapter<>(getSupportFragmentManager());
		// page_number counts over all CheatSheetType values, not over the pages that are shown.
		int pageNumber = getIntent().getIntExtra("page_number", 0);
		List<CheatSheetType> enabledPages = UiUtils.concatArrays(new CheatSheetType[][]{CheatSheetType.values()});
		for (int i = 0; i < enabledPages.size(); i++) {
			CheatSheetType pageType = enabledPages.get(i);
			if (pageType.shouldBeShown()) {
				pagerAdapter.addFragment(pageType.getCheatSheetFragment(), pageType.getName());
				// The requested index is mapped to an adapter position, because hidden types are
				// skipped. For example, with types A (hidden), B and C and page_number 2, B goes
				// to position 0 and C to position 1, so pageNumber becomes 1.
				if (i == pageNumber) {
					pageNumber = pagerAdapter.getCount() - 1;
				}
			} else {
				// A hidden cheat sheet is still added when it is the requested page
				if (i == pageNumber) {
					pagerAdapter.addFragment(pageType.getCheatSheetFragment(), pageType.getName());
					pageNumber = pagerAdapter.getCount() - 1;
				}
			}
		}
		viewPager.setAdapter(pagerAdapter);
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrolled(int i, float v, int i1) {
			}

			@Override
			public void onPageSelected(int i) {
				// currentPage has to be updated before the menu is rebuilt, because
				// onCreateOptionsMenu reads it to choose the fragment's menu.
				currentPage = i;
				invalidateOptionsMenu();
				clearView();
			}

			@Override
			public void onPageScrollStateChanged(int i) {

			}
		});
		// Uses the mapped adapter position, not the raw index from the intent.
		viewPager.setCurrentItem(pageNumber);
	}

	@Override
	public void onBackPressed() {
		// The fragment returns true when it has consumed the press, and then nothing else happens.
		if (!pagerAdapter.getItem(currentPage).handleBackPressed()) {
			if (launchedFromShortcut()) {
				Intent intent = new Intent(this, MainActivity.class);
				// When started from a shortcut, back starts MainActivity in a new task and clears
				// the current one, instead of just finishing this activity.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(intent);
			} else {
				super.onBackPressed();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cheat_sheet);
		ButterKnife.bind(this);
		setupToolbar();
		NoopLogger.log("Cheat Sheet screen");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		CheatSheetFragment fragment = null;
		// Before setupCheatSheets runs, there is no fragment to ask, so this default menu is
		// inflated.
		int menResId = R.menu.menu_cheat_sheet_5e;
		if (pagerAdapter != null) {
			fragment = pagerAdapter.getItem(currentPage);
			menResId = fragment.getMenuResId();
		}
		// The menu is inflated before the fragment's onCreateMenu, because the fragment looks up
		// items in it.
		getMenuInflater().inflate(menResId, menu);
		if (fragment != null) {
			fragment.onCreateMenu(menu);
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.menu_donate:
				startActivity(DonateActivity.createIntent(this));
				return true;
			case R.id.menu_action_settings:
				startActivity(MainSettingsActivity.createIntent(this));
				return true;
			// The cast relies on this item appearing only while a CheatSheet4eClassesFragment is
			// the current page, since the menu comes from that fragment's getMenuResId; the two
			// collapse cases below rely on the same rule.
			case R.id.filter:
				((CheatSheet4eClassesFragment) pagerAdapter.getItem(currentPage)).toggleFilters();
				return true;
			case R.id.menu_action_collapse_5e:
				((CheatSheet5eFragment) pagerAdapter.getItem(currentPage)).collapseAll();
				return true;
			case R.id.menu_action_collapse_4e:
				((CheatSheet4eFragment) pagerAdapter.getItem(currentPage)).collapseAll();
				return true;
			case R.id.search:
				// Search skips the back handling below and goes straight to the base class.
				return super.onOptionsItemSelected(item);
		}
		// Any other item id is treated as a back press before the base class sees the item.
		onBackPressed();
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Linked before the pager gets its adapter; by default TabLayout watches for adapter
		// changes on the pager and builds its tabs once setAdapter runs.
		tabLayout.setupWithViewPager(viewPager);
		setupCheatSheets();
		// More than three pages scroll, and three or fewer share the width: for example, 4 pages
		// give MODE_SCROLLABLE and 3 give MODE_FIXED.
		tabLayout.setTabMode(pagerAdapter.getCount() > 3 ?
				TabLayout.MODE_SCROLLABLE :
				TabLayout.MODE_FIXED);
	}
}

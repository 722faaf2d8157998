/*
 * Abstract screen that shows two tabs, "Presets" and "In progress", in a ViewPager linked to a
 * TabLayout. Subclasses supply the ListFragment for each tab. onCreate sets the layout and
 * toolbar, binds the views, sets up the ad banner, fills the pager, and then links the tabs.
 * Changing pages ends any open action mode. Ads are shown only when the repository holds at least
 * one encounter for this module's manager type.
 */
package com.belverio.tabletopgmhelper.encounters_list.view;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.activity.base.DefaultToolbarAdActivity;
import com.belverio.tabletopgmhelper.encounters_list.view.fragment.ListFragment;
import com.belverio.tabletopgmhelper.utils.NoopLogger;

import app.encounter.storage.EncounterRepository;

import pages.PagesAdapter;

import ui.adapter.TitledFragmentPagerAdapter;

public abstract class EncountersListActivity extends DefaultToolbarAdActivity {
  @BindView(R.id.tabLayout)
  protected TabLayout tabLayout;
  @BindView(R.id.encountersListViewPager)
  protected ViewPager encountersListViewPager;

  private void setupPages() {
    // The order of addFragment calls sets the tab positions: Presets at 0 and In progress at 1.
    TitledFragmentPagerAdapter<ListFragment> adapter = new PagesAdapter(getSupportFragmentManager());
    adapter.addFragment(createPresetsFragment(), "Presets");
    adapter.addFragment(createInProgressFragment(), "In progress");
    encountersListViewPager.setAdapter(adapter);
  }

  protected abstract ListFragment createInProgressFragment();

  protected abstract ListFragment createPresetsFragment();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_encounters_list);
    setupToolbar();
    // Binding must come before setupPages and setupWithViewPager, since both use the bound fields.
    ButterKnife.bind(this);
    setupAdBanner();
    setupPages();

    tabLayout.setupWithViewPager(encountersListViewPager);
    encountersListViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position,
                    float positionOffset,
                    int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        // Ends an action mode started on one page so it does not stay open after the user switches
        // pages.
        if (getActionMode() != null) {
          getActionMode().finish();
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
    NoopLogger.log(String.format("Encounters List Screen: %s", this.getClass().getSimpleName()));
  }

  @Override
  protected void onPause() {
    super.onPause();
    clearView();
  }

  @Override
  protected void onStart() {
    super.onStart();


  }

  @Override
  protected boolean shouldShowAds() {
    // True only when the sorted encounter list for this module's manager type is non-empty.
    return EncounterRepository.getInstance().listSorted(getModuleType().getModuleManagerType()).size() > 0;
  }
}

/*
 * Shows the single fragment from createFragment as the only page of a ViewPager, titled with the
 * module type's title, below the toolbar and ad banner. It allows ads only when the repository
 * holds entries for this module.
 */
package encounterbase;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.activity.base.DefaultToolbarAdActivity;
import com.belverio.tabletopgmhelper.utils.NoopLogger;

import app.encounter.storage.EncounterRepository;

import ui.adapter.TitledFragmentPagerAdapter;

/**
 * List screen with a single list page, used by the player character modules. It shares the layout
 * of the tabbed encounters list, with the tabs hidden.
 */
public abstract class BaseEncountersListActivity extends DefaultToolbarAdActivity {

  /**
   * Called once, from onCreate, after the layout, toolbar and banner are set up.
   */
  protected abstract Fragment createFragment();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_encounters_list);
    setupToolbar();
    setupAdBanner();

    TitledFragmentPagerAdapter<Fragment> adapter = new TitledFragmentPagerAdapter<>(getSupportFragmentManager());
    adapter.addFragment(createFragment(), getModuleType().getTitle());
    ViewPager viewPager = findViewById(R.id.encountersListViewPager);
    viewPager.setAdapter(adapter);
    // The pager has one page, so the tab strip would have nothing to switch between.
    findViewById(R.id.tabLayout).setVisibility(View.GONE);
    NoopLogger.log(String.format("Encounters List Screen: %s", this.getClass().getSimpleName()));
  }

  @Override
  protected void onPause() {
    super.onPause();
    clearView();
  }

  @Override
  protected boolean shouldShowAds() {
    // The sorted list is built only to be counted, so an empty module shows no ads.
    return EncounterRepository.getInstance().listSorted(getModuleType().getModuleManagerType()).size() > 0;
  }
}

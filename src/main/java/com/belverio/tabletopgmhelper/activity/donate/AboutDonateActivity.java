/*
 * Screen of links and actions: an about dialog, roadmap and FAQ pages in a web view, the donate
 * and subscription screens, email contact, store rating, the privacy policy and an icon-management
 * dialog. onCreate sets the layout and a toolbar with Up navigation, then binds the click
 * handlers. Each handler either starts another activity or shows a dialog or toast. Rating first
 * tries the store app and falls back to the store's web page.
 */
package com.belverio.tabletopgmhelper.activity.donate;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.activity.subscription.SubscriptionActivity;
import com.belverio.tabletopgmhelper.activity.web_view.WebViewActivity;
import com.belverio.tabletopgmhelper.dialog.icons.fragment.IconsDialogFragment;
import com.belverio.tabletopgmhelper.utils.ActivityNavigator;
import com.belverio.tabletopgmhelper.utils.FileShareHelper;
import com.belverio.tabletopgmhelper.utils.UiUtils;

public class AboutDonateActivity extends AppCompatActivity {
    public static Intent createIntent(Context context) {
        return new Intent(context, AboutDonateActivity.class);
    }

    private Intent buildUrlIntent(String action) {
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", action, getPackageName())));
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        return goToMarket;
    }

    @OnClick
    public void onAboutButtonClick() {
        ActivityNavigator.showAboutDialog(this);
    }

    @OnClick
    public void onContactButtonClick() {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "contact@app.example", null));
        // SENDTO with a mailto URI only reaches email apps. The chooser is shown only when at
        // least one app can handle it; otherwise a toast explains why nothing opened.
        if (FileShareHelper.canHandleIntent(this, emailIntent)) {
            startActivity(Intent.createChooser(emailIntent, "Contact me"));
        } else {
            UiUtils.showToast(this, "No email application available!");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_about_donate);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // Binding has to come after setContentView, because the buttons it looks up only exist
        // once the layout is inflated.
        ButterKnife.bind(this);
    }

    @OnClick
    public void onDonateButtonClick() {
        startActivity(DonateActivity.createIntent(this));
    }

    @OnClick
    public void onFaqButtonClick() {
        startActivity(WebViewActivity.createIntent(this, "https://help.example/faq"));
    }

    @OnClick
    public void onManageIconsButton() {
        // Opens the icon dialog in manage mode through this activity's fragment manager.
        IconsDialogFragment.newManageInstance().show(this.getSupportFragmentManager(), "icond");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu selection, the toolbar's Up arrow included, is handled as back navigation
        // before the superclass sees it.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @OnClick
    public void onPrivacyPolicyButtonClick() {
        ActivityNavigator.openPrivacyPolicy(this);
    }

    @OnClick
    public void onRateButtonClick() {
        Intent goToMarket;
        try {
            // startActivity throws ActivityNotFoundException when no installed app handles the
            // market scheme.
            goToMarket = buildUrlIntent("market://details");
            startActivity(goToMarket);
            // On success, the return skips the web fallback below.
            return;
        } catch (ActivityNotFoundException e) {
            // No store app installed, fall back to the web page
            goToMarket = buildUrlIntent("https://play.google.com/store/apps/details");
        }
        // Reached only after the catch, so it starts the https version of the store page.
        startActivity(goToMarket);
    }

    @OnClick
    public void onRoadmapButtonClick() {
        startActivity(WebViewActivity.createIntent(this, "https://help.example/roadmap"));
    }

    @OnClick
    public void onSubscriptionButton() {
        Intent intent = new Intent(this, SubscriptionActivity.class);
        startActivity(intent);
    }
}

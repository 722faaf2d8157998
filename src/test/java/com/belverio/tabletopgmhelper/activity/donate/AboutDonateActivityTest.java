/*
 * Robolectric tests for the about, donate and subscription screens and the character list's ad
 * area, in a setup where no email app, store purchase or ad load succeeds. Each test checks the
 * fallback the user sees: a toast, an error dialog, or a setting left unchanged. Screens are built
 * with launch and then idled, so work posted back to the main thread has run before anything is
 * asserted. Taps go through click, which returns the intent the tap started, so navigation can be
 * checked without opening the target screen. Text checks walk the view tree with shows, and
 * dialogShows applies that walk to the latest dialog.
 */
package com.belverio.tabletopgmhelper.activity.donate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.activity.subscription.SubscriptionActivity;
import com.belverio.tabletopgmhelper.activity.web_view.WebViewActivity;
import com.belverio.tabletopgmhelper.billing.BillingUtils;
import com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.PcmEncounterManager;
import com.belverio.tabletopgmhelper.encounters_list.view.player_character.activity.PcmEncountersListActivity;
import com.belverio.tabletopgmhelper.settings.LongPreferencesProperty;
import com.google.android.gms.ads.AdView;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.encounter.storage.EncounterRepository;
import kotlinx.coroutines.flow.StateFlow;

@RunWith(RobolectricTestRunner.class)
public class AboutDonateActivityTest {

    /**
     * Releases DBFlow's static database state after each test, so later tests don't share this
     * test's saved characters.
     */
    @After
    public void tearDown() {
        FlowManager.destroy();
    }

    /**
     * setup() runs create, start and resume before idle() drains what those callbacks posted.
     */
    private static <A extends Activity> A launch(Class<A> type) throws InterruptedException {
        A activity = Robolectric.buildActivity(type).setup().get();
        idle();
        return activity;
    }

    /**
     * Ten passes of idling the main looper, with a real 20 ms sleep between them (about 200 ms in
     * all), give background threads time to post results back. A single idle would only run what
     * is queued at that moment.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /**
     * Returns null when the tap started nothing. Reading the next started intent also removes it,
     * so each call sees only what its own tap opened.
     */
    private static Intent click(Activity activity, int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        idle();
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Matches the whole text exactly and ignores visibility, so a hidden view with that text still
     * counts.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * False when no dialog was ever shown or the latest one has been dismissed. Only the most
     * recent dialog is searched.
     */
    private static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && shows(dialog.getWindow().getDecorView(), text);
    }

    @Test
    public void aboutActionsOpenTheirTargets() throws Exception {
        AboutDonateActivity about = launch(AboutDonateActivity.class);
        // With no email app to handle the contact intent, nothing is started and a toast explains
        // why.
        assertNull(click(about, R.id.contactButton));
        assertEquals("No email application available!", ShadowToast.getTextOfLatestToast());

        // Rate builds a view intent for the store page of this package, so it follows the
        // application id.
        Intent rate = click(about, R.id.rateButton);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + about.getPackageName(), rate.getDataString());

        Intent faq = click(about, R.id.faqButton);
        assertEquals(WebViewActivity.class.getName(), faq.getComponent().getClassName());
        assertEquals("https://help.example/faq", faq.getStringExtra("url"));
        assertEquals("https://help.example/roadmap", click(about, R.id.roadmapButton).getStringExtra("url"));
        assertEquals(DonateActivity.class.getName(), click(about, R.id.donateButton).getComponent().getClassName());
        assertEquals(SubscriptionActivity.class.getName(), click(about, R.id.subsciptionButton).getComponent().getClassName());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aTipFindsNoStoreAndTheRewardedAdPausesNothing() throws Exception {
        DonateActivity donate = launch(DonateActivity.class);
        ViewGroup tips = donate.findViewById(R.id.tips_container);
        // The container holds one tip view per donation product id, and the test taps the first
        // one. No dialog appears and "donate_1" stays unpurchased.
        assertEquals(BillingUtils.INSTANCE.getDonationProductIds().length, tips.getChildCount());
        tips.getChildAt(0).performClick();
        idle();
        assertNull(ShadowDialog.getLatestDialog());
        // isPurchased is cast to StateFlow to read its current value synchronously; the unchecked
        // cast is why the method suppresses that warning.
        assertFalse(((StateFlow<Boolean>) BillingUtils.INSTANCE.getDataSource().isPurchased("donate_1")).getValue());

        assertTrue(shows(donate.findViewById(R.id.play_video_ad), "Watch a video ad to turn off big ads for 12 hours"));
        click(donate, R.id.play_video_ad);
        // The rewarded ad fails to load, so the failure dialog appears and the ads-disabled date
        // stays at 0: big ads are not switched off.
        assertTrue(dialogShows("Ad failed to load. Please check your internet connection and try again."));
        assertEquals(0L, (long) LongPreferencesProperty.PERIODIC_ADS_DISABLED_DATE.getSettingsValue());
    }

    @Test
    public void subscriptionScreenShowsTheBillingErrorAndStaysInactive() throws Exception {
        SubscriptionActivity subscription = launch(SubscriptionActivity.class);
        // On launch the billing connection has already failed, so the status reads Inactive and
        // the error dialog is showing.
        assertEquals("Inactive", ((TextView) subscription.findViewById(R.id.subscriptionStatus)).getText().toString());
        assertTrue(dialogShows(subscription.getString(R.string.billing_error_general)));
        assertEquals(View.VISIBLE, subscription.findViewById(R.id.subscribeButton).getVisibility());
        assertTrue(shows(subscription.findViewById(R.id.subscribeButton), "Subscribe"));
        // Each tap on Subscribe that finds no store says so again.
        for (int tap = 0; tap < 2; tap++) {
            // JobSteps.confirm presses the positive button of the latest dialog, so the billing
            // error must be an alert. Once it is dismissed, dialogShows is false until the next
            // tap opens a new error.
            com.belverio.tabletopgmhelper.JobSteps.confirm();
            assertFalse(dialogShows(subscription.getString(R.string.billing_error_general)));
            click(subscription, R.id.subscribeButton);
            assertTrue(dialogShows(subscription.getString(R.string.billing_error_general)));
        }
    }

    @Test
    public void theBannerFailsToLoadAndNoInterstitialShows() throws Exception {
        // An ad is due: seen and grace period long ago.
        LongPreferencesProperty.PERIODIC_AD_SEEN_DATE.writeToSettings(1L);
        LongPreferencesProperty.PERIODIC_AD_GRACE_PROVIDED.writeToSettings(1L);
        // The character list shows ads once a character is stored.
        PlayerCharacter character = new PlayerCharacter();
        character.setName("Aria");
        character.save();
        // The list shows ads only when a character is stored, so both the character row and its
        // encounter manager are saved before launch.
        EncounterRepository.getInstance().save(new PcmEncounterManager(character, null));
        PcmEncountersListActivity list = launch(PcmEncountersListActivity.class);
        FrameLayout container = list.findViewById(R.id.adContainer);
        // The banner is expected as the container's last child, added after whatever the layout
        // already holds.
        assertTrue(container.getChildAt(container.getChildCount() - 1) instanceof AdView);
        // Waits up to 50 idle rounds (about 10 seconds) for the banner's load failure to record a
        // date in settings.
        for (int i = 0; i < 50 && LongPreferencesProperty.AD_FAILED_DATE.getSettingsValue() == 0L; i++) {
            idle();
        }
        assertTrue(LongPreferencesProperty.AD_FAILED_DATE.getSettingsValue() > 0L);
        // The list must still be open after the failure, meaning no interstitial took over or
        // closed it.
        assertFalse(list.isFinishing());
    }
}

/*
 * Contract for setting an ad listener and fetching ad settings asynchronously through a Task.
 */
package ads.api;

import com.google.android.gms.tasks.Task;

import settings.AdSettings;

import com.google.android.gms.ads.AdListener;

public interface AdRequestHandler {

	void setListener(AdListener adListener);

	Task<AdSettings> requestSettings(boolean loadAds);
}

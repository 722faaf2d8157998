package ads.api;

import tasks.Task;

import settings.AdSettings;

/**
 * Settings arrive through the returned Task, not as a direct return value.
 */
public interface AdRequestHandler {

	void setListener(AdListener adListener);

	Task<AdSettings> requestSettings(boolean loadAds);
}

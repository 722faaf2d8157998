package ads;

/**
 * Told the outcome of AdLoader.loadAd: the loaded ad's loader, or why loading failed.
 */
public abstract class AdLoadListener {
    public void onSuccess(AdLoader adLoader) {
    }

    public void onFailure(String errorMessage) {
    }
}

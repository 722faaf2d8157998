/*
 * Offers a static call that builds an rf0 from the context, ad format and the request's internal
 * form and hands it the listener, plus an instance that reads its response id from the gy delegate
 * given at construction.
 */
package ads;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.internal.ads.gy;
import com.google.android.gms.internal.ads.rf0;

import com.google.android.gms.ads.AdRequest;

public class AdLoader {

  private final gy delegate;

  /**
   * Starts a request for the given ad format and passes the listener to it.
   */
  public static void loadAd(@RecentlyNonNull final Context context, @RecentlyNonNull final AdFormat adFormat, final AdRequest requestInfo, @RecentlyNonNull final AdLoadListener loadListener) {
    // A null request is passed on as null instead of being unwrapped.
    new rf0(context, adFormat, requestInfo == null ? null : requestInfo.getInternalRequest()).b(loadListener);
  }

  public AdLoader(gy adDelegate) {
    delegate = adDelegate;
  }

  @RecentlyNonNull
  public String getResponseId() {
    return delegate.a();
  }
}

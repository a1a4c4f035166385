/*
 * Base for an ad request whose outcome arrives through the abstract onAdFailed or onAdLoaded.
 * onAdLoaded carries the source config, the native request and the typed ad. AdObjResult bundles
 * those same three values plus an optional cache id for later handling.
 */
package app.ads;

import android.os.SystemClock;

import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdRequestNative;

public abstract class AdRequestTask<T> extends AdRequestWrapper {

    public int position;

    protected AdRequestTask() {
        // Passes null for all three arguments of the AdRequestWrapper constructor.
        super(null, null, null);
    }

    public abstract void onAdFailed(AdSourceConfigBase adSource, int
            errorCode, String errorMsg);

    public abstract void onAdLoaded(AdSourceConfigBase adSource,
                                    IAdRequestNative cacheRequest,
                                    T ad);

    public static class AdObjResult<AD> {
        public AD result;
        public String cacheId;
        public AdSourceConfigBase config;
        public IAdRequestNative request;

        public AdObjResult(AdSourceConfigBase config, IAdRequestNative request,
                        AD ad) {
            // Stamps the result with SystemClock.elapsedRealtime, a monotonic clock unaffected by
            // wall-clock changes, then delegates.
            this(SystemClock.elapsedRealtime(), config, request, ad);
        }

        public AdObjResult(long time, AdSourceConfigBase config,
                         IAdRequestNative request, AD ad) {
            this.config = config;
            this.request = request;
            this.result = ad;
        }

        public void setMessage(String message) {
        }

        public void setCacheId(String cacheId) {
            this.cacheId = cacheId;
        }

        /**
         * Renders the config's code id and eCPM, then the request's eCPM, or nothing when request
         * is null, for example "AdObjResult{id,ecpm,reqEcpm }". The config must be non-null or
         * this throws.
         */
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("AdObjResult{").append(config.getCodeId())
                    .append(",").append(config.getECpm()).append(",");
            sb.append(request == null ? "" : request.getECpm());
            sb.append(" }");
            return sb.toString();
        }
    }
}

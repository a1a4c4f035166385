/*
 * Base reader that takes both the config host and the report host from the same system property,
 * and returns null when that property is unset.
 */
package app.ads;

import com.sdk.ad.config.IAdConfigReader;

public abstract class BaseAdConfigReader implements IAdConfigReader {

    @Override
    public String getAdConfHost() {
        return System.getProperty("galvinor.ad.host");
    }

    @Override
    public String getCriticalActionReportHost() {
        return System.getProperty("galvinor.ad.host");
    }

    @Override
    public String supportMultiAppId() {
        return null;
    }
}

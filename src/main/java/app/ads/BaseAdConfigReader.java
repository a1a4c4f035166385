package app.ads;

import com.sdk.ad.config.IAdConfigReader;

public abstract class BaseAdConfigReader implements IAdConfigReader {

    @Override
    public String getAdConfHost() {
        return null;
    }

    @Override
    public String getCriticalActionReportHost() {
        return null;
    }

    @Override
    public String supportMultiAppId() {
        return null;
    }
}

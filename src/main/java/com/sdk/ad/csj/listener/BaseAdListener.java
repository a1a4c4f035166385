/*
 * Base for the CSJ load listeners that answers request queries from an AdSourceConfigBase and from
 * a bid price that subclasses fill in on load. Every getter tolerates a null config by returning
 * 0, null or false.
 */
package com.sdk.ad.csj.listener;

import com.sdk.ad.base.AbstractBaseSdkImp;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdRequestNative;

public class BaseAdListener implements IAdRequestNative {
    public AdSourceConfigBase config;
    public float bidPrice = 0f;

    public BaseAdListener(AdSourceConfigBase config) {
        this.config = config;
    }

    public void setBidPrice(float bidPrice) {
        this.bidPrice = bidPrice;
    }

    @Override
    public int getAdType() {
        if (config == null) {
            return 0;
        }
        return AbstractBaseSdkImp.adSceneToAdType(config.getSceneId());
    }

    @Override
    public String getCodeId() {
        if (config == null) {
            return null;
        }
        return config.getCodeId();
    }

    @Override
    public float getECpm() {
        if (config == null) {
            return 0f;
        }
        // Bidding sources report the price read from the loaded ad instead of the configured eCPM;
        // for example, a price of 1200 gives 1200.0. Before any load sets it, the value is 0.
        if (config.isBidding()) {
            return bidPrice;
        }
        return config.getECpm();
    }

    @Override
    public String getSceneId() {
        if (config != null) {
            return config.getSceneId();
        }
        return null;
    }

    @Override
    public boolean isBidding() {
        return config != null && config.isBidding();
    }

    @Override
    public String getAdProvider() {
        return "csj";
    }
}

/*
 * Converts a GDT native unified load result into one GDTAdDataBinder per returned ad and hands the
 * list to the data listener, or reports an error when there is nothing to hand over.
 */
package com.sdk.ad.gdt.listener;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.listener.IAdDataListener;
import com.sdk.ad.gdt.config.GDTAdSourceConfigBase;
import com.sdk.ad.gdt.parser.GDTAdDataBinder;

import java.util.ArrayList;
import java.util.List;

public class GDTNativeAdUnifiedListener extends BaseGdtAdListener implements NativeADUnifiedListener {

    public final IAdDataListener dataListener;

    public GDTNativeAdUnifiedListener(IAdDataListener dataListener, GDTAdSourceConfigBase adSourceConfig) {
        super(adSourceConfig);
        this.dataListener = dataListener;
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> data) {
        // With no data listener, both results and errors are dropped.
        if (dataListener != null) {
            if (data != null && !data.isEmpty()) {
                List<IAdDataBinder> binders = new ArrayList<>();
                for (NativeUnifiedADData nativeUnifiedADData : data) {
                    binders.add(new GDTAdDataBinder(nativeUnifiedADData, adSourceConfig));
                }
                // The bidding price comes from the first ad only; for example, with ads priced 120
                // and 80, getECpm returns 120 in bidding mode.
                biddingEcpm = data.get(0).getECPM();
                dataListener.onAdLoad(this, binders);
            } else {
                // A null or empty list is reported as error -5432.
                dataListener.onError(this, -5432, "no data");
            }
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        if (dataListener != null) {
            dataListener.onError(this, adError.getErrorCode(), adError.getErrorMsg());
        }
    }

    @Override
    public String getAdProvider() {
        return "gdt";
    }

}

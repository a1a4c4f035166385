// Part of the Pangle stand-in (the SDK is not served): what every ad of the stand-in shares. An ad is
// built from its request's slot: its title and app from the code id, its price (fen) from the code id's
// trailing number (100 when there is none); client-bidding calls are recorded.
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTClientBidding;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class AdImpl implements TTClientBidding {
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final AdSlot slot;
    public final int index;
    public final int price;
    public Double biddingPrice;
    public Double winPrice;
    public Double lossPrice;
    final Context context;
    final AdMeta pf;
    final AdMeta c;
    final Map<String, Object> extra = new HashMap<>();
    TTAppDownloadListener downloadListener;

    AdImpl(Context context, AdSlot slot, int index) {
        this.context = context;
        this.slot = slot;
        this.index = index;
        Matcher m = Pattern.compile("(\\d+)$").matcher(slot.getCodeId());
        price = m.find() ? Integer.parseInt(m.group(1)) : 100;
        pf = c = new AdMeta(price, getAppName());
        extra.put("price", price);
        extra.put("request_id", UUID.nameUUIDFromBytes((slot.getCodeId() + "#" + index).getBytes()).toString());
    }

    public String getTitle() {
        return "Ad " + slot.getCodeId() + " #" + (index + 1);
    }

    String getAppName() {
        return "app" + Math.abs(slot.getCodeId().hashCode() % 1000);
    }

    public Map<String, Object> getMediaExtraInfo() {
        return extra;
    }

    public MediationBaseManager getMediationManager() {
        return new MediationBaseManager(new MediationAdEcpmInfo("pangle", String.valueOf(price)));
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    @Override
    public void setPrice(Double price) {
        biddingPrice = price;
    }

    @Override
    public void win(Double price) {
        winPrice = price;
    }

    @Override
    public void loss(Double price, String reason, String bidder) {
        lossPrice = price;
    }

    TextView text(String s) {
        TextView tv = new TextView(context);
        tv.setText(s);
        tv.setTextColor(Color.BLACK);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    /** Runs r once, when v is first attached to a window (at once if it already is). */
    static void onShown(final View v, final Runnable r) {
        if (v.isAttachedToWindow()) {
            MAIN.post(r);
            return;
        }
        v.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                view.removeOnAttachStateChangeListener(this);
                r.run();
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
            }
        });
    }
}

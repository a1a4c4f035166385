// Stand-in for Tencent GDT's NativeExpressADView (the SDK is not served): a rendered express ad showing
// its title; exposure when attached to a window, a click on tap; its price comes from the pos id.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.pi.IBidding;

public class NativeExpressADView extends FrameLayout implements IBidding {
    private final NativeExpressAD.NativeExpressADListener listener;
    private final String title;
    private final int price;
    private NativeExpressMediaListener mediaListener;
    public int winPrice = -1;
    public int lossPrice = -1;

    public NativeExpressADView(Context context, String posId, int index, ADSize size, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        this.title = "GDT express " + posId + "#" + index;
        this.price = GDTAdSdk.priceOf(posId);
        TextView text = new TextView(context);
        text.setText(title);
        addView(text);
        setOnClickListener(v -> listener.onADClicked(this));
    }

    public void setMediaListener(NativeExpressMediaListener listener) {
        mediaListener = listener;
    }

    public void render() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onRenderSuccess(this));
    }

    public AdData getBoundData() {
        return () -> title;
    }

    public int getECPM() {
        return price;
    }

    /** The close (x) of the express ad. */
    public void close() {
        listener.onADClosed(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        listener.onADExposure(this);
    }

    @Override
    public void sendWinNotification(int price) {
        winPrice = price;
    }

    @Override
    public void sendLossNotification(int price, int reason, String adnId) {
        lossPrice = price;
    }
}

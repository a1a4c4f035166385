/*
 * Full-size view whose layout holds several region views. All of them share one click handler,
 * which reports a click_cws_empty custom event with the config's scene id, ad provider and code
 * id, and shows a short toast in debug builds.
 */
package adsdk;

import app.ads.AdEventReporter2;
import app.ads.AppContextHolder;
import app.ads.Logger;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.adsdk.sdk.R;
import com.sdk.ad.base.config.AdSourceConfigBase;

public class EmptyAdView extends RelativeLayout implements View.OnClickListener {
    public AdSourceConfigBase config;

    public EmptyAdView(Context context, AdSourceConfigBase config) {
        super(context);
        this.config = config;
        initViews();
    }

    public final void initViews(){
        // Inflates into this view itself; each id below must exist in cws_mc_layout, or
        // findViewById returns null and the call throws.
        View.inflate(getContext(), R.layout.cws_mc_layout,this);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        findViewById(R.id.top_view).setOnClickListener(this);
        findViewById(R.id.top_top_view).setOnClickListener(this);
        findViewById(R.id.top_right_view).setOnClickListener(this);
        findViewById(R.id.right_view).setOnClickListener(this);
        findViewById(R.id.left_view).setOnClickListener(this);
        findViewById(R.id.bottom_view).setOnClickListener(this);
        findViewById(R.id.bottom_right_view).setOnClickListener(this);
        findViewById(R.id.bottom_bottom_view).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The toast only appears when Logger reports debug mode; the event is reported either way.
        if(Logger.isDebug())
            Toast.makeText(AppContextHolder.getContext(),"无效点击",Toast.LENGTH_SHORT).show();
        //上报空点击事件
        AdEventReporter2.reportCustomEvent("click_cws_empty",config.getSceneId(),config.getAdProvider(),config.getCodeId());
    }
}

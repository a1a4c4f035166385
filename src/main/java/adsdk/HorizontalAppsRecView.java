/*
 * Single scrolling-row variant of the grid card. It replaces only the layout manager setup and
 * keeps the eight-item cap and logo handling from AppsRecView.
 */
package adsdk;

import app.ads.DisplayUtils;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adsdk.sdk.R;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.listener.IAdStateListener;

import java.util.List;

public class HorizontalAppsRecView extends AppsRecView{
    public HorizontalAppsRecView(Context context, AdSourceConfigBase config, List<IAdDataBinder> items, IAdStateListener listener) {
        super(context, config, items, listener);
    }

    @Override
    public void setupLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getResContent());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Top padding is 19dp by default and drops to 0 when a card title is shown, so the title
        // sits right above the row; bottom padding is always 19dp.
        int paddingTop = DisplayUtils.dp2px(19.0F);
        if(!TextUtils.isEmpty(config.getCardTitle())){
            TextView cardTitleView = findViewById(R.id.card_title);
            cardTitleView.setVisibility(VISIBLE);
            cardTitleView.setText(config.getCardTitle());
            paddingTop = 0;
        }
        recyclerView.setPadding(0,paddingTop,0,DisplayUtils.dp2px(19.0F));

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration(){
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildLayoutPosition(view);
                // Adds 4dp before the first item and 4dp after the last. With a single item, only
                // the left offset applies, because position 0 matches the first branch.
                if(position == 0){
                    outRect.left += DisplayUtils.dp2px(4.0F);
                }else if(position == parent.getAdapter().getItemCount()-1){
                    outRect.right += DisplayUtils.dp2px(4.0F);
                }
            }
        });
    }
}

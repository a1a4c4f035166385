/*
 * Variant of AppItemView that inflates app_item_layout2 and leaves the download button's colour as
 * that layout defines it.
 */
package adsdk;

import android.content.Context;
import android.widget.TextView;

import com.adsdk.sdk.R;

public class AppItemLayout2 extends AppItemView {

    public AppItemLayout2(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_item_layout2;
    }

    @Override
    public void setDownloadBtnColor(TextView view) {

    }
}

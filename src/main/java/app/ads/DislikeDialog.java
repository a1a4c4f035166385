/*
 * Shows a centered, cancelable dialog built from the dislike layout. Tapping its click_view sends
 * the report host's /dislike URL through AdEventRouter.dispatch with a null second argument, then
 * dismisses the dialog.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.adsdk.sdk.R;

public class DislikeDialog extends Dialog {

    public DislikeDialog(@NonNull Activity activity) {
        super(activity,R.style.dislike_dialog);
        setCancelable(true);//允许取消
        setContentView(R.layout.dislike_dialog_layout);
        Window dialogWindow = getWindow();
        // The window's own attributes are written back unchanged after the gravity is set.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);

        View dislikeLayout = findViewById(R.id.click_view);
        dislikeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = ActionReporter.getInstance().getReportHost() + "/dislike";
                AdEventRouter.dispatch(url,null);
                dismiss();
            }
        });
    }
}

/*
 * Downloads one image off the main thread and puts it into an ImageView. doInBackground fetches
 * the first URL with a GET and decodes the body only on HTTP 200. onPostExecute then sets the
 * bitmap if the view is still reachable through its soft reference. Any failure, including a
 * non-200 reply, yields a null bitmap, which is logged instead.
 */
package app.ads;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.bytedance.sdk.openadsdk.mediation.MediationApiLog;

import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageDownloadTask extends AsyncTask<String, Object, Bitmap> {
    public SoftReference<ImageView> imageViewRef;
    public ImageDownloadTask(ImageView imageView){
         imageViewRef = new SoftReference<>(imageView);
    }
    @Override
    protected Bitmap doInBackground(String... params) {
        Bitmap bitmap = null;
        HttpURLConnection conn = null;
        InputStream iS = null;
        String url = params[0];
        // A null URL returns null without opening a connection. At least one parameter is
        // required, since params[0] is read.
        if (url == null)
            return null;
        try {
            URL mImageUrl = new URL(url);
            //得到连接
            conn = (HttpURLConnection) mImageUrl.openConnection();
            conn.setRequestMethod("GET");
            //连接
            conn.connect();
            //得到响应码
            int resCode = conn.getResponseCode();
            if (resCode == HttpURLConnection.HTTP_OK) {
                //得到输入流
                iS = conn.getInputStream();
                //获得图像
                bitmap = BitmapFactory.decodeStream(iS);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            // The finally block closes the stream and disconnects whether decoding succeeded,
            // failed or was never reached.
            try {
                if (iS != null)
                    iS.close();
            } catch (Exception ignored) {
            }
            if (conn != null)
                conn.disconnect();
        }
        return bitmap;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        if (bitmap != null){
            if (imageViewRef.get() != null)
            imageViewRef.get().setImageBitmap(bitmap);
        }else {
            MediationApiLog.i("download Image", "Error download Image fail...");
        }
    }
}

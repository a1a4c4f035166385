// Stand-in for Aliyun OSS SDK's OSSClient (not served). Puts and gets objects over HTTP at
// <endpoint>/<bucket>/<key>, signed with the STS key ("OSS ak:base64(hmac-sha1(secret, VERB\nDate\n/bucket/key))",
// token in x-oss-security-token), on a pool of maxConcurrentRequest threads. Callbacks run on that
// pool as in the SDK; a failure passes the ClientException (no answer) or the ServiceException
// (refused, parsed from the server's <Error> XML) and null for the other.
package com.alibaba.sdk.android.oss;

import android.content.Context;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class OSSClient {
    private final String endpoint;
    private final OSSCredentialProvider credentials;
    private final ExecutorService pool;

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider, ClientConfiguration conf) {
        this.endpoint = endpoint.endsWith("/") ? endpoint.substring(0, endpoint.length() - 1) : endpoint;
        this.credentials = credentialProvider;
        this.pool = Executors.newFixedThreadPool(Math.max(1, conf == null ? 5 : conf.getMaxConcurrentRequest()));
    }

    public OSSAsyncTask<PutObjectResult> asyncPutObject(PutObjectRequest request,
            OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        return new OSSAsyncTask<>(pool.submit(() -> {
            HttpURLConnection c;
            try {
                File file = new File(request.getUploadFilePath());
                if (!file.isFile()) throw new IOException("file not exist: " + file);
                c = open("PUT", request.getBucketName(), request.getObjectKey());
                c.setDoOutput(true);
                c.setFixedLengthStreamingMode(file.length());
                copy(new FileInputStream(file), c.getOutputStream(), file.length(), request, request.getProgressCallback());
                if (c.getResponseCode() / 100 != 2) {
                    callback.onFailure(request, null, refusal(c));
                    return;
                }
            } catch (IOException e) {
                callback.onFailure(request, new ClientException(e.getMessage(), e), null);
                return;
            }
            callback.onSuccess(request, new PutObjectResult(c.getHeaderField("ETag"), c.getHeaderField("x-oss-request-id")));
        }));
    }

    public OSSAsyncTask<GetObjectResult> asyncGetObject(GetObjectRequest request,
            OSSCompletedCallback<GetObjectRequest, GetObjectResult> callback) {
        return new OSSAsyncTask<>(pool.submit(() -> {
            GetObjectResult result;
            try {
                HttpURLConnection c = open("GET", request.getBucketName(), request.getObjectKey());
                if (c.getResponseCode() / 100 != 2) {
                    callback.onFailure(request, null, refusal(c));
                    return;
                }
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                copy(c.getInputStream(), bytes, c.getContentLengthLong(), request, request.getProgressListener());
                result = new GetObjectResult(new ByteArrayInputStream(bytes.toByteArray()), bytes.size(), c.getHeaderField("x-oss-request-id"));
            } catch (IOException e) {
                callback.onFailure(request, new ClientException(e.getMessage(), e), null);
                return;
            }
            callback.onSuccess(request, result);
        }));
    }

    private HttpURLConnection open(String verb, String bucket, String key) throws IOException {
        OSSStsTokenCredentialProvider sts = credentials.getFederationToken();
        String resource = "/" + bucket + "/" + key;
        String date = new Date().toString();
        HttpURLConnection c = (HttpURLConnection) new URL(endpoint + resource).openConnection();
        c.setRequestMethod(verb);
        c.setRequestProperty("Date", date);
        c.setRequestProperty("x-oss-security-token", sts.getSecurityToken());
        c.setRequestProperty("Authorization", "OSS " + sts.getAccessKeyId() + ":" + sign(sts.getSecretKeyId(), verb + "\n" + date + "\n" + resource));
        return c;
    }

    static String sign(String secret, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T> void copy(InputStream in, OutputStream out, long total, T request, OSSProgressCallback<T> progress) throws IOException {
        try (InputStream i = in; OutputStream o = out) {
            byte[] buf = new byte[8192];
            long done = 0;
            for (int n; (n = i.read(buf)) != -1; ) {
                o.write(buf, 0, n);
                done += n;
                if (progress != null) progress.onProgress(request, done, Math.max(total, done));
            }
        }
    }

    private static ServiceException refusal(HttpURLConnection c) throws IOException {
        InputStream err = c.getErrorStream();
        String xml = err == null ? "" : new String(err.readAllBytes(), StandardCharsets.UTF_8);
        return new ServiceException(c.getResponseCode(), tag(xml, "Message"), tag(xml, "Code"), tag(xml, "RequestId"), tag(xml, "HostId"), xml);
    }

    private static String tag(String xml, String name) {
        Matcher m = Pattern.compile("<" + name + ">(.*?)</" + name + ">").matcher(xml);
        return m.find() ? m.group(1) : "";
    }
}

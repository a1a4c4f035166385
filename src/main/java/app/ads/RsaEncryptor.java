/*
 * Encrypts text with an RSA public key read once from the baidu_rsa_public_key.pem asset and
 * cached in static fields. encrypt converts the text to UTF-8, encrypts it in PKCS#1 chunks, joins
 * the ciphertext blocks and returns them as URL-safe Base64 on one line. An empty input, an
 * unloadable key or any crypto failure gives null.
 */
package app.ads;

import android.text.TextUtils;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * RSA 加密
 */
public class RsaEncryptor {

    /**
     * Created on first encrypt and reused; it is re-initialized with the key on every call.
     */
    public static Cipher cipher = null;
    public static RSAPublicKey publicKey = null;

    public static String encrypt(String plainText) {
        if (TextUtils.isEmpty(plainText)) {
            return null;
        }
        // Loads the key up front; the later loadPublicKey call returns the cached key.
        if (loadPublicKey() == null) {
            return null;
        }

        Logger.log("BaiDuRSA content length:" + plainText.length());
        try {
            if (cipher == null) {
                // 加密算法/加密模式/填充方式
                cipher = Cipher.getInstance("RSA/ECB/PKCS1PADDING");
            }
            cipher.init(Cipher.ENCRYPT_MODE, loadPublicKey());
            byte[] data = plainText.getBytes("UTF-8"); // 加密的明文转字节数组
            Logger.log("BaiDuRSA publicKey.getModulus():" + publicKey.getModulus());
            int inputLen = data.length;
            // PKCS1 填充下每段明文最多为模长字节数减 11
            int blockSize = publicKey.getModulus().bitLength() / 8 - 11;
            Logger.log("BaiDuRSA blockSize:" + publicKey.getModulus());

            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int offSet = 0;
            byte[] cache;
            int i = 0;
            // 对数据分段加密
            while (inputLen - offSet > 0) {
                if (inputLen - offSet > blockSize) {
                    cache = cipher.doFinal(data, offSet, blockSize);
                } else {
                    cache = cipher.doFinal(data, offSet, inputLen - offSet);
                }
                out.write(cache, 0, cache.length);
                i++;
                offSet = i * blockSize;
            }
            byte[] encryptedData = out.toByteArray();
            out.close();

            // URL_SAFE uses - and _ but keeps line wrapping, so the inserted newlines are stripped
            // next.
            byte[] dataBytes = Base64.encode(encryptedData, Base64.URL_SAFE);
            String ret = new String(dataBytes, "UTF-8");
            ret = ret.replaceAll("\n", "");

            return ret;
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static PublicKey loadPublicKey() {
        // A failed load leaves publicKey null, so the next call tries the asset again.
        if (publicKey != null) {
            return publicKey;
        }
        String strPublicKeyPEM = "";
        try {
            InputStream in = AppContextHolder.getContext().getAssets().open("baidu_rsa_public_key.pem");
            InputStreamReader inputStreamReader = new InputStreamReader(in);
            BufferedReader buffreader = new BufferedReader(inputStreamReader);
            String line = "";
            while ((line = buffreader.readLine()) != null) {
                // Each line is re-joined with a newline so the header strip below can match its
                // trailing newline.
                strPublicKeyPEM += line + "\n";
            }
            buffreader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(strPublicKeyPEM)) {
            return null;
        }
        // The remaining Base64 body still contains newlines, which Base64.DEFAULT decoding
        // ignores; the decoded bytes must form an X.509 SubjectPublicKeyInfo structure.
        String base64Cypher = strPublicKeyPEM.replace("-----BEGIN PUBLIC KEY-----\n", "").replace("-----END PUBLIC KEY-----", "");
        String strKeyPEM = base64Cypher;
        Logger.log("BaiDuRSAstrKeyPEM:" + strKeyPEM);
        byte[] key = Base64.decode(strKeyPEM, Base64.DEFAULT);
        try {
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(key);
            KeyFactory keyfactory = KeyFactory.getInstance("RSA");
            RSAPublicKey publicKey = (RSAPublicKey) keyfactory.generatePublic(keySpec);
            RsaEncryptor.publicKey = publicKey;
            return publicKey;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        }
        return null;
    }
}

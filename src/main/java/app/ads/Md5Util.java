/*
 * Computes MD5 digests of strings and byte arrays and passes the digest bytes to HexUtils for a
 * hex string.
 */
package app.ads;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
    /**
     * 生成对应string的MD5串
     * @param string 要生成MD5串的原串
     * @return MD5串
     */
    public static String md5OfString(String string)
    {
        if (string == null || TextUtils.isEmpty(string))
        {
            return "";
        }
        // Null or empty input returns an empty string; otherwise getBytes() uses the platform
        // default charset.
        return md5Hex(string.getBytes());
    }

    public static byte[] md5Digest(byte[] input)
    {
        MessageDigest digest = null;
        try
        {
            digest = MessageDigest.getInstance("MD5");
        }
        catch (NoSuchAlgorithmException e)
        {
            e.printStackTrace();
        }
        if (digest != null)
        {
            digest.update(input);
            return digest.digest();
        }
        // Reached only when no MD5 provider exists, after the stack trace is printed.
        return null;
    }

    public static String md5Hex(byte[] input)
    {
        return HexUtils.toHex(md5Digest(input));
    }
}

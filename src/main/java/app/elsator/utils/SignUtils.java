package app.elsator.utils;

/**
 * The request signature that RequestSigner sends: the MD5 of the request's parameters and nonce.
 */
public class SignUtils {
    public static String sign(String content) {
        return StringUtil.md5(content);
    }
}

/*
 * Encrypts a UTF-8 string with an RSA public key given as Base64 of an X.509 SubjectPublicKeyInfo
 * encoding and returns Base64 ciphertext; the key is parsed on every call and every failure
 * propagates.
 */
package app.elsator.utils;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaUtils {

    public static String encrypt(String content, String publicKey) throws Exception {
        byte[] buff = Base64Util.decode(publicKey);
        byte[] encryptBytes = rsaEncrypt(content.getBytes("UTF-8"), buff);
        return Base64Util.encode(encryptBytes);
    }

    public static byte[] rsaEncrypt(byte[] plainBytes, byte[] keyBytes) throws Exception {
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PublicKey publicKey = keyFactory.generatePublic(keySpec);
        // PKCS#1 v1.5 padding caps input at the key size in bytes minus 11, e.g. 245 bytes for a
        // 2048-bit key; longer input makes doFinal throw.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return cipher.doFinal(plainBytes);
    }
}

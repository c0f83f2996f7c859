/*
 * Adds signing headers to an outgoing OkHttp request: it flattens the request's parameters into
 * one string, appends the current millisecond timestamp and signs the result with SignUtils. The
 * timestamp goes into the nonce header and the signature into the sign header, both on the
 * supplied builder, which the caller must build for them to take effect. Methods other than POST,
 * PUT, GET and DELETE, and POST or PUT without a body, get no headers.
 */
package app.elsator.utils;

import android.text.TextUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.Charset;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;

public class RequestSigner {

    /**
     * 签名
     */
    public static void signRequest(Request request, Request.Builder builder) {
        if (request != null && builder != null) {
            StringBuilder queryBuilder = null;
            RequestBody requestBody = request.body();
            if (request.method().equals("POST") || request.method().equals("PUT")) {
                if (requestBody != null) {
                    //参数
                    if (requestBody instanceof FormBody) {
                        //表单 （X-www-from－urlencoded）
                        FormBody formRequestBody = (FormBody) requestBody;
                        queryBuilder = new StringBuilder();
                        for (int i = 0; i < formRequestBody.size(); i++) {
                            // Name and value are appended with no separators, still URL-encoded,
                            // in body order: fields a=1 and b=2 give "a1b2".
                            queryBuilder.append(formRequestBody.encodedName(i));
                            queryBuilder.append(formRequestBody.encodedValue(i));
                        }
                    } else {
                        //raw 其他
                        queryBuilder = new StringBuilder();
                        Buffer buffer = new Buffer();
                        try {
                            // If writing fails, the buffer may be partial or empty and is still
                            // signed.
                            requestBody.writeTo(buffer);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Charset charset = Charset.forName("UTF-8");
                        MediaType contentType = requestBody.contentType();
                        if (contentType != null) {
                            // Uses the content type's charset when it names one, otherwise UTF-8.
                            charset = contentType.charset(Charset.forName("UTF-8"));
                        }

                        if (charset != null) {
                            queryBuilder.append(buffer.readString(charset));
                        }
                    }
                }
            } else if (request.method().equals("GET") || request.method().equals("DELETE")) {
                //参数
                queryBuilder = new StringBuilder();
                String tempUrl = request.url().url().toString();
                int index = tempUrl.indexOf("?");
                if (index != -1) {
                    tempUrl = tempUrl.substring(tempUrl.indexOf("?") + 1);

                    // Separators are removed before decoding, so "?a=1&b=x%20y" becomes "a1bx%20y"
                    // and then "a1bx y"; a URL without '?' leaves the builder empty, so only the
                    // timestamp is signed.
                    tempUrl = tempUrl.replaceAll("&", "");
                    String originParameters = tempUrl.replaceAll("=", "");
                    try {
                        queryBuilder.append(URLDecoder.decode(originParameters, "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }

            if (queryBuilder != null) {
                String timestamp = String.valueOf(System.currentTimeMillis());
                queryBuilder.append(timestamp);
                //添加公用的头部
                builder.addHeader("x-qqw-request-nonce", timestamp);
                try {
                    String signature = SignUtils.sign(queryBuilder.toString());
                    if (!TextUtils.isEmpty(signature)) {
                        builder.addHeader("x-qqw-request-sign", signature);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}

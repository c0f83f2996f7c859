/*
 * Installs, as the process-wide default socket factory for HttpsURLConnection, a TLS context whose
 * single trust manager logs each check and then delegates it to the platform's default X509 trust
 * manager. It also offers a hostname verifier that likewise defers to HttpsURLConnection's default
 * verifier. Both therefore accept exactly what the platform defaults accept. trustAllHosts affects
 * connections opened after it runs, while setAllowAllHostnameVerifier affects only the connection
 * passed in.
 */
package app.elsator.utils;

import android.util.Log;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * 描述:SSL证书相关帮助类
 */

public class SslUtils {

    private static final HostnameVerifier allowAllVerifier = new HostnameVerifier() {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            // Looks up the default verifier on each call, so a later change to
            // HttpsURLConnection's default is picked up here too.
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    };

    public static void setAllowAllHostnameVerifier(HttpsURLConnection httpsConnection) {
        httpsConnection.setHostnameVerifier(allowAllVerifier);
    }

    private static X509TrustManager defaultTrustManager() throws GeneralSecurityException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory use the system's default trust store.
        factory.init((KeyStore) null);
        for (TrustManager tm : factory.getTrustManagers()) {
            if (tm instanceof X509TrustManager) {
                return (X509TrustManager) tm;
            }
        }
        throw new KeyStoreException("No X509TrustManager available");
    }

    public static void trustAllHosts() {
        final X509TrustManager platformTrustManager;
        try {
            platformTrustManager = defaultTrustManager();
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
            // Without an X509 trust manager nothing is installed and the existing default factory
            // stays in place.
            return;
        }

        X509TrustManager easyTrustManager = new X509TrustManager() {

            @Override
            public void checkClientTrusted(
                    X509Certificate[] chain,
                    String authType) throws CertificateException {
                Log.i("trustAllHosts", "checkClientTrusted");
                platformTrustManager.checkClientTrusted(chain, authType);
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain,
                                           String authType) throws CertificateException {
                Log.i("trustAllHosts", "checkServerTrusted");
                platformTrustManager.checkServerTrusted(chain, authType);
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return platformTrustManager.getAcceptedIssuers();
            }

        };

        TrustManager[] trustManagers = new TrustManager[]{easyTrustManager};

        SSLContext sc;
        try {
            sc = SSLContext.getInstance("TLS");
            sc.init(null, trustManagers, new SecureRandom());
            // Any failure here is only printed, leaving the previous default factory in place.
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

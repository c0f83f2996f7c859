/*
 * Builds MerchantApi services over one shared OkHttpClient and caches one service per base URL.
 * The interceptor reads the token from PrefsUtils and both switches from ApiConfig on each
 * request, so a new token or a switch change applies to the next call without rebuilding anything.
 */
package app.elsator.network;

import app.elsator.ApiConfig;
import app.elsator.App;
import app.elsator.utils.PrefsUtils;
import app.elsator.utils.RequestSigner;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the MerchantApi service for a base URL. Every request carries the stored login token and
 * the platform's two data switches, and is signed by RequestSigner.
 */
public class ApiClient {
    private static final ApiClient INSTANCE = new ApiClient();

    private final Map<String, MerchantApi> services = new HashMap<>();
    /**
     * Shared by every cached service, so the 15 s connect timeout, the 30 s read timeout and the
     * interceptor apply to all base URLs.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(chain -> {
                Request request = chain.request();
                Request.Builder builder = request.newBuilder()
                        .header("token", PrefsUtils.getString(App.getApplication(), "token"))
                        .header("switchState", ApiConfig.getSwitchState())
                        .header("threeDataSwitchState", ApiConfig.getThreeDataSwitchState());
                // The signer is given the original request, without the three headers, and runs
                // before build(), so whatever it adds to the builder is sent.
                RequestSigner.signRequest(request, builder);
                return chain.proceed(builder.build());
            })
            .build();

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    /**
     * Writes the static field that the interceptor reads, so the change reaches every later
     * request on any service.
     */
    public void setSwitchState(String state) {
        ApiConfig.switchState = state;
    }

    public void setThreeDataSwitchState(String state) {
        ApiConfig.threeDataSwitchState = state;
    }

    /**
     * Synchronized so that two threads asking for the same URL cannot both build and store a
     * service. Retrofit rejects a base URL that does not end in "/", and that throw happens before
     * anything is cached.
     */
    public synchronized MerchantApi getService(String baseUrl) {
        MerchantApi service = services.get(baseUrl);
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(MerchantApi.class);
            services.put(baseUrl, service);
        }
        return service;
    }
}

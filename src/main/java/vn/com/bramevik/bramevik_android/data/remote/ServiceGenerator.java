package vn.com.bramevik.bramevik_android.data.remote;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.net.CookieHandler;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;
import vn.com.bramevik.bramevik_android.utils.ParamsConstants;

/**
 * Builds the Retrofit services. One OkHttp client is shared; its cookies go through the
 * process-wide CookieHandler that CookieUtil installs.
 */
@Singleton
public class ServiceGenerator {
    private final Gson gson;
    private OkHttpClient httpClient;

    @Inject
    public ServiceGenerator(Gson gson) {
        this.gson = gson;
    }

    /**
     * Every call of the service sends what the stored login implies: the Authorization value kept
     * under PREF_JWT (already "Bearer ...") and the Language header, unless the call sets its own
     * Language.
     */
    public <S> S createServiceHeader(Class<S> serviceClass, String baseUrl, SharedPreferences prefs) {
        OkHttpClient client = getHttpClient().newBuilder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    Request.Builder builder = request.newBuilder();
                    String jwt = prefs.getString(ParamsConstants.PREF_JWT, "");
                    if (!ObjectUtil.isEmptyStr(jwt))
                        builder.header(ParamsConstants.PARAM_AUTHORIZATION, jwt);
                    if (request.header(ParamsConstants.PARAM_LANGUAGE) == null)
                        builder.header(ParamsConstants.PARAM_LANGUAGE, prefs.getString(ParamsConstants.PREF_LANGUAGE, "vi"));
                    return chain.proceed(builder.build());
                })
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(serviceClass);
    }

    private synchronized OkHttpClient getHttpClient() {
        if (httpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            CookieHandler cookieHandler = CookieHandler.getDefault();
            if (cookieHandler != null)
                builder.cookieJar(new JavaNetCookieJar(cookieHandler));
            httpClient = builder.build();
        }
        return httpClient;
    }
}

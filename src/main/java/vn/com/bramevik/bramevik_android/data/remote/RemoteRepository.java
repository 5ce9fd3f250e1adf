/*
 * Turns each server endpoint into a lazily run RxJava Single backed by a synchronous Retrofit
 * call. In outline, each public method installs a global handler that logs undeliverable Rx
 * errors, checks connectivity, and builds a JSON or multipart body from the caller's map or lists
 * when the endpoint takes one. It then runs the call through processCall and emits either the
 * typed body of a 200 reply or a DTO parsed from the error body. Many methods also scan the
 * reply's message for INVALID_TOKEN and open the login screen through goToLogin instead of
 * emitting. Some methods reject codes outside 1 to 499 as a NetworkErrorException, and some add
 * the device's current coordinates from the App singleton to the request.
 */
package vn.com.bramevik.bramevik_android.data.remote;

import android.accounts.NetworkErrorException;
import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;

import io.reactivex.Single;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.data.remote.dto.Avatar;
import vn.com.bramevik.bramevik_android.data.remote.dto.CategoryGroupModel;
import vn.com.bramevik.bramevik_android.data.remote.dto.CategoryModel;
import vn.com.bramevik.bramevik_android.data.remote.dto.Comment;
import vn.com.bramevik.bramevik_android.data.remote.dto.CommentChildData;
import vn.com.bramevik.bramevik_android.data.remote.dto.CommentData;
import vn.com.bramevik.bramevik_android.data.remote.dto.CreateBooking;
import vn.com.bramevik.bramevik_android.data.remote.dto.DetailPayment;
import vn.com.bramevik.bramevik_android.data.remote.dto.ExchangeRateItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.FeeWithdraw;
import vn.com.bramevik.bramevik_android.data.remote.dto.FileTMP;
import vn.com.bramevik.bramevik_android.data.remote.dto.HistoryTransaction;
import vn.com.bramevik.bramevik_android.data.remote.dto.InfoQR;
import vn.com.bramevik.bramevik_android.data.remote.dto.LikeItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.ListIntroducers;
import vn.com.bramevik.bramevik_android.data.remote.dto.ListTip;
import vn.com.bramevik.bramevik_android.data.remote.dto.NotificationData;
import vn.com.bramevik.bramevik_android.data.remote.dto.OrderItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.ProductServiceItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.ProminentMemberItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.SellCartItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.SellInfoDeliveryItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.SellPostItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.SellProductData;
import vn.com.bramevik.bramevik_android.data.remote.dto.SellProductItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.ServiceInfoDetail;
import vn.com.bramevik.bramevik_android.data.remote.dto.ServiceInfoItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.ServiceSellItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.Setting;
import vn.com.bramevik.bramevik_android.data.remote.dto.StatusOrderItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.TechnicalModel;
import vn.com.bramevik.bramevik_android.data.remote.dto.TotalItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.User;
import vn.com.bramevik.bramevik_android.data.remote.dto.VatItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.VideoItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.WithdrawItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.EObject;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.StringRespond;
import vn.com.bramevik.bramevik_android.data.remote.service.StandardService;
import vn.com.bramevik.bramevik_android.ui.component.home.HomeActivity;
import vn.com.bramevik.bramevik_android.ui.component.login.LoginActivity;
import vn.com.bramevik.bramevik_android.utils.CommonUtils;
import vn.com.bramevik.bramevik_android.utils.Constants;
import vn.com.bramevik.bramevik_android.utils.NetworkUtils;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;
import vn.com.bramevik.bramevik_android.utils.Settings;

/**
 * Keeps no per-request state. Each request asks the injected ServiceGenerator for a fresh
 * StandardService through createServiceHeader, passing Settings.URL_SERVER and the App's setting
 * preference. That lookup happens inside each Single's body, so whatever the generator reads from
 * those settings is read at subscribe time, not when the Single is built. Every reply, on success
 * or error, is handed to subscribers through onSuccess unless a method's own checks turn it into
 * onError or a redirect.
 */
public class RemoteRepository implements RemoteSource {
    /**
     * Log tag used by the lambda that each public method installs as RxJava's global error
     * handler. Errors that reach that handler were raised after the Single's subscriber was gone,
     * so there was no downstream left to take them.
     */
    private final String UNDELIVERABLE_EXCEPTION_TAG = "UNDELIVERABLE_EXCEPTION";
    /**
     * Factory for Retrofit service proxies. It is set once by the injected constructor and read by
     * every request method. It is not final, but nothing in this class assigns it again, so all
     * requests share the same generator.
     */
    private ServiceGenerator serviceGenerator;

    /**
     * Constructor injection through javax.inject. Only the generator is stored; no service proxy
     * or connection is built here, so constructing the repository does no network or disk work.
     */
    @Inject
    public RemoteRepository(ServiceGenerator serviceGenerator) {
        this.serviceGenerator = serviceGenerator;
    }

    /**
     * Executes a Retrofit call synchronously and wraps the outcome in a ServiceResponse. With no
     * connectivity, a null Response or an IOException, the call yields a ServiceResponse built
     * from a ServiceError. Otherwise the HTTP code is kept, together with the parsed body on
     * success or the raw errorBody on failure. Callers rely on that split: they cast the data to
     * their DTO only when the code is 200 and to ResponseBody in every other case.
     */
    private ServiceResponse processCall(Call call, boolean isFile) {
        // This repeats the check that each caller makes before calling. Connectivity can drop
        // between the two checks, and here it yields a ServiceError-based response rather than a
        // thrown exception.
        if (!NetworkUtils.isConnected(App.getContext()))
            return new ServiceResponse(new ServiceError());

        try {
            // execute() blocks the current thread until the server answers or the call fails.
            // Every caller reaches this from inside Single.create, so which thread blocks depends
            // on the scheduler the subscriber chooses with subscribeOn.
            Response response = call.execute();
            // A null Response is given the same ERROR_UNDEFINED ServiceError as an I/O failure, so
            // callers see one shape for both.
            if (ObjectUtil.isNull(response))
                return new ServiceResponse(new ServiceError("Unknown ServiceError", Constants.ERROR_UNDEFINED));

            // The code is read before branching so that both outcomes carry it; callers branch on
            // exactly this value.
            int code = response.code();
            // isSuccessful is true for every 2xx code, but callers compare with exactly 200. A 204
            // reply, for example, carries a body object here yet goes down the callers' error-body
            // branch, where the ResponseBody cast throws and the catch emits the exception through
            // onError.
            if (response.isSuccessful()) {
                // When isFile is true the body is discarded and only the code is reported. Every
                // call in this class passes false, so the converted DTO is always kept.
                return new ServiceResponse(code, isFile ? null : response.body());
            } else {
                // errorBody is an unread okhttp ResponseBody. Callers read it once with string()
                // and parse it into the same DTO type as a success, so a server-side error payload
                // reaches subscribers as ordinary data.
                return new ServiceResponse(code, isFile ? null : response.errorBody());
            }
        } catch (IOException e) {
            // Timeouts, refused connections and other I/O failures during execute end here as
            // ERROR_UNDEFINED rather than propagating. Callers therefore learn of them only
            // through the code and data of the returned ServiceResponse.
            return new ServiceResponse(new ServiceError("Unknown ServiceError", Constants.ERROR_UNDEFINED));
        }
    }

    /**
     * Asks the server to check a login from the caller's map. A 200 reply is emitted as the typed
     * UserRespond. Any other code has its error body parsed into UserRespond and is also emitted
     * through onSuccess, so subscribers must read the DTO to tell acceptance from refusal. No
     * INVALID_TOKEN check is applied.
     */
    @Override
    public Single<User.UserRespond> requestCheckLogin(Map<String, String> checkLogin) {
        // Replaces RxJava's process-wide error handler, so an error raised after a subscriber has
        // disposed is logged at info level instead of going to the default handler. It runs on
        // every call of this method, not once at start-up, and the handler installed last applies
        // to the whole app.
        RxJavaPlugins.setErrorHandler(e -> Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage()));
        // Single.create defers everything inside the lambda until subscription. Calling this
        // method without subscribing sends nothing, and each new subscription repeats the whole
        // request.
        return Single.create(emitter -> {
            // When offline, this fails fast with a NetworkErrorException before any body is built
            // or any service proxy is created.
            if (!NetworkUtils.isConnected(App.getContext())) {
                emitter.onError(new NetworkErrorException());
            } else {
                try {
                    // sendIdPhone receives the caller's own map, not a copy. Any entries it adds
                    // remain in that map after the call, and they are included in the JSON built
                    // on the next line.
                    CommonUtils.sendIdPhone(checkLogin, App.getContext());
                    // JSONObject(Map) turns each entry into a string field. For example, a map
                    // holding user "u1" and password "p" becomes {"user":"u1","password":"p"},
                    // with no guaranteed key order. The media type declares UTF-8 for the text.
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(checkLogin).toString());
                    ServiceResponse response = processCall(serviceGenerator.createServiceHeader(StandardService.class, Settings.URL_SERVER, App.getInstance().getSettingPreference()).checkLogin(requestBody), false);
                    // HTTP_OK is 200. Only that exact code takes the typed branch; every other
                    // code, including other 2xx codes, is treated as an error body.
                    if (response.getCode() == HttpURLConnection.HTTP_OK) {
                        emitter.onSuccess((User.UserRespond) response.getData());
                    } else {
                        // If processCall returned a ServiceError-based response, its data may not
                        // be a ResponseBody. The cast or string() then throws, and the catch below
                        // reports it through onError.
                        emitter.onSuccess((User.UserRespond) EObject.fromJson(((ResponseBody) response.getData()).string(), User.UserRespond.class));
                    }
                } catch (Exception e) {
                    // JSON, cast and I/O exceptions from any step above all end here and become
                    // the Single's error.
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Sends login credentials from the map after sendIdPhone has had it. The flow matches
     * requestCheckLogin except for the login endpoint. There is no INVALID_TOKEN screening, so a
     * rejected login always reaches the subscriber as a parsed UserRespond rather than a redirect.
     */
    @Override
    public Single<User.UserRespond> requestLogin(Map<String, String> login) {
        RxJavaPlugins.setErrorHandler(e -> Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage()));
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext())) {
                emitter.onError(new NetworkErrorException());
            } else {
                try {
                    // Must run before the body is created on the next line, because the
                    // RequestBody is a snapshot of the map's contents at that moment.
                    CommonUtils.sendIdPhone(login, App.getContext());
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                            new JSONObject(login).toString());
                    ServiceResponse response = processCall(serviceGenerator.createServiceHeader(StandardService.class,
                            Settings.URL_SERVER, App.getInstance().getSettingPreference()).login(requestBody), false);
                    // A 400 or 401, for instance, is not an Rx error here. Its body is parsed as
                    // UserRespond and emitted through onSuccess just like a 200.
                    if (response.getCode() == HttpURLConnection.HTTP_OK) {
                        emitter.onSuccess((User.UserRespond) response.getData());
                    } else {
                        emitter.onSuccess((User.UserRespond) EObject.fromJson(((ResponseBody) response.getData()).string(), User.UserRespond.class));
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Posts the caller's map, after sendIdPhone, to loginSocial. Reply handling matches
     * requestLogin: 200 emits the typed UserRespond, anything else is parsed from the error body
     * and still emitted as success. No code-range guard or token check is applied.
     */
    @Override
    public Single<User.UserRespond> requestLoginSocial(Map<String, String> login) {
        RxJavaPlugins.setErrorHandler(e -> Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage()));
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext())) {
                emitter.onError(new NetworkErrorException());
            } else {
                try {
                    CommonUtils.sendIdPhone(login, App.getContext());
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(login).toString());
                    ServiceResponse response = processCall(serviceGenerator.createServiceHeader(StandardService.class, Settings.URL_SERVER, App.getInstance().getSettingPreference()).loginSocial(requestBody), false);

                    // Any non-200 code, including 5xx, takes the error-body branch. If that body
                    // is not valid JSON for UserRespond, the parse throws and the subscriber gets
                    // onError instead.
                    if (response.getCode() == HttpURLConnection.HTTP_OK) {
                        emitter.onSuccess((User.UserRespond) response.getData());
                    } else {
                        emitter.onSuccess((User.UserRespond) EObject.fromJson(((ResponseBody) response.getData()).string(), User.UserRespond.class));
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Builds its own one-entry map from email, so sendIdPhone is not applied here. The reply from
     * both branches is read as ERespond and screened for INVALID_TOKEN. On a match, goToLogin
     * opens LoginActivity from the given activity and onSuccess is not called; any other message
     * is emitted.
     */
    @Override
    public Single<ERespond> requestForgotPassword(String email, Activity activity) {
        RxJavaPlugins.setErrorHandler(e -> Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage()));
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext())) {
                emitter.onError(new NetworkErrorException());
            } else {
                try {
                    Map<String, String> data = new HashMap<>();
                    data.put("email", email);
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                            new JSONObject(data).toString());
                    ServiceResponse response = processCall(serviceGenerator.createServiceHeader(StandardService.class,
                            Settings.URL_SERVER, App.getInstance().getSettingPreference()).forgotPassword(requestBody), false);
                    if (response.getCode() == HttpURLConnection.HTTP_OK) {
                        ERespond respond = (ERespond) response.getData();
                        // contains is a substring test, so any message that includes INVALID_TOKEN
                        // anywhere triggers the redirect. A null message throws here, and the
                        // catch turns that into onError.
                        if (respond.getMessage().contains("INVALID_TOKEN")) {
                            goToLogin(activity);
                        }else {
                            emitter.onSuccess(respond);
                        }
                    } else {
                        // The error branch repeats the same screen, so a token rejection is caught
                        // whether the server sends it with 200 or with another code.
                        ERespond respond = (ERespond) EObject.fromJson(((ResponseBody) response.getData()).string(), ERespond.class);
                        if (respond.getMessage().contains("INVALID_TOKEN")) {
                            goToLogin(activity);
                        }else {
                            emitter.onSuccess(respond);
                        }
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Fetches a captcha through a call with no request body. The reply is a StringRespond on both
     * branches, and no token check is made, so this needs no Activity.
     */
    @Override
    public Single<StringRespond> getCaptcha() {
        RxJavaPlugins.setErrorHandler(e -> Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage()));
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext())) {
                emitter.onError(new NetworkErrorException());
            } else {
                try {
                    // No map or sendIdPhone is involved; the request carries only what the service
                    // proxy adds from createServiceHeader.
                    ServiceResponse response = processCall(serviceGenerator.createServiceHeader(StandardService.class,
                            Settings.URL_SERVER, App.getInstance().getSettingPreference()).getCaptcha(), false);
                    if (response.getCode() == HttpURLConnection.HTTP_OK) {
                        emitter.onSuccess((StringRespond) response.getData());
                    } else {
                        emitter.onSuccess((StringRespond) EObject.fromJson(((ResponseBody) response.getData()).string(), StringRespond.class));
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Calls the logout endpoint with no body. The declared return is a raw Single, but the emitted
     * value is a StringRespond on both branches. There is no INVALID_TOKEN handling and no
     * Activity, so an expired session still reaches the subscriber as data.
     */
    @Override
    public Single logout() {
        RxJavaPlugins.setErrorHandler(e -> Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage()));
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext())) {
                emitter.onError(new NetworkErrorException());
            } else {
                try {
                    ServiceResponse response = processCall(serviceGenerator.createServiceHeader(StandardService.class,
                            Settings.URL_SERVER, App.getInstance().getSettingPreference()).logout(), false);
                    // The 200 body is cast to StringRespond. If the service method is declared
                    // with another body type, the cast throws and the subscriber gets onError.
                    if (response.getCode() == HttpURLConnection.HTTP_OK) {
                        emitter.onSuccess((StringRespond) response.getData());
                    } else {
                        emitter.onSuccess((StringRespond) EObject.fromJson(((ResponseBody) response.getData()).string(), StringRespond.class));
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Registers an account from the map after sendIdPhone. Unlike the login calls, it first
     * screens the HTTP code: codes 1 to 499 are handled as replies, 200 typed and others parsed
     * from the error body. A code of 0 or below, or 500 and above, becomes a NetworkErrorException
     * with the message SERVER_ERROR_CODE. The raw Single emits UserRespond.
     */
    @Override
    public Single register(Map<String, String> registerData) {
        RxJavaPlugins.setErrorHandler(e -> Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage()));
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext())) {
                emitter.onError(new NetworkErrorException());
            } else {
                try {
                    CommonUtils.sendIdPhone(registerData, App.getContext());
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(registerData).toString());
                    ServiceResponse response = processCall(serviceGenerator.createServiceHeader(StandardService.class, Settings.URL_SERVER, App.getInstance().getSettingPreference()).register(requestBody), false);
                    // Worked cases: 200 emits the typed UserRespond, 422 emits the parsed error
                    // body through onSuccess, and 503 emits an Rx error with SERVER_ERROR_CODE.
                    // Server faults therefore reach subscribers as errors, while 4xx replies reach
                    // them as data.
                    if (response.getCode() < 500 && response.getCode() > 0) {
                        if (response.getCode() == HttpURLConnection.HTTP_OK) {
                            emitter.onSuccess((User.UserRespond) response.getData());
                        } else {
                            emitter.onSuccess((User.UserRespond) EObject.fromJson(((ResponseBody) response.getData()).string(), User.UserRespond.class));
                        }
                    } else
                        emitter.onError(new NetworkErrorException("SERVER_ERROR_CODE"));

                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Posts the map, after sendIdPhone, to updatePhoneSocial. It combines the register-style code
     * screen with the INVALID_TOKEN check on both reply branches. A 5xx becomes an Rx error, a
     * token message opens the login screen, and every other reply is emitted as UserRespond.
     */
    @Override
    public Single<User.UserRespond> sendRequestUpdatePhone(Map<String, String> map, Activity activity) {
        RxJavaPlugins.setErrorHandler(e -> Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage()));
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext())) {
                emitter.onError(new NetworkErrorException());
            } else {
                try {
                    CommonUtils.sendIdPhone(map, App.getContext());
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(map).toString());
                    ServiceResponse response = processCall(serviceGenerator.createServiceHeader(StandardService.class, Settings.URL_SERVER, App.getInstance().getSettingPreference()).updatePhoneSocial(requestBody), false);
                    // The range test wraps the 200 test, so a 500 is turned into SERVER_ERROR_CODE
                    // and never reaches the error-body parser, unlike in methods without this
                    // guard.
                    if (response.getCode() < 500 && response.getCode() > 0) {
                        if (response.getCode() == HttpURLConnection.HTTP_OK) {
                            User.UserRespond userRespond = (User.UserRespond) response.getData();
                            // The message is checked even on 200, so a server that reports an
                            // expired token with a 200 status still triggers the redirect.
                            if (userRespond.getMessage().contains("INVALID_TOKEN")) {
                                goToLogin(activity);
                            }else {
                                emitter.onSuccess(userRespond);
                            }
                        } else {
                            User.UserRespond respond = (User.UserRespond) EObject.fromJson(((ResponseBody) response.getData()).string(), User.UserRespond.class);
                            if (respond.getMessage().contains("INVALID_TOKEN")) {
                                goToLogin(activity);
                            }else {
                                emitter.onSuccess(respond);
                            }
                        }
                    } else
                        emitter.onError(new NetworkErrorException("SERVER_ERROR_CODE"));

                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Uploads two images as multipart parts named file and crop_file, taken from the map keys with
     * the same names. Both must be present: a missing entry leaves a null File, and
     * RequestBody.create or getName then throws inside the try, which reaches the subscriber as
     * onError. Replies on both branches are read as AvatarRespond and screened for INVALID_TOKEN.
     */
    @Override
    public Single updateAvatar(Map<String, File> imageParams, Activity activity) {
        RxJavaPlugins.setErrorHandler(e -> Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage()));
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext())) {
                emitter.onError(new NetworkErrorException());
            } else {
                // The files are looked up inside the Single's lambda, so the map is read at
                // subscription time; changes the caller makes to it before subscribing are seen.
                File file = imageParams.get("file");
                File file_crop = imageParams.get("crop_file");
                try {
                    RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
                    MultipartBody.Part fileIcon = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

                    RequestBody requestBody_crop = RequestBody.create(MediaType.parse("image/*"), file_crop);
                    // The part name crop_file matches the map key, but the two are separate
                    // strings; renaming one does not rename the other.
                    MultipartBody.Part fileIcon_crop = MultipartBody.Part.createFormData("crop_file", file_crop.getName(), requestBody_crop);

                    // Built with createServiceHeader like the other calls, so the signed-in user's
                    // token goes with the upload.
                    ServiceResponse response = processCall(serviceGenerator.createServiceHeader(StandardService.class, Settings.URL_SERVER, App.getInstance().getSettingPreference())
                            .updateAvatar(fileIcon, fileIcon_crop), false);
                    if (response.getCode() == HttpURLConnection.HTTP_OK) {
                        Avatar.AvatarRespond respond = (Avatar.AvatarRespond) response.getData();
                        if (respond.getMessage().contains("INVALID_TOKEN")) {
                            goToLogin(activity);
                        }else {
                            emitter.onSuccess(respond);
                        }
                    } else {
                        // Non-200 replies are parsed into AvatarRespond, so an upload rejected for
                        // size or type is expected to arrive as data with its message, not as an
                        // Rx error.
                        Avatar.AvatarRespond respond = (Avatar.AvatarRespond) EObject.fromJson(((ResponseBody) response.getData()).string(), Avatar.AvatarRespond.class);
                        if (respond.getMessage().contains("INVALID_TOKEN")) {
                            goToLogin(activity);
                        }else {
                            emitter.onSuccess(respond);
                        }
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Loads the signed-in user's profile through a bodiless call. The reply from either branch is
     * screened for INVALID_TOKEN before being emitted. The declared type is a raw Single, but
     * every value it emits is a UserRespond.
     */
    @Override
    public Single getProfileInfo(Activity activity) {
        RxJavaPlugins.setErrorHandler(e -> Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage()));
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext())) {
                emitter.onError(new NetworkErrorException());
            } else {
                try {
                    ServiceResponse response = processCall(serviceGenerator.createServiceHeader(StandardService.class,
                            Settings.URL_SERVER, App.getInstance().getSettingPreference()).getProfileInfo(), false);
                    if (response.getCode() == HttpURLConnection.HTTP_OK) {
                        User.UserRespond respond = (User.UserRespond) response.getData();
                        if (respond.getMessage().contains("INVALID_TOKEN")) {
                            goToLogin(activity);
                        }else {
                            emitter.onSuccess(respond);
                        }
                    } else {
                        // No code-range guard is applied here, so a 5xx reply goes through this
                        // parse. If its body is not UserRespond JSON, the subscriber gets onError.
                        User.UserRespond respond = (User.UserRespond) EObject.fromJson(((ResponseBody) response.getData()).string(), User.UserRespond.class);
                        if (respond.getMessage().contains("INVALID_TOKEN")) {
                            goToLogin(activity);
                        }else {
                            emitter.onSuccess(respond);
                        }
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Registers a technician profile. After sendIdPhone, the map becomes the JSON object, and an
     * images array is added only when imageList is not empty. The same 1-to-499 guard as register
     * applies, and both reply branches are screened for INVALID_TOKEN.
     */
    @Override
    public Single<User.UserRespond> requestRegisterTech(HashMap<String, String> map, Activity activity, final List<String> imageList) {
        RxJavaPlugins.setErrorHandler(e -> Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage()));
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext())) {
                emitter.onError(new NetworkErrorException());
            } else {
                try {
                    CommonUtils.sendIdPhone(map, App.getContext());
                    JSONObject data = new JSONObject(map);
                    // Example: imageList ["41","42"] adds "images":["41","42"] next to the map's
                    // fields. An empty list omits the key entirely rather than sending [].
                    if (!ObjectUtil.isEmptyList(imageList)) {
                        // put replaces any existing value, so an images entry already in the map
                        // is overwritten by this array when the list is non-empty.
                        data.put("images", new JSONArray(imageList));
                    }
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString());
                    ServiceResponse response = processCall(serviceGenerator.createServiceHeader(StandardService.class, Settings.URL_SERVER, App.getInstance().getSettingPreference()).registerTech(requestBody), false);
                    if (response.getCode() < 500 && response.getCode() > 0) {
                        if (response.getCode() == HttpURLConnection.HTTP_OK) {
                            User.UserRespond respond = (User.UserRespond) response.getData();
                            if (respond.getMessage().contains("INVALID_TOKEN")) {
                                goToLogin(activity);
                            }else {
                                emitter.onSuccess(respond);
                            }
                        } else {
                            User.UserRespond respond = (User.UserRespond) EObject.fromJson(((ResponseBody) response.getData()).string(), User.UserRespond.class);
                            if (respond.getMessage().contains("INVALID_TOKEN")) {
                                goToLogin(activity);
                            }else {
                                emitter.onSuccess(respond);
                            }
                        }
                    } else
                        emitter.onError(new NetworkErrorException("SERVER_ERROR_CODE"));

                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Uploads any number of image files in one multipart request to uploadTmpUserFile. Each file
     * becomes a part named img, in list order. The reply is FileTMPRespond, parsed via
     * ERespond.fromJson on non-200 codes. No token check or code-range guard is applied.
     */
    @Override
    public Single uploadUserTmpFiles(List<File> files) {
        RxJavaPlugins.setErrorHandler(e -> Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage()));
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext())) {
                emitter.onError(new NetworkErrorException());
            } else {
                try {
                    List<MultipartBody.Part> listFiles = new ArrayList<>();
                    // Example: three files give three parts, all named img and told apart only by
                    // their file names. A null element makes RequestBody.create or getName throw,
                    // and the whole upload fails through onError.
                    for (File file : files) {
                        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
                        MultipartBody.Part fileIcon = MultipartBody.Part.createFormData("img", file.getName(), requestBody);
                        listFiles.add(fileIcon);
                    }
                    ServiceResponse response = processCall(serviceGenerator.createServiceHeader(StandardService.class, Settings.URL_SERVER, App.getInstance().getSettingPreference()).uploadTmpUserFile(listFiles), false);
                    if (response.getCode() == HttpURLConnection.HTTP_OK) {
                        emitter.onSuccess(((FileTMP.FileTMPRespond) response.getData()));
                    } else {
                        emitter.onSuccess((FileTMP.FileTMPRespond) ERespond.fromJson(((ResponseBody) response.getData()).string(), FileTMP.FileTMPRespond.class));
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Saves profile fields from the map after sendIdPhone, using the updateProfile endpoint.
     * Replies from 1 to 499 are emitted as UserRespond after the INVALID_TOKEN check, and other
     * codes become SERVER_ERROR_CODE. Whatever sendIdPhone adds stays in the caller's map after
     * the call.
     */
    @Override
    public Single<User.UserRespond> sendRequestUpdateProfile(Map<String, String> map, Activity activity) {
        RxJavaPlugins.setErrorHandler(e -> Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage()));
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext())) {
                emitter.onError(new NetworkErrorException());
            } else {
                try {
                    CommonUtils.sendIdPhone(map, App.getContext());
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(map).toString());
                    ServiceResponse response = processCall(serviceGenerator.createServiceHeader(StandardService.class, Settings.URL_SERVER, App.getInstance().getSettingPreference()).updateProfile(requestBody), false);
                    if (response.getCode() < 500 && response.getCode() > 0) {
                        if (response.getCode() == HttpURLConnection.HTTP_OK) {
                            User.UserRespond respond = (User.UserRespond) response.getData();
                            if (respond.getMessage().contains("INVALID_TOKEN")) {
                                goToLogin(activity);
                            }else {
                                emitter.onSuccess(respond);
                            }
                        } else {
                            User.UserRespond respond = (User.UserRespond) EObject.fromJson(((ResponseBody) response.getData()).string(), User.UserRespond.class);
                            if (respond.getMessage().contains("INVALID_TOKEN")) {
                                goToLogin(activity);
                            }else {
                                emitter.onSuccess(respond);
                            }
                        }
                    } else
                        emitter.onError(new NetworkErrorException("SERVER_ERROR_CODE"));

                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Sends only image ids to update_info_technical; no other fields are posted. The body starts
     * as an empty JSON object and is rebuilt only when imageIds is non-empty, so an empty list
     * posts {}. The 1-to-499 guard and the token check apply to the reply.
     */
    @Override
    public Single<ServiceInfoItem.ServiceInfoRespond> sendRequestUpdateServiceInfo(List<String> imageIds, Activity activity) {
        RxJavaPlugins.setErrorHandler(e -> Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage()));
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext())) {
                emitter.onError(new NetworkErrorException());
            } else {
                try {
                    JSONObject data = new JSONObject();
                    // Created before the check so the empty-list path still has a body. The put
                    // below changes data, but it does not change a RequestBody that has already
                    // been serialized, which is why the body is created again after the put.
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString());
                    if (!ObjectUtil.isEmptyList(imageIds)) {
                        // Example: imageIds ["7","9"] gives {"images":["7","9"]}.
                        data.put("images", new JSONArray(imageIds));
                        requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString());
                    }
                    ServiceResponse response = processCall(serviceGenerator.createServiceHeader(StandardService.class, Settings.URL_SERVER, App.getInstance().getSettingPreference()).update_info_technical(requestBody), false);
                    if (response.getCode() < 500 && response.getCode() > 0) {
                        if (response.getCode() == HttpURLConnection.HTTP_OK) {
                            ServiceInfoItem.ServiceInfoRespond respond = (ServiceInfoItem.ServiceInfoRespond) response.getData();
                            if (respond.getMessage().contains("INVALID_TOKEN")) {
                                goToLogin(activity);
                            }else {
                                emitter.onSuccess(respond);
                            }
                        } else {
                            ServiceInfoItem.ServiceInfoRespond respond = (ServiceInfoItem.ServiceInfoRespond) EObject.fromJson(((ResponseBody) response.getData()).string(), ServiceInfoItem.ServiceInfoRespond.class);
                            if (respond.getMessage().contains("INVALID_TOKEN")) {
                                goToLogin(activity);
                            }else {
                                emitter.onSuccess(respond);
                            }
                        }
                    } else
                        emitter.onError(new NetworkErrorException("SERVER_ERROR_CODE"));

                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Searches services near the device. At subscription time, the App's currentLatLong, if set,
     * is written into searchData as lat and long strings before the JSON is built. The 1-to-499
     * guard and the INVALID_TOKEN check apply to the TechnicalModel reply.
     */
    @Override
    public Single<TechnicalModel> sendRequestGetServiceList(Map<String, String> searchData, Activity activity) {
        RxJavaPlugins.setErrorHandler(e -> Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage()));
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext())) {
                emitter.onError(new NetworkErrorException());
            } else {
                try {
                    // The position is read inside the lambda, so each subscription uses the latest
                    // value on the App instance.
                    LatLng latLng = App.getInstance().currentLatLong;
                    if (!ObjectUtil.isNull(latLng)) {
                        // Example: a position of 10.5, 106.25 becomes lat "10.5" and long "106.25"
                        // via String.valueOf. With no known position, the keys stay as the caller
                        // left them. Either way the caller's map is changed in place.
                        searchData.put("lat", String.valueOf(latLng.latitude));
                        searchData.put("long", String.valueOf(latLng.longitude));
                    }
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(searchData).toString());
                    ServiceResponse response = processCall(serviceGenerator.createServiceHeader(StandardService.class, Settings.URL_SERVER, App.getInstance().getSettingPreference()).getServiceList(requestBody), false);
                    if (response.getCode() < 500 && response.getCode() > 0) {
                        if (response.getCode() == HttpURLConnection.HTTP_OK) {
                            TechnicalModel respond = (TechnicalModel) response.getData();
                            if (respond.getMessage().contains("INVALID_TOKEN")) {
                                goToLogin(activity);
                            }else {
                                emitter.onSuccess(respond);
                            }
                        } else {
                            TechnicalModel respond = (TechnicalModel) EObject.fromJson(((ResponseBody) response.getData()).string(), TechnicalModel.class);
                            if (respond.getMessage().contains("INVALID_TOKEN")) {
                                goToLogin(activity);
                            }else {
                                emitter.onSuccess(respond);
                            }
                        }
                    } else
                        emitter.onError(new NetworkErrorException("SERVER_ERROR_CODE"));

                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Fetches one service's details, sending the search map unchanged with no location added. The
     * reply is ServiceInfoDetail.ServiceInfoRespond, subject to the 1-to-499 guard and the
     * INVALID_TOKEN check on both branches.
     */
    @Override
    public Single<ServiceInfoDetail.ServiceInfoRespond> sendRequestGetServiceDetail(Map<String, String> searchData, Activity activity) {
        RxJavaPlugins.setErrorHandler(e -> Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage()));
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext())) {
                emitter.onError(new NetworkErrorException());
            } else {
                try {
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(searchData).toString());
                    ServiceResponse response = processCall(serviceGenerator.createServiceHeader(StandardService.class, Settings.URL_SERVER, App.getInstance().getSettingPreference()).getServiceInfoDetail(requestBody), false);
                    if (response.getCode() < 500 && response.getCode() > 0) {
                        if (response.getCode() == HttpURLConnection.HTTP_OK) {
                            ServiceInfoDetail.ServiceInfoRespond respond = (ServiceInfoDetail.ServiceInfoRespond) response.getData();
                            if (respond.getMessage().contains("INVALID_TOKEN")) {
                                goToLogin(activity);
                            }else {
                                emitter.onSuccess(respond);
                            }
                        } else {
                            ServiceInfoDetail.ServiceInfoRespond respond = (ServiceInfoDetail.ServiceInfoRespond) EObject.fromJson(((ResponseBody) response.getData()).string(), ServiceInfoDetail.ServiceInfoRespond.class);
                            if (respond.getMessage().contains("INVALID_TOKEN")) {
                                goToLogin(activity);
                            }else {
                                emitter.onSuccess(respond);
                            }
                        }
                    } else
                        emitter.onError(new NetworkErrorException("SERVER_ERROR_CODE"));

                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Sends the caller's map to the notification endpoint and emits NotificationDataRespond. There
     * is no code-range guard, so a 5xx error body is parsed like any other non-200 reply and then
     * token-checked before emission.
     */
    @Override
    public Single<NotificationData.NotificationDataRespond> sendRequestGetNotification(Map<String, String> searchData, Activity activity) {
        RxJavaPlugins.setErrorHandler(e -> Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage()));
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext())) {
                emitter.onError(new NetworkErrorException());
            } else {
                try {
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(searchData).toString());
                    ServiceResponse response = processCall(serviceGenerator.createServiceHeader(StandardService.class, Settings.URL_SERVER, App.getInstance().getSettingPreference()).getNotification(requestBody), false);
                    if (response.getCode() == HttpURLConnection.HTTP_OK) {
                        NotificationData.NotificationDataRespond respond = (NotificationData.NotificationDataRespond) response.getData();
                        if (respond.getMessage().contains("INVALID_TOKEN")) {
                            goToLogin(activity);
                        }else {
                            emitter.onSuccess(respond);
                        }
                    } else {
                        NotificationData.NotificationDataRespond respond = (NotificationData.NotificationDataRespond) EObject.fromJson(((ResponseBody) response.getData()).string(), NotificationData.NotificationDataRespond.class);
                        if (respond.getMessage().contains("INVALID_TOKEN")) {
                            goToLogin(activity);
                        }else {
                            emitter.onSuccess(respond);
                        }
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Marks notifications as read using the id list held on the App instance, not a parameter.
     * With an empty list it emits an IllegalStateException and returns before building a request,
     * so an empty notification_ids array is never posted. The ERespond reply is not token-checked.
     */
    @Override
    public Single<ERespond> sendRequestReadNotification() {
        RxJavaPlugins.setErrorHandler(e -> Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage()));
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext())) {
                emitter.onError(new NetworkErrorException());
            } else {
                try {
                    // The list is read at subscription time, so ids added to the App instance
                    // after this method is called but before subscription are included.
                    List<Integer> integerList = App.getInstance().getNotificationReadedIdList();
                    if (ObjectUtil.isEmptyList(integerList)) {
                        emitter.onError(new IllegalStateException("No notification ids to mark as read"));
                        // The return is needed. Without it the method would go on to post and then
                        // call onSuccess after onError, which a Single ignores.
                        return;
                    }

                    // Example: ids [3, 8, 15] give {"notification_ids":[3,8,15]}. They stay JSON
                    // numbers because the list holds Integers.
                    JSONArray jsonArray = new JSONArray(integerList);
                    JSONObject data = new JSONObject();
                    data.put("notification_ids", jsonArray);

                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString());
                    ServiceResponse response = processCall(serviceGenerator.createServiceHeader(StandardService.class, Settings.URL_SERVER, App.getInstance().getSettingPreference()).readNotification(requestBody), false);
                    if (response.getCode() == HttpURLConnection.HTTP_OK) {
                        emitter.onSuccess(((ERespond) response.getData()));
                    } else {
                        emitter.onSuccess((ERespond) EObject.fromJson(((ResponseBody) response.getData()).string(), ERespond.class));
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Calls updateStatusWork with no body. The reply, from either branch, is read as a UserRespond
     * and screened for INVALID_TOKEN before being emitted. There is no code-range guard.
     */
    @Override
    public Single<User.UserRespond> sendRequestUpdateStatusFinding(Activity activity) {
        RxJavaPlugins.setErrorHandler(e -> Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage()));
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext())) {
                emitter.onError(new NetworkErrorException());
            } else {
                try {
                    ServiceResponse response = processCall(serviceGenerator.createServiceHeader(StandardService.class, Settings.URL_SERVER, App.getInstance().getSettingPreference()).updateStatusWork(), false);
                    if (response.getCode() == HttpURLConnection.HTTP_OK) {
                        User.UserRespond respond = (User.UserRespond) response.getData();
                        if (respond.getMessage().contains("INVALID_TOKEN")) {
                            goToLogin(activity);
                        }else {
                            emitter.onSuccess(respond);
                        }
                    } else {
                        User.UserRespond respond = (User.UserRespond) EObject.fromJson(((ResponseBody) response.getData()).string(), User.UserRespond.class);
                        if (respond.getMessage().contains("INVALID_TOKEN")) {
                            goToLogin(activity);
                        }else {
                            emitter.onSuccess(respond);
                        }
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Lists work near the device. Unlike sendRequestGetServiceList, lat and long are written into
     * data as soon as this method is called, not at subscription. The JSON body is built at
     * subscription from the map as it stands then. Replies of any code are emitted as
     * TechnicalModel without a token check.
     */
    @Override
    public Single<TechnicalModel> sendRequestGetArtisanFindWorkList(Map<String, String> data) {
        RxJavaPlugins.setErrorHandler(e -> Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage()));
        // Because the position is read outside the Single, a null currentLatLong at call time
        // leaves the keys out, even if a location arrives before subscription. Resubscribing does
        // not refresh them.
        LatLng latLng = App.getInstance().currentLatLong;
        if (!ObjectUtil.isNull(latLng)) {
            data.put("lat", String.valueOf(latLng.latitude));
            data.put("long", String.valueOf(latLng.longitude));
        }
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext())) {
                emitter.onError(new NetworkErrorException());
            } else {
                try {
                    // Built inside the lambda, so other changes the caller makes to data after
                    // this method returns and before subscription are still sent.
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(data).toString());
                    ServiceResponse response = processCall(serviceGenerator.createServiceHeader(StandardService.class, Settings.URL_SERVER, App.getInstance().getSettingPreference()).getArtisanFindWorkList(requestBody), false);
                    if (response.getCode() == HttpURLConnection.HTTP_OK) {
                        emitter.onSuccess(((TechnicalModel) response.getData()));
                    } else {
                        emitter.onSuccess((TechnicalModel) EObject.fromJson(((ResponseBody) response.getData()).string(), TechnicalModel.class));
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Posts a rating from the map. The device position is added eagerly when the method is called,
     * as in sendRequestGetArtisanFindWorkList, and the caller's map keeps lat and long afterwards.
     * Both reply branches are read as ERespond and screened for INVALID_TOKEN.
     */
    @Override
    public Single<ERespond> sendRequestRating(Map<String, String> data, Activity activity) {
        RxJavaPlugins.setErrorHandler(e -> Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage()));
        // Example: with currentLatLong at 21.0, 105.8, the posted JSON gains "lat":"21.0" and
        // "long":"105.8" alongside the rating fields.
        LatLng latLng = App.getInstance().currentLatLong;
        if (!ObjectUtil.isNull(latLng)) {
            data.put("lat", String.valueOf(latLng.latitude));
            data.put("long", String.valueOf(latLng.longitude));
        }
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext())) {
                emitter.onError(new NetworkErrorException());
            } else {
                try {
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(data).toString());
                    ServiceResponse response = processCall(serviceGenerator.createServiceHeader(StandardService.class, Settings.URL_SERVER, App.getInstance().getSettingPreference()).rating(requestBody), false);
                    if (response.getCode() == HttpURLConnection.HTTP_OK) {
                        ERespond respond = (ERespond) response.getData();
                        if (respond.getMessage().contains("INVALID_TOKEN")) {
                            goToLogin(activity);
                        }else {
                            emitter.onSuccess(respond);
                        }
                    } else {
                        ERespond respond = (ERespond) EObject.fromJson(((ResponseBody) response.getData()).string(), ERespond.class);
                        if (respond.getMessage().contains("INVALID_TOKEN")) {
                            goToLogin(activity);
                        }else {
                            emitter.onSuccess(respond);
                        }
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Fetches category groups with no parameters. Replies of any code are emitted as
     * CategoryGroupModel without a token check, and the method takes no Activity.
     */
    @Override
    public Single<CategoryGroupModel> sendRequestGetCategoryParent() {
        RxJavaPlugins.setErrorHandler(e -> Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage()));
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext())) {
                emitter.onError(new NetworkErrorException());
            } else {
                try {
                    ServiceResponse response = processCall(serviceGenerator.createServiceHeader(StandardService.class, Settings.URL_SERVER, App.getInstance().getSettingPreference()).getGroupCategory(), false);
                    if (response.getCode() == HttpURLConnection.HTTP_OK) {
                        emitter.onSuccess(((CategoryGroupModel) response.getData()));
                    } else {
                        emitter.onSuccess((CategoryGroupModel) EObject.fromJson(((ResponseBody) response.getData()).string(), CategoryGroupModel.class));
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Posts a comment from the map plus an optional image_list array of image URLs. The reply, a
     * CommentRespond, is token-checked on both branches. There is no code-range guard, so a 5xx
     * body that parses is emitted as success.
     */
    @Override
    public Single<Comment.CommentRespond> sendRequestToPostComment(Map<String, String> data, List<String> imageUrlList, Activity activity) {
        RxJavaPlugins.setErrorHandler(e -> Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage()));
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext())) {
                emitter.onError(new NetworkErrorException());
            } else {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // Example: two URLs add "image_list":[u1,u2] after the map's fields. With an
                    // empty list the key is left out, not sent as [].
                    if (!ObjectUtil.isEmptyList(imageUrlList)) {
                        jsonObject.put("image_list", new JSONArray(imageUrlList));
                    }
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                    ServiceResponse response = processCall(serviceGenerator.createServiceHeader(StandardService.class, Settings.URL_SERVER, App.getInstance().getSettingPreference()).sendComment(requestBody), false);
                    if (response.getCode() == HttpURLConnection.HTTP_OK) {
                        Comment.CommentRespond respond = (Comment.CommentRespond) response.getData();
                        if (respond.getMessage().contains("INVALID_TOKEN")) {
                            goToLogin(activity);
                        }else {
                            emitter.onSuccess(respond);
                        }
                    } else {
                        Comment.CommentRespond respond = (Comment.CommentRespond) EObject.fromJson(((ResponseBody) response.getData()).string(), Comment.CommentRespond.class);
                        if (respond.getMessage().contains("INVALID_TOKEN")) {
                            goToLogin(activity);
                        }else {
                            emitter.onSuccess(respond);
                        }
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Loads a page of comments as CommentDataRespond. The map is sent as is and no token check is
     * applied, so the method needs no Activity.
     */
    @Override
    public Single<CommentData.CommentDataRespond> sendRequestGetCommentList(Map<String, String> data) {
        RxJavaPlugins.setErrorHandler(e -> Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage()));
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext())) {
                emitter.onError(new NetworkErrorException());
            } else {
                try {
                    // Paging or filter keys, if any, come only from the caller's map; this method
                    // adds nothing to it.
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(data).toString());
                    ServiceResponse response = processCall(serviceGenerator.createServiceHeader(StandardService.class, Settings.URL_SERVER, App.getInstance().getSettingPreference()).getCommentList(requestBody), false);
                    if (response.getCode() == HttpURLConnection.HTTP_OK) {
                        emitter.onSuccess(((CommentData.CommentDataRespond) response.getData()));
                    } else {
                        emitter.onSuccess((CommentData.CommentDataRespond) EObject.fromJson(((ResponseBody) response.getData()).string(), CommentData.CommentDataRespond.class));
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Fetches a single comment as CommentRespond, the same type sendRequestToPostComment emits.
     * The map is sent unchanged, and replies of every code are emitted without a token check.
     */
    @Override
    public Single<Comment.CommentRespond> sendRequestGetCommentDetail(Map<String, String> data) {
        RxJavaPlugins.setErrorHandler(e -> Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage()));
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext())) {
                emitter.onError(new NetworkErrorException());
            } else {
                try {
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(data).toString());
                    ServiceResponse response = processCall(serviceGenerator.createServiceHeader(StandardService.class, Settings.URL_SERVER, App.getInstance().getSettingPreference()).getCommentDetail(requestBody), false);
                    if (response.getCode() == HttpURLConnection.HTTP_OK) {
                        emitter.onSuccess(((Comment.CommentRespond) response.getData()));
                    } else {
                        emitter.onSuccess((Comment.CommentRespond) EObject.fromJson(((ResponseBody) response.getData()).string(), Comment.CommentRespond.class));
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Loads the replies under a comment as CommentChildDataRespond. The map is sent as is, with no
     * token check and no code-range guard.
     */
    @Override
    public Single<CommentChildData.CommentChildDataRespond> sendRequestGetCommentChildList(Map<String, String> data) {
        RxJavaPlugins.setErrorHandler(e -> Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage()));
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext())) {
                emitter.onError(new NetworkErrorException());
            } else {
                try {
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(data).toString());
                    ServiceResponse response = processCall(serviceGenerator.createServiceHeader(StandardService.class, Settings.URL_SERVER, App.getInstance().getSettingPreference()).getCommentChildList(requestBody), false);
                    if (response.getCode() == HttpURLConnection.HTTP_OK) {
                        emitter.onSuccess(((CommentChildData.CommentChildDataRespond) response.getData()));
                    } else {
                        emitter.onSuccess((CommentChildData.CommentChildDataRespond) EObject.fromJson(((ResponseBody) response.getData()).string(), CommentChildData.CommentChildDataRespond.class));
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Bodiless fetch of the tip list. Both branches are screened for INVALID_TOKEN before
     * ListTipRespond is emitted. A reply whose message is null throws at the contains call and
     * reaches the subscriber through onError.
     */
    @Override
    public Single<ListTip.ListTipRespond> getListTip(Activity activity) {
        RxJavaPlugins.setErrorHandler(e -> Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage()));
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext())) {
                emitter.onError(new NetworkErrorException());
            } else {
                try {
                    ServiceResponse response = processCall(serviceGenerator.createServiceHeader(StandardService.class, Settings.URL_SERVER, App.getInstance().getSettingPreference()).getListTip(), false);
                    if (response.getCode() == HttpURLConnection.HTTP_OK) {
                        ListTip.ListTipRespond respond = (ListTip.ListTipRespond) response.getData();
                        if (respond.getMessage().contains("INVALID_TOKEN")) {
                            goToLogin(activity);
                        }else {
                            emitter.onSuccess(respond);
                        }
                    } else {
                        ListTip.ListTipRespond respond = (ListTip.ListTipRespond) EObject.fromJson(((ResponseBody) response.getData()).string(), ListTip.ListTipRespond.class);
                        if (respond.getMessage().contains("INVALID_TOKEN")) {
                            goToLogin(activity);
                        }else {
                            emitter.onSuccess(respond);
                        }
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Creates a booking from the map and emits CreateBookingRespond. An INVALID_TOKEN message on
     * either branch opens the login screen instead. With no code-range guard, a 5xx reply is
     * parsed from its error body like a 4xx.
     */
    @Override
    public Single<CreateBooking.CreateBookingRespond> createBooking(Map<String, String> map, Activity activity) {
        RxJavaPlugins.setErrorHandler(e -> Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage()));
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext())) {
                emitter.onError(new NetworkErrorException());
            } else {
                try {
                    // The map is wrapped as is; no location or sendIdPhone fields are added here,
                    // unlike some other write calls.
                    JSONObject jsonObject = new JSONObject(map);
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                    ServiceResponse response = processCall(serviceGenerator.createServiceHeader(StandardService.class, Settings.URL_SERVER, App.getInstance().getSettingPreference()).createBooking(requestBody), false);
                    if (response.getCode() == HttpURLConnection.HTTP_OK) {
                        CreateBooking.CreateBookingRespond respond = (CreateBooking.CreateBookingRespond) response.getData();
                        if (respond.getMessage().contains("INVALID_TOKEN")) {
                            goToLogin(activity);
                        }else {
                            emitter.onSuccess(respond);
                        }
                    } else {
                        CreateBooking.CreateBookingRespond respond = (CreateBooking.CreateBookingRespond) EObject.fromJson(((ResponseBody) response.getData()).string(), CreateBooking.CreateBookingRespond.class);
                        if (respond.getMessage().contains("INVALID_TOKEN")) {
                            goToLogin(activity);
                        }else {
                            emitter.onSuccess(respond);
                        }
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Lists transactions. The App's current language is passed to the service method as its own
     * argument, separate from the JSON body. The reply is emitted as HistoryTransactionRespond for
     * every code, without a token check.
     */
    @Override
    public Single<HistoryTransaction.HistoryTransactionRespond> getHistoryTransaction(Map<String, String> map, List<String> statusList) {
        RxJavaPlugins.setErrorHandler(e -> Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage()));
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext())) {
                emitter.onError(new NetworkErrorException());
            } else {
                try {
                    JSONObject jsonObject = new JSONObject(map);
                    // Example: statusList ["1","3"] adds "status":["1","3"], overwriting any
                    // status entry that came from the map. An empty list leaves the map's own
                    // status value, if any, in place.
                    if (!ObjectUtil.isEmptyList(statusList)) {
                        jsonObject.put("status", new JSONArray(statusList));
                    }
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                    ServiceResponse response = processCall(serviceGenerator.createServiceHeader(StandardService.class, Settings.URL_SERVER, App.getInstance().getSettingPreference()).getHistoryTransaction(App.getInstance().getLanguageCurrent(), requestBody), false);
                    if (response.getCode() == HttpURLConnection.HTTP_OK) {
                        emitter.onSuccess(((HistoryTransaction.HistoryTransactionRespond) response.getData()));
                    } else {
                        emitter.onSuccess((HistoryTransaction.HistoryTransactionRespond) EObject.fromJson(((ResponseBody) response.getData()).string(), HistoryTransaction.HistoryTransactionRespond.class));
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Posts the map to getListIntroducers and emits ListIntroducersRespond for every reply code.
     * There is no token check and no Activity parameter.
     */
    @Override
    public Single<ListIntroducers.ListIntroducersRespond> getListIntroducers(Map<String, String> map) {
        RxJavaPlugins.setErrorHandler(e -> Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage()));
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext())) {
                emitter.onError(new NetworkErrorException());
            } else {
                try {
                    JSONObject jsonObject = new JSONObject(map);
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                    ServiceResponse response = processCall(serviceGenerator.createServiceHeader(StandardService.class, Settings.URL_SERVER, App.getInstance().getSettingPreference()).getListIntroducers(requestBody), false);
                    if (response.getCode() == HttpURLConnection.HTTP_OK) {
                        emitter.onSuccess(((ListIntroducers.ListIntroducersRespond) response.getData()));
                    } else {
                        emitter.onSuccess((ListIntroducers.ListIntroducersRespond) EObject.fromJson(((ResponseBody) response.getData()).string(), ListIntroducers.ListIntroducersRespond.class));
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Reads one booking's detail as DetailPaymentRespond, using the map as the JSON body. Both
     * reply branches are screened for INVALID_TOKEN, and there is no code-range guard.
     */
    @Override
    public Single<DetailPayment.DetailPaymentRespond> getBookingDetail(Map<String, String> map, Activity activity) {
        RxJavaPlugins.setErrorHandler(e -> Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage()));
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext())) {
                emitter.onError(new NetworkErrorException());
            } else {
                try {
                    JSONObject jsonObject = new JSONObject(map);
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                    ServiceResponse response = processCall(serviceGenerator.createServiceHeader(StandardService.class, Settings.URL_SERVER, App.getInstance().getSettingPreference()).getBookingDetail(requestBody), false);
                    if (response.getCode() == HttpURLConnection.HTTP_OK) {
                        DetailPayment.DetailPaymentRespond respond = (DetailPayment.DetailPaymentRespond) response.getData();
                        if (respond.getMessage().contains("INVALID_TOKEN")) {
                            goToLogin(activity);
                        }else {
                            emitter.onSuccess(respond);
                        }
                    } else {
                        DetailPayment.DetailPaymentRespond respond = (DetailPayment.DetailPaymentRespond) EObject.fromJson(((ResponseBody) response.getData()).string(), DetailPayment.DetailPaymentRespond.class);
                        if (respond.getMessage().contains("INVALID_TOKEN")) {
                            goToLogin(activity);
                        }else {
                            emitter.onSuccess(respond);
                        }
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Confirms a payment with the map as the body. The reply is a generic ERespond, screened for
     * INVALID_TOKEN. Because there is no range guard, a 5xx error body that parses as ERespond is
     * emitted as success, so subscribers must inspect it.
     */
    @Override
    public Single<ERespond> confirmPayment(Map<String, String> map, Activity activity) {
        RxJavaPlugins.setErrorHandler(e -> Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage()));
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext())) {
                emitter.onError(new NetworkErrorException());
            } else {
                try {
                    JSONObject jsonObject = new JSONObject(map);
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                    ServiceResponse response = processCall(serviceGenerator.createServiceHeader(StandardService.class, Settings.URL_SERVER, App.getInstance().getSettingPreference()).confirmPayment(requestBody), false);
                    if (response.getCode() == HttpURLConnection.HTTP_OK) {
                        ERespond respond = (ERespond) response.getData();
                        if (respond.getMessage().contains("INVALID_TOKEN")) {
                            goToLogin(activity);
                        }else {
                            emitter.onSuccess(respond);
                        }
                    } else {
                        ERespond respond = (ERespond) EObject.fromJson(((ResponseBody) response.getData()).string(), ERespond.class);
                        if (respond.getMessage().contains("INVALID_TOKEN")) {
                            goToLogin(activity);
                        }else {
                            emitter.onSuccess(respond);
                        }
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Sends scanned QR data from the map and emits InfoQRRespond on every reply code without a
     * token check.
     */
    @Override
    public Single<InfoQR.InfoQRRespond> scanQrCode(Map<String, String> map) {
        RxJavaPlugins.setErrorHandler(e -> Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage()));
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext())) {
                emitter.onError(new NetworkErrorException());
            } else {
                try {
                    // The map is sent as given; the QR content must already be in it under
                    // whatever key the server expects.
                    JSONObject jsonObject = new JSONObject(map);
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                    ServiceResponse response = processCall(serviceGenerator.createServiceHeader(StandardService.class, Settings.URL_SERVER, App.getInstance().getSettingPreference()).scanQrCode(requestBody), false);
                    if (response.getCode() == HttpURLConnection.HTTP_OK) {
                        emitter.onSuccess(((InfoQR.InfoQRRespond) response.getData()));
                    } else {
                        emitter.onSuccess((InfoQR.InfoQRRespond) EObject.fromJson(((ResponseBody) response.getData()).string(), InfoQR.InfoQRRespond.class));
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Switches the server-side language to the other of en and vi: when the App's current language
     * is en it sends vi, and for any other value it sends en. The body is an otherwise empty map
     * after sendIdPhone, and the ERespond reply is not token-checked.
     */
    @Override
    public Single<ERespond> changeLanguage() {
        RxJavaPlugins.setErrorHandler(e -> Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage()));
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext())) {
                emitter.onError(new NetworkErrorException());
            } else {
                try {
                    // A fresh map is used so that the body carries only what sendIdPhone adds.
                    Map<String, String> map = new HashMap<>();
                    CommonUtils.sendIdPhone(map, App.getContext());
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(map).toString());
                    // Example: current vi sends en, and an unexpected value such as fr also sends
                    // en. A null current language throws at equals inside the try and reaches
                    // onError.
                    ServiceResponse response = processCall(serviceGenerator.createServiceHeader(StandardService.class, Settings.URL_SERVER, App.getInstance().getSettingPreference()).changeLanguage(App.getInstance().getLanguageCurrent().equals("en") ? "vi" : "en", requestBody), false);
                    if (response.getCode() == HttpURLConnection.HTTP_OK) {
                        emitter.onSuccess((ERespond) response.getData());
                    } else {
                        emitter.onSuccess((ERespond) EObject.fromJson(((ResponseBody) response.getData()).string(), ERespond.class));
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Posts a like from the map. The ERespond reply is screened for INVALID_TOKEN on both branches
     * before being emitted. No code-range guard applies.
     */
    @Override
    public Single<ERespond> sendRequestLike(Map<String, String> data, Activity activity) {
        RxJavaPlugins.setErrorHandler(e -> Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage()));
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext())) {
                emitter.onError(new NetworkErrorException());
            } else {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                    ServiceResponse response = processCall(serviceGenerator.createServiceHeader(StandardService.class, Settings.URL_SERVER, App.getInstance().getSettingPreference()).sendRequestLike(requestBody), false);
                    if (response.getCode() == HttpURLConnection.HTTP_OK) {
                        ERespond respond = (ERespond) response.getData();
                        if (respond.getMessage().contains("INVALID_TOKEN")) {
                            goToLogin(activity);
                        }else {
                            emitter.onSuccess(respond);
                        }
                    } else {
                        ERespond respond = (ERespond) EObject.fromJson(((ResponseBody) response.getData()).string(), ERespond.class);
                        if (respond.getMessage().contains("INVALID_TOKEN")) {
                            goToLogin(activity);
                        }else {
                            emitter.onSuccess(respond);
                        }
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Bodiless fetch of app settings as SettingRespond, with no token check and no Activity. Any
     * reply code, including 5xx, is parsed and emitted as data.
     */
    @Override
    public Single<Setting.SettingRespond> getSetting() {
        RxJavaPlugins.setErrorHandler(e -> Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage()));
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext())) {
                emitter.onError(new NetworkErrorException());
            } else {
                try {
                    ServiceResponse response = processCall(serviceGenerator.createServiceHeader(StandardService.class, Settings.URL_SERVER, App.getInstance().getSettingPreference()).getSetting(), false);
                    if (response.getCode() == HttpURLConnection.HTTP_OK) {
                        emitter.onSuccess((Setting.SettingRespond) response.getData());
                    } else {
                        emitter.onSuccess((Setting.SettingRespond) EObject.fromJson(((ResponseBody) response.getData()).string(), Setting.SettingRespond.class));
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Posts the map to exchangeRateList and emits ListExchangeRateRespond for every reply code.
     * There is no token check, so this works for callers without an Activity.
     */
    @Override
    public Single<ExchangeRateItem.ListExchangeRateRespond> exchangeRateList(Map<String, String> map) {
        RxJavaPlugins.setErrorHandler(e -> Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage()));
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext())) {
                emitter.onError(new NetworkErrorException());
            } else {
                try {
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(map).toString());
                    ServiceResponse response = processCall(serviceGenerator.createServiceHeader(StandardService.class, Settings.URL_SERVER, App.getInstance().getSettingPreference()).exchangeRateList(requestBody), false);
                    if (response.getCode() == HttpURLConnection.HTTP_OK) {
                        emitter.onSuccess((ExchangeRateItem.ListExchangeRateRespond) response.getData());
                    } else {
                        emitter.onSuccess((ExchangeRateItem.ListExchangeRateRespond) EObject.fromJson(((ResponseBody) response.getData()).string(), ExchangeRateItem.ListExchangeRateRespond.class));
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Posts the map to prominentMemberList and emits ListProminentMemberRespond. Non-200 bodies
     * are parsed into the same type, with no token check.
     */
    @Override
    public Single<ProminentMemberItem.ListProminentMemberRespond> prominentMemberList(Map<String, String> map) {
        RxJavaPlugins.setErrorHandler(e -> Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage()));
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext())) {
                emitter.onError(new NetworkErrorException());
            } else {
                try {
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(map).toString());
                    ServiceResponse response = processCall(serviceGenerator.createServiceHeader(StandardService.class, Settings.URL_SERVER, App.getInstance().getSettingPreference()).prominentMemberList(requestBody), false);
                    if (response.getCode() == HttpURLConnection.HTTP_OK) {
                        emitter.onSuccess((ProminentMemberItem.ListProminentMemberRespond) response.getData());
                    } else {
                        emitter.onSuccess((ProminentMemberItem.ListProminentMemberRespond) EObject.fromJson(((ResponseBody) response.getData()).string(), ProminentMemberItem.ListProminentMemberRespond.class));
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Lists products for sale using the map as filters or paging and emits SellProductDataRespond.
     * Non-200 replies are parsed into the same type, with no token check.
     */
    @Override
    public Single<SellProductData.SellProductDataRespond> sellProductList(Map<String, String> map) {
        RxJavaPlugins.setErrorHandler(e -> Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage()));
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext())) {
                emitter.onError(new NetworkErrorException());
            } else {
                try {
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(map).toString());
                    ServiceResponse response = processCall(serviceGenerator.createServiceHeader(StandardService.class, Settings.URL_SERVER, App.getInstance().getSettingPreference()).sellProductList(requestBody), false);
                    if (response.getCode() == HttpURLConnection.HTTP_OK) {
                        emitter.onSuccess((SellProductData.SellProductDataRespond) response.getData());
                    } else {
                        emitter.onSuccess((SellProductData.SellProductDataRespond) EObject.fromJson(((ResponseBody) response.getData()).string(), SellProductData.SellProductDataRespond.class));
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Lists sale categories from the map and emits ListServiceSellRespond, the same type
     * categoryByAccount returns. No token check is applied.
     */
    @Override
    public Single<ServiceSellItem.ListServiceSellRespond> sellCategoryList(Map<String, String> map) {
        RxJavaPlugins.setErrorHandler(e -> Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage()));
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext())) {
                emitter.onError(new NetworkErrorException());
            } else {
                try {
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(map).toString());
                    ServiceResponse response = processCall(serviceGenerator.createServiceHeader(StandardService.class, Settings.URL_SERVER, App.getInstance().getSettingPreference()).sellCategoryList(requestBody), false);
                    if (response.getCode() == HttpURLConnection.HTTP_OK) {
                        emitter.onSuccess((ServiceSellItem.ListServiceSellRespond) response.getData());
                    } else {
                        emitter.onSuccess((ServiceSellItem.ListServiceSellRespond) EObject.fromJson(((ResponseBody) response.getData()).string(), ServiceSellItem.ListServiceSellRespond.class));
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Fetches one product's details as SellProductItemRespond from the map. Replies of any code
     * are emitted as data, with no token check.
     */
    @Override
    public Single<SellProductItem.SellProductItemRespond> sellProductDetail(Map<String, String> map) {
        RxJavaPlugins.setErrorHandler(e -> Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage()));
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext())) {
                emitter.onError(new NetworkErrorException());
            } else {
                try {
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(map).toString());
                    ServiceResponse response = processCall(serviceGenerator.createServiceHeader(StandardService.class, Settings.URL_SERVER, App.getInstance().getSettingPreference()).sellProductDetail(requestBody), false);
                    if (response.getCode() == HttpURLConnection.HTTP_OK) {
                        emitter.onSuccess((SellProductItem.SellProductItemRespond) response.getData());
                    } else {
                        emitter.onSuccess((SellProductItem.SellProductItemRespond) EObject.fromJson(((ResponseBody) response.getData()).string(), SellProductItem.SellProductItemRespond.class));
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Loads the user's cart with a bodiless call. Both reply branches are read as
     * SellCartItemRespond and screened for INVALID_TOKEN before emission.
     */
    @Override
    public Single<SellCartItem.SellCartItemRespond> sellCartList(Activity activity) {
        RxJavaPlugins.setErrorHandler(e -> Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage()));
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext())) {
                emitter.onError(new NetworkErrorException());
            } else {
                try {
                    ServiceResponse response = processCall(serviceGenerator.createServiceHeader(StandardService.class, Settings.URL_SERVER, App.getInstance().getSettingPreference()).sellCartList(), false);
                    if (response.getCode() == HttpURLConnection.HTTP_OK) {
                        SellCartItem.SellCartItemRespond respond = (SellCartItem.SellCartItemRespond) response.getData();
                        if (respond.getMessage().contains("INVALID_TOKEN")) {
                            goToLogin(activity);
                        }else {
                            emitter.onSuccess(respond);
                        }
                    } else {
                        SellCartItem.SellCartItemRespond respond = (SellCartItem.SellCartItemRespond) EObject.fromJson(((ResponseBody) response.getData()).string(), SellCartItem.SellCartItemRespond.class);
                        if (respond.getMessage().contains("INVALID_TOKEN")) {
                            goToLogin(activity);
                        }else {
                            emitter.onSuccess(respond);
                        }
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Changes a cart line from the map and emits the cart as SellCartItemRespond, the same type
     * sellCartList returns. Both branches are screened for INVALID_TOKEN.
     */
    @Override
    public Single<SellCartItem.SellCartItemRespond> updateCartProduct(Map<String, String> map, Activity activity) {
        RxJavaPlugins.setErrorHandler(e -> Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage()));
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext())) {
                emitter.onError(new NetworkErrorException());
            } else {
                try {
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(map).toString());
                    ServiceResponse response = processCall(serviceGenerator.createServiceHeader(StandardService.class, Settings.URL_SERVER, App.getInstance().getSettingPreference()).updateCartProduct(requestBody), false);
                    if (response.getCode() == HttpURLConnection.HTTP_OK) {
                        SellCartItem.SellCartItemRespond respond = (SellCartItem.SellCartItemRespond) response.getData();
                        if (respond.getMessage().contains("INVALID_TOKEN")) {
                            goToLogin(activity);
                        }else {
                            emitter.onSuccess(respond);
                        }
                    } else {
                        SellCartItem.SellCartItemRespond respond = (SellCartItem.SellCartItemRespond) EObject.fromJson(((ResponseBody) response.getData()).string(), SellCartItem.SellCartItemRespond.class);
                        if (respond.getMessage().contains("INVALID_TOKEN")) {
                            goToLogin(activity);
                        }else {
                            emitter.onSuccess(respond);
                        }
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Fetches the cart total with a bodiless call. Only the 200 branch is screened for
     * INVALID_TOKEN; a non-200 reply is parsed into TotalItemRespond and emitted directly, even if
     * its message mentions the token.
     */
    @Override
    public Single<TotalItem.TotalItemRespond> sellCartTotal(Activity activity) {
        RxJavaPlugins.setErrorHandler(e -> Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage()));
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext())) {
                emitter.onError(new NetworkErrorException());
            } else {
                try {
                    ServiceResponse response = processCall(serviceGenerator.createServiceHeader(StandardService.class, Settings.URL_SERVER, App.getInstance().getSettingPreference()).sellCartTotal(), false);
                    if (response.getCode() == HttpURLConnection.HTTP_OK) {
                        TotalItem.TotalItemRespond respond = (TotalItem.TotalItemRespond) response.getData();
                        if (respond.getMessage().contains("INVALID_TOKEN")) {
                            goToLogin(activity);
                        }else {
                            emitter.onSuccess(respond);
                        }
                    } else {
                        // This branch does no message check, so an expired token reported with a
                        // non-200 code reaches the subscriber as data rather than as a redirect.
                        emitter.onSuccess((TotalItem.TotalItemRespond) EObject.fromJson(((ResponseBody) response.getData()).string(), TotalItem.TotalItemRespond.class));
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Lists saved delivery addresses from the map as ListSellInfoDeliveryRespond. Both branches
     * are screened for INVALID_TOKEN.
     */
    @Override
    public Single<SellInfoDeliveryItem.ListSellInfoDeliveryRespond> sellInfoDeliveryList(Map<String, String> map, Activity activity) {
        RxJavaPlugins.setErrorHandler(e -> Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage()));
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext())) {
                emitter.onError(new NetworkErrorException());
            } else {
                try {
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(map).toString());
                    ServiceResponse response = processCall(serviceGenerator.createServiceHeader(StandardService.class, Settings.URL_SERVER, App.getInstance().getSettingPreference()).sellInfoDeliveryList(requestBody), false);
                    if (response.getCode() == HttpURLConnection.HTTP_OK) {
                        SellInfoDeliveryItem.ListSellInfoDeliveryRespond respond = (SellInfoDeliveryItem.ListSellInfoDeliveryRespond) response.getData();
                        if (respond.getMessage().contains("INVALID_TOKEN")) {
                            goToLogin(activity);
                        }else {
                            emitter.onSuccess(respond);
                        }
                    } else {
                        SellInfoDeliveryItem.ListSellInfoDeliveryRespond respond = (SellInfoDeliveryItem.ListSellInfoDeliveryRespond) EObject.fromJson(((ResponseBody) response.getData()).string(), SellInfoDeliveryItem.ListSellInfoDeliveryRespond.class);
                        if (respond.getMessage().contains("INVALID_TOKEN")) {
                            goToLogin(activity);
                        }else {
                            emitter.onSuccess(respond);
                        }
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Saves a delivery address from the map and emits SellInfoDeliveryItemRespond. Unlike the
     * other delivery-address calls, it takes no Activity and does no token check.
     */
    @Override
    public Single<SellInfoDeliveryItem.SellInfoDeliveryItemRespond> sellInfoDeliverySave(Map<String, String> map) {
        RxJavaPlugins.setErrorHandler(e -> Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage()));
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext())) {
                emitter.onError(new NetworkErrorException());
            } else {
                try {
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(map).toString());
                    ServiceResponse response = processCall(serviceGenerator.createServiceHeader(StandardService.class, Settings.URL_SERVER, App.getInstance().getSettingPreference()).sellInfoDeliverySave(requestBody), false);
                    if (response.getCode() == HttpURLConnection.HTTP_OK) {
                        emitter.onSuccess((SellInfoDeliveryItem.SellInfoDeliveryItemRespond) response.getData());
                    } else {
                        emitter.onSuccess((SellInfoDeliveryItem.SellInfoDeliveryItemRespond) EObject.fromJson(((ResponseBody) response.getData()).string(), SellInfoDeliveryItem.SellInfoDeliveryItemRespond.class));
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Marks a delivery address as the last one selected. The map is sent as the body, and the
     * ERespond reply is screened for INVALID_TOKEN on both branches.
     */
    @Override
    public Single<ERespond> sellInfoDeliverySelectedLast(Map<String, String> map, Activity activity) {
        RxJavaPlugins.setErrorHandler(e -> Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage()));
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext())) {
                emitter.onError(new NetworkErrorException());
            } else {
                try {
                    JSONObject jsonObject = new JSONObject(map);
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                    ServiceResponse response = processCall(serviceGenerator.createServiceHeader(StandardService.class, Settings.URL_SERVER, App.getInstance().getSettingPreference()).sellInfoDeliverySelectedLast(requestBody), false);
                    if (response.getCode() == HttpURLConnection.HTTP_OK) {
                        ERespond respond = (ERespond) response.getData();
                        if (respond.getMessage().contains("INVALID_TOKEN")) {
                            goToLogin(activity);
                        } else {
                            emitter.onSuccess(respond);
                        }
                    } else {
                        ERespond respond = (ERespond) EObject.fromJson(((ResponseBody) response.getData()).string(), ERespond.class);
                        if (respond.getMessage().contains("INVALID_TOKEN")) {
                            goToLogin(activity);
                        }else {
                            emitter.onSuccess(respond);
                        }
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Deletes a delivery address identified by the map. The ERespond reply is token-checked on
     * both branches, and there is no code-range guard.
     */
    @Override
    public Single<ERespond> sellInfoDeliveryDelete(Map<String, String> map, Activity activity) {
        RxJavaPlugins.setErrorHandler(e -> Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage()));
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext())) {
                emitter.onError(new NetworkErrorException());
            } else {
                try {
                    JSONObject jsonObject = new JSONObject(map);
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                    ServiceResponse response = processCall(serviceGenerator.createServiceHeader(StandardService.class, Settings.URL_SERVER, App.getInstance().getSettingPreference()).sellInfoDeliveryDelete(requestBody), false);
                    if (response.getCode() == HttpURLConnection.HTTP_OK) {
                        ERespond respond = (ERespond) response.getData();
                        if (respond.getMessage().contains("INVALID_TOKEN")) {
                            goToLogin(activity);
                        }else {
                            emitter.onSuccess(respond);
                        }
                    } else {
                        ERespond respond = (ERespond) EObject.fromJson(((ResponseBody) response.getData()).string(), ERespond.class);
                        if (respond.getMessage().contains("INVALID_TOKEN")) {
                            goToLogin(activity);
                        }else {
                            emitter.onSuccess(respond);
                        }
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Places an order. The orderInfo map becomes the JSON object, and the product list is nested
     * under list_product. The ERespond reply is screened for INVALID_TOKEN on both branches.
     */
    @Override
    public Single<ERespond> orderBooking(Map<String, String> orderInfo, List<SellProductItem> listOrderBuy, Activity activity) {
        RxJavaPlugins.setErrorHandler(e -> Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage()));
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext())) {
                emitter.onError(new NetworkErrorException());
            } else {
                try {
                    // parseJsonString serializes the product list to a JSON string. JSONArray
                    // parses it back so that it can be nested as a real array rather than an
                    // escaped string value.
                    String json = EObject.parseJsonString(listOrderBuy);
                    JSONArray jsonArray = new JSONArray(json);

                    JSONObject jsonObject = new JSONObject(orderInfo);
                    // put replaces any list_product entry already in orderInfo, so the list
                    // argument always wins.
                    jsonObject.put("list_product", jsonArray);

                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                    ServiceResponse response = processCall(serviceGenerator.createServiceHeader(StandardService.class, Settings.URL_SERVER, App.getInstance().getSettingPreference()).orderBooking(requestBody), false);
                    if (response.getCode() == HttpURLConnection.HTTP_OK) {
                        ERespond respond = (ERespond) response.getData();
                        if (respond.getMessage().contains("INVALID_TOKEN")) {
                            goToLogin(activity);
                        }else {
                            emitter.onSuccess(respond);
                        }
                    } else {
                        ERespond respond = (ERespond) EObject.fromJson(((ResponseBody) response.getData()).string(), ERespond.class);
                        if (respond.getMessage().contains("INVALID_TOKEN")) {
                            goToLogin(activity);
                        }else {
                            emitter.onSuccess(respond);
                        }
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Fetches the list of order statuses with a bodiless call as ListStatusOrderRespond,
     * token-checked on both branches.
     */
    @Override
    public Single<StatusOrderItem.ListStatusOrderRespond> statusOrders(Activity activity) {
        RxJavaPlugins.setErrorHandler(e -> Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage()));
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext())) {
                emitter.onError(new NetworkErrorException());
            } else {
                try {
                    ServiceResponse response = processCall(serviceGenerator.createServiceHeader(StandardService.class, Settings.URL_SERVER, App.getInstance().getSettingPreference()).statusOrders(), false);
                    if (response.getCode() == HttpURLConnection.HTTP_OK) {
                        StatusOrderItem.ListStatusOrderRespond respond = (StatusOrderItem.ListStatusOrderRespond) response.getData();
                        if (respond.getMessage().contains("INVALID_TOKEN")) {
                            goToLogin(activity);
                        } else {
                            emitter.onSuccess(respond);
                        }
                    } else {
                        StatusOrderItem.ListStatusOrderRespond respond = (StatusOrderItem.ListStatusOrderRespond) EObject.fromJson(((ResponseBody) response.getData()).string(), StatusOrderItem.ListStatusOrderRespond.class);
                        if (respond.getMessage().contains("INVALID_TOKEN")) {
                            goToLogin(activity);
                        }else {
                            emitter.onSuccess(respond);
                        }
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Lists orders from the map as ListOrderRespond. Both branches are screened for INVALID_TOKEN,
     * with no code-range guard.
     */
    @Override
    public Single<OrderItem.ListOrderRespond> sellOrderList(Map<String, String> map, Activity activity) {
        RxJavaPlugins.setErrorHandler(e -> Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage()));
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext())) {
                emitter.onError(new NetworkErrorException());
            } else {
                try {
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(map).toString());
                    ServiceResponse response = processCall(serviceGenerator.createServiceHeader(StandardService.class, Settings.URL_SERVER, App.getInstance().getSettingPreference()).sellOrderList(requestBody), false);
                    if (response.getCode() == HttpURLConnection.HTTP_OK) {
                        OrderItem.ListOrderRespond respond = (OrderItem.ListOrderRespond) response.getData();
                        if (respond.getMessage().contains("INVALID_TOKEN")) {
                            goToLogin(activity);
                        } else {
                            emitter.onSuccess(respond);
                        }
                    } else {
                        OrderItem.ListOrderRespond respond = (OrderItem.ListOrderRespond) EObject.fromJson(((ResponseBody) response.getData()).string(), OrderItem.ListOrderRespond.class);
                        if (respond.getMessage().contains("INVALID_TOKEN")) {
                            goToLogin(activity);
                        }else {
                            emitter.onSuccess(respond);
                        }
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Fetches one order's details as OrderItemRespond from the map. Both branches are screened for
     * INVALID_TOKEN.
     */
    @Override
    public Single<OrderItem.OrderItemRespond> sellOrderDetail(Map<String, String> map, Activity activity) {
        RxJavaPlugins.setErrorHandler(e -> Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage()));
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext())) {
                emitter.onError(new NetworkErrorException());
            } else {
                try {
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(map).toString());
                    ServiceResponse response = processCall(serviceGenerator.createServiceHeader(StandardService.class, Settings.URL_SERVER, App.getInstance().getSettingPreference()).sellOrderDetail(requestBody), false);
                    if (response.getCode() == HttpURLConnection.HTTP_OK) {
                        OrderItem.OrderItemRespond respond = (OrderItem.OrderItemRespond) response.getData();
                        if (respond.getMessage().contains("INVALID_TOKEN")) {
                            goToLogin(activity);
                        }else {
                            emitter.onSuccess(respond);
                        }
                    } else {
                        OrderItem.OrderItemRespond respond = (OrderItem.OrderItemRespond) EObject.fromJson(((ResponseBody) response.getData()).string(), OrderItem.OrderItemRespond.class);
                        if (respond.getMessage().contains("INVALID_TOKEN")) {
                            goToLogin(activity);
                        }else {
                            emitter.onSuccess(respond);
                        }
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Lists public posts from the map as ListSellPostRespond. Both reply branches are
     * token-checked before being emitted.
     */
    @Override
    public Single<SellPostItem.ListSellPostRespond> postPublicList(Map<String, String> map, Activity activity) {
        RxJavaPlugins.setErrorHandler(e -> Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage()));
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext())) {
                emitter.onError(new NetworkErrorException());
            } else {
                try {
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(map).toString());
                    ServiceResponse response = processCall(serviceGenerator.createServiceHeader(StandardService.class, Settings.URL_SERVER, App.getInstance().getSettingPreference()).postPublicList(requestBody), false);
                    if (response.getCode() == HttpURLConnection.HTTP_OK) {
                        SellPostItem.ListSellPostRespond respond = (SellPostItem.ListSellPostRespond) response.getData();
                        if (respond.getMessage().contains("INVALID_TOKEN")) {
                            goToLogin(activity);
                        } else {
                            emitter.onSuccess(respond);
                        }
                    } else {
                        SellPostItem.ListSellPostRespond respond = (SellPostItem.ListSellPostRespond) EObject.fromJson(((ResponseBody) response.getData()).string(), SellPostItem.ListSellPostRespond.class);
                        if (respond.getMessage().contains("INVALID_TOKEN")) {
                            goToLogin(activity);
                        }else {
                            emitter.onSuccess(respond);
                        }
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Fetches one public post. The reply type is SellPostItem.SellInfoDeliveryItemRespond, which
     * differs from the delivery-address type of the same simple name in SellInfoDeliveryItem. Both
     * branches are token-checked.
     */
    @Override
    public Single<SellPostItem.SellInfoDeliveryItemRespond> postPublicDetail(Map<String, String> map, Activity activity) {
        RxJavaPlugins.setErrorHandler(e -> Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage()));
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext())) {
                emitter.onError(new NetworkErrorException());
            } else {
                try {
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(map).toString());
                    ServiceResponse response = processCall(serviceGenerator.createServiceHeader(StandardService.class, Settings.URL_SERVER, App.getInstance().getSettingPreference()).postPublicDetail(requestBody), false);
                    if (response.getCode() == HttpURLConnection.HTTP_OK) {
                        SellPostItem.SellInfoDeliveryItemRespond respond = (SellPostItem.SellInfoDeliveryItemRespond) response.getData();
                        if (respond.getMessage().contains("INVALID_TOKEN")) {
                            goToLogin(activity);
                        }else {
                            emitter.onSuccess(respond);
                        }
                    } else {
                        SellPostItem.SellInfoDeliveryItemRespond respond = (SellPostItem.SellInfoDeliveryItemRespond) EObject.fromJson(((ResponseBody) response.getData()).string(), SellPostItem.SellInfoDeliveryItemRespond.class);
                        if (respond.getMessage().contains("INVALID_TOKEN")) {
                            goToLogin(activity);
                        }else {
                            emitter.onSuccess(respond);
                        }
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Saves a public post. The map's fields go into a JSON object with four arrays added: new
     * image entries, ids of images to delete, new video items and ids of videos to delete. Unlike
     * the image lists elsewhere, these are added whether empty or not. The reply uses the same
     * type as postPublicDetail, token-checked on both branches.
     */
    @Override
    public Single<SellPostItem.SellInfoDeliveryItemRespond> postPublicSave(Map<String, String> map, List<String> listImageNew, List<String> listImageDeleteId, List<VideoItem> listVideoNew, List<String> listVideoDeleteId, Activity activity) {
        RxJavaPlugins.setErrorHandler(e -> Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage()));
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext())) {
                emitter.onError(new NetworkErrorException());
            } else {
                try {
                    // Each list goes through parseJsonString and is parsed back into a JSONArray,
                    // so that VideoItem objects become nested JSON objects and string lists become
                    // string arrays inside the body.
                    String json = EObject.parseJsonString(listImageNew);
                    JSONArray jsonArray = new JSONArray(json);
                    String json_deleteImages = EObject.parseJsonString(listImageDeleteId);
                    JSONArray jsonArray_deleteImages = new JSONArray(json_deleteImages);
                    String json_videos = EObject.parseJsonString(listVideoNew);
                    JSONArray jsonArray_videos = new JSONArray(json_videos);
                    String json_deleteVideos = EObject.parseJsonString(listVideoDeleteId);
                    JSONArray jsonArray_deleteVideos = new JSONArray(json_deleteVideos);

                    // The four puts come after the map's entries, so a map key with any of these
                    // four names is overwritten by the corresponding array.
                    JSONObject jsonObject = new JSONObject(map);
                    jsonObject.put("list_image_new", jsonArray);
                    jsonObject.put("list_id_image_delete", jsonArray_deleteImages);
                    jsonObject.put("list_video_new", jsonArray_videos);
                    jsonObject.put("list_id_video_delete", jsonArray_deleteVideos);

                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                    ServiceResponse response = processCall(serviceGenerator.createServiceHeader(StandardService.class, Settings.URL_SERVER, App.getInstance().getSettingPreference()).postPublicSave(requestBody), false);
                    if (response.getCode() == HttpURLConnection.HTTP_OK) {
                        SellPostItem.SellInfoDeliveryItemRespond respond = (SellPostItem.SellInfoDeliveryItemRespond) response.getData();
                        if (respond.getMessage().contains("INVALID_TOKEN")) {
                            goToLogin(activity);
                        }else {
                            emitter.onSuccess(respond);
                        }
                    } else {
                        SellPostItem.SellInfoDeliveryItemRespond respond = (SellPostItem.SellInfoDeliveryItemRespond) EObject.fromJson(((ResponseBody) response.getData()).string(), SellPostItem.SellInfoDeliveryItemRespond.class);
                        if (respond.getMessage().contains("INVALID_TOKEN")) {
                            goToLogin(activity);
                        }else {
                            emitter.onSuccess(respond);
                        }
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Deletes a public post identified by the map. The ERespond reply is screened for
     * INVALID_TOKEN on both branches.
     */
    @Override
    public Single<ERespond> postPublicDelete(Map<String, String> map, Activity activity) {
        RxJavaPlugins.setErrorHandler(e -> Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage()));
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext())) {
                emitter.onError(new NetworkErrorException());
            } else {
                try {
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(map).toString());
                    ServiceResponse response = processCall(serviceGenerator.createServiceHeader(StandardService.class, Settings.URL_SERVER, App.getInstance().getSettingPreference()).postPublicDelete(requestBody), false);
                    if (response.getCode() == HttpURLConnection.HTTP_OK) {
                        ERespond respond = (ERespond) response.getData();
                        if (respond.getMessage().contains("INVALID_TOKEN")) {
                            goToLogin(activity);
                        }else {
                            emitter.onSuccess(respond);
                        }
                    } else {
                        ERespond respond = (ERespond) EObject.fromJson(((ResponseBody) response.getData()).string(), ERespond.class);
                        if (respond.getMessage().contains("INVALID_TOKEN")) {
                            goToLogin(activity);
                        }else {
                            emitter.onSuccess(respond);
                        }
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Likes a post from the map and emits LikeItemRespond. Both reply branches are token-checked.
     */
    @Override
    public Single<LikeItem.LikeItemRespond> postLike(Map<String, String> map, Activity activity) {
        RxJavaPlugins.setErrorHandler(e -> Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage()));
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext())) {
                emitter.onError(new NetworkErrorException());
            } else {
                try {
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(map).toString());
                    ServiceResponse response = processCall(serviceGenerator.createServiceHeader(StandardService.class, Settings.URL_SERVER, App.getInstance().getSettingPreference()).postLike(requestBody), false);
                    if (response.getCode() == HttpURLConnection.HTTP_OK) {
                        LikeItem.LikeItemRespond respond = (LikeItem.LikeItemRespond) response.getData();
                        if (respond.getMessage().contains("INVALID_TOKEN")) {
                            goToLogin(activity);
                        }else {
                            emitter.onSuccess(respond);
                        }
                    } else {
                        LikeItem.LikeItemRespond respond = (LikeItem.LikeItemRespond) EObject.fromJson(((ResponseBody) response.getData()).string(), LikeItem.LikeItemRespond.class);
                        if (respond.getMessage().contains("INVALID_TOKEN")) {
                            goToLogin(activity);
                        }else {
                            emitter.onSuccess(respond);
                        }
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Lists the user's services from the map as ListProductServiceRespond, token-checked on both
     * branches.
     */
    @Override
    public Single<ProductServiceItem.ListProductServiceRespond> listService(Map<String, String> map, Activity activity) {
        RxJavaPlugins.setErrorHandler(e -> Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage()));
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext())) {
                emitter.onError(new NetworkErrorException());
            } else {
                try {
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(map).toString());
                    ServiceResponse response = processCall(serviceGenerator.createServiceHeader(StandardService.class, Settings.URL_SERVER, App.getInstance().getSettingPreference()).listService(requestBody), false);
                    if (response.getCode() == HttpURLConnection.HTTP_OK) {
                        ProductServiceItem.ListProductServiceRespond respond = (ProductServiceItem.ListProductServiceRespond) response.getData();
                        if (respond.getMessage().contains("INVALID_TOKEN")) {
                            goToLogin(activity);
                        }else {
                            emitter.onSuccess(respond);
                        }
                    } else {
                        ProductServiceItem.ListProductServiceRespond respond = (ProductServiceItem.ListProductServiceRespond) EObject.fromJson(((ResponseBody) response.getData()).string(), ProductServiceItem.ListProductServiceRespond.class);
                        if (respond.getMessage().contains("INVALID_TOKEN")) {
                            goToLogin(activity);
                        }else {
                            emitter.onSuccess(respond);
                        }
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Saves a service from the map and emits ProductServiceItemRespond. Both branches are
     * token-checked, and a 5xx body is parsed like any other error.
     */
    @Override
    public Single<ProductServiceItem.ProductServiceItemRespond> saveService(Map<String, String> map, Activity activity) {
        RxJavaPlugins.setErrorHandler(e -> Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage()));
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext())) {
                emitter.onError(new NetworkErrorException());
            } else {
                try {
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(map).toString());
                    ServiceResponse response = processCall(serviceGenerator.createServiceHeader(StandardService.class, Settings.URL_SERVER, App.getInstance().getSettingPreference()).saveService(requestBody), false);
                    if (response.getCode() == HttpURLConnection.HTTP_OK) {
                        ProductServiceItem.ProductServiceItemRespond respond = (ProductServiceItem.ProductServiceItemRespond) response.getData();
                        if (respond.getMessage().contains("INVALID_TOKEN")) {
                            goToLogin(activity);
                        }else {
                            emitter.onSuccess(respond);
                        }
                    } else {
                        ProductServiceItem.ProductServiceItemRespond respond = (ProductServiceItem.ProductServiceItemRespond) EObject.fromJson(((ResponseBody) response.getData()).string(), ProductServiceItem.ProductServiceItemRespond.class);
                        if (respond.getMessage().contains("INVALID_TOKEN")) {
                            goToLogin(activity);
                        }else {
                            emitter.onSuccess(respond);
                        }
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Deletes a service identified by the map. The ERespond reply is screened for INVALID_TOKEN on
     * both branches.
     */
    @Override
    public Single<ERespond> deleteTechService(Map<String, String> map, Activity activity) {
        RxJavaPlugins.setErrorHandler(e -> Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage()));
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext())) {
                emitter.onError(new NetworkErrorException());
            } else {
                try {
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(map).toString());
                    ServiceResponse response = processCall(serviceGenerator.createServiceHeader(StandardService.class, Settings.URL_SERVER, App.getInstance().getSettingPreference()).deleteTechService(requestBody), false);
                    if (response.getCode() == HttpURLConnection.HTTP_OK) {
                        ERespond respond = (ERespond) response.getData();
                        if (respond.getMessage().contains("INVALID_TOKEN")) {
                            goToLogin(activity);
                        } else {
                            emitter.onSuccess(respond);
                        }
                    } else {
                        ERespond respond = (ERespond) EObject.fromJson(((ResponseBody) response.getData()).string(), ERespond.class);
                        if (respond.getMessage().contains("INVALID_TOKEN")) {
                            goToLogin(activity);
                        } else {
                            emitter.onSuccess(respond);
                        }
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Fetches the categories tied to the signed-in account with a bodiless call. The reply type
     * matches sellCategoryList, but here both branches are screened for INVALID_TOKEN.
     */
    @Override
    public Single<ServiceSellItem.ListServiceSellRespond> categoryByAccount(Activity activity) {
        RxJavaPlugins.setErrorHandler(e -> Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage()));
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext())) {
                emitter.onError(new NetworkErrorException());
            } else {
                try {
                    ServiceResponse response = processCall(serviceGenerator.createServiceHeader(StandardService.class, Settings.URL_SERVER, App.getInstance().getSettingPreference()).categoryByAccount(), false);
                    if (response.getCode() == HttpURLConnection.HTTP_OK) {
                        ServiceSellItem.ListServiceSellRespond respond = (ServiceSellItem.ListServiceSellRespond) response.getData();
                        if (respond.getMessage().contains("INVALID_TOKEN")) {
                            goToLogin(activity);
                        }else {
                            emitter.onSuccess(respond);
                        }
                    } else {
                        ServiceSellItem.ListServiceSellRespond respond = (ServiceSellItem.ListServiceSellRespond) EObject.fromJson(((ResponseBody) response.getData()).string(), ServiceSellItem.ListServiceSellRespond.class);
                        if (respond.getMessage().contains("INVALID_TOKEN")) {
                            goToLogin(activity);
                        }else {
                            emitter.onSuccess(respond);
                        }
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Uses the same update_info_technical endpoint as sendRequestUpdateServiceInfo, but sends the
     * map's fields as well as the optional images array. The body is built once after the array is
     * added. The 1-to-499 guard and the token check apply.
     */
    @Override
    public Single<ServiceInfoItem.ServiceInfoRespond> sendRequestUpdateStoreInfo(Map<String, String> data, List<String> imageIds, Activity activity) {
        RxJavaPlugins.setErrorHandler(e -> Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage()));
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext())) {
                emitter.onError(new NetworkErrorException());
            } else {
                try {
                    JSONObject jsonData = new JSONObject(data);
                    // Example: a map holding name "Shop" with imageIds ["5"] posts
                    // {"name":"Shop","images":["5"]}. An empty list sends the map's fields alone.
                    if (!ObjectUtil.isEmptyList(imageIds)) {
                        jsonData.put("images", new JSONArray(imageIds));
                    }
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonData.toString());
                    ServiceResponse response = processCall(serviceGenerator.createServiceHeader(StandardService.class, Settings.URL_SERVER, App.getInstance().getSettingPreference()).update_info_technical(requestBody), false);
                    if (response.getCode() < 500 && response.getCode() > 0) {
                        if (response.getCode() == HttpURLConnection.HTTP_OK) {
                            ServiceInfoItem.ServiceInfoRespond respond = (ServiceInfoItem.ServiceInfoRespond) response.getData();
                            if (respond.getMessage().contains("INVALID_TOKEN")) {
                                goToLogin(activity);
                            } else {
                                emitter.onSuccess(respond);
                            }
                        } else {
                            ServiceInfoItem.ServiceInfoRespond respond = (ServiceInfoItem.ServiceInfoRespond) EObject.fromJson(((ResponseBody) response.getData()).string(), ServiceInfoItem.ServiceInfoRespond.class);
                            if (respond.getMessage().contains("INVALID_TOKEN")) {
                                goToLogin(activity);
                            }else {
                                emitter.onSuccess(respond);
                            }
                        }
                    } else
                        emitter.onError(new NetworkErrorException("SERVER_ERROR_CODE"));

                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Updates an order's status from the map. Codes 1 to 499 give an ERespond, token-checked on
     * both branches, and other codes become SERVER_ERROR_CODE.
     */
    @Override
    public Single<ERespond> updateStatusOrder(Map<String, String> data, Activity activity) {
        RxJavaPlugins.setErrorHandler(e -> Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage()));
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext())) {
                emitter.onError(new NetworkErrorException());
            } else {
                try {
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(data).toString());
                    ServiceResponse response = processCall(serviceGenerator.createServiceHeader(StandardService.class, Settings.URL_SERVER, App.getInstance().getSettingPreference()).updateStatusOrder(requestBody), false);
                    if (response.getCode() < 500 && response.getCode() > 0) {
                        if (response.getCode() == HttpURLConnection.HTTP_OK) {
                            ERespond respond = (ERespond) response.getData();
                            if (respond.getMessage().contains("INVALID_TOKEN")) {
                                goToLogin(activity);
                            }else {
                                emitter.onSuccess(respond);
                            }
                        } else {
                            ERespond respond = (ERespond) EObject.fromJson(((ResponseBody) response.getData()).string(), ERespond.class);
                            if (respond.getMessage().contains("INVALID_TOKEN")) {
                                goToLogin(activity);
                            }else {
                                emitter.onSuccess(respond);
                            }
                        }
                    } else
                        emitter.onError(new NetworkErrorException("SERVER_ERROR_CODE"));

                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Sends a booking request from the map under the 1-to-499 guard. The ERespond reply is
     * token-checked on both branches, and 5xx replies become an Rx error.
     */
    @Override
    public Single<ERespond> requestBookClient(Map<String, String> searchData, Activity activity) {
        RxJavaPlugins.setErrorHandler(e -> Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage()));
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext())) {
                emitter.onError(new NetworkErrorException());
            } else {
                try {
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(searchData).toString());
                    ServiceResponse response = processCall(serviceGenerator.createServiceHeader(StandardService.class, Settings.URL_SERVER, App.getInstance().getSettingPreference()).requestBookClient(requestBody), false);
                    if (response.getCode() < 500 && response.getCode() > 0) {
                        if (response.getCode() == HttpURLConnection.HTTP_OK) {
                            ERespond respond = (ERespond) response.getData();
                            if (respond.getMessage().contains("INVALID_TOKEN")) {
                                goToLogin(activity);
                            } else {
                                emitter.onSuccess(respond);
                            }
                        } else {
                            ERespond respond = (ERespond) EObject.fromJson(((ResponseBody) response.getData()).string(), ERespond.class);
                            if (respond.getMessage().contains("INVALID_TOKEN")) {
                                goToLogin(activity);
                            }else {
                                emitter.onSuccess(respond);
                            }
                        }
                    } else
                        emitter.onError(new NetworkErrorException("SERVER_ERROR_CODE"));

                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Updates an order's payment from the map. Codes 1 to 499 are emitted as ERespond after the
     * token check, and anything else, such as 502, fails with SERVER_ERROR_CODE.
     */
    @Override
    public Single<ERespond> updatePaymentOrder(Map<String, String> searchData, Activity activity) {
        RxJavaPlugins.setErrorHandler(e -> Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage()));
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext())) {
                emitter.onError(new NetworkErrorException());
            } else {
                try {
                    JSONObject jsonObject = new JSONObject(searchData);
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                    ServiceResponse response = processCall(serviceGenerator.createServiceHeader(StandardService.class, Settings.URL_SERVER, App.getInstance().getSettingPreference()).updatePaymentOrder(requestBody), false);
                    if (response.getCode() < 500 && response.getCode() > 0) {
                        if (response.getCode() == HttpURLConnection.HTTP_OK) {
                            ERespond respond = (ERespond) response.getData();
                            if (respond.getMessage().contains("INVALID_TOKEN")) {
                                goToLogin(activity);
                            }else {
                                emitter.onSuccess(respond);
                            }
                        } else {
                            ERespond respond = (ERespond) EObject.fromJson(((ResponseBody) response.getData()).string(), ERespond.class);
                            if (respond.getMessage().contains("INVALID_TOKEN")) {
                                goToLogin(activity);
                            }else {
                                emitter.onSuccess(respond);
                            }
                        }
                    } else
                        emitter.onError(new NetworkErrorException("SERVER_ERROR_CODE"));

                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Fetches VAT data from the map as VatItemRespond. Both branches are screened for
     * INVALID_TOKEN, with no code-range guard.
     */
    @Override
    public Single<VatItem.VatItemRespond> getVat(Map<String, String> map, Activity activity) {
        RxJavaPlugins.setErrorHandler(e -> Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage()));
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext())) {
                emitter.onError(new NetworkErrorException());
            } else {
                try {
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(map).toString());
                    ServiceResponse response = processCall(serviceGenerator.createServiceHeader(StandardService.class, Settings.URL_SERVER, App.getInstance().getSettingPreference()).getVat(requestBody), false);
                    if (response.getCode() == HttpURLConnection.HTTP_OK) {
                        VatItem.VatItemRespond respond = (VatItem.VatItemRespond) response.getData();
                        if (respond.getMessage().contains("INVALID_TOKEN")) {
                            goToLogin(activity);
                        }else {
                            emitter.onSuccess(respond);
                        }
                    } else {
                        VatItem.VatItemRespond respond = (VatItem.VatItemRespond) EObject.fromJson(((ResponseBody) response.getData()).string(), VatItem.VatItemRespond.class);
                        if (respond.getMessage().contains("INVALID_TOKEN")) {
                            goToLogin(activity);
                        }else {
                            emitter.onSuccess(respond);
                        }
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Deletes the signed-in user's account with a bodiless call. The ERespond reply is screened
     * for INVALID_TOKEN on both branches. Clearing any local session after success is left to the
     * subscriber.
     */
    @Override
    public Single<ERespond> deleteUser(Activity activity) {
        RxJavaPlugins.setErrorHandler(e -> Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage()));
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext())) {
                emitter.onError(new NetworkErrorException());
            } else {
                try {
                    ServiceResponse response = processCall(serviceGenerator.createServiceHeader(StandardService.class, Settings.URL_SERVER, App.getInstance().getSettingPreference()).deleteUser(), false);
                    if (response.getCode() == HttpURLConnection.HTTP_OK) {
                        ERespond data = (ERespond) response.getData();
                        if (data.getMessage().contains("INVALID_TOKEN")) {
                            goToLogin(activity);
                        }else {
                            emitter.onSuccess(data);
                        }
                    } else {
                        ERespond data = (ERespond) EObject.fromJson(((ResponseBody) response.getData()).string(), ERespond.class);
                        if (data.getMessage().contains("INVALID_TOKEN")) {
                            goToLogin(activity);
                        }else {
                            emitter.onSuccess(data);
                        }
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Reports an app-open event from the map. The ERespond reply is token-checked, so an expired
     * token at launch opens the login screen.
     */
    @Override
    public Single<ERespond> actionOpenApp(Map<String, String> searchData, Activity activity) {
        RxJavaPlugins.setErrorHandler(e -> Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage()));
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext())) {
                emitter.onError(new NetworkErrorException());
            } else {
                try {
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(searchData).toString());
                    ServiceResponse response = processCall(serviceGenerator.createServiceHeader(StandardService.class, Settings.URL_SERVER, App.getInstance().getSettingPreference()).actionOpenApp(requestBody), false);
                    if (response.getCode() == HttpURLConnection.HTTP_OK) {
                        ERespond data = (ERespond) response.getData();
                        if (data.getMessage().contains("INVALID_TOKEN")) {
                            goToLogin(activity);
                        }else {
                            emitter.onSuccess(data);
                        }
                    } else {
                        ERespond data = (ERespond) EObject.fromJson(((ResponseBody) response.getData()).string(), ERespond.class);
                        if (data.getMessage().contains("INVALID_TOKEN")) {
                            goToLogin(activity);
                        }else {
                            emitter.onSuccess(data);
                        }
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Lists withdrawals from the map under the 1-to-499 guard. ListWithdrawItemRespond replies are
     * token-checked on both branches, and 5xx becomes SERVER_ERROR_CODE.
     */
    @Override
    public Single<WithdrawItem.ListWithdrawItemRespond> getWithdrawList(Map<String, String> searchData, Activity activity) {
        RxJavaPlugins.setErrorHandler(e -> Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage()));
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext())) {
                emitter.onError(new NetworkErrorException());
            } else {
                try {
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(searchData).toString());
                    ServiceResponse response = processCall(serviceGenerator.createServiceHeader(StandardService.class, Settings.URL_SERVER, App.getInstance().getSettingPreference()).withdrawList(requestBody), false);
                    if (response.getCode() < 500 && response.getCode() > 0) {
                        if (response.getCode() == HttpURLConnection.HTTP_OK) {
                            WithdrawItem.ListWithdrawItemRespond respond = (WithdrawItem.ListWithdrawItemRespond) response.getData();
                            if (respond.getMessage().contains("INVALID_TOKEN")) {
                                goToLogin(activity);
                            }else {
                                emitter.onSuccess(respond);
                            }
                        } else {
                            WithdrawItem.ListWithdrawItemRespond respond = (WithdrawItem.ListWithdrawItemRespond) EObject.fromJson(((ResponseBody) response.getData()).string(), WithdrawItem.ListWithdrawItemRespond.class);
                            if (respond.getMessage().contains("INVALID_TOKEN")) {
                                goToLogin(activity);
                            }else {
                                emitter.onSuccess(respond);
                            }
                        }
                    } else
                        emitter.onError(new NetworkErrorException("SERVER_ERROR_CODE"));

                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Fetches the withdrawal fee for the request map as FeeWithdrawRespond. Both branches are
     * screened for INVALID_TOKEN, with no code-range guard.
     */
    @Override
    public Single<FeeWithdraw.FeeWithdrawRespond> getFeeWithdraw(Map<String, String> request, Activity activity) {
        RxJavaPlugins.setErrorHandler(e -> Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage()));
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext())) {
                emitter.onError(new NetworkErrorException());
            } else {
                try {
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(request).toString());
                    ServiceResponse response = processCall(serviceGenerator.createServiceHeader(StandardService.class, Settings.URL_SERVER, App.getInstance().getSettingPreference()).getFeeWithdraw(requestBody), false);
                    if (response.getCode() == HttpURLConnection.HTTP_OK) {
                        FeeWithdraw.FeeWithdrawRespond respond = (FeeWithdraw.FeeWithdrawRespond) response.getData();
                        if (respond.getMessage().contains("INVALID_TOKEN")) {
                            goToLogin(activity);
                        } else {
                            emitter.onSuccess(respond);
                        }
                    } else {
                        FeeWithdraw.FeeWithdrawRespond respond = (FeeWithdraw.FeeWithdrawRespond) EObject.fromJson(((ResponseBody) response.getData()).string(), FeeWithdraw.FeeWithdrawRespond.class);
                        if (respond.getMessage().contains("INVALID_TOKEN")) {
                            goToLogin(activity);
                        }else {
                            emitter.onSuccess(respond);
                        }
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Submits a withdrawal request from the map. The ERespond reply is token-checked on both
     * branches. With no range guard, a 5xx error body that parses is emitted through onSuccess.
     */
    @Override
    public Single<ERespond> requestWithdraw(Map<String, String> request, Activity activity) {
        RxJavaPlugins.setErrorHandler(e -> Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage()));
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext())) {
                emitter.onError(new NetworkErrorException());
            } else {
                try {
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(request).toString());
                    ServiceResponse response = processCall(serviceGenerator.createServiceHeader(StandardService.class, Settings.URL_SERVER, App.getInstance().getSettingPreference()).requestWithdraw(requestBody), false);
                    if (response.getCode() == HttpURLConnection.HTTP_OK) {
                        ERespond respond = (ERespond) response.getData();
                        if (respond.getMessage().contains("INVALID_TOKEN")) {
                            goToLogin(activity);
                        } else {
                            emitter.onSuccess(respond);
                        }
                    } else {
                        ERespond respond = (ERespond) EObject.fromJson(((ResponseBody) response.getData()).string(), ERespond.class);
                        if (respond.getMessage().contains("INVALID_TOKEN")) {
                            goToLogin(activity);
                        }else {
                            emitter.onSuccess(respond);
                        }
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Cancels a withdrawal identified by the map. The ERespond reply is screened for INVALID_TOKEN
     * on both branches.
     */
    @Override
    public Single<ERespond> cancelWithdraw(Map<String, String> data, Activity activity) {
        RxJavaPlugins.setErrorHandler(e -> Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage()));
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext())) {
                emitter.onError(new NetworkErrorException());
            } else {
                try {
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(data).toString());
                    ServiceResponse response = processCall(serviceGenerator.createServiceHeader(StandardService.class, Settings.URL_SERVER, App.getInstance().getSettingPreference()).cancelWithdraw(requestBody), false);
                    if (response.getCode() == HttpURLConnection.HTTP_OK) {
                        ERespond respond = (ERespond) response.getData();
                        if (respond.getMessage().contains("INVALID_TOKEN")) {
                            goToLogin(activity);
                        } else {
                            emitter.onSuccess(respond);
                        }
                    } else {
                        ERespond respond = (ERespond) EObject.fromJson(((ResponseBody) response.getData()).string(), ERespond.class);
                        if (respond.getMessage().contains("INVALID_TOKEN")) {
                            goToLogin(activity);
                        }else {
                            emitter.onSuccess(respond);
                        }
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Fetches the Stripe account data with a bodiless call. The reply is parsed as
     * FeeWithdrawRespond, the same type getFeeWithdraw returns, and both branches are
     * token-checked.
     */
    @Override
    public Single<FeeWithdraw.FeeWithdrawRespond> getStripeAccount(Activity activity) {
        RxJavaPlugins.setErrorHandler(e -> Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage()));
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext())) {
                emitter.onError(new NetworkErrorException());
            } else {
                try {
                    ServiceResponse response = processCall(serviceGenerator.createServiceHeader(StandardService.class, Settings.URL_SERVER, App.getInstance().getSettingPreference()).getStripeAccount(), false);
                    if (response.getCode() == HttpURLConnection.HTTP_OK) {
                        FeeWithdraw.FeeWithdrawRespond respond = (FeeWithdraw.FeeWithdrawRespond) response.getData();
                        if (respond.getMessage().contains("INVALID_TOKEN")) {
                            goToLogin(activity);
                        } else {
                            emitter.onSuccess(respond);
                        }
                    } else {
                        FeeWithdraw.FeeWithdrawRespond respond = (FeeWithdraw.FeeWithdrawRespond) EObject.fromJson(((ResponseBody) response.getData()).string(), FeeWithdraw.FeeWithdrawRespond.class);
                        if (respond.getMessage().contains("INVALID_TOKEN")) {
                            goToLogin(activity);
                        }else {
                            emitter.onSuccess(respond);
                        }
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Opens LoginActivity from the given activity when a reply carries INVALID_TOKEN. It is called
     * from inside the Single's lambda, so it runs on whatever thread the subscription uses. A null
     * activity makes the instanceof test false, and the Intent constructor or startActivity then
     * throws, which the surrounding catch emits as onError.
     */
    private void goToLogin(Activity activity) {
        // From HomeActivity the login screen is started on top of the existing task, so the home
        // screen stays on the back stack beneath it.
        if (activity instanceof HomeActivity) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
        } else {
            Intent intent = new Intent(activity, LoginActivity.class);
            // From any other activity, NEW_TASK together with CLEAR_TASK clears the current task
            // first, so LoginActivity becomes the only activity in it and Back does not return to
            // the screen that hit the expired token.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }
    }
}

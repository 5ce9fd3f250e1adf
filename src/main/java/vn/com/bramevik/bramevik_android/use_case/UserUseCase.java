/*
 * Turns each DataRepository call into a callback-style request. Every public method builds a
 * DisposableSingleObserver that passes the one result of the repository's Single to
 * BaseCallback.onSuccess, or its error to onFail. The Single is subscribed on the io scheduler,
 * and its result is delivered on the Android main thread. Each subscription is registered in the
 * injected CompositeDisposable, which is the shared state: once it is disposed, every method skips
 * its request and the callback never runs. A separate disposable field keeps only the latest
 * subscription from the methods that assign it, and unSubscribe cancels just that one.
 */
package vn.com.bramevik.bramevik_android.use_case;

import android.app.Activity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.data.DataRepository;
import vn.com.bramevik.bramevik_android.data.remote.dto.Avatar;
import vn.com.bramevik.bramevik_android.data.remote.dto.CategoryGroupModel;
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
import vn.com.bramevik.bramevik_android.data.remote.dto.VideoItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.WithdrawItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.StringRespond;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseCallback;

/**
 * Each method fixes the response class it observes and passes that object to
 * BaseCallback.onSuccess unchanged. A caller's onSuccess must therefore expect the class named in
 * the observer of the method it called. Every method returns at once; results arrive later through
 * the callback, never as a return value.
 */
public class UserUseCase implements UseCase {


    /**
     * Source of every Single used here. This class adds only threading and disposal, so request
     * building, parameter mapping and any use of the Activity arguments happen inside the
     * repository.
     */
    private DataRepository dataRepository;
    /**
     * Holds every live subscription started by this class. Disposing it cancels all pending
     * requests, so their callbacks never fire. After that, each method returns without calling the
     * repository.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Latest subscription from the methods that assign this field: requestCheckLogin through
     * sendRequestGetServiceDetail, except updateAvatar and uploadUserTmpFile. It is null until the
     * first such call, and each one overwrites the previous value. Methods that declare a local of
     * the same name leave it untouched.
     */
    private Disposable disposable;

    /**
     * The injector supplies both collaborators, and no subscription starts until a request method
     * is called. If the composite passed in is already disposed, no method here will ever reach
     * the repository.
     */
    @Inject
    public UserUseCase(DataRepository dataRepository, CompositeDisposable compositeDisposable) {
        this.dataRepository = dataRepository;
        this.compositeDisposable = compositeDisposable;
    }

    /**
     * Cancels only the request held in the disposable field. Example: login, then getProfileInfo,
     * then unSubscribe removes getProfileInfo's subscription, while login's stays in the composite
     * and can still call back. getSetting followed by unSubscribe removes nothing new, because
     * getSetting never writes the field.
     */
    public void unSubscribe() {
        // The null check covers a call made before any field-assigning request. The disposed check
        // skips the call once the composite is torn down, when every subscription in it has
        // already ended.
        if (disposable != null && !compositeDisposable.isDisposed()) {
            // CompositeDisposable.remove also disposes what it removes, so that request's pending
            // result is dropped and baseCallback is not called. The field is not cleared, so a
            // second call finds the same disposable, which is no longer in the composite, and
            // remove does nothing.
            compositeDisposable.remove(disposable);
        }
    }

    /**
     * Runs dataRepository.requestCheckLogin with the given parameters and reports a
     * User.UserRespond. This is the pattern every method below repeats. It writes the disposable
     * field, so unSubscribe can cancel it until a later field-assigning call replaces it.
     */
    @Override
    public void requestCheckLogin(Map<String, String> parameters, final BaseCallback baseCallback) {
        // A new observer is built per call, because DisposableSingleObserver accepts one
        // subscription only and also serves as this request's disposable.
        DisposableSingleObserver<User.UserRespond> observer = new DisposableSingleObserver<User.UserRespond>() {
            @Override
            public void onSuccess(User.UserRespond userRespond) {
                // Runs at most once, on the main thread because of observeOn, with the
                // repository's response passed through as received.
                baseCallback.onSuccess(userRespond);
            }

            @Override
            public void onError(Throwable e) {
                // Any error the repository's Single emits arrives here as the raw Throwable; this
                // class adds no mapping, retry or logging.
                baseCallback.onFail(e);
            }
        };
        // Once the composite is disposed this branch is skipped, so no request is made and
        // baseCallback gets neither onSuccess nor onFail. The caller sees silence rather than an
        // error.
        if (!compositeDisposable.isDisposed()) {
            // subscribeOn moves the repository's subscription work onto the io scheduler, off the
            // calling thread. observeOn then moves results to the main thread before the observer
            // sees them. subscribeWith returns the observer itself, and that observer is what the
            // field stores.
            disposable = dataRepository.requestCheckLogin(parameters).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            // If the composite is disposed between the check above and this call, add disposes the
            // new subscription at once, so no request outlives teardown.
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Same flow as requestCheckLogin, but the Single comes from dataRepository.requestLogin. Its
     * subscription replaces whatever the field held, so an earlier requestCheckLogin can no longer
     * be cancelled through unSubscribe.
     */
    @Override
    public void login(Map<String, String> parameters, final BaseCallback baseCallback) {
        DisposableSingleObserver<User.UserRespond> observer = new DisposableSingleObserver<User.UserRespond>() {
            @Override
            public void onSuccess(User.UserRespond userRespond) {
                // The response class matches requestCheckLogin, so a caller can reuse one success
                // handler for both.
                baseCallback.onSuccess(userRespond);
            }

            @Override
            public void onError(Throwable e) {
                baseCallback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            disposable = dataRepository.requestLogin(parameters).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Forwards parameters to requestLoginSocial and reports a User.UserRespond. The callback
     * parameter is not declared final, but the anonymous observer can still capture it because it
     * is never reassigned.
     */
    @Override
    public void loginSocial(Map<String, String> parameters, BaseCallback baseCallback) {
        DisposableSingleObserver<User.UserRespond> observer = new DisposableSingleObserver<User.UserRespond>() {
            @Override
            public void onSuccess(User.UserRespond userRespond) {
                baseCallback.onSuccess(userRespond);
            }

            @Override
            public void onError(Throwable e) {
                baseCallback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            // Writes the field like login, so the last of login, loginSocial and requestCheckLogin
            // to start is the only one unSubscribe can reach.
            disposable = dataRepository.requestLoginSocial(parameters).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Passes the email string and the Activity to requestForgotPassword and reports an ERespond
     * instead of a user object. Neither argument is checked here, so an empty or null email
     * reaches the repository as given.
     */
    @Override
    public void forgotPassword(String email, Activity activity, final BaseCallback baseCallback) {
        DisposableSingleObserver<ERespond> observer = new DisposableSingleObserver<ERespond>() {
            @Override
            public void onSuccess(ERespond eRespond) {
                // No field of ERespond is read here; any status it carries is left to the
                // callback.
                baseCallback.onSuccess(eRespond);
            }

            @Override
            public void onError(Throwable e) {
                baseCallback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            disposable = dataRepository.requestForgotPassword(email,activity).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Takes no input and reports a StringRespond from requestCaptcha. Starting it cancels nothing,
     * but any request the field held before becomes unreachable from unSubscribe.
     */
    @Override
    public void getCaptcha(final BaseCallback baseCallback) {
        DisposableSingleObserver<StringRespond> observer = new DisposableSingleObserver<StringRespond>() {
            @Override
            public void onSuccess(StringRespond stringRespond) {
                baseCallback.onSuccess(stringRespond);
            }

            @Override
            public void onError(Throwable e) {
                baseCallback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            // Each call starts a new repository request; nothing here reuses or caches an earlier
            // result.
            disposable = dataRepository.requestCaptcha().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Reports a StringRespond from requestLogout. This method clears no local state; it only
     * relays the outcome to the callback.
     */
    @Override
    public void logout(final BaseCallback baseCallback) {
        DisposableSingleObserver<StringRespond> observer = new DisposableSingleObserver<StringRespond>() {
            @Override
            public void onSuccess(StringRespond stringRespond) {
                baseCallback.onSuccess(stringRespond);
            }

            @Override
            public void onError(Throwable e) {
                // A failed logout reaches onFail like any other error. This class changes nothing
                // locally in either case.
                baseCallback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            disposable = dataRepository.requestLogout().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Forwards the parameters to requestRegister and reports a User.UserRespond, the same class
     * the login methods report.
     */
    @Override
    public void register(Map<String, String> parameters, final BaseCallback baseCallback) {
        DisposableSingleObserver<User.UserRespond> observer = new DisposableSingleObserver<User.UserRespond>() {
            @Override
            public void onSuccess(User.UserRespond userRespond) {
                baseCallback.onSuccess(userRespond);
            }

            @Override
            public void onError(Throwable e) {
                baseCallback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            disposable = dataRepository.requestRegister(parameters).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Passes parameters and the Activity to the repository method of the same name. It reports a
     * User.UserRespond and writes the disposable field.
     */
    @Override
    public void sendRequestUpdatePhone(Map<String, String> parameters, Activity activity, final BaseCallback baseCallback) {
        DisposableSingleObserver<User.UserRespond> observer = new DisposableSingleObserver<User.UserRespond>() {
            @Override
            public void onSuccess(User.UserRespond userRespond) {
                baseCallback.onSuccess(userRespond);
            }

            @Override
            public void onError(Throwable e) {
                baseCallback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            // Nothing here checks whether the Activity is still alive when the result comes back.
            // Only disposing the composite stops the callback.
            disposable = dataRepository.sendRequestUpdatePhone(parameters, activity).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Hands the map of Files, with the Activity, to requestUpdateAvatar and reports an
     * Avatar.AvatarRespond.
     */
    @Override
    public void updateAvatar(Map<String, File> mapFiles, Activity activity, final BaseCallback baseCallback) {
        DisposableSingleObserver<Avatar.AvatarRespond> observer = new DisposableSingleObserver<Avatar.AvatarRespond>() {
            @Override
            public void onSuccess(Avatar.AvatarRespond avatarRespond) {
                baseCallback.onSuccess(avatarRespond);
            }

            @Override
            public void onError(Throwable e) {
                baseCallback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            // This local shadows the field, so the field keeps its previous value and unSubscribe
            // cannot reach this request. Only disposing the composite ends it early.
            Disposable disposable = dataRepository.requestUpdateAvatar(mapFiles, activity).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Needs only the Activity and reports the same User.UserRespond class as login. It writes the
     * field, so this is the request unSubscribe cancels if called right after.
     */
    @Override
    public void getProfileInfo(Activity activity, final BaseCallback baseCallback) {
        DisposableSingleObserver<User.UserRespond> observer = new DisposableSingleObserver<User.UserRespond>() {
            @Override
            public void onSuccess(User.UserRespond userRespond) {
                baseCallback.onSuccess(userRespond);
            }

            @Override
            public void onError(Throwable e) {
                baseCallback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            disposable = dataRepository.requestGetProfileInfo(activity).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Takes a HashMap rather than a plain Map, plus a list of image strings. It passes parameters,
     * image and activity to requestRegisterTech in that order and reports a User.UserRespond.
     */
    @Override
    public void registerTech(HashMap<String, String> parameters, List<String> image, Activity activity, final BaseCallback baseCallback) {
        DisposableSingleObserver<User.UserRespond> observer = new DisposableSingleObserver<User.UserRespond>() {
            @Override
            public void onSuccess(User.UserRespond userRespond) {
                baseCallback.onSuccess(userRespond);
            }

            @Override
            public void onError(Throwable e) {
                baseCallback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            // Writes the field, so this request replaces getProfileInfo or any earlier field-held
            // request as the one unSubscribe targets.
            disposable = dataRepository.requestRegisterTech(parameters,image, activity).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Sends the File list to requestUploadUserTmpFiles and reports a FileTMP.FileTMPRespond. The
     * list is not inspected, so an empty or null list reaches the repository unchanged.
     */
    @Override
    public void uploadUserTmpFile(List<File> files, final BaseCallback baseCallback) {
        DisposableSingleObserver<FileTMP.FileTMPRespond> observer = new DisposableSingleObserver<FileTMP.FileTMPRespond>() {
            @Override
            public void onSuccess(FileTMP.FileTMPRespond fileTMPRespond) {
                baseCallback.onSuccess(fileTMPRespond);
            }

            @Override
            public void onError(Throwable e) {
                baseCallback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            // Stored only in a local, not the field, so unSubscribe cannot cancel a request
            // started here.
            Disposable disposable = dataRepository.requestUploadUserTmpFiles(files).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Relays parameters and the Activity to sendRequestUpdateProfile. It reports a
     * User.UserRespond and writes the field, like the other user-returning calls above.
     */
    @Override
    public void sendRequestUpdateProfile(Map<String, String> parameters, Activity activity, final BaseCallback baseCallback) {
        DisposableSingleObserver<User.UserRespond> observer = new DisposableSingleObserver<User.UserRespond>() {
            @Override
            public void onSuccess(User.UserRespond userRespond) {
                baseCallback.onSuccess(userRespond);
            }

            @Override
            public void onError(Throwable e) {
                baseCallback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            disposable = dataRepository.sendRequestUpdateProfile(parameters, activity).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Passes the string list mapFiles and the Activity to the repository's
     * sendRequestUpdateServiceInfo. It reports a ServiceInfoItem.ServiceInfoRespond.
     */
    @Override
    public void sendRequestUpdateServiceInfo(List<String> mapFiles, Activity activity, final BaseCallback baseCallback) {
        DisposableSingleObserver<ServiceInfoItem.ServiceInfoRespond> observer = new DisposableSingleObserver<ServiceInfoItem.ServiceInfoRespond>() {
            @Override
            public void onSuccess(ServiceInfoItem.ServiceInfoRespond serviceInfoRespond) {
                baseCallback.onSuccess(serviceInfoRespond);
            }

            @Override
            public void onError(Throwable e) {
                baseCallback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            // Writes the field; sendRequestUpdateStoreInfo reports the same response class but
            // keeps its subscription in a local.
            disposable = dataRepository.sendRequestUpdateServiceInfo(mapFiles, activity).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Observes TechnicalModel directly, not a nested respond class.
     * sendRequestGetArtisanFindWorkList reports the same type, so one handler can parse both.
     */
    @Override
    public void sendRequestGetServiceList(Map<String, String> map, Activity activity, final BaseCallback baseCallback) {
        DisposableSingleObserver<TechnicalModel> observer = new DisposableSingleObserver<TechnicalModel>() {
            @Override
            public void onSuccess(TechnicalModel response) {
                baseCallback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                baseCallback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            disposable = dataRepository.sendRequestGetServiceList(map, activity).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Reports a ServiceInfoDetail.ServiceInfoRespond for the given map and Activity. This is the
     * last method that stores its subscription in the field; every method below uses a local.
     */
    @Override
    public void sendRequestGetServiceDetail(Map<String, String> map, Activity activity, final BaseCallback baseCallback) {
        DisposableSingleObserver<ServiceInfoDetail.ServiceInfoRespond> observer = new DisposableSingleObserver<ServiceInfoDetail.ServiceInfoRespond>() {
            @Override
            public void onSuccess(ServiceInfoDetail.ServiceInfoRespond response) {
                baseCallback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                baseCallback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            // After this point, unSubscribe can cancel at most this request or an earlier
            // field-assigning one, never any of the methods that follow.
            disposable = dataRepository.sendRequestGetServiceDetail(map, activity).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Passes the query map and Activity to the repository and reports a
     * NotificationData.NotificationDataRespond. From here on each subscription is held only by the
     * composite.
     */
    @Override
    public void sendRequestGetNotification(Map<String, String> map, Activity activity, final BaseCallback baseCallback) {
        DisposableSingleObserver<NotificationData.NotificationDataRespond> observer = new DisposableSingleObserver<NotificationData.NotificationDataRespond>() {
            @Override
            public void onSuccess(NotificationData.NotificationDataRespond response) {
                baseCallback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                baseCallback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            // The local name hides the field, so the disposable field is left as the last
            // field-assigning request set it.
            Disposable disposable = dataRepository.sendRequestGetNotification(map, activity).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Takes no argument besides the callback, so which items are affected is decided entirely by
     * the repository. It reports an ERespond.
     */
    @Override
    public void sendRequestReadNotification(final BaseCallback baseCallback) {
        DisposableSingleObserver<ERespond> observer = new DisposableSingleObserver<ERespond>() {
            @Override
            public void onSuccess(ERespond response) {
                baseCallback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                baseCallback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            Disposable disposable = dataRepository.sendRequestReadNotification().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Passes only the Activity and reports a User.UserRespond, the same class getProfileInfo
     * reports.
     */
    @Override
    public void sendRequestUpdateStatusFinding(Activity activity, BaseCallback baseCallback) {
        DisposableSingleObserver<User.UserRespond> observer = new DisposableSingleObserver<User.UserRespond>() {
            @Override
            public void onSuccess(User.UserRespond response) {
                baseCallback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                baseCallback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            Disposable disposable = dataRepository.sendRequestUpdateStatusFinding(activity).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Takes the parameter map without an Activity and reports a TechnicalModel, as
     * sendRequestGetServiceList does.
     */
    @Override
    public void sendRequestGetArtisanFindWorkList(Map<String, String> param, BaseCallback baseCallback) {
        DisposableSingleObserver<TechnicalModel> observer = new DisposableSingleObserver<TechnicalModel>() {
            @Override
            public void onSuccess(TechnicalModel response) {
                baseCallback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                baseCallback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            Disposable disposable = dataRepository.sendRequestGetArtisanFindWorkList(param).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Forwards the parameters and the Activity and reports an ERespond. Errors emitted by the
     * Single arrive through onFail rather than being thrown from this method.
     */
    @Override
    public void sendRequestRating(Map<String, String> param, Activity activity, BaseCallback baseCallback) {
        DisposableSingleObserver<ERespond> observer = new DisposableSingleObserver<ERespond>() {
            @Override
            public void onSuccess(ERespond response) {
                baseCallback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                baseCallback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            Disposable disposable = dataRepository.sendRequestRating(param, activity).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Takes no parameters and reports a CategoryGroupModel, observed directly like TechnicalModel.
     */
    @Override
    public void sendRequestGetCategoryParent(BaseCallback baseCallback) {
        DisposableSingleObserver<CategoryGroupModel> observer = new DisposableSingleObserver<CategoryGroupModel>() {
            @Override
            public void onSuccess(CategoryGroupModel response) {
                baseCallback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                baseCallback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            Disposable disposable = dataRepository.sendRequestGetCategoryParent().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Passes the parameters, the image string list and the Activity in that order. It reports a
     * Comment.CommentRespond, the same class sendRequestGetCommentDetail reports.
     */
    @Override
    public void sendRequestToPostComment(Map<String, String> param, List<String> image, Activity activity, BaseCallback baseCallback) {
        DisposableSingleObserver<Comment.CommentRespond> observer = new DisposableSingleObserver<Comment.CommentRespond>() {
            @Override
            public void onSuccess(Comment.CommentRespond response) {
                baseCallback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                baseCallback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            // The image list is handed on as given; this method neither copies nor checks it.
            Disposable disposable = dataRepository.sendRequestToPostComment(param, image, activity).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Reports a CommentData.CommentDataRespond for the given map. Any paging or filtering travels
     * inside that map, since there is no other input.
     */
    @Override
    public void sendRequestGetCommentList(Map<String, String> param, BaseCallback baseCallback) {
        DisposableSingleObserver<CommentData.CommentDataRespond> observer = new DisposableSingleObserver<CommentData.CommentDataRespond>() {
            @Override
            public void onSuccess(CommentData.CommentDataRespond response) {
                baseCallback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                baseCallback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            Disposable disposable = dataRepository.sendRequestGetCommentList(param).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Same shape as sendRequestGetCommentList but observes
     * CommentChildData.CommentChildDataRespond.
     */
    @Override
    public void sendRequestGetCommentChildList(Map<String, String> param, BaseCallback baseCallback) {
        DisposableSingleObserver<CommentChildData.CommentChildDataRespond> observer = new DisposableSingleObserver<CommentChildData.CommentChildDataRespond>() {
            @Override
            public void onSuccess(CommentChildData.CommentChildDataRespond response) {
                baseCallback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                baseCallback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            Disposable disposable = dataRepository.sendRequestGetCommentChildList(param).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Reports a single Comment.CommentRespond built from the parameter map, with no Activity
     * involved.
     */
    @Override
    public void sendRequestGetCommentDetail(Map<String, String> param, BaseCallback baseCallback) {
        DisposableSingleObserver<Comment.CommentRespond> observer = new DisposableSingleObserver<Comment.CommentRespond>() {
            @Override
            public void onSuccess(Comment.CommentRespond response) {
                baseCallback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                baseCallback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            Disposable disposable = dataRepository.sendRequestGetCommentDetail(param).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Activity-only request that reports a ListTip.ListTipRespond.
     */
    @Override
    public void getListTip(Activity activity, BaseCallback baseCallback) {
        DisposableSingleObserver<ListTip.ListTipRespond> observer = new DisposableSingleObserver<ListTip.ListTipRespond>() {
            @Override
            public void onSuccess(ListTip.ListTipRespond response) {
                baseCallback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                baseCallback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            Disposable disposable = dataRepository.getListTip(activity).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Forwards the parameters and the Activity and reports a CreateBooking.CreateBookingRespond.
     * Each call subscribes again, so two calls make two repository requests; nothing here blocks a
     * repeat call.
     */
    @Override
    public void createBooking(Map<String, String> param, Activity activity, BaseCallback baseCallback) {
        DisposableSingleObserver<CreateBooking.CreateBookingRespond> observer = new DisposableSingleObserver<CreateBooking.CreateBookingRespond>() {
            @Override
            public void onSuccess(CreateBooking.CreateBookingRespond response) {
                baseCallback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                baseCallback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            // The subscription lives only in the composite, so leaving the screen does not cancel
            // it unless that composite is disposed.
            Disposable disposable = dataRepository.createBooking(param, activity).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Takes the parameter map plus a separate listType list and passes both to
     * getHistoryTransaction. It reports a HistoryTransaction.HistoryTransactionRespond.
     */
    @Override
    public void getHistoryTransaction(Map<String, String> param, List<String> listType, BaseCallback baseCallback) {
        DisposableSingleObserver<HistoryTransaction.HistoryTransactionRespond> observer = new DisposableSingleObserver<HistoryTransaction.HistoryTransactionRespond>() {
            @Override
            public void onSuccess(HistoryTransaction.HistoryTransactionRespond response) {
                baseCallback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                baseCallback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            Disposable disposable = dataRepository.getHistoryTransaction(param, listType).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Forwards the map to getListIntroducers and reports a ListIntroducers.ListIntroducersRespond.
     */
    @Override
    public void getListIntroducers(Map<String, String> param, BaseCallback baseCallback) {
        DisposableSingleObserver<ListIntroducers.ListIntroducersRespond> observer = new DisposableSingleObserver<ListIntroducers.ListIntroducersRespond>() {
            @Override
            public void onSuccess(ListIntroducers.ListIntroducersRespond response) {
                baseCallback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                baseCallback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            Disposable disposable = dataRepository.getListIntroducers(param).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Reports a DetailPayment.DetailPaymentRespond, so the result of getBookingDetail arrives as
     * that class.
     */
    @Override
    public void getBookingDetail(Map<String, String> param, Activity activity, BaseCallback baseCallback) {
        DisposableSingleObserver<DetailPayment.DetailPaymentRespond> observer = new DisposableSingleObserver<DetailPayment.DetailPaymentRespond>() {
            @Override
            public void onSuccess(DetailPayment.DetailPaymentRespond response) {
                baseCallback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                baseCallback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            Disposable disposable = dataRepository.getBookingDetail(param, activity).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * The public name differs from the repository method it calls, which is confirmPayment. It
     * reports an ERespond.
     */
    @Override
    public void sendRequestConfirmPayment(Map<String, String> param, Activity activity, BaseCallback baseCallback) {
        DisposableSingleObserver<ERespond> observer = new DisposableSingleObserver<ERespond>() {
            @Override
            public void onSuccess(ERespond response) {
                baseCallback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                baseCallback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            Disposable disposable = dataRepository.confirmPayment(param, activity).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Calls dataRepository.scanQrCode with the map and reports an InfoQR.InfoQRRespond.
     */
    @Override
    public void requestScanQrCode(Map<String, String> param, BaseCallback baseCallback) {
        DisposableSingleObserver<InfoQR.InfoQRRespond> observer = new DisposableSingleObserver<InfoQR.InfoQRRespond>() {
            @Override
            public void onSuccess(InfoQR.InfoQRRespond response) {
                baseCallback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                baseCallback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            Disposable disposable = dataRepository.scanQrCode(param).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * No language value is passed from here, because the repository call takes no arguments. It
     * reports an ERespond.
     */
    @Override
    public void changeLanguage(BaseCallback baseCallback) {
        DisposableSingleObserver<ERespond> observer = new DisposableSingleObserver<ERespond>() {
            @Override
            public void onSuccess(ERespond response) {
                baseCallback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                baseCallback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            Disposable disposable = dataRepository.changeLanguage().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Reports a bare ERespond, unlike postLike, which reports a LikeItem.LikeItemRespond.
     */
    @Override
    public void sendRequestLike(Map<String, String> parameters, Activity activity, BaseCallback baseCallback) {
        DisposableSingleObserver<ERespond> observer = new DisposableSingleObserver<ERespond>() {
            @Override
            public void onSuccess(ERespond response) {
                baseCallback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                baseCallback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            Disposable disposable = dataRepository.sendRequestLike(parameters, activity).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Takes no input and reports a Setting.SettingRespond from getSetting.
     */
    @Override
    public void getSetting(BaseCallback baseCallback) {
        DisposableSingleObserver<Setting.SettingRespond> observer = new DisposableSingleObserver<Setting.SettingRespond>() {
            @Override
            public void onSuccess(Setting.SettingRespond response) {
                baseCallback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                baseCallback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            // A repeated call starts another request; this class keeps no copy of earlier
            // settings.
            Disposable disposable = dataRepository.getSetting().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Forwards the map to exchangeRateList and reports an
     * ExchangeRateItem.ListExchangeRateRespond.
     */
    @Override
    public void exchangeRateList(Map<String, String> param, BaseCallback baseCallback) {
        DisposableSingleObserver<ExchangeRateItem.ListExchangeRateRespond> observer = new DisposableSingleObserver<ExchangeRateItem.ListExchangeRateRespond>() {
            @Override
            public void onSuccess(ExchangeRateItem.ListExchangeRateRespond response) {
                baseCallback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                baseCallback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            Disposable disposable = dataRepository.exchangeRateList(param).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Forwards the map to prominentMemberList and reports a
     * ProminentMemberItem.ListProminentMemberRespond.
     */
    @Override
    public void prominentMemberList(Map<String, String> param, BaseCallback baseCallback) {
        DisposableSingleObserver<ProminentMemberItem.ListProminentMemberRespond> observer = new DisposableSingleObserver<ProminentMemberItem.ListProminentMemberRespond>() {
            @Override
            public void onSuccess(ProminentMemberItem.ListProminentMemberRespond response) {
                baseCallback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                baseCallback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            Disposable disposable = dataRepository.prominentMemberList(param).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Reports a SellProductData.SellProductDataRespond for the given map.
     */
    @Override
    public void sellProductList(Map<String, String> param, BaseCallback baseCallback) {
        DisposableSingleObserver<SellProductData.SellProductDataRespond> observer = new DisposableSingleObserver<SellProductData.SellProductDataRespond>() {
            @Override
            public void onSuccess(SellProductData.SellProductDataRespond response) {
                baseCallback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                baseCallback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            Disposable disposable = dataRepository.sellProductList(param).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Reports a ServiceSellItem.ListServiceSellRespond, the same class categoryByAccount reports,
     * though this one is driven by a parameter map instead of the Activity.
     */
    @Override
    public void sellCategoryList(Map<String, String> param, BaseCallback baseCallback) {
        DisposableSingleObserver<ServiceSellItem.ListServiceSellRespond> observer = new DisposableSingleObserver<ServiceSellItem.ListServiceSellRespond>() {
            @Override
            public void onSuccess(ServiceSellItem.ListServiceSellRespond response) {
                baseCallback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                baseCallback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            Disposable disposable = dataRepository.sellCategoryList(param).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Reports a single SellProductItem.SellProductItemRespond for the given map.
     */
    @Override
    public void sellProductDetail(Map<String, String> param, BaseCallback baseCallback) {
        DisposableSingleObserver<SellProductItem.SellProductItemRespond> observer = new DisposableSingleObserver<SellProductItem.SellProductItemRespond>() {
            @Override
            public void onSuccess(SellProductItem.SellProductItemRespond response) {
                baseCallback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                baseCallback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            Disposable disposable = dataRepository.sellProductDetail(param).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Passes only the Activity and reports a SellCartItem.SellCartItemRespond, the same class
     * updateCartProduct reports.
     */
    @Override
    public void sellCartList(Activity activity, BaseCallback baseCallback) {
        DisposableSingleObserver<SellCartItem.SellCartItemRespond> observer = new DisposableSingleObserver<SellCartItem.SellCartItemRespond>() {
            @Override
            public void onSuccess(SellCartItem.SellCartItemRespond response) {
                baseCallback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                baseCallback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            Disposable disposable = dataRepository.sellCartList(activity).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Sends the parameters and Activity to updateCartProduct and reports a
     * SellCartItem.SellCartItemRespond, the same class sellCartList returns.
     */
    @Override
    public void updateCartProduct(Map<String, String> param, Activity activity, BaseCallback baseCallback) {
        DisposableSingleObserver<SellCartItem.SellCartItemRespond> observer = new DisposableSingleObserver<SellCartItem.SellCartItemRespond>() {
            @Override
            public void onSuccess(SellCartItem.SellCartItemRespond response) {
                baseCallback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                baseCallback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            Disposable disposable = dataRepository.updateCartProduct(param, activity).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Activity-only request that reports a TotalItem.TotalItemRespond.
     */
    @Override
    public void sellCartTotal(Activity activity, BaseCallback baseCallback) {
        DisposableSingleObserver<TotalItem.TotalItemRespond> observer = new DisposableSingleObserver<TotalItem.TotalItemRespond>() {
            @Override
            public void onSuccess(TotalItem.TotalItemRespond response) {
                baseCallback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                baseCallback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            Disposable disposable = dataRepository.sellCartTotal(activity).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Reports a SellInfoDeliveryItem.ListSellInfoDeliveryRespond for the map and Activity.
     */
    @Override
    public void sellInfoDeliveryList(Map<String, String> param, Activity activity, BaseCallback baseCallback) {
        DisposableSingleObserver<SellInfoDeliveryItem.ListSellInfoDeliveryRespond> observer = new DisposableSingleObserver<SellInfoDeliveryItem.ListSellInfoDeliveryRespond>() {
            @Override
            public void onSuccess(SellInfoDeliveryItem.ListSellInfoDeliveryRespond response) {
                baseCallback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                baseCallback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            Disposable disposable = dataRepository.sellInfoDeliveryList(param, activity).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Takes the parameter map without an Activity and reports a single
     * SellInfoDeliveryItem.SellInfoDeliveryItemRespond.
     */
    @Override
    public void sellInfoDeliverySave(Map<String, String> param, BaseCallback baseCallback) {
        DisposableSingleObserver<SellInfoDeliveryItem.SellInfoDeliveryItemRespond> observer = new DisposableSingleObserver<SellInfoDeliveryItem.SellInfoDeliveryItemRespond>() {
            @Override
            public void onSuccess(SellInfoDeliveryItem.SellInfoDeliveryItemRespond response) {
                baseCallback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                baseCallback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            Disposable disposable = dataRepository.sellInfoDeliverySave(param).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Forwards the map and the Activity to sellInfoDeliverySelectedLast and reports an ERespond.
     */
    @Override
    public void sellInfoDeliverySelectedLast(Map<String, String> param, Activity activity, BaseCallback baseCallback) {
        DisposableSingleObserver<ERespond> observer = new DisposableSingleObserver<ERespond>() {
            @Override
            public void onSuccess(ERespond response) {
                baseCallback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                baseCallback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            Disposable disposable = dataRepository.sellInfoDeliverySelectedLast(param, activity).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Forwards the map and the Activity to sellInfoDeliveryDelete and reports an ERespond. Nothing
     * here asks for confirmation or checks the parameters.
     */
    @Override
    public void sellInfoDeliveryDelete(Map<String, String> param, Activity activity, BaseCallback baseCallback) {
        DisposableSingleObserver<ERespond> observer = new DisposableSingleObserver<ERespond>() {
            @Override
            public void onSuccess(ERespond response) {
                baseCallback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                baseCallback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            Disposable disposable = dataRepository.sellInfoDeliveryDelete(param, activity).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Passes the parameter map, the list of SellProductItem objects and the Activity in that order
     * to orderBooking. It reports an ERespond.
     */
    @Override
    public void orderBooking(Map<String, String> params, List<SellProductItem> sellProductItems, Activity activity, BaseCallback baseCallback) {
        DisposableSingleObserver<ERespond> observer = new DisposableSingleObserver<ERespond>() {
            @Override
            public void onSuccess(ERespond response) {
                baseCallback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                baseCallback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            // The product list goes to the repository as the caller built it; nothing here checks
            // whether it is empty.
            Disposable disposable = dataRepository.orderBooking(params, sellProductItems, activity).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Activity-only request that reports a StatusOrderItem.ListStatusOrderRespond.
     */
    @Override
    public void statusOrders(Activity activity, BaseCallback baseCallback) {
        DisposableSingleObserver<StatusOrderItem.ListStatusOrderRespond> observer = new DisposableSingleObserver<StatusOrderItem.ListStatusOrderRespond>() {
            @Override
            public void onSuccess(StatusOrderItem.ListStatusOrderRespond response) {
                baseCallback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                baseCallback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            Disposable disposable = dataRepository.statusOrders(activity).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }


    /**
     * Reports an OrderItem.ListOrderRespond for the given map and Activity.
     */
    @Override
    public void sellOrderList(Map<String, String> param, Activity activity, BaseCallback baseCallback) {
        DisposableSingleObserver<OrderItem.ListOrderRespond> observer = new DisposableSingleObserver<OrderItem.ListOrderRespond>() {
            @Override
            public void onSuccess(OrderItem.ListOrderRespond response) {
                baseCallback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                baseCallback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            Disposable disposable = dataRepository.sellOrderList(param, activity).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Reports a single OrderItem.OrderItemRespond, the item class used by sellOrderList.
     */
    @Override
    public void sellOrderDetail(Map<String, String> param, Activity activity, BaseCallback baseCallback) {
        DisposableSingleObserver<OrderItem.OrderItemRespond> observer = new DisposableSingleObserver<OrderItem.OrderItemRespond>() {
            @Override
            public void onSuccess(OrderItem.OrderItemRespond response) {
                baseCallback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                baseCallback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            Disposable disposable = dataRepository.sellOrderDetail(param, activity).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Reports a SellPostItem.ListSellPostRespond for the given map and Activity.
     */
    @Override
    public void postPublicList(Map<String, String> param, Activity activity, BaseCallback baseCallback) {
        DisposableSingleObserver<SellPostItem.ListSellPostRespond> observer = new DisposableSingleObserver<SellPostItem.ListSellPostRespond>() {
            @Override
            public void onSuccess(SellPostItem.ListSellPostRespond response) {
                baseCallback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                baseCallback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            Disposable disposable = dataRepository.postPublicList(param, activity).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Observes SellPostItem.SellInfoDeliveryItemRespond, the same class postPublicSave reports.
     */
    @Override
    public void postPublicDetail(Map<String, String> param, Activity activity, BaseCallback baseCallback) {
        DisposableSingleObserver<SellPostItem.SellInfoDeliveryItemRespond> observer = new DisposableSingleObserver<SellPostItem.SellInfoDeliveryItemRespond>() {
            @Override
            public void onSuccess(SellPostItem.SellInfoDeliveryItemRespond response) {
                baseCallback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                baseCallback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            Disposable disposable = dataRepository.postPublicDetail(param, activity).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Takes seven arguments: the parameter map, two string lists (image and listImage), a
     * VideoItem list, a string list listVideo, the Activity and the callback.
     */
    @Override
    public void postPublicSave(Map<String, String> param, List<String> image, List<String> listImage, List<VideoItem> video, List<String> listVideo, Activity activity, BaseCallback baseCallback) {
        DisposableSingleObserver<SellPostItem.SellInfoDeliveryItemRespond> observer = new DisposableSingleObserver<SellPostItem.SellInfoDeliveryItemRespond>() {
            @Override
            public void onSuccess(SellPostItem.SellInfoDeliveryItemRespond response) {
                baseCallback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                baseCallback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            // The first six arguments go to postPublicSave in the same order, so swapping either
            // pair of lists here would swap them at the repository too.
            Disposable disposable = dataRepository.postPublicSave(param, image, listImage, video, listVideo, activity).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Forwards the map and Activity to postPublicDelete and reports an ERespond.
     */
    @Override
    public void postPublicDelete(Map<String, String> param, Activity activity, BaseCallback baseCallback) {
        DisposableSingleObserver<ERespond> observer = new DisposableSingleObserver<ERespond>() {
            @Override
            public void onSuccess(ERespond response) {
                baseCallback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                baseCallback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            Disposable disposable = dataRepository.postPublicDelete(param, activity).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Reports a LikeItem.LikeItemRespond, unlike sendRequestLike's bare ERespond.
     */
    @Override
    public void postLike(Map<String, String> param, Activity activity, BaseCallback baseCallback) {
        DisposableSingleObserver<LikeItem.LikeItemRespond> observer = new DisposableSingleObserver<LikeItem.LikeItemRespond>() {
            @Override
            public void onSuccess(LikeItem.LikeItemRespond response) {
                baseCallback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                baseCallback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            Disposable disposable = dataRepository.postLike(param, activity).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Reports a ProductServiceItem.ListProductServiceRespond for the map and Activity.
     */
    @Override
    public void listService(Map<String, String> param, Activity activity, BaseCallback baseCallback) {
        DisposableSingleObserver<ProductServiceItem.ListProductServiceRespond> observer = new DisposableSingleObserver<ProductServiceItem.ListProductServiceRespond>() {
            @Override
            public void onSuccess(ProductServiceItem.ListProductServiceRespond response) {
                baseCallback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                baseCallback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            Disposable disposable = dataRepository.listService(param, activity).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Reports a single ProductServiceItem.ProductServiceItemRespond, the item class used by
     * listService.
     */
    @Override
    public void saveService(Map<String, String> param, Activity activity, BaseCallback baseCallback) {
        DisposableSingleObserver<ProductServiceItem.ProductServiceItemRespond> observer = new DisposableSingleObserver<ProductServiceItem.ProductServiceItemRespond>() {
            @Override
            public void onSuccess(ProductServiceItem.ProductServiceItemRespond response) {
                baseCallback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                baseCallback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            Disposable disposable = dataRepository.saveService(param, activity).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Forwards the map and Activity to deleteTechService and reports an ERespond.
     */
    @Override
    public void deleteTechService(Map<String, String> param, Activity activity, BaseCallback baseCallback) {
        DisposableSingleObserver<ERespond> observer = new DisposableSingleObserver<ERespond>() {
            @Override
            public void onSuccess(ERespond response) {
                baseCallback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                baseCallback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            Disposable disposable = dataRepository.deleteTechService(param, activity).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Passes only the Activity and reports a ServiceSellItem.ListServiceSellRespond, the same
     * class sellCategoryList reports.
     */
    @Override
    public void categoryByAccount(Activity activity, BaseCallback baseCallback) {
        DisposableSingleObserver<ServiceSellItem.ListServiceSellRespond> observer = new DisposableSingleObserver<ServiceSellItem.ListServiceSellRespond>() {
            @Override
            public void onSuccess(ServiceSellItem.ListServiceSellRespond response) {
                baseCallback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                baseCallback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            Disposable disposable = dataRepository.categoryByAccount(activity).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Passes mapParams, the image string list and the Activity in that order. It reports a
     * ServiceInfoItem.ServiceInfoRespond, like sendRequestUpdateServiceInfo, but does not write
     * the field.
     */
    @Override
    public void sendRequestUpdateStoreInfo(Map<String, String> mapParams,List<String> image, Activity activity, BaseCallback baseCallback) {
        DisposableSingleObserver<ServiceInfoItem.ServiceInfoRespond> observer = new DisposableSingleObserver<ServiceInfoItem.ServiceInfoRespond>() {
            @Override
            public void onSuccess(ServiceInfoItem.ServiceInfoRespond serviceInfoRespond) {
                baseCallback.onSuccess(serviceInfoRespond);
            }

            @Override
            public void onError(Throwable e) {
                baseCallback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            Disposable disposable = dataRepository.sendRequestUpdateStoreInfo(mapParams, image, activity).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Forwards the map and Activity to updateStatusOrder and reports an ERespond.
     */
    @Override
    public void updateStatusOrder(Map<String, String> param, Activity activity, BaseCallback baseCallback) {
        DisposableSingleObserver<ERespond> observer = new DisposableSingleObserver<ERespond>() {
            @Override
            public void onSuccess(ERespond response) {
                baseCallback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                baseCallback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            Disposable disposable = dataRepository.updateStatusOrder(param, activity).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Forwards the map and Activity to requestBookClient and reports an ERespond.
     */
    @Override
    public void requestBookClient(Map<String, String> param, Activity activity, BaseCallback baseCallback) {
        DisposableSingleObserver<ERespond> observer = new DisposableSingleObserver<ERespond>() {
            @Override
            public void onSuccess(ERespond response) {
                baseCallback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                baseCallback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            Disposable disposable = dataRepository.requestBookClient(param, activity).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Forwards the map and Activity to updatePaymentOrder and reports an ERespond.
     */
    @Override
    public void updatePaymentOrder(Map<String, String> param, Activity activity, BaseCallback baseCallback) {
        DisposableSingleObserver<ERespond> observer = new DisposableSingleObserver<ERespond>() {
            @Override
            public void onSuccess(ERespond response) {
                baseCallback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                baseCallback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            Disposable disposable = dataRepository.updatePaymentOrder(param, activity).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Reports a plain ERespond, so any value the call returns has to be read from that generic
     * response by the callback.
     */
    @Override
    public void getVat(Map<String, String> param, Activity activity, BaseCallback baseCallback) {
        DisposableSingleObserver<ERespond> observer = new DisposableSingleObserver<ERespond>() {
            @Override
            public void onSuccess(ERespond response) {
                baseCallback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                baseCallback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            Disposable disposable = dataRepository.getVat(param, activity).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Passes only the Activity to deleteUser and reports an ERespond. No local state is cleared
     * here on success.
     */
    @Override
    public void deleteUser(Activity activity, BaseCallback baseCallback) {
        DisposableSingleObserver<ERespond> observer = new DisposableSingleObserver<ERespond>() {
            @Override
            public void onSuccess(ERespond response) {
                baseCallback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                baseCallback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            Disposable disposable = dataRepository.deleteUser(activity).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Forwards the map and Activity to actionOpenApp and reports an ERespond.
     */
    @Override
    public void actionOpenApp(Map<String, String> param, Activity activity, BaseCallback baseCallback) {
        DisposableSingleObserver<ERespond> observer = new DisposableSingleObserver<ERespond>() {
            @Override
            public void onSuccess(ERespond response) {
                baseCallback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                baseCallback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            Disposable disposable = dataRepository.actionOpenApp(param, activity).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Forwards the map and Activity to requestWithdraw and reports an ERespond. Repeated calls
     * each start their own request.
     */
    @Override
    public void requestWithdraw(Map<String, String> param, Activity activity, BaseCallback baseCallback) {
        DisposableSingleObserver<ERespond> observer = new DisposableSingleObserver<ERespond>() {
            @Override
            public void onSuccess(ERespond response) {
                baseCallback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                baseCallback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            Disposable disposable = dataRepository.requestWithdraw(param, activity).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Forwards the map and Activity to cancelWithdraw and reports an ERespond.
     */
    @Override
    public void cancelWithdraw(Map<String, String> param, Activity activity, BaseCallback baseCallback) {
        DisposableSingleObserver<ERespond> observer = new DisposableSingleObserver<ERespond>() {
            @Override
            public void onSuccess(ERespond response) {
                baseCallback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                baseCallback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            Disposable disposable = dataRepository.cancelWithdraw(param, activity).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Reports a WithdrawItem.ListWithdrawItemRespond for the map and Activity.
     */
    @Override
    public void getWithdrawList(Map<String, String> param, Activity activity, BaseCallback baseCallback) {
        DisposableSingleObserver<WithdrawItem.ListWithdrawItemRespond> observer = new DisposableSingleObserver<WithdrawItem.ListWithdrawItemRespond>() {
            @Override
            public void onSuccess(WithdrawItem.ListWithdrawItemRespond response) {
                baseCallback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                baseCallback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            Disposable disposable = dataRepository.getWithdrawList(param, activity).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Reports a FeeWithdraw.FeeWithdrawRespond, the same class getStripeAccount reports.
     */
    @Override
    public void getFeeWithdraw(Map<String, String> param, Activity activity, BaseCallback baseCallback) {
        DisposableSingleObserver<FeeWithdraw.FeeWithdrawRespond> observer = new DisposableSingleObserver<FeeWithdraw.FeeWithdrawRespond>() {
            @Override
            public void onSuccess(FeeWithdraw.FeeWithdrawRespond response) {
                baseCallback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                baseCallback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            Disposable disposable = dataRepository.getFeeWithdraw(param, activity).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Passes only the Activity and observes FeeWithdraw.FeeWithdrawRespond, the class
     * getFeeWithdraw also reports.
     */
    @Override
    public void getStripeAccount(Activity activity, BaseCallback baseCallback) {
        DisposableSingleObserver<FeeWithdraw.FeeWithdrawRespond> observer = new DisposableSingleObserver<FeeWithdraw.FeeWithdrawRespond>() {
            @Override
            public void onSuccess(FeeWithdraw.FeeWithdrawRespond response) {
                baseCallback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                baseCallback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            // Like every method from sendRequestGetNotification on, only disposing the composite
            // can cancel this request; unSubscribe does not reach it.
            Disposable disposable = dataRepository.getStripeAccount(activity).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            compositeDisposable.add(disposable);
        }
    }

}

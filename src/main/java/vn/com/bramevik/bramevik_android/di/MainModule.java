package vn.com.bramevik.bramevik_android.di;

import com.google.gson.Gson;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import io.reactivex.disposables.CompositeDisposable;
import vn.com.bramevik.bramevik_android.data.local.LocalRepository;

@Module
public class MainModule {

    /**
     * Plain Gson: it reads every field, also the @SerializedName ones without @Expose (each "data"
     * of a reply), unlike EObject's Expose-only Gson.
     */
    @Provides
    @Singleton
    Gson provideGson() {
        return new Gson();
    }

    @Provides
    @Singleton
    LocalRepository provideLocalRepository() {
        return new LocalRepository();
    }

    @Provides
    CompositeDisposable provideCompositeSubscription() {
        return new CompositeDisposable();
    }
}

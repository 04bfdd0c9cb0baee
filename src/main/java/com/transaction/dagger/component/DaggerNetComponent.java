/*
 * Builds the app's object graph from AppModule, NetModule and APIModule and hands the results to
 * activities, fragments and the Firebase ID service. Builder collects the modules, initialize
 * turns each module factory into a provider, and the inject methods pull from those providers to
 * set fields on the object passed in. Every provider is wrapped in DoubleCheck, so each dependency
 * is created lazily on its first get. The same instance is then returned for the rest of this
 * component's life. The providers only exist once initialize has run inside the private
 * constructor.
 */
package com.transaction.dagger.component;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.transaction.AbstractFragment;
import com.transaction.AbstractFragment_MembersInjector;
import com.transaction.BaseActivity;
import com.transaction.BaseActivity_MembersInjector;
import com.transaction.FirebaseIDService;
import com.transaction.FirebaseIDService_MembersInjector;
import com.transaction.dagger.module.APIModule;
import com.transaction.dagger.module.APIModule_ProvideSbAppInterfaceFactory;
import com.transaction.dagger.module.AppModule;
import com.transaction.dagger.module.AppModule_ProvideApplicationFactory;
import com.transaction.dagger.module.NetModule;
import com.transaction.dagger.module.NetModule_ProvideCommonUtilsFactory;
import com.transaction.dagger.module.NetModule_ProvideDecimalFormatFactory;
import com.transaction.dagger.module.NetModule_ProvideGsonFactory;
import com.transaction.dagger.module.NetModule_ProvideOkHttpCacheFactory;
import com.transaction.dagger.module.NetModule_ProvideOkHttpClientFactory;
import com.transaction.dagger.module.NetModule_ProvidePrefFactory;
import com.transaction.dagger.module.NetModule_ProvideRetrofitFactory;
import com.transaction.dagger.module.NetModule_ProvideSharedPreferencesFactory;
import com.transaction.dagger.module.NetModule_ProvideValidationFactory;
import com.transaction.global.CommonUtils;
import com.transaction.global.SharedPref;
import com.transaction.global.Validation;
import com.transaction.rest.SBAppInterface;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.text.DecimalFormat;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerNetComponent implements NetComponent {
    /**
     * Each provider field holds the shared, lazily created instance for one type. All of them are
     * assigned once in initialize and never reassigned.
     */
    private Provider<Application> provideApplicationProvider;

    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<Cache> provideOkHttpCacheProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<SBAppInterface> provideSbAppInterfaceProvider;

    private Provider<SharedPref> providePrefProvider;

    private Provider<CommonUtils> provideCommonUtilsProvider;

    private Provider<Validation> provideValidationProvider;

    private Provider<DecimalFormat> provideDecimalFormatProvider;

    /**
     * Private, so instances come only through Builder.build, which has already checked the
     * required modules.
     */
    private DaggerNetComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Order matters here, because a provider must exist before it is passed to a later
        // factory. Application comes first, and Gson and Cache come before OkHttpClient. Gson and
        // OkHttpClient both feed Retrofit, Retrofit feeds SBAppInterface, and SharedPref comes
        // before CommonUtils. Reordering these lines would pass a null provider into a factory.
        this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));
        this.provideSharedPreferencesProvider = DoubleCheck.provider(NetModule_ProvideSharedPreferencesFactory.create(builder.netModule, provideApplicationProvider));
        this.provideGsonProvider = DoubleCheck.provider(NetModule_ProvideGsonFactory.create(builder.netModule));
        this.provideOkHttpCacheProvider = DoubleCheck.provider(NetModule_ProvideOkHttpCacheFactory.create(builder.netModule, provideApplicationProvider));
        this.provideOkHttpClientProvider = DoubleCheck.provider(NetModule_ProvideOkHttpClientFactory.create(builder.netModule, provideOkHttpCacheProvider));
        this.provideRetrofitProvider = DoubleCheck.provider(NetModule_ProvideRetrofitFactory.create(builder.netModule, provideGsonProvider, provideOkHttpClientProvider));
        // builder.aPIModule is never null here, because build supplies a default APIModule when
        // none was set.
        this.provideSbAppInterfaceProvider = DoubleCheck.provider(APIModule_ProvideSbAppInterfaceFactory.create(builder.aPIModule, provideRetrofitProvider));
        this.providePrefProvider = DoubleCheck.provider(NetModule_ProvidePrefFactory.create(builder.netModule, provideApplicationProvider));
        this.provideCommonUtilsProvider = DoubleCheck.provider(NetModule_ProvideCommonUtilsFactory.create(builder.netModule, provideApplicationProvider, provideGsonProvider, providePrefProvider));
        this.provideValidationProvider = DoubleCheck.provider(NetModule_ProvideValidationFactory.create(builder.netModule, provideApplicationProvider));
        this.provideDecimalFormatProvider = DoubleCheck.provider(NetModule_ProvideDecimalFormatFactory.create(builder.netModule));
    }

    @Override
    public void inject(BaseActivity baseActivity) {
        injectBaseActivity(baseActivity);
    }

    @Override
    public void inject(AbstractFragment abstractFragment) {
        injectAbstractFragment(abstractFragment);
    }

    @Override
    public void inject(FirebaseIDService firebaseIDService) {
        injectFirebaseIDService(firebaseIDService);
    }

    private BaseActivity injectBaseActivity(BaseActivity instance) {
        // Each get resolves its whole chain on first use. On the first BaseActivity injection, the
        // SharedPreferences get creates the Application binding. The SBAppInterface get then
        // creates Retrofit along with the Gson, Cache and OkHttpClient it depends on. A second
        // activity receives those same instances.
        BaseActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
        BaseActivity_MembersInjector.injectSbAppInterface(instance, provideSbAppInterfaceProvider.get());
        BaseActivity_MembersInjector.injectGson(instance, provideGsonProvider.get());
        BaseActivity_MembersInjector.injectCommonUtils(instance, provideCommonUtilsProvider.get());
        BaseActivity_MembersInjector.injectSharedPref(instance, providePrefProvider.get());
        BaseActivity_MembersInjector.injectValidation(instance, provideValidationProvider.get());
        BaseActivity_MembersInjector.injectDecimalFormat(instance, provideDecimalFormatProvider.get());
        BaseActivity_MembersInjector.injectRetrofit(instance, provideRetrofitProvider.get());
        return instance;
    }

    private AbstractFragment injectAbstractFragment(AbstractFragment instance) {
        // Fragments receive the same instances as activities, since both draw on these shared
        // providers. Only SharedPreferences is left out here.
        AbstractFragment_MembersInjector.injectCommonUtils(instance, provideCommonUtilsProvider.get());
        AbstractFragment_MembersInjector.injectSbAppInterface(instance, provideSbAppInterfaceProvider.get());
        AbstractFragment_MembersInjector.injectGson(instance, provideGsonProvider.get());
        AbstractFragment_MembersInjector.injectSharedPref(instance, providePrefProvider.get());
        AbstractFragment_MembersInjector.injectDecimalFormat(instance, provideDecimalFormatProvider.get());
        AbstractFragment_MembersInjector.injectValidation(instance, provideValidationProvider.get());
        AbstractFragment_MembersInjector.injectRetrofit(instance, provideRetrofitProvider.get());
        return instance;
    }

    private FirebaseIDService injectFirebaseIDService(FirebaseIDService instance) {
        // The ID service needs only SharedPref, so on its own it triggers creation of that and the
        // Application binding alone.
        FirebaseIDService_MembersInjector.injectSharedPref(instance, providePrefProvider.get());
        return instance;
    }

    public static final class Builder {
        private AppModule appModule;

        private NetModule netModule;

        private APIModule aPIModule;

        private Builder() {
        }

        public NetComponent build() {
            // AppModule and NetModule have no default and must be supplied, or build throws
            // IllegalStateException naming the missing module. APIModule falls back to a new
            // instance.
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            if (netModule == null) {
                throw new IllegalStateException(NetModule.class.getCanonicalName() + " must be set");
            }
            if (aPIModule == null) {
                this.aPIModule = new APIModule();
            }
            return new DaggerNetComponent(this);
        }

        public Builder appModule(AppModule appModule) {
            // checkNotNull rejects a null module when it is set, so build's null checks only catch
            // modules that were never set.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder netModule(NetModule netModule) {
            this.netModule = Preconditions.checkNotNull(netModule);
            return this;
        }

        public Builder aPIModule(APIModule aPIModule) {
            this.aPIModule = Preconditions.checkNotNull(aPIModule);
            return this;
        }
    }
}

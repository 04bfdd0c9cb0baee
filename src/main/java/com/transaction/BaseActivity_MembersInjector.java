package com.transaction;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.transaction.global.CommonUtils;
import com.transaction.global.SharedPref;
import com.transaction.global.Validation;
import com.transaction.rest.SBAppInterface;

import dagger.MembersInjector;

import java.text.DecimalFormat;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger members injector for BaseActivity. Unlike the fragment's injector, it also supplies the
 * platform SharedPreferences alongside the app's SharedPref wrapper.
 */
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<SBAppInterface> sbAppInterfaceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<CommonUtils> commonUtilsProvider;

  private final Provider<SharedPref> sharedPrefProvider;

  private final Provider<Validation> validationProvider;

  private final Provider<DecimalFormat> decimalFormatProvider;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Eight providers are kept unresolved until injectMembers runs. Swapping two parameters of the
   * same type would compile yet wire the wrong binding, so the order must match create().
   */
  public BaseActivity_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SBAppInterface> sbAppInterfaceProvider, Provider<Gson> gsonProvider,
      Provider<CommonUtils> commonUtilsProvider, Provider<SharedPref> sharedPrefProvider,
      Provider<Validation> validationProvider, Provider<DecimalFormat> decimalFormatProvider,
      Provider<Retrofit> retrofitProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.sbAppInterfaceProvider = sbAppInterfaceProvider;
    this.gsonProvider = gsonProvider;
    this.commonUtilsProvider = commonUtilsProvider;
    this.sharedPrefProvider = sharedPrefProvider;
    this.validationProvider = validationProvider;
    this.decimalFormatProvider = decimalFormatProvider;
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SBAppInterface> sbAppInterfaceProvider, Provider<Gson> gsonProvider,
      Provider<CommonUtils> commonUtilsProvider, Provider<SharedPref> sharedPrefProvider,
      Provider<Validation> validationProvider, Provider<DecimalFormat> decimalFormatProvider,
      Provider<Retrofit> retrofitProvider) {
    return new BaseActivity_MembersInjector(sharedPreferencesProvider, sbAppInterfaceProvider, gsonProvider, commonUtilsProvider, sharedPrefProvider, validationProvider, decimalFormatProvider, retrofitProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Fields are set in the same order as the constructor parameters. Each get() may build a new
    // instance unless the binding is scoped.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectSbAppInterface(instance, sbAppInterfaceProvider.get());
    injectGson(instance, gsonProvider.get());
    injectCommonUtils(instance, commonUtilsProvider.get());
    injectSharedPref(instance, sharedPrefProvider.get());
    injectValidation(instance, validationProvider.get());
    injectDecimalFormat(instance, decimalFormatProvider.get());
    injectRetrofit(instance, retrofitProvider.get());
  }

  /**
   * Each setter writes a field directly, so those fields must stay non-private for this class to
   * compile.
   */
  public static void injectSharedPreferences(BaseActivity instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectSbAppInterface(BaseActivity instance, SBAppInterface sbAppInterface) {
    instance.sbAppInterface = sbAppInterface;
  }

  public static void injectGson(BaseActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectCommonUtils(BaseActivity instance, CommonUtils commonUtils) {
    instance.commonUtils = commonUtils;
  }

  public static void injectSharedPref(BaseActivity instance, SharedPref sharedPref) {
    instance.sharedPref = sharedPref;
  }

  public static void injectValidation(BaseActivity instance, Validation validation) {
    instance.validation = validation;
  }

  public static void injectDecimalFormat(BaseActivity instance, DecimalFormat decimalFormat) {
    instance.decimalFormat = decimalFormat;
  }

  public static void injectRetrofit(BaseActivity instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}

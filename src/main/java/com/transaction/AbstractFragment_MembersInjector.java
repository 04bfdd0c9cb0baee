package com.transaction;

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
 * Dagger members injector for AbstractFragment. It fills the fragment's injected fields from the
 * seven providers it is given.
 */
public final class AbstractFragment_MembersInjector implements MembersInjector<AbstractFragment> {
  private final Provider<CommonUtils> commonUtilsProvider;

  private final Provider<SBAppInterface> sbAppInterfaceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SharedPref> sharedPrefProvider;

  private final Provider<DecimalFormat> decimalFormatProvider;

  private final Provider<Validation> validationProvider;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Each provider is stored, not resolved, so a fresh get() happens on every injectMembers call.
   * The scope of each binding decides whether instances are shared.
   */
  public AbstractFragment_MembersInjector(Provider<CommonUtils> commonUtilsProvider,
      Provider<SBAppInterface> sbAppInterfaceProvider, Provider<Gson> gsonProvider,
      Provider<SharedPref> sharedPrefProvider, Provider<DecimalFormat> decimalFormatProvider,
      Provider<Validation> validationProvider, Provider<Retrofit> retrofitProvider) {
    this.commonUtilsProvider = commonUtilsProvider;
    this.sbAppInterfaceProvider = sbAppInterfaceProvider;
    this.gsonProvider = gsonProvider;
    this.sharedPrefProvider = sharedPrefProvider;
    this.decimalFormatProvider = decimalFormatProvider;
    this.validationProvider = validationProvider;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Factory used by the generated component. The argument order must match the constructor's
   * parameter order.
   */
  public static MembersInjector<AbstractFragment> create(
      Provider<CommonUtils> commonUtilsProvider, Provider<SBAppInterface> sbAppInterfaceProvider,
      Provider<Gson> gsonProvider, Provider<SharedPref> sharedPrefProvider,
      Provider<DecimalFormat> decimalFormatProvider, Provider<Validation> validationProvider,
      Provider<Retrofit> retrofitProvider) {
    return new AbstractFragment_MembersInjector(commonUtilsProvider, sbAppInterfaceProvider, gsonProvider, sharedPrefProvider, decimalFormatProvider, validationProvider, retrofitProvider);
  }

  @Override
  public void injectMembers(AbstractFragment instance) {
    injectCommonUtils(instance, commonUtilsProvider.get());
    injectSbAppInterface(instance, sbAppInterfaceProvider.get());
    injectGson(instance, gsonProvider.get());
    injectSharedPref(instance, sharedPrefProvider.get());
    injectDecimalFormat(instance, decimalFormatProvider.get());
    injectValidation(instance, validationProvider.get());
    injectRetrofit(instance, retrofitProvider.get());
  }

  /**
   * The static setters let the component inject a single field without building an injector.
   */
  public static void injectCommonUtils(AbstractFragment instance, CommonUtils commonUtils) {
    instance.commonUtils = commonUtils;
  }

  public static void injectSbAppInterface(AbstractFragment instance,
      SBAppInterface sbAppInterface) {
    instance.sbAppInterface = sbAppInterface;
  }

  public static void injectGson(AbstractFragment instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectSharedPref(AbstractFragment instance, SharedPref sharedPref) {
    instance.sharedPref = sharedPref;
  }

  public static void injectDecimalFormat(AbstractFragment instance, DecimalFormat decimalFormat) {
    instance.decimalFormat = decimalFormat;
  }

  public static void injectValidation(AbstractFragment instance, Validation validation) {
    instance.validation = validation;
  }

  public static void injectRetrofit(AbstractFragment instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}

package com.transaction;

import com.transaction.global.SharedPref;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects only the SharedPref wrapper into FirebaseIDService.
 */
public final class FirebaseIDService_MembersInjector implements MembersInjector<FirebaseIDService> {
  private final Provider<SharedPref> sharedPrefProvider;

  public FirebaseIDService_MembersInjector(Provider<SharedPref> sharedPrefProvider) {
    this.sharedPrefProvider = sharedPrefProvider;
  }

  public static MembersInjector<FirebaseIDService> create(Provider<SharedPref> sharedPrefProvider) {
    return new FirebaseIDService_MembersInjector(sharedPrefProvider);
  }

  @Override
  public void injectMembers(FirebaseIDService instance) {
    // Resolved on each injection, so the service sees whatever instance the binding's scope
    // yields.
    injectSharedPref(instance, sharedPrefProvider.get());
  }

  public static void injectSharedPref(FirebaseIDService instance, SharedPref sharedPref) {
    instance.sharedPref = sharedPref;
  }
}

package com.transaction.dagger.module;

import com.transaction.rest.SBAppInterface;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;

/**
 * All interfaces should create as a module, so we can inject all this interfaces wherever we want (By Dagger)
 */
@Module(includes = NetModule.class)
public class APIModule {

    @Provides
    @Singleton
    public SBAppInterface provideSbAppInterface(Retrofit retrofit) {
        return retrofit.create(SBAppInterface.class);
    }


}

/*
 * Declares the dependency graph over the app, network and API modules and the three injection
 * targets. DaggerNetComponent implements it, and @Singleton scopes the bindings to one component
 * instance.
 */
package com.transaction.dagger.component;

import com.transaction.AbstractFragment;
import com.transaction.BaseActivity;
import com.transaction.FirebaseIDService;
import com.transaction.dagger.module.APIModule;
import com.transaction.dagger.module.AppModule;
import com.transaction.dagger.module.NetModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, NetModule.class, APIModule.class})
public interface NetComponent {

    void inject(BaseActivity baseActivity);

    void inject(AbstractFragment abstractFragment);

    void inject(FirebaseIDService firebaseIDService);
}

package com.transaction;

import android.app.Application;

import com.transaction.dagger.component.DaggerNetComponent;
import com.transaction.dagger.component.NetComponent;
import com.transaction.dagger.module.AppModule;
import com.transaction.dagger.module.NetModule;
import com.transaction.global.Constants;

public class App extends Application {

    private NetComponent netComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        Constants.BASE_URL = getString(R.string.base_url);
        netComponent = DaggerNetComponent.builder()
                .appModule(new AppModule(this))
                .netModule(new NetModule(Constants.BASE_URL))
                .build();
    }

    public NetComponent getNetComponent() {
        return netComponent;
    }
}

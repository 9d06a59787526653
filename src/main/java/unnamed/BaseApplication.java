package unnamed;

import com.dornenex.toxx.Toxx;
import com.dornenex.toxx.di.DaggerToxxComponent;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

/**
 * Application base: dagger-android injects the application's fields in onCreate and serves the
 * injectors of activities, fragments and receivers from the app component.
 */
public abstract class BaseApplication extends DaggerApplication {

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return DaggerToxxComponent.factory().create((Toxx) this);
    }
}

/*
 * Initialises MSKit with the application context and then ARouter, once per process, before any
 * activity is created.
 */
package mo.gov.marine.MacaoSailings;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

import mo.gov.marine.basiclib.MSKit;

public class MacaoSailingsApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        MSKit.init(this);
        ARouter.init(this);
    }
}

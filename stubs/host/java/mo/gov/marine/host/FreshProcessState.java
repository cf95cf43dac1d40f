/*
 * Stand-in for a new app process per test: Robolectric keeps library statics between tests while
 * each test gets a new Application, so ARouter is released before each one and the app's own
 * ARouter.init binds it to the new Application.
 */
package mo.gov.marine.host;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

public class FreshProcessState implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        try {
            ARouter.getInstance().destroy();
        } catch (InitException notInitialisedYet) {
        }
    }
}

// Stand-in for Fabric Loader's JUnit support: starts the launcher before tests are found, so they load with the mixins applied.
package net.fabricmc.loader.launch;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

public class LauncherSessionSetup implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        Launcher.init();
    }
}

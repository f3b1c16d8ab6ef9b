// Stand-in for Fabric Loader's mixin service bootstrap (MixinServiceKnotBootstrap).
package net.fabricmc.loader.launch;

import org.spongepowered.asm.service.IMixinServiceBootstrap;

/**
 * Points mixin at LauncherMixinService; bootstrap does nothing.
 */
public class LauncherMixinBootstrap implements IMixinServiceBootstrap {
    @Override
    public String getName() {
        return "Launcher";
    }

    @Override
    public String getServiceClassName() {
        return LauncherMixinService.class.getName();
    }

    @Override
    public void bootstrap() {
    }
}

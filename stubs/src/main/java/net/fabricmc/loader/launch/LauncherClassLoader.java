// Stand-in for Fabric Loader's Knot class loader: defines game and mod classes child-first, through the mixin transformer.
package net.fabricmc.loader.launch;

import java.io.IOException;
import java.io.InputStream;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * Classes under the OWN prefixes are read from the parent's resources, run through the mixin
 * transformer and defined here, while all others go to the parent; Launcher.init must set
 * transformer before any such class loads.
 */
final class LauncherClassLoader extends ClassLoader {
    private static final String[] OWN = {"net.minecraft.", "net.jaltevia.", "net.fabricmc.fabric.", "net.fabricmc.api.", "net.fabricmc.loader.api.", "com.mojang."};

    static {
        registerAsParallelCapable();
    }

    volatile IMixinTransformer transformer;

    LauncherClassLoader(ClassLoader parent) {
        super("jaltevia-launcher", parent);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!isOwn(name)) {
            return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c == null) {
                byte[] bytes = transformer.transformClassBytes(name, name, readClass(getParent(), name));
                if (bytes == null) {
                    throw new ClassNotFoundException(name);
                }
                c = defineClass(name, bytes, 0, bytes.length);
            }
            if (resolve) {
                resolveClass(c);
            }
            return c;
        }
    }

    static boolean isOwn(String name) {
        for (String prefix : OWN) {
            if (name.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    /** The class file's bytes from the loader's resources, or null. */
    static byte[] readClass(ClassLoader from, String name) {
        try (InputStream in = from.getResourceAsStream(name.replace('.', '/') + ".class")) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            throw new IllegalStateException(name, e);
        }
    }
}

// Stand-in for Fabric Loader's FabricLoader: the config folder.
package net.fabricmc.loader.api;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public interface FabricLoader {
    static FabricLoader getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The folder named by the system property "fabric.configDir", else "config" under the working
     * directory; created when missing.
     */
    Path getConfigDir();

    final class Holder {
        private static final FabricLoader INSTANCE = () -> {
            String configured = System.getProperty("fabric.configDir");
            Path dir = configured != null ? Paths.get(configured) : Paths.get("").toAbsolutePath().resolve("config");
            try {
                Files.createDirectories(dir);
            } catch (IOException e) {
                throw new UncheckedIOException("cannot create config folder " + dir, e);
            }
            return dir;
        };

        private Holder() {
        }
    }
}

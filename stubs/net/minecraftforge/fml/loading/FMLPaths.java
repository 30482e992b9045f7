// Stand-in for Forge's game paths: the config folder, made at start.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;

    private static Path configDir;

    public static void setGameDir(Path dir) throws IOException { configDir = Files.createDirectories(dir.resolve("config")); }

    public Path get() { return configDir; }
}

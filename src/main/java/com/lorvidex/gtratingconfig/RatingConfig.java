/*
 * Reads five multipliers once from a TOML file in the Forge config directory and caches them in
 * static fields. Each getter loads the file on first use. A key that is missing or not a number is
 * replaced with 1.0, and the file is then saved, so it ends up holding every key. If an exception
 * is thrown, the fields keep the values already read, and the load is still marked done, so it is
 * never retried.
 */
package com.lorvidex.gtratingconfig;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import java.nio.file.Path;

import net.minecraftforge.fml.loading.FMLPaths;

import org.slf4j.LoggerFactory;

/**
 * Configuration TOML. Tous les multiplicateurs valent 1.0 par defaut (= comportement vanille,
 * aucun patch ne s'applique).
 * Les pipes agissent au PostMaterialEvent ; les covers se lisent a la construction du cover,
 * d'ou un lecteur memoise charge tot (load()) et reutilise par tous les mixins.
 */
public final class RatingConfig {

    private static final String FILE_NAME = "gtratingconfig-common.toml";

    /**
     * These 1.0 values stay in effect for any key not read before a failure.
     */
    private static double fluidPipeMult = 1.0;
    private static double itemPipeMult  = 1.0;
    private static double conveyorMult  = 1.0;
    private static double robotArmMult  = 1.0;
    private static double pumpMult      = 1.0;
    /**
     * Becomes true after the first attempt whether it succeeded or not.
     */
    private static boolean loaded = false;

    private RatingConfig() {}

    /** Charge (ou cree) le fichier de config. Idempotent. */
    public static synchronized void load() {
        if (loaded) return;
        Path path = FMLPaths.CONFIGDIR.get().resolve(FILE_NAME);
        // sync() makes the load and save calls run on the calling thread before returning.
        try (CommentedFileConfig cfg = CommentedFileConfig.builder(path).sync().build()) {
            cfg.load();
            fluidPipeMult = readOrDefault(cfg, "pipes.fluidPipeMult", 1.0, " Multiplicateur du debit des FLUID PIPES (mB/t). 1.0 = inchange.");
            itemPipeMult  = readOrDefault(cfg, "pipes.itemPipeMult",  1.0, " Multiplicateur du debit des ITEM PIPES. 1.0 = inchange.");
            conveyorMult  = readOrDefault(cfg, "covers.conveyorMult", 1.0, " Multiplicateur du debit MAX des Conveyor Module (covers). 1.0 = inchange.");
            robotArmMult  = readOrDefault(cfg, "covers.robotArmMult", 1.0, " Multiplicateur du debit MAX des Robot Arm (covers). 1.0 = inchange.");
            pumpMult      = readOrDefault(cfg, "covers.pumpMult",     1.0, " Multiplicateur du debit MAX des Pump Module (covers). 1.0 = inchange.");
            cfg.setComment("pipes",  " Pipes GregTech (transport passif dans les tuyaux).");
            cfg.setComment("covers", " Covers GregTech (transfert actif machine vers machine).");
            // Writes the defaults and comments added for missing keys back to the file.
            cfg.save();
        } catch (Exception e) {
            LoggerFactory.getLogger(GTRatingConfig.MODID)
                .error("[GT Rating Config] Echec lecture config, valeurs par defaut utilisees", e);
        }
        // Placed outside the try, so a failed read also counts as loaded and the defaults are
        // kept.
        loaded = true;
    }

    private static double readOrDefault(CommentedFileConfig cfg, String key, double def, String comment) {
        // A missing key gets the default and its comment, and both are saved at the end of load().
        if (!cfg.contains(key)) {
            cfg.set(key, def);
            cfg.setComment(key, comment);
            return def;
        }
        Object v = cfg.get(key);
        // Any numeric type is accepted, so an integer 2 in the file is read as 2.0.
        if (v instanceof Number n) return n.doubleValue();
        // A non-numeric value, such as a string, is overwritten with the default but gets no
        // comment.
        cfg.set(key, def);
        return def;
    }

    /**
     * Not synchronized itself, but load() is synchronized and checks the flag again.
     */
    private static void ensureLoaded() { if (!loaded) load(); }

    public static double fluidPipeMult() { ensureLoaded(); return fluidPipeMult; }
    public static double itemPipeMult()  { ensureLoaded(); return itemPipeMult;  }
    public static double conveyorMult()  { ensureLoaded(); return conveyorMult;  }
    public static double robotArmMult()  { ensureLoaded(); return robotArmMult;  }
    public static double pumpMult()      { ensureLoaded(); return pumpMult;      }
}

/*
 * Tests the mod end to end through what a launched game prints: each test writes a config TOML
 * into a temporary game folder, launches there, and checks the printed state of pipes, covers and
 * tooltips. run is the single entry point; it captures standard output around Launcher.main and
 * turns the printed lines into a label-to-value map that the tests query. The folder is shared by
 * all runs within one test, so a later run reads the file an earlier run left behind.
 */
package com.lorvidex.gtratingconfig;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Launcher;

/** Runs the stand-in game as the README does; each run applies the mixins anew. */
class GTRatingConfigTest {
    @TempDir Path dir;

    /** Writes the config (unless null), runs the game and maps each printed line's start to its end. */
    private Map<String, String> run(String toml) throws Exception {
        if (toml != null) Files.writeString(Files.createDirectories(dir.resolve("config")).resolve("gtratingconfig-common.toml"), toml);
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Output is swapped before the launch and restored in finally, so a failing run still
        // hands JUnit back the real console.
        System.setOut(new PrintStream(printed));
        try {
            Launcher.main(new String[] {dir.toString()});
        } finally {
            System.setOut(out);
        }
        // Each line is split at its first ": " or " -> ", so "ConveyorCover 15: max 30, rate 30"
        // gives the key "ConveyorCover 15"; lines with neither separator are dropped, and on a
        // repeated key the first value is kept, where toMap without a merge function would throw.
        return printed.toString().lines().map(l -> l.trim().split(": | -> ", 2)).filter(p -> p.length == 2)
            .collect(Collectors.toMap(p -> p[0], p -> p[1], (a, b) -> a));
    }

    @Test
    void configIsWrittenThenReadResetOrLeftAt1() throws Exception {
        // With no config file present, this run is expected to leave the default file behind,
        // which is read back below.
        run(null);
        Path file = dir.resolve("config/gtratingconfig-common.toml");
        String written = Files.readString(file);
        assertTrue(written.contains("# Multiplicateur du debit MAX des Robot Arm (covers). 1.0 = inchange.\n\trobotArmMult = 1.0")
            && written.contains("# Covers GregTech"));
        // The value 2 goes in as a TOML integer and "2" as a string: the integer still doubles the
        // conveyor from 15 to 30, while the string leaves the pump at 1280 and is written back as
        // 1.0.
        Map<String, String> printed = run(written.replace("conveyorMult = 1.0", "conveyorMult = 2").replace("pumpMult = 1.0", "pumpMult = \"2\""));
        assertEquals("max 30, rate 30", printed.get("ConveyorCover 15"));
        assertEquals("max 1280, rate 1280", printed.get("PumpCover 1280"));
        assertTrue(Files.readString(file).contains("pumpMult = 1.0"));
        // A line that does not parse leaves the conveyor at its given 15.
        assertEquals("max 15, rate 15", run("conveyorMult = = 2\n").get("ConveyorCover 15"));
    }

    @Test
    void pipesAreScaled() throws Exception {
        Map<String, String> printed = run("[pipes]\nfluidPipeMult = 0.04\nitemPipeMult = 2.5\n");
        // 10 × 0.04 = 0.4 is expected as 1 and 40 × 0.04 = 1.6 as 2, while 0.5 × 2.5 = 1.25 stays
        // a float.
        assertEquals("wood [fluid 1]", printed.get("wood [fluid 10]"));
        assertEquals("steel [fluid 2, item 1.25]", printed.get("steel [fluid 40, item 0.5]"));
    }

    @Test
    void conveyorAndRobotArmAreScaled() throws Exception {
        Map<String, String> printed = run("[covers]\nconveyorMult = 2.5\nrobotArmMult = 0.5\n");
        // 15 × 2.5 = 37.5 and 15 × 0.5 = 7.5 are expected cut down to 37 and 7.
        assertEquals("max 37, rate 37", printed.get("ConveyorCover 15"));
        assertEquals("max 7, rate 7", printed.get("RobotArmCover 15"));
        printed = run("[covers]\nconveyorMult = 0.01\n");
        // 15 × 0.01 = 0.15 is expected to give a max of 1, yet a given rate of 0 keeps a rate of
        // 0.
        assertEquals("max 1, rate 1", printed.get("ConveyorCover 15"));
        assertEquals("max 1, rate 0", printed.get("ConveyorCover 0"));
    }

    @Test
    void pumpIsScaledButNotTheFluidRegulator() throws Exception {
        Map<String, String> printed = run("[covers]\npumpMult = 1.5\n");
        // 1280 × 1.5 = 1920; the regulator, though a PumpCover subclass, is expected to keep 1280.
        assertEquals("max 1920, rate 1920", printed.get("PumpCover 1280"));
        assertEquals("max 1280, rate 1280", printed.get("FluidRegulatorCover 1280"));
    }

    @Test
    void tooltipRateLinesAreScaled() throws Exception {
        Map<String, String> printed = run("[covers]\nconveyorMult = 2.5\npumpMult = 2\n");
        String given = printed.get("Tooltips at ItemTooltipEvent, given");
        // The numeric argument 8 × 2.5 becomes 20 and the text "1,280" × 2 becomes "2,560" with
        // its comma, while the motor's lines stay as given.
        assertEquals(given.replace("[8]", "[20]"), printed.get("gtceu:lv_conveyor_module"));
        assertEquals(given.replace("[1,280]", "[2,560]"), printed.get("gtceu:lv_electric_pump"));
        assertEquals(given, printed.get("gtceu:lv_electric_motor"));
    }
}

import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;

import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;
import org.microemu.device.j2se.J2SEDevice;

/**
 * Runs the suite's MIDlet in MicroEmulator's headless mode, once per JVM, and sends it keys the
 * way the phone does: through the emulator's display, on its event thread.
 */
final class Emulator {

    static Bee bee;
    static BeeCanvas game;

    private Emulator() {
    }

    /**
     * Starts Bee (once) and returns the canvas it shows. As in the emulator's window, the launcher
     * comes up first and starts Bee: Bee's own thread loads its images while the constructor still
     * runs, and the emulator finds them through the MIDlet that is current then.
     */
    static synchronized BeeCanvas start() {
        if (game == null) {
            System.setProperty("java.awt.headless", "true");
            Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system"});
            Common emulator = (Common) MIDletBridge.getMicroEmulator();
            emulator.initParams(new ArrayList<>(Arrays.asList("--appclassloader", "system", "Bee")), null, J2SEDevice.class);
            emulator.initMIDlet(true);
            bee = (Bee) MIDletBridge.getCurrentMIDlet();
            waitFor("the canvas on the display", () -> Display.getDisplay(bee).getCurrent() instanceof BeeCanvas);
            game = (BeeCanvas) Display.getDisplay(bee).getCurrent();
        }
        return game;
    }

    /** A key pressed and let go. */
    static void press(int keyCode) {
        hold(keyCode);
        release(keyCode);
    }

    static void hold(int keyCode) {
        MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(keyCode);
    }

    static void release(int keyCode) {
        MIDletBridge.getMIDletAccess().getDisplayAccess().keyReleased(keyCode);
    }

    /** Polls until the condition holds, for thirty seconds at most. */
    static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Loads a stage through the game's own loading screens: 1234 (a new game) for stage 100,
     * otherwise 1111, which loads the stage after loadingtempStage.
     */
    static void loadStage(int stage) {
        int[] order = {100, 200, 300, 400, 1000, 1100};
        for (int i = 1; i < order.length; i++) {
            if (order[i] == stage) {
                game.loadingtempStage = order[i - 1];
            }
        }
        game.wait = 0;
        game.loading = 0;
        game.CSystem_game_step = stage == 100 ? 1234 : 1111;
        waitForStep(stage);
        nextFrame();
    }

    /** Waits until the frame being painted now, and the next, are done. */
    static void nextFrame() {
        for (int i = 0; i < 2; i++) {
            int frame = game.timerCount;
            waitFor("a frame", () -> game.timerCount != frame);
        }
    }

    /** Waits for the game to reach a step. */
    static void waitForStep(int step) {
        waitFor("step " + step + " (now " + game.CSystem_game_step + ")", () -> game.CSystem_game_step == step);
    }
}

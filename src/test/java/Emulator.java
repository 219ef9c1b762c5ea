import static org.junit.Assert.fail;

import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs the suite's MIDlet in MicroEmulator's headless mode, once per JVM, and sends it keys the
 * way the phone does: through the emulator's display, on its event thread.
 */
final class Emulator {

    static Bee bee;
    static BeeCanvas game;

    private Emulator() {
    }

    /** Starts Bee (once) and returns the canvas it shows. */
    static synchronized BeeCanvas start() {
        if (game == null) {
            System.setProperty("java.awt.headless", "true");
            Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "Bee"});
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

    /** Polls until the condition holds, for ten seconds at most. */
    static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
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

    /** Waits for the game to reach a step. */
    static void waitForStep(int step) {
        waitFor("step " + step + " (now " + game.CSystem_game_step + ")", () -> game.CSystem_game_step == step);
    }
}

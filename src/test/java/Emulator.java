import static org.junit.Assert.fail;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.media.Player;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

/**
 * Runs the suite's MIDlet in MicroEmulator's headless mode, once per JVM, and sends it keys the
 * way the phone does: through the emulator's display, on its event thread.
 */
final class Emulator {

    static Bee bee;
    static BeeCanvas game;
    private static boolean pastLogo;
    /** What the emulator told the user, such as a URL handed to the phone by platformRequest. */
    static final List<String> messages = new CopyOnWriteArrayList<>();

    private Emulator() {
    }

    /**
     * Starts Bee (once) and returns the canvas it shows. Bee's own thread loads its images while
     * the MIDlet is still being built. A phone gives that thread its MIDlet's context; MicroEmulator
     * 2.0.4 does not always, so here, as in stubs/EmulatorStart.java, threads inherit the context
     * of the thread that starts them.
     */
    static synchronized BeeCanvas start() {
        if (game == null) {
            System.setProperty("java.awt.headless", "true");
            Message.addListener((level, title, text, error) -> messages.add(text));
            try {
                Field contexts = MIDletBridge.class.getDeclaredField("threadMIDletContexts");
                contexts.setAccessible(true);
                contexts.set(null, new InheritableThreadLocal<Object>());
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
            Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "Bee"});
            bee = (Bee) MIDletBridge.getCurrentMIDlet();
            waitFor("the canvas on the display", () -> Display.getDisplay(bee).getCurrent() instanceof BeeCanvas);
            game = (BeeCanvas) Display.getDisplay(bee).getCurrent();
        }
        return game;
    }

    /**
     * Brings the game to the main menu: from the logo with keys (left soft key, sound on; OK on
     * the title), otherwise by setting the step.
     */
    static BeeCanvas menu() {
        start();
        if (!pastLogo) {
            pastLogo = true;
            waitForStep(-1);
            waitFor("the logo art", () -> game.gl.sjmTitleImage != null && game.menuImg[6] != null);
            press(BeeCanvas.KEY_SOFTL);
            waitForStep(1);
            press(BeeCanvas.KEY_CENTER);
        } else if (game.CSystem_game_step != 2 || game.CALL) {
            if (Display.getDisplay(bee).getCurrent() != game) {
                Display.getDisplay(bee).setCurrent(game);
                waitFor("the canvas shown", () -> Display.getDisplay(bee).getCurrent() == game);
            }
            game.CALL = false;
            game.stop_sound(game.sound_num);
            game.sound_num = 0;
            game.playSound(0, 3);
            game.CSystem_game_step = 2;
        }
        waitForStep(2);
        return game;
    }

    /** Moves the menu cursor to an entry with the down key and opens it with OK. */
    static void open(int entry) {
        while (game.menu_num != entry) {
            int before = game.menu_num;
            press(BeeCanvas.KEY_DOWN);
            waitFor("the cursor to move", () -> game.menu_num != before);
        }
        press(BeeCanvas.KEY_CENTER);
        waitFor("the entry to open", () -> game.CSystem_game_step != 2);
    }

    /** True when the music player of the current screen is playing. */
    static boolean musicPlays() {
        Player player = game.mPlayer[game.sound_num];
        return player != null && player.getState() == Player.STARTED;
    }

    /**
     * Runs code on the emulator's event thread, between two frames, the way the phone serialises
     * calls with painting and keys (Display.callSerially); failures come back to the test.
     */
    static void run(Runnable code) {
        CountDownLatch done = new CountDownLatch(1);
        Throwable[] failure = new Throwable[1];
        Display.getDisplay(bee).callSerially(() -> {
            try {
                code.run();
            } catch (Throwable t) {
                failure[0] = t;
            } finally {
                done.countDown();
            }
        });
        try {
            if (!done.await(30, TimeUnit.SECONDS)) {
                fail("the event thread did not run the code");
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        if (failure[0] instanceof Error) {
            throw (Error) failure[0];
        } else if (failure[0] != null) {
            throw new AssertionError(failure[0]);
        }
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
                fail("timed out waiting for " + what + " (step " + game.CSystem_game_step + ", CALL " + game.CALL + ", shown " + Display.getDisplay(bee).getCurrent() + ")");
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
        // 1234 loads when the frame counter, which the game's own thread advances, is exactly 20:
        // a reset that loses the race with that thread is made again
        waitFor("step " + stage, () -> {
            if (game.CSystem_game_step == 1234 && game.wait > 20) {
                game.wait = 0;
            }
            return game.CSystem_game_step == stage;
        });
        nextFrame();
    }

    /**
     * From the menu, starts stage 1 afresh through its loading screen: five lives, full power,
     * no score, weapon levels 0.
     */
    static BeeCanvas stageOne() {
        menu();
        loadStage(100);
        run(() -> {
            game.heroineLife = 5;
            game.hr.power = 5;
            game.totalNum = 0;
            game.lifeNum = 0;
            game.shtlevel_1 = 0;
            game.shtlevel_2 = 0;
            game.hrShtKnd = 0;
        });
        return game;
    }

    /** Stands the hero at rest, facing right, at (x, y), with the camera on it. */
    static void stand(int x, int y) {
        run(() -> {
            game.hr.chtr_x = x;
            game.hr.chtr_y = y;
            game.hr.dir = 1;
            game.heroState = 0;
            game.hr.actState = 0;
            game.HeroInitAction();
            game.cam_x = Math.max(0, x - 80);
        });
        nextFrame();
    }

    /** The hero's shots of a kind still flying. */
    static int heroShots(int kind) {
        int n = 0;
        for (BeeCanvas.CShoot shot : game.sht) {
            if (shot != null && shot.sMaster == 0 && shot.sKind == kind && shot.sStep != -1) {
                n++;
            }
        }
        return n;
    }

    /** Waits until the frame being painted now, and the next, are done. */
    static void nextFrame() {
        for (int i = 0; i < 2; i++) {
            int frame = game.timerCount;
            waitFor("a frame", () -> game.timerCount != frame);
        }
    }

    /** Waits for the game to reach a step, and for the event that set it to end. */
    static void waitForStep(int step) {
        waitFor("step " + step + " (now " + game.CSystem_game_step + ")", () -> game.CSystem_game_step == step);
        // the key or frame that set the step may still be running: let it end
        run(() -> {
        });
    }
}

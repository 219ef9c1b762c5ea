/*
 * Walks each main-menu entry with real key presses on the shared canvas; @Before puts the game
 * back on the menu at step 2 with its music, whatever the last test left. Emulator.open moves the
 * cursor to an entry with Down and presses OK, and each test checks the step the entry leads to.
 * It then usually comes back through back, which also waits for the menu music, since that is what
 * the return restarts. Save data goes through saveGame and saveConfig, and tests that read it
 * start from a slot they wrote themselves.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;

import org.junit.Before;
import org.junit.Test;

/** The main menu, the screens it opens and a call that hides the game, with sound on. */
public class MenuTest {

    private BeeCanvas game;

    @Before
    public void toMenu() {
        game = Emulator.menu();
    }

    /** Writes the save slot: stage 0 is no save. */
    private void save(int stage) {
        // A second argument of 0 writes the save slot; the high-score test passes 1 to record
        // totalNum among the scores instead.
        game.saveGame(stage, 0);
    }

    /**
     * Leaves a screen with the given key, then waits both for step 2 and for the music, so the
     * next press lands on a settled menu.
     */
    private void back(int key) {
        Emulator.press(key);
        Emulator.waitForStep(2);
        Emulator.waitFor("the menu music again", Emulator::musicPlays);
    }

    @Test
    public void menuCursorWrapsBothWaysWithArrowsAndDigits() {
        assertTrue(Emulator.musicPlays());
        game.menu_num = 0;
        // Pairs of {key, entry reached}, starting from entry 0: Up wraps 0 to 7, Down wraps 7 to
        // 0, 56 (the 8 key) moves down to 1, 50 (the 2 key) moves up to 0 and then wraps to 7, and
        // 56 wraps back to 0.
        int[][] steps = {{BeeCanvas.KEY_UP, 7}, {BeeCanvas.KEY_DOWN, 0}, {56, 1}, {50, 0}, {50, 7}, {56, 0}};
        for (int[] step : steps) {
            Emulator.press(step[0]);
            Emulator.waitFor("entry " + step[1], () -> game.menu_num == step[1]);
        }
        Emulator.press(BeeCanvas.KEY_SOFTR);
        Emulator.nextFrame();
        assertEquals("a key the menu ignores", 2, game.CSystem_game_step);
    }

    @Test
    public void newGameWithoutSaveTellsTheStoryThenLoadsStageOne() {
        // With no save, New game shows the story (step 10) silently; OK then passes the loading
        // step 1234 into stage 100, where sound_num 1 plays.
        save(0);
        Emulator.open(0);
        assertEquals(10, game.CSystem_game_step);
        assertFalse(Emulator.musicPlays());
        Emulator.press(BeeCanvas.KEY_CENTER);
        Emulator.waitForStep(1234);
        Emulator.waitForStep(100);
        Emulator.nextFrame();
        assertEquals(1, game.sound_num);
        assertTrue("stage music", Emulator.musicPlays());
    }

    @Test
    public void newGameOverASaveAsksBeforeOverwritingIt() {
        // A save at stage 300 makes New game ask first (step 2000): the right soft key declines,
        // and the left one accepts, zeroing the slot's first value before the story.
        save(300);
        Emulator.open(0);
        assertEquals(2000, game.CSystem_game_step);
        back(BeeCanvas.KEY_SOFTR);
        Emulator.open(0);
        Emulator.press(BeeCanvas.KEY_SOFTL);
        Emulator.waitForStep(10);
        assertEquals("the save is overwritten", 0, game.savedata[0]);
    }

    @Test
    public void continueWithoutSaveSaysSoAndOkGoesBack() {
        save(0);
        Emulator.open(1);
        assertEquals(20, game.CSystem_game_step);
        back(BeeCanvas.KEY_CENTER);
    }

    /**
     * Lives 3 and score 4321 go into the save and are then changed, so the later asserts prove
     * they came back from the slot; loading passes step 4321 before stage 200.
     */
    @Test
    public void continueLoadsTheSavedStage() {
        game.heroineLife = 3;
        game.totalNum = 4321;
        save(200);
        game.heroineLife = 5;
        game.totalNum = 0;
        Emulator.open(1);
        Emulator.waitForStep(4321);
        Emulator.waitForStep(200);
        Emulator.nextFrame();
        assertEquals(3, game.heroineLife);
        assertEquals(4321, game.totalNum);
    }

    @Test
    public void optionsToggleSoundAndWrapTheSpeed() {
        // Options open at step 33 on the SOUND row: Left turns sound off (s_option 0), and the 6
        // key turns it back on.
        Emulator.open(3);
        assertEquals(33, game.CSystem_game_step);
        assertEquals(game.SOUND, game.OPTIONSELECT);
        Emulator.press(BeeCanvas.KEY_LEFT);
        Emulator.waitFor("sound off", () -> game.s_option == 0);
        Emulator.press(BeeCanvas.KEY_SOFTR);
        Emulator.waitForStep(2);
        assertFalse("no music with sound off", Emulator.musicPlays());
        Emulator.open(3);
        Emulator.press(54);
        Emulator.waitFor("sound on", () -> game.s_option == 1);
        Emulator.press(BeeCanvas.KEY_DOWN);
        Emulator.waitFor("the speed row", () -> game.OPTIONSELECT == game.SPEED);
        // Rows of {key, speed, MAIN_SLEEP}, starting from the speed 1 set just below: Left wraps 1
        // to 6 (55), Right wraps 6 to 1 (130), 6 raises it to 2 (115), and 4 lowers it to 1 (130).
        int[][] steps = {{BeeCanvas.KEY_LEFT, 6, 55}, {BeeCanvas.KEY_RIGHT, 1, 130}, {54, 2, 115}, {52, 1, 130}};
        game.speed = 1;
        for (int[] step : steps) {
            Emulator.press(step[0]);
            Emulator.waitFor("speed " + step[1], () -> game.speed == step[1]);
            assertEquals(step[2], game.MAIN_SLEEP);
        }
        Emulator.press(50);
        Emulator.waitFor("the sound row", () -> game.OPTIONSELECT == game.SOUND);
        back(BeeCanvas.KEY_SOFTR);
    }

    @Test
    public void highScoresListTheSevenBestOrSayThereAreNone() {
        // Zeroing savedata and writing it through saveConfig with 21 values empties the score
        // table, so High scores answers with step 20.
        Arrays.fill(game.savedata, 0);
        game.saveConfig(game.savedata, 21);
        Emulator.open(4);
        assertEquals("no scores yet", 20, game.CSystem_game_step);
        back(BeeCanvas.KEY_CENTER);
        // Eight scores are recorded out of order; savedata is zeroed again so that values 14 to 20
        // can only have come from opening the table.
        for (int score : new int[] {300, 100, 800, 200, 700, 400, 600, 500}) {
            game.totalNum = score;
            game.saveGame(0, 1);
        }
        Arrays.fill(game.savedata, 0);
        Emulator.open(4);
        assertEquals(30, game.CSystem_game_step);
        assertArrayEquals("highest first; the eighth (slot 21) is not kept", new int[] {800, 700, 600, 500, 400, 300, 200},
                Arrays.copyOfRange(game.savedata, 14, 21));
        Emulator.press(BeeCanvas.KEY_CENTER);
        Emulator.nextFrame();
        assertEquals("OK does not leave the list", 30, game.CSystem_game_step);
        back(BeeCanvas.KEY_SOFTR);
    }

    @Test
    public void helpAndAboutTurnThroughThreePages() {
        // Help (entry 5) opens step 4 and About (entry 6) step 5. Their pages stop at 1 and 3
        // rather than wrap: Left leaves page 1, Right and 6 climb to 3 and stay there, and 4 goes
        // back.
        for (int entry : new int[] {5, 6}) {
            Emulator.open(entry);
            assertEquals(entry - 1, game.CSystem_game_step);
            int[][] steps = {{BeeCanvas.KEY_LEFT, 1}, {BeeCanvas.KEY_RIGHT, 2}, {54, 3}, {54, 3}, {52, 2}};
            for (int[] step : steps) {
                Emulator.press(step[0]);
                Emulator.nextFrame();
                assertEquals(step[1], entry == 5 ? game.help_p : game.about_p);
            }
            back(BeeCanvas.KEY_SOFTR);
        }
    }

    @Test
    public void aHiddenCanvasStopsTheMusicAndOkResumesIt() {
        assertTrue(Emulator.musicPlays());
        // Showing another screen hides the canvas, so the game sets CALL and stops the music; back
        // on the canvas, Down is ignored and only OK clears CALL and restarts the music.
        Display display = Display.getDisplay(Emulator.bee);
        display.setCurrent(new Form("call"));
        Emulator.waitFor("the canvas hidden, its music stopped", () -> game.CALL && !Emulator.musicPlays());
        display.setCurrent(game);
        int entry = game.menu_num;
        Emulator.press(BeeCanvas.KEY_DOWN);
        Emulator.press(BeeCanvas.KEY_CENTER);
        Emulator.waitFor("resumed", () -> !game.CALL);
        assertEquals("only OK counts while the call screen shows", entry, game.menu_num);
        assertEquals(2, game.CSystem_game_step);
        assertTrue(Emulator.musicPlays());
    }
}

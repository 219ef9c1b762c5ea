/*
 * Covers play across stages: the pause menu at step 5000, saving from it and continuing from the
 * main menu, death and game over, and the chain of stage steps from 100 to 1100. The helpers
 * pause, pick and backToPause chain together. pause needs the hero at rest. pick moves pop_num one
 * press at a time and then leaves step 5000. backToPause returns to step 5000 with the right soft
 * key. Saves are checked by having loadConfig fill 21 ints. Index 0 holds the saved stage step,
 * and indexes 14 to 20 hold the high scores.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/** The pause menu and saves, death and game over, the way through the stages. */
public class ProgressTest {

    /**
     * Replaced by Emulator.menu() in the continue test, so lambdas created after that read the new
     * game.
     */
    private BeeCanvas game;

    @Before
    public void stageOne() {
        game = Emulator.stageOne();
    }

    private void pause() {
        Emulator.waitFor("the hero able to pause", () -> game.hr.actState == 0);
        Emulator.press(BeeCanvas.KEY_SOFTL);
        Emulator.waitForStep(5000);
        // tempStage keeps the step that was paused, which is 100 in stage 1.
        assertEquals(100, game.tempStage);
    }

    /** Moves the pause cursor to an entry and picks it with OK. */
    private void pick(int entry) {
        // The loop does one down press per pass and waits for pop_num to change. Because down
        // wraps from 4 to 0, any entry from 0 to 4 is reached.
        while (game.pop_num != entry) {
            int before = game.pop_num;
            Emulator.press(BeeCanvas.KEY_DOWN);
            Emulator.waitFor("the pause cursor to move", () -> game.pop_num != before);
        }
        Emulator.press(BeeCanvas.KEY_CENTER);
        // Any step other than 5000 counts as opened; callers then assert which step was reached.
        Emulator.waitFor("the entry to open", () -> game.CSystem_game_step != 5000);
    }

    private void backToPause() {
        Emulator.press(BeeCanvas.KEY_SOFTR);
        Emulator.waitForStep(5000);
    }

    @Test
    public void thePauseMenuResumesSavesOpensOptionsAndHelpAndQuits() {
        pause();
        // Pausing stops the music.
        assertTrue(!Emulator.musicPlays());
        Emulator.press(BeeCanvas.KEY_UP);
        // Up from entry 0 wraps to 4, so the menu has five entries, and down from 4 returns to 0.
        Emulator.waitFor("up from the first entry wraps to the last", () -> game.pop_num == 4);
        Emulator.press(BeeCanvas.KEY_DOWN);
        Emulator.waitFor("the first entry", () -> game.pop_num == 0);
        // Entry 0 resumes the stage at step 100 and restarts its music.
        pick(0);
        Emulator.waitForStep(100);
        Emulator.waitFor("the stage music", Emulator::musicPlays);

        pause();
        pick(1);
        // Entry 1 saves at step 4444, and the stored stage step is 100.
        assertEquals(4444, game.CSystem_game_step);
        int[] saved = new int[22];
        game.loadConfig(saved, 21);
        assertEquals(100, saved[0]);
        backToPause();

        pick(2);
        // Entry 2 opens the options at step 3333.
        assertEquals(3333, game.CSystem_game_step);
        int speed = game.speed;
        Emulator.press(BeeCanvas.KEY_DOWN);
        Emulator.waitFor("the speed row", () -> game.OPTIONSELECT == game.SPEED);
        Emulator.press(BeeCanvas.KEY_RIGHT);
        // Speed cycles from 1 to 6: speed % 6 + 1 turns 3 into 4 and 6 into 1.
        Emulator.waitFor("a new speed", () -> game.speed == speed % 6 + 1);
        backToPause();

        pick(3);
        // Entry 3 opens help at step 5004, where right turns to page 2.
        assertEquals(5004, game.CSystem_game_step);
        Emulator.press(BeeCanvas.KEY_RIGHT);
        Emulator.waitFor("the second help page", () -> game.help_p == 2);
        backToPause();

        pick(4);
        // Entry 4 asks whether to quit, at step 4234.
        assertEquals(4234, game.CSystem_game_step);
        backToPause();
        // Lives and shot level are lowered before quitting so the asserts below prove that
        // quitting resets them.
        Emulator.run(() -> {
            game.heroineLife = 2;
            game.shtlevel_1 = 2;
        });
        Emulator.press(BeeCanvas.KEY_CENTER);
        Emulator.waitForStep(4234);
        // The left soft key confirms the quit, going to the menu at step 2 with lives, shot level
        // and power reset.
        Emulator.press(BeeCanvas.KEY_SOFTL);
        Emulator.waitForStep(2);
        assertEquals(5, game.heroineLife);
        assertEquals(0, game.shtlevel_1);
        assertEquals(5, game.hr.power);
        Emulator.waitFor("the menu music", Emulator::musicPlays);
    }

    @Test
    public void continueRestoresWhatThePauseMenuSaved() {
        // Odd values are set in stage 300 so that each can be told apart from the defaults written
        // after saving.
        Emulator.loadStage(300);
        Emulator.run(() -> {
            game.heroineLife = 3;
            game.totalNum = 12345;
            game.lifeNum = 2345;
            game.hr.power = 2;
            game.shtlevel_1 = 1;
            game.shtlevel_2 = 2;
        });
        // Waiting until lastHr_x matches the hero's x makes the saved last-ground position the
        // current one.
        Emulator.waitFor("the hero on the ground", () -> game.hr.actState == 0 && game.lastHr_x == game.hr.chtr_x);
        int x = game.lastHr_x;
        int y = game.lastHr_y;
        int camX = game.lastCam_x;
        int camY = game.lastCam_y;
        Emulator.press(BeeCanvas.KEY_SOFTL);
        Emulator.waitForStep(5000);
        pick(1);
        assertEquals(4444, game.CSystem_game_step);

        // After saving, the values go back to start values, so only the continue can restore the
        // saved ones.
        Emulator.run(() -> {
            game.heroineLife = 5;
            game.totalNum = 0;
            game.hr.power = 5;
            game.shtlevel_1 = 0;
            game.shtlevel_2 = 0;
        });
        // A new menu replaces game; open(1) picks the second menu entry, which passes step 4321 on
        // the way to stage 300.
        game = Emulator.menu();
        Emulator.open(1);
        Emulator.waitForStep(4321);
        Emulator.waitForStep(300);
        // One frame past step 300 is allowed before reading the restored values.
        Emulator.nextFrame();
        assertEquals(3, game.heroineLife);
        assertEquals(12345, game.totalNum);
        assertEquals(2345, game.lifeNum);
        assertEquals(2, game.hr.power);
        assertEquals(1, game.shtlevel_1);
        assertEquals(2, game.shtlevel_2);
        // savedata 6 to 9 hold the hero's x and y and the camera's x and y.
        assertEquals(x, game.savedata[6]);
        assertEquals(y, game.savedata[7]);
        assertEquals(camX, game.savedata[8]);
        assertEquals(camY, game.savedata[9]);
        // A 20-pixel margin is allowed on each axis.
        assertTrue("the hero where it stood", Math.abs(game.hr.chtr_x - x) < 20 && Math.abs(game.hr.chtr_y - y) < 20);
    }

    @Test
    public void eachDeathCostsOneLifeAndRespawnsAtTheLastGround() {
        // by power: a monster's shot takes the last point
        Emulator.run(() -> {
            game.hr.chtr_x = 60;
            game.hr.chtr_y = 144;
            game.startCount = 0;
            game.hr.power = 1;
            game.shtlevel_1 = 2;
            game.shtlevel_2 = 1;
            // The monster shot is made in the same run as power 1, so its hit takes the hero's
            // last point.
            game.shootCreate(1, 4, 60, 129, 1);
        });
        Emulator.waitFor("the hero dying", () -> game.hr.actState == 4);
        Emulator.waitFor("a life lost", () -> game.heroineLife == 4);
        Emulator.waitFor("the respawn", () -> game.hr.power == 5);
        // Respawn puts the hero at lastHr_x and drops both shot levels to 0.
        assertEquals(game.lastHr_x, game.hr.chtr_x);
        assertEquals(0, game.shtlevel_1);
        assertEquals(0, game.shtlevel_2);
        assertEquals(4, game.heroineLife);

        // by falling: off the road into the gap, and out of the map
        Emulator.waitFor("the guard over", () -> game.startCount == 0);
        Emulator.run(() -> {
            game.hr.chtr_x = 96;
            game.hr.chtr_y = 150;
        });
        Emulator.waitFor("a life lost", () -> game.heroineLife == 3);
        // Respawn shows as y back inside mapHeight after the fall out of the map.
        Emulator.waitFor("the respawn", () -> game.hr.chtr_y <= game.mapHeight);
        assertEquals(3, game.heroineLife);
    }

    @Test
    public void theLastLifeEndsTheGameAndItsScoreGoesToTheHighScores() {
        // With one life left, the same fall at x 96 ends the game at step 6000 and stores 777777
        // as the first high score, at index 14.
        Emulator.run(() -> {
            game.heroineLife = 1;
            game.totalNum = 777777;
            game.hr.chtr_x = 96;
            game.hr.chtr_y = 150;
        });
        Emulator.waitForStep(6000);
        int[] saved = new int[22];
        game.loadConfig(saved, 21);
        assertEquals(777777, saved[14]);
        // OK returns to the menu at step 2 with lives and power back at 5.
        Emulator.press(BeeCanvas.KEY_CENTER);
        Emulator.waitForStep(2);
        assertEquals(5, game.heroineLife);
        assertEquals(5, game.hr.power);
        Emulator.waitFor("the menu music", Emulator::musicPlays);
    }

    @Test
    public void eachStageEndLoadsTheNextStageInOrder() {
        // The step each stage end leads to, in order: 400 is followed by 1000, then 1100.
        int[] next = {200, 300, 400, 1000, 1100};
        for (int stage : next) {
            // flying is read from the current step before the run; only stage 1000 ends by flying
            // up.
            boolean flying = game.CSystem_game_step == 1000;
            Emulator.run(() -> {
                game.startCount = 0;
                if (flying) {
                    // stage 5 ends at the top of its last screen: fly up there, its flyers gone
                    for (int i = 0; i < game.MonsterNum; i++) {
                        game.mstr[i].actState = -1;
                    }
                    game.hr.chtr_x = game.mapWidth - 100;
                    game.hr.chtr_y = 40;
                    game.cam_x = game.mapWidth - game.swwidth;
                } else {
                    // A hero one pixel past mapWidth ends a walking stage.
                    game.hr.chtr_x = game.mapWidth + 1;
                }
            });
            if (flying) {
                Emulator.hold(BeeCanvas.KEY_UP);
            }
            // 1111 is the step between stages; up is held only in the flying stage.
            Emulator.waitForStep(1111);
            Emulator.release(BeeCanvas.KEY_UP);
            Emulator.waitForStep(stage);
            Emulator.nextFrame();
            // Each new stage makes one monster per MonsterMap row.
            assertEquals(game.MonsterMap.length, game.MonsterNum);
        }
    }

    @Test
    public void theLastBossComesBackOnceWithMinionsAndItsEndIsTheEnding() {
        Emulator.loadStage(1100);
        Emulator.run(() -> {
            game.startCount = 0;
            game.strongCount = 0;
            game.totalNum = 4242;
            // All monsters except the boss at index 0 are set gone.
            for (int i = 1; i < game.MonsterNum; i++) {
                game.mstr[i].actState = -1;
            }
        });
        assertEquals(12, game.mstr[0].MonsterIndex);
        // The minions come back around the boss without being set.
        Emulator.waitFor("the minions back round the boss",
                () -> game.mstr[1].actState != -1 && game.mstr[2].actState != -1 && game.mstr[3].actState != -1);
        // Zeroing power kills the boss. It returns once as MonsterIndex 13 with bossDeathCount 1
        // and the monster list from map_12.monsterMap_2.
        Emulator.run(() -> game.mstr[0].power = 0);
        Emulator.waitFor("the second boss", () -> game.mstr[0].MonsterIndex == 13 && game.bossDeathCount == 1);
        assertEquals(game.map_12.monsterMap_2.length, game.MonsterNum);
        Emulator.run(() -> game.mstr[0].power = 0);
        // The second death leads to step 596, where 4242 must be one of the seven high scores at
        // indexes 14 to 20.
        Emulator.waitForStep(596);
        int[] saved = new int[22];
        game.loadConfig(saved, 21);
        assertTrue("the score in the high scores", java.util.Arrays.stream(saved, 14, 21).anyMatch(s -> s == 4242));
        Emulator.press(BeeCanvas.KEY_CENTER);
        Emulator.waitForStep(597);
        Emulator.press(BeeCanvas.KEY_CENTER);
        Emulator.waitForStep(2);
        Emulator.waitFor("the menu music", Emulator::musicPlays);
    }
}

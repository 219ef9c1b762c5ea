/*
 * Drives stage 1 through the Emulator helpers. Each test gets a fresh game from the @Before
 * method, then presses or holds keys and polls game fields with waitFor until the expected state
 * appears. Some steps set fields inside Emulator.run before waiting. The long hero test waits for
 * actState 0 between most actions, so each key press starts from a hero at rest.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/** Moving, shooting, monsters, items, containers and the shop quiz, in stage 1. */
public class PlayTest {

    private BeeCanvas game;

    @Before
    public void stageOne() {
        game = Emulator.stageOne();
        // Every test starts only after startCount has counted down to 0.
        Emulator.waitFor("the guard after the start", () -> game.startCount == 0);
    }

    @Test
    public void heroWalksTurnsJumpsShootsSwitchesAndTransformsWhileTheCameraFollows() {
        // The later landing checks compare against this ground y of 128.
        Emulator.stand(1880, 128);
        // The camera is read before the walk so the assertion below can show that it moved with
        // the hero.
        int camera = game.cam_x;
        Emulator.hold(BeeCanvas.KEY_RIGHT);
        Emulator.waitFor("the hero to walk right", () -> game.hr.chtr_x > 1960);
        Emulator.release(BeeCanvas.KEY_RIGHT);
        assertTrue("the camera follows", game.cam_x > camera);
        Emulator.waitFor("the hero at rest", () -> game.hr.actState == 0);
        // 52 is the MIDP key code for the 4 key; the test expects it to turn the hero to dir -1.
        Emulator.press(52);
        Emulator.waitFor("the hero to turn", () -> game.hr.dir == -1);
        Emulator.waitFor("the hero at rest", () -> game.hr.actState == 0);

        Emulator.press(BeeCanvas.KEY_UP);
        // y grows downward, so the jump shows as y below 120, at least 8 above the ground.
        Emulator.waitFor("the jump", () -> game.hr.chtr_y < 120);
        Emulator.waitFor("the landing", () -> game.hr.chtr_y == 128 && game.hr.actState == 0);

        // Lifting the hero to y 40 starts a fall, expected as actState 8.
        Emulator.run(() -> game.hr.chtr_y = 40);
        Emulator.waitFor("the fall", () -> game.hr.actState == 8);
        // x is read after the fall has started, so only mid-air steering counts toward the 6-pixel
        // move.
        int x = game.hr.chtr_x;
        Emulator.hold(BeeCanvas.KEY_LEFT);
        Emulator.waitFor("steering left while falling", () -> game.hr.chtr_x < x - 6);
        Emulator.release(BeeCanvas.KEY_LEFT);
        Emulator.waitFor("the landing", () -> game.hr.chtr_y == 128 && game.hr.actState == 0);

        // 53 is the MIDP code for the 5 key, which fires.
        Emulator.press(53);
        Emulator.waitFor("a shot", () -> Emulator.heroShots(0) == 1);
        Emulator.waitFor("the hero at rest", () -> game.hr.actState == 0);
        // The pound key toggles hrShtKnd between 0 and 1, so two presses bring back the first
        // weapon.
        Emulator.press(BeeCanvas.KEY_POUND);
        Emulator.waitFor("the other weapon", () -> game.hrShtKnd == 1);
        Emulator.press(BeeCanvas.KEY_POUND);
        Emulator.waitFor("the first weapon", () -> game.hrShtKnd == 0);

        Emulator.waitFor("the hero at rest", () -> game.hr.actState == 0);
        // The star key toggles heroState; the transformed hero rests in actState 12.
        Emulator.press(BeeCanvas.KEY_STAR);
        Emulator.waitFor("the transformed hero", () -> game.heroState == 1 && game.hr.actState == 12);
        Emulator.press(BeeCanvas.KEY_STAR);
        Emulator.waitFor("the hero back", () -> game.heroState == 0 && game.hr.actState == 0);
    }

    @Test
    public void walkingIntoItemsPaysAndShootingContainersRevealsThem() {
        Emulator.hold(BeeCanvas.KEY_RIGHT);
        // Walking right from the start picks up the items, which empties their cells [3][7] and
        // [4][8] to 0.
        Emulator.waitFor("the items on the way", () -> game.m_mapdata[3][7] == 0 && game.m_mapdata[4][8] == 0);
        Emulator.release(BeeCanvas.KEY_RIGHT);
        // 19, 20, 27, 28, 29: 100 + 10000 + 500 + 300 + 100
        assertEquals(11000, game.totalNum);
        // lifeNum grows with totalNum, so both are 11000 here.
        assertEquals(game.totalNum, game.lifeNum);
        assertEquals(1, game.shtlevel_1);
        // The sign cell keeps its value 25, because walking past it does not take it.
        assertEquals(25, game.m_mapdata[2][7]);

        Emulator.stand(36, 144);
        Emulator.press(BeeCanvas.KEY_CENTER);
        // The shot from OK opens the cell above into 32.
        Emulator.waitFor("the container above to open", () -> game.m_mapdata[3][6] == 32);
    }

    @Test
    public void theShopSignOpensTheQuizAndItsRewardIsPaid() {
        Emulator.press(BeeCanvas.KEY_CENTER);
        // A shot from the start position opens the sign, marking its cell -1.
        Emulator.waitFor("the shop sign", () -> game.m_mapdata[2][7] == -1);
        Emulator.waitFor("the hero at rest", () -> game.hr.actState == 0);
        Emulator.hold(BeeCanvas.KEY_RIGHT);
        Emulator.waitForStep(3000);
        Emulator.release(BeeCanvas.KEY_RIGHT);
        // Walking into the opened sign leads to step 3000, and beforeShopStage keeps stage 1's
        // step, 100.
        assertEquals(100, game.beforeShopStage);
        int room = game.roomNum;
        int total = game.totalNum;
        for (int question = 0; question < 3; question++) {
            // solve holds three answers per room; for example, room 2, question 1 reads index 2 *
            // 3 + 1 = 7.
            int answer = game.solve[room * 3 + question];
            if (game.SolveSelect != answer) {
                Emulator.press(BeeCanvas.KEY_DOWN);
                Emulator.waitFor("the other answer", () -> game.SolveSelect == answer);
            }
            int q = question;
            Emulator.press(BeeCanvas.KEY_CENTER);
            Emulator.waitFor("the result", () -> game.OkState == 1);
            Emulator.press(BeeCanvas.KEY_UP);
            // After the last answer the game may go back to step 100 rather than change queNum, so
            // either ends the wait.
            Emulator.waitFor("the next question", () -> game.queNum != q || game.CSystem_game_step == 100);
            assertEquals("the answer stays once given", answer, game.solve[room * 3 + q]);
        }
        Emulator.waitForStep(100);
        assertEquals(total + 5000, game.totalNum);
        assertEquals(0, game.m_mapdata[2][7]);
        // String_Answer has six entries per room, so roomNum wraps. With 12 entries there are 2
        // rooms, and room 1 goes to (1 + 1) % 2 = 0.
        assertEquals((room + 1) % (game.String_Answer.length / 6), game.roomNum);
    }

    @Test
    public void aShotKillsAMonsterForItsScoreAndTouchingOneHurtsTheHero() {
        BeeCanvas.CMonster monster = game.mstr[0];
        Emulator.stand(120, 144);
        // The hero stands at x 120 until the first monster walks into the 140 to 170 range in
        // front of it.
        Emulator.waitFor("the monster in range", () -> monster.mstr_x > 140 && monster.mstr_x < 170);
        int before = game.totalNum;
        Emulator.press(BeeCanvas.KEY_CENTER);
        Emulator.waitFor("the monster dying", () -> monster.actState == 3 || monster.actState == -1);
        // The gain is looked up through the monster's score index into iScore, not taken as a
        // constant.
        assertEquals(before + game.iScore[monster.score], game.totalNum);

        BeeCanvas.CMonster walker = game.mstr[2];
        Emulator.run(() -> game.cam_x = 240);
        Emulator.stand(walker.mstr_x, walker.mstr_y);
        // A touch takes power from 5 to 4 and starts hrAttCnt; actState 2 and 3 are both accepted
        // as hurt.
        Emulator.waitFor("the hero hurt", () -> game.hr.power == 4 && game.hrAttCnt > 0);
        assertTrue(game.hr.actState == 2 || game.hr.actState == 3);
    }
}

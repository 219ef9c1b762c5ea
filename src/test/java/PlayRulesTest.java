/*
 * Each test starts from a fresh stage 1 with startCount cleared, and calls the game's rule methods
 * directly inside Emulator.run (on the event thread, between frames) or through pressed and held
 * keys. Map cells are 16 pixels wide, m_mapdata is indexed [column][row], and px gives a cell's
 * centre pixel. A hero shot kind counts as finished only when heroShots and its shtCtrl counter
 * (at HeroGetShtIndx(kind) + 2) are both zero. The tile-code checks run in stage 100 and again in
 * stage 1000, whose codes differ.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/** The rules that play rests on, in stage 1 (and stage 5 for its own tile codes). */
public class PlayRulesTest {

    private BeeCanvas game;

    @Before
    public void stageOne() {
        game = Emulator.stageOne();
        Emulator.run(() -> game.startCount = 0);
    }

    private void clearMonsters() {
        // Sets actState -1 on the first MonsterNum monsters, the value the monster test also uses
        // to take one out, so no monster moves into the positions and counts being checked.
        Emulator.run(() -> {
            for (int i = 0; i < game.MonsterNum; i++) {
                game.mstr[i].actState = -1;
            }
        });
    }

    /** No hero shot of the kind is flying or holds its place in the kind's count. */
    private boolean gone(int kind) {
        // Both conditions are needed: a shot that has ended still holds its place in shtCtrl until
        // a frame releases it.
        return Emulator.heroShots(kind) == 0 && game.shtCtrl[game.HeroGetShtIndx(kind) + 2] == 0;
    }

    /**
     * For example, cell 20 gives 328 and cell 116 gives 1864.
     */
    private static int px(int cell) {
        return cell * 16 + 8;
    }

    @Test
    public void theHeroSnapsToRoadsFallsOffThemLandsAndStopsAtWalls() {
        // At x 187 the slope lies at 144 - (187 - 137) * 48 / 100 = 120, so the hero snaps from
        // 125 to 120, and lastHr_x records 187 as the last x on a road.
        Emulator.run(() -> {
            // on the slope from (137, 144) to (237, 96), 5 px off the line
            game.hr.chtr_x = 187;
            game.hr.chtr_y = 125;
            game.hr.actState = 0;
            game.HeroInitAction();
            game.HeroDownActionCondition();
            assertEquals(120, game.hr.chtr_y);
            assertEquals(187, game.lastHr_x);
            // over the gap between 80 and 112
            game.hr.chtr_x = 96;
            game.hr.chtr_y = 144;
            game.HeroDownActionCondition();
            assertEquals("falling", 8, game.hr.actState);
            assertEquals(187, game.lastHr_x);
            // falling onto a road lands
            game.hr.chtr_x = 60;
            game.HeroDownActionCondition();
            assertEquals("landing", 10, game.hr.actState);
        });

        clearMonsters();
        // Column 121 starts at x 1936, and rows 6 and 7 cover y 96 to 127, which builds a wall in
        // front of a hero standing at y 128.
        Emulator.stand(1880, 128);
        Emulator.run(() -> {
            game.m_mapdata[121][6] = 1;
            game.m_mapdata[121][7] = 1;
        });
        Emulator.hold(BeeCanvas.KEY_RIGHT);
        Emulator.waitFor("the hero at the wall", () -> game.hr.chtr_x > 1915);
        for (int i = 0; i < 5; i++) {
            Emulator.nextFrame();
            Emulator.run(() -> {
                // The box chosen from HrAct by state and step, capped at the last step, gives the
                // offset (index 2) plus half the width (index 4) that the assertion treats as the
                // centre.
                byte[] box = game.HrImgArea[game.HrAct[game.hr.actState][Math.min(game.hr.actStep, game.hr.actCount - 1)][0]];
                assertTrue("the box centre stays out of the wall at x 1936", game.hr.chtr_x + box[2] + box[4] / 2 < 1936);
            });
        }
        Emulator.release(BeeCanvas.KEY_RIGHT);

        // left while falling against a wall in cell 115 puts the left-facing box centre mid-cell 116
        Emulator.run(() -> {
            // Column 115 is walled from row 2 to 7; the falling state 8 is set up and keyPressed
            // is called directly, with keyCondition cleared first.
            for (int row = 2; row < 8; row++) {
                game.m_mapdata[115][row] = 1;
            }
            game.hr.chtr_x = 1860;
            game.hr.chtr_y = 80;
            game.hr.actState = 8;
            game.HeroInitAction();
            game.keyCondition = 0;
            game.keyPressed(BeeCanvas.KEY_LEFT);
            byte[] box = game.HrImgArea[game.HrAct[8][0][0] + 1];
            assertEquals(px(116), game.hr.chtr_x + box[2] + box[4] / 2);
        });
    }

    @Test
    public void eachShotKindHasItsCapAndEndedShotsGiveTheirPlaceBack() {
        clearMonsters();
        Emulator.stand(1880, 128);
        Emulator.run(() -> {
            // Pairs of {kind, cap}: six shootCreate calls per kind leave only the cap flying, and
            // shtCtrl agrees with that count.
            int[][] caps = {{0, 1}, {1, 1}, {2, 4}, {3, 1}, {7, 1}};
            for (int[] cap : caps) {
                for (int i = 0; i < 6; i++) {
                    game.shootCreate(0, cap[0], 1900, 60, 1);
                }
                assertEquals("kind " + cap[0], cap[1], Emulator.heroShots(cap[0]));
                assertEquals(cap[1], game.shtCtrl[game.HeroGetShtIndx(cap[0]) + 2]);
            }
            // Ending each kind-0 shot with sStep -1 frees its place only after a frame, which is
            // why nextFrame comes before the count is checked again.
            for (BeeCanvas.CShoot shot : game.sht) {
                if (shot != null && shot.sKind == 0) {
                    shot.sStep = -1;
                }
            }
        });
        Emulator.nextFrame();
        Emulator.run(() -> {
            assertEquals(0, game.shtCtrl[game.HeroGetShtIndx(0) + 2]);
            game.shootCreate(0, 0, 1900, 60, 1);
            assertEquals(1, Emulator.heroShots(0));
        });
        // a second OK while the first shot flies starts no second one
        Emulator.waitFor("the hero at rest", () -> game.hr.actState == 0);
        Emulator.press(BeeCanvas.KEY_CENTER);
        Emulator.nextFrame();
        assertEquals(1, Emulator.heroShots(0));
    }

    @Test
    public void aWideShotBurstsByItsLevelAndALobbedShotFollowsUpByItsLevel() {
        clearMonsters();
        Emulator.stand(1880, 128);
        Emulator.run(() -> game.m_mapdata[121][4] = 1);
        // Pairs of {shtlevel_2, kind-2 shots}: a wide shot (kind 1) that hits the wall bursts into
        // 1, 2 or 4 kind-2 shots.
        int[][] bursts = {{0, 1}, {1, 2}, {2, 4}};
        for (int[] burst : bursts) {
            Emulator.waitFor("the last burst gone", () -> gone(1) && gone(2));
            Emulator.run(() -> {
                game.shtlevel_2 = burst[0];
                // its first step (+17, -23 from here) ends inside the wall at (121, 4)
                game.shootCreate(0, 1, 1923, 93, 1);
            });
            Emulator.waitFor("the burst of level " + burst[0], () -> Emulator.heroShots(1) == 0);
            assertEquals(burst[1], Emulator.heroShots(2));
        }
        // Rows of {shtlevel_1, kind-3 shots, kind-7 shots} after a lobbed shot lands: none at
        // level 0, one kind 3 at level 1, and one kind 7 at level 2.
        int[][] followUps = {{0, 0, 0}, {1, 1, 0}, {2, 0, 1}};
        for (int[] followUp : followUps) {
            Emulator.waitFor("the last shots gone", () -> gone(0) && gone(3) && gone(7));
            Emulator.run(() -> {
                game.shtlevel_1 = followUp[0];
                game.shootCreate(0, 0, 1926, 98, 1);
                for (BeeCanvas.CShoot shot : game.sht) {
                    if (shot != null && shot.sKind == 0) {
                        // Forcing step 5 on the kind-0 shot starts its fall, so it lands without a
                        // full flight.
                        shot.sStep = 5;
                    }
                }
            });
            Emulator.waitFor("the lobbed shot to land", () -> Emulator.heroShots(0) == 0);
            assertEquals(followUp[1], Emulator.heroShots(3));
            assertEquals(followUp[2], Emulator.heroShots(7));
        }
    }

    @Test
    public void monstersAreHurtThenKilledForTheirScoreAndHurtTheHeroUnlessItIsInvincible() {
        BeeCanvas.CMonster monster = game.mstr[0];
        Emulator.stand(120, 144);
        Emulator.waitFor("the monster in range", () -> monster.mstr_x > 140 && monster.mstr_x < 170);
        // At power 2 the first hit only hurts (power 1, actState 2, no score) and the second kills
        // for iScore[monster.score].
        Emulator.run(() -> monster.power = 2);
        Emulator.waitFor("the hero at rest", () -> game.hr.actState == 0);
        int score = game.totalNum;
        Emulator.press(BeeCanvas.KEY_CENTER);
        Emulator.waitFor("the monster hurt", () -> monster.power == 1);
        assertEquals(2, monster.actState);
        assertEquals(score, game.totalNum);
        Emulator.waitFor("the hero at rest", () -> game.hr.actState == 0 && gone(0));
        Emulator.press(BeeCanvas.KEY_CENTER);
        Emulator.waitFor("the monster dying", () -> monster.power == 0);
        assertEquals(score + game.iScore[monster.score], game.totalNum);

        // contact: the hero loses the monster's force, is knocked back and guarded for a while
        clearMonsters();
        // Putting both at (60, 144) makes them touch: the hero drops from 5 to 4, is knocked back
        // into state 2 or 3, and hrAttCnt counts down a guard time.
        Emulator.run(() -> {
            monster.power = 1;
            monster.actState = 0;
            monster.mstr_x = 60;
            monster.mstr_y = 144;
            game.hr.chtr_x = 60;
            game.hr.chtr_y = 144;
        });
        Emulator.waitFor("the hero hurt", () -> game.hrAttCnt > 0);
        assertEquals(4, game.hr.power);
        assertTrue(game.hr.actState == 2 || game.hr.actState == 3);
        Emulator.waitFor("the guard over", () -> game.hrAttCnt == 0);

        // a monster's shot: the same, and at power 0 the hero is dying
        Emulator.run(() -> {
            monster.actState = -1;
            game.hr.power = 1;
            game.hr.actState = 0;
            game.HeroInitAction();
            // Kind 4, created by master 1 at the hero's height minus 15, hits a hero at power 1
            // and leaves it at power 0 in the dying state 4.
            game.shootCreate(1, 4, game.hr.chtr_x, game.hr.chtr_y - 15, 1);
        });
        Emulator.waitFor("the hero dying", () -> game.hr.power == 0);
        assertEquals(4, game.hr.actState);

        // invincible: contact costs the monster instead
        Emulator.loadStage(100);
        BeeCanvas.CMonster other = game.mstr[0];
        Emulator.run(() -> {
            game.startCount = 0;
            game.strongCount = 1;
            game.totalNum = 0;
            game.hr.power = 5;
            other.mstr_x = 1900;
            other.mstr_y = 128;
            game.hr.chtr_x = 1900;
            game.hr.chtr_y = 128;
            game.cam_x = 1800;
        });
        Emulator.waitFor("the monster killed by contact", () -> other.power == 0);
        assertEquals(5, game.hr.power);
        assertEquals(game.iScore[other.score], game.totalNum);
    }

    @Test
    public void tilesBlockPayChangeAndOpenTheShopByStage() {
        clearMonsters();
        int c = 20;
        int r = 3;
        Emulator.run(() -> {
            // CheckNeverPass returns true where the mover gets through: in stage 1 the listed
            // codes stop the hero (0) and mover 1, while mover 2 passes every code from 1 to 18.
            for (int code = 1; code <= 18; code++) {
                game.m_mapdata[c][r] = (short) code;
                boolean blocks = code == 1 || code == 2 || code == 5 || code == 6 || code == 7 || code == 10
                        || code == 11 || code == 12 || code == 14 || code == 16 || code == 17 || code == 18;
                assertEquals("code " + code, !blocks, game.CheckNeverPass(0, px(c), px(r)));
                assertEquals(!blocks, game.CheckNeverPass(1, px(c), px(r)));
                assertTrue("shots test containers, not walls", game.CheckNeverPass(2, px(c), px(r)));
            }
            // Pairs of {tile code, points}; a pickup adds its points to both totalNum and lifeNum
            // and clears the cell.
            int[][] items = {{19, 100}, {29, 100}, {20, 10000}, {28, 300}, {30, 200}, {33, 1000}, {27, 500}, {31, 500}, {32, 1000}};
            checkItems(c, r, items, 27, 31, 32, 33);
            int[][] containers = {{21, 27}, {22, 32}, {23, 31}, {24, 33}, {25, -1}};
            checkContainers(c, r, containers);
            checkShop(c, r);
        });
        Emulator.loadStage(1000);
        Emulator.run(() -> {
            for (int code = 1; code <= 18; code++) {
                game.m_mapdata[c][r] = (short) code;
                // In stage 1000 code 2 is the only one from 1 to 18 that stops the hero.
                assertEquals("code " + code, code != 2, game.CheckNeverPass(0, px(c), px(r)));
            }
            int[][] items = {{37, 100}, {50, 100}, {38, 10000}, {49, 300}, {51, 200}, {52, 1000}, {40, 500}, {44, 500}, {48, 1000}};
            checkItems(c, r, items, 40, 44, 48, 52);
            int[][] containers = {{39, 40}, {41, 48}, {42, 44}, {43, 52}, {45, -1}};
            checkContainers(c, r, containers);
            checkShop(c, r);
        });
    }

    private void checkItems(int c, int r, int[][] items, int level1, int level2, int power, int strong) {
        for (int[] item : items) {
            game.totalNum = 0;
            game.lifeNum = 0;
            // These start values show each effect: shtlevel_1 stays at 2 for every item, one code
            // raises shtlevel_2 from 1 to 2, one restores power from 4 to 5, and one sets
            // strongCount.
            game.shtlevel_1 = 2;
            game.shtlevel_2 = 1;
            game.hr.power = 4;
            game.strongCount = 0;
            game.m_mapdata[c][r] = (short) item[0];
            assertTrue(game.CheckNeverPass(0, px(c), px(r)));
            assertEquals("item " + item[0], item[1], game.totalNum);
            assertEquals(item[1], game.lifeNum);
            assertEquals("taken once", 0, game.m_mapdata[c][r]);
            assertEquals("level 1 stays at most 2", 2, game.shtlevel_1);
            assertEquals(item[0] == level2 ? 2 : 1, game.shtlevel_2);
            assertEquals("power up to 5", item[0] == power ? 5 : 4, game.hr.power);
            assertEquals(item[0] == strong ? 1 : 0, game.strongCount);
        }
        game.strongCount = 0;
        // a life for going past 50000, at most five, and the count starts again
        int[][] lives = {{49950, 3, 4, 0}, {49950, 5, 5, 0}, {49900, 3, 3, 50000}};
        for (int[] life : lives) {
            game.lifeNum = life[0];
            game.heroineLife = life[1];
            game.m_mapdata[c][r] = (short) items[0][0];
            game.CheckNeverPass(0, px(c), px(r));
            assertEquals(life[2], game.heroineLife);
            assertEquals(life[3], game.lifeNum);
        }
    }

    private void checkContainers(int c, int r, int[][] containers) {
        // Pairs of {container, code after a shot}: the hero passes without changing it, and a
        // mover-2 check returns false and leaves the item code, or -1, the shop tile.
        for (int[] container : containers) {
            game.m_mapdata[c][r] = (short) container[0];
            assertTrue("a container does not stop the hero", game.CheckNeverPass(0, px(c), px(r)));
            assertEquals(container[0], game.m_mapdata[c][r]);
            assertFalse("a shot hits it", game.CheckNeverPass(2, px(c), px(r)));
            assertEquals(container[1], game.m_mapdata[c][r]);
        }
    }

    private void checkShop(int c, int r) {
        // Tile -1 opens the shop (step 3000), remembering the stage and the tile; the step is then
        // set back so the next check still runs on the stage.
        int stage = game.CSystem_game_step;
        game.m_mapdata[c][r] = -1;
        assertTrue(game.CheckNeverPass(0, px(c), px(r)));
        assertEquals(3000, game.CSystem_game_step);
        assertEquals(stage, game.beforeShopStage);
        assertEquals(c, game.shopTile_x);
        assertEquals(r, game.shopTile_y);
        game.CSystem_game_step = stage;
    }

    private void openShop() {
        Emulator.run(() -> {
            game.m_mapdata[20][3] = -1;
            game.CheckNeverPass(0, px(20), px(3));
        });
        Emulator.waitForStep(3000);
    }

    private void answer(boolean right) {
        // The right choice comes from solve at roomNum * 3 + queNum; if the cursor is on the wrong
        // one, Down changes it, and OkState then reports 1 for right or -1 for wrong.
        int expected = game.solve[game.roomNum * 3 + game.queNum];
        if ((game.SolveSelect == expected) != right) {
            Emulator.press(BeeCanvas.KEY_DOWN);
            Emulator.waitFor("the other answer", () -> (game.SolveSelect == expected) == right);
        }
        Emulator.press(BeeCanvas.KEY_CENTER);
        Emulator.waitFor("the result", () -> game.OkState == (right ? 1 : -1));
    }

    @Test
    public void theQuizRaisesItsRewardPerRightAnswerAndPaysItWhenTheRoomEnds() {
        clearMonsters();
        // The last room is chosen so that the room number is seen to wrap to 0 after the quiz.
        Emulator.run(() -> game.roomNum = game.String_Answer.length / 6 - 1);
        openShop();
        answer(true);
        assertEquals(7, game.shopScore);
        int chosen = game.SolveSelect;
        // Once a result shows, Down is ignored and OK moves on to question 1 with OkState back at
        // 0.
        Emulator.press(BeeCanvas.KEY_DOWN);
        Emulator.press(BeeCanvas.KEY_CENTER);
        Emulator.waitFor("the second question", () -> game.queNum == 1 && game.OkState == 0);
        assertEquals("up and down do nothing once answered", chosen, game.solve[game.roomNum * 3]);
        answer(true);
        assertEquals(8, game.shopScore);
        Emulator.waitFor("the third question", () -> game.queNum == 2 && game.OkState == 0);
        answer(false);
        Emulator.waitForStep(100);
        // Two right answers raise shopScore to 8, and the wrong third one ends the room, pays
        // 2000, clears the shop tile and wraps roomNum to 0.
        assertEquals("a wrong answer pays what was won", 2000, game.totalNum);
        assertEquals(0, game.m_mapdata[20][3]);
        assertEquals("rooms wrap", 0, game.roomNum);

        openShop();
        answer(false);
        Emulator.waitForStep(100);
        // A wrong first answer pays iScore[0]: 2050 - 2000 = 50.
        assertEquals("nothing won pays iScore[0]", 2050, game.totalNum);
        assertEquals(1, game.roomNum);

        openShop();
        // Leaving with the right soft key also pays 50 (2100) and clears the tile, and roomNum
        // moves on to 2.
        Emulator.press(BeeCanvas.KEY_SOFTR);
        Emulator.waitForStep(100);
        assertEquals(2100, game.totalNum);
        assertEquals(0, game.m_mapdata[20][3]);
        assertEquals(2, game.roomNum);
    }
}

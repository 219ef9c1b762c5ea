/*
 * Checks that choosing sound on reaches the menu with a click sound and music, then loads every
 * stage step and checks its images, start ground and monsters.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class ResourcesTest {

    @Test
    public void soundOnPassesSplashAndTitleToTheMenuWithItsMusic() {
        BeeCanvas game = Emulator.menu();
        // menu() reaches the menu with sound on, so s_option is 1.
        assertEquals(1, game.s_option);
        assertNotNull("the click sound", game.gl.g_Player_fy);
        assertTrue(Emulator.musicPlays());

        for (int stage : new int[] {100, 200, 300, 400, 1000, 1100}) {
            Emulator.loadStage(stage);
            assertLoaded(game, stage);
        }
    }

    private static void assertLoaded(BeeCanvas game, int stage) {
        // Every image in the shared packs must load; for backgrounds and tiles only the first is
        // checked.
        for (Image[] pack : new Image[][] {game.heroImg, game.shootImg, game.popImg, game.shopImg, game.bloodImg}) {
            for (Image image : pack) {
                assertNotNull("stage " + stage, image);
            }
        }
        assertNotNull(game.bgImg[0]);
        assertNotNull(game.MapTileImg[0]);
        // the ground under the start: the hero's first road segment has tiles under it
        int[] road = game.RoadMap[stage == 1000 ? 5 : 0];
        assertTrue("ground in stage " + stage, game.m_mapdata[road[0] / 16][road[1] / 16] > 0);
        assertEquals(game.MonsterMap.length, game.MonsterNum);
        for (int i = 0; i < game.MonsterNum; i++) {
            assertNotNull(game.mstr[i]);
            // MonsterMap's first column is the kind, which picks one of the MstrImg arrays.
            assertNotNull("monster art of kind " + game.MonsterMap[i][0], monsterImages(game, game.MonsterMap[i][0])[0]);
        }
        if (stage == 100) {
            assertEquals(19, game.m_mapdata[3][7]);
            assertEquals(25, game.m_mapdata[2][7]);
        }
        if (stage == 1000) {
            assertEquals(52, game.m_mapdata[2][12]);
            assertEquals(45, game.m_mapdata[3][9]);
        }
    }

    /**
     * kind indexes the fourteen arrays, 0 to 13; any other kind throws.
     */
    private static Image[] monsterImages(BeeCanvas game, int kind) {
        return new Image[][] {game.MstrImg0, game.MstrImg1, game.MstrImg2, game.MstrImg3, game.MstrImg4,
            game.MstrImg5, game.MstrImg6, game.MstrImg7, game.MstrImg8, game.MstrImg9, game.MstrImg10,
            game.MstrImg11, game.MstrImg12, game.MstrImg13}[kind];
    }
}

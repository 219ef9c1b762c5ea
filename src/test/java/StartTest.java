/*
 * Follows start-up from the logo at step -1. The right soft key turns sound off, giving s_option
 * 0, and the run passes steps 0 and 1 to the menu at step 2 without making a sound player.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class StartTest {

    @Test
    public void logoAsksForSoundAndRightSoftKeyGoesOnSilently() {
        BeeCanvas game = Emulator.start();
        Emulator.waitForStep(-1);
        Emulator.waitFor("the logo art", () -> game.gl.sjmTitleImage != null && game.menuImg[6] != null);
        Emulator.press(BeeCanvas.KEY_SOFTR);
        Emulator.waitForStep(0);
        assertEquals(0, game.s_option);
        Emulator.waitForStep(1);
        Emulator.press(BeeCanvas.KEY_CENTER);
        Emulator.waitForStep(2);
        assertNull("no click, no music", game.gl.g_Player_fy);
        assertNull(game.mPlayer[0]);
    }
}

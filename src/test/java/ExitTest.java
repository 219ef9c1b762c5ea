/*
 * Drives the exit screen from the main menu: Up from entry 0 wraps to entry 7, and OK opens step
 * 888, where OK does nothing. The left soft key goes back to the menu with its music playing. The
 * right soft key first shows GLogo.SCREEN_2 and ends the MIDlet only when pressed again.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** The exit screen asks twice before it ends the MIDlet; the left soft key goes back. */
public class ExitTest {

    @Test
    public void exitAsksTwiceThenEndsTheMidlet() {
        BeeCanvas game = Emulator.menu();
        game.menu_num = 0;
        Emulator.press(BeeCanvas.KEY_UP);
        Emulator.waitFor("the last entry", () -> game.menu_num == 7);
        Emulator.press(BeeCanvas.KEY_CENTER);
        Emulator.waitForStep(888);
        Emulator.press(BeeCanvas.KEY_CENTER);
        Emulator.nextFrame();
        assertEquals("OK is not an answer here", 888, game.CSystem_game_step);
        Emulator.press(BeeCanvas.KEY_SOFTL);
        Emulator.waitForStep(2);
        Emulator.waitFor("the menu music", Emulator::musicPlays);

        // The cursor is still on entry 7, so OK alone reopens the exit screen.
        Emulator.press(BeeCanvas.KEY_CENTER);
        Emulator.waitForStep(888);
        Emulator.press(BeeCanvas.KEY_SOFTR);
        Emulator.waitFor("the second question", () -> game.gl.m_nNetWorkScreen == GLogo.SCREEN_2);
        assertEquals(Emulator.bee, MIDletBridge.getCurrentMIDlet());
        Emulator.press(BeeCanvas.KEY_SOFTR);
        Emulator.waitFor("the MIDlet to end", () -> MIDletBridge.getCurrentMIDlet() != Emulator.bee);
    }
}

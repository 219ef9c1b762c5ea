/*
 * Opens entry 2 (step 22), leaves it with the right soft key for the menu music, then accepts with
 * the left soft key: the URL reaches Emulator.messages, the MIDlet ends and connectNet is set.
 */
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** "More games" goes back with the right soft key, or hands its URL to the phone. */
public class MoreGamesTest {

    @Test
    public void moreGamesHandsTheUrlToThePhoneAndEnds() {
        BeeCanvas game = Emulator.menu();
        Emulator.open(2);
        Emulator.waitForStep(22);
        Emulator.press(BeeCanvas.KEY_SOFTR);
        Emulator.waitForStep(2);
        Emulator.waitFor("the menu music", Emulator::musicPlays);

        // The cursor stays on entry 2, so OK reopens it.
        Emulator.press(BeeCanvas.KEY_CENTER);
        Emulator.waitForStep(22);
        Emulator.press(BeeCanvas.KEY_SOFTL);
        Emulator.waitFor("the URL handed to the phone",
                () -> Emulator.messages.stream().anyMatch(m -> m.contains("http://wap.games.example/?from=game")));
        Emulator.waitFor("the MIDlet to end", () -> MIDletBridge.getCurrentMIDlet() != Emulator.bee);
        assertTrue(game.connectNet);
    }
}

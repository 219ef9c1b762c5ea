import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StartTest {

    @Test
    public void beeShowsItsCanvasAtTheLogoStep() {
        BeeCanvas game = Emulator.start();
        Emulator.waitForStep(-1);
        assertEquals(-1, game.CSystem_game_step);
    }
}

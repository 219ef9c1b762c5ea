/*
 * Creates the canvas and shows it from the constructor; startApp and pauseApp do nothing, and
 * destroyApp ends the MIDlet.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class Bee extends MIDlet {

    private Display display = Display.getDisplay(this);
    private BeeCanvas beeCanvas = new BeeCanvas(this);

    public Bee() {
        display.setCurrent(beeCanvas);
    }

    public void startApp() {
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
        notifyDestroyed();
    }
}

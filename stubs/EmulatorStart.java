// Host set-up, not part of the game: starts MicroEmulator's window (org.microemu.app.Main) with
// the threads of a MIDlet inheriting their MIDlet's context, as a phone gives it to them.
// MicroEmulator 2.0.4 does not for a thread started while the MIDlet is still being built, so
// the images Bee's own thread loads at start-up are sometimes not found there.
// Run it as a source file: java -cp <emulator classpath> stubs/EmulatorStart.java <Main's arguments>
import java.lang.reflect.Field;

import org.microemu.MIDletBridge;
import org.microemu.app.Main;

public class EmulatorStart {

    public static void main(String[] args) throws ReflectiveOperationException {
        Field contexts = MIDletBridge.class.getDeclaredField("threadMIDletContexts");
        contexts.setAccessible(true);
        contexts.set(null, new InheritableThreadLocal<Object>());
        Main.main(args);
    }
}

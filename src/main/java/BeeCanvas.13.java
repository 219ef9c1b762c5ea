import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class  BeeCanvas extends  Canvas implements Runnable {
	Graphics frontgraphics;

	/**
	 * Rows come in identical pairs; edit both rows of a pair together.
	 */
	byte[][] MstrImgArea12 = {
		{ -20, -47, -17, -45, 34, 43, 40, 47 },
		{ -20, -47, -17, -45, 34, 43, 40, 47 },
		{ -21, -45, -17, -43, 34, 42, 43, 46 },
		{ -21, -45, -17, -43, 34, 42, 43, 46 },
		{ -23, -43, -17, -42, 34, 41, 46, 45 },
		{ -23, -43, -17, -42, 34, 41, 46, 45 }

	};


	/**
	 * Each row holds a different number of four-byte entries, so read each row's length rather
	 * than assuming one.
	 */
	byte[][][] MstrAct13 = {
		{ { 6, 0, 0, 2 } },
		{ { 2, 3, 0, 2 }, { 4, 3, 0, 2 } },
		{ { 6, 0, 0, 2 } },
		{ { 6, -4, -10, 2 }, { 6, -4, -4, 2 }, { 6, -4, 0, 2 },
		  { 6, -4, 4, 2 }, { 6, -2, 10, 100 } },
		{ { 6, 0, 0, 2 } },
		{ { 6, 0, 0, 2 } },
		{ { 6, 0, 0, 2 } },
		{ { 6, 2, 5, 1 } },
		{ { 6, 0, 0, 1 } },
		{ { 4, 0, 0, 2 }, { 0, 0, 0, 4 } },
		{ { 2, 3, 0, 2 }, { 4, 3, 0, 2 } },
		{ { 4, 3, -3, 2 } },
		{ { 4, 3, 3, 2 } },
    };

	byte[][] MstrImgArea13 = {
		{ -20, -45, -17, -43, 34, 42, 40, 45 },
		{ -20, -45, -17, -43, 34, 42, 40, 45 },
		{ -17, -43, -15, -42, 30, 41, 41, 44 },
		{ -17, -43, -15, -42, 30, 41, 41, 44 },
		{ -22, -44, -20, -43, 40, 42, 44, 44 },
		{ -22, -44, -20, -43, 40, 42, 44, 44 },
		{ -20, -44, -18, -43, 36, 42, 41, 44 },
		{ -20, -44, -18, -43, 36, 42, 41, 44 },
	};
	
	/**
	 * Measures with whatever font frontgraphics holds at call time, so a later setFont changes the
	 * result; frontgraphics must be assigned first or this throws NullPointerException.
	 */
	private int getStringWidth(final String dataStr){
		 final  Font font = frontgraphics.getFont();     
	    return font.stringWidth(dataStr);
	}
}

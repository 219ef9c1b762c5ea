/*
 * Runs a side-scrolling platform game on a 240x320 canvas. A thread requests a repaint every
 * MAIN_SLEEP milliseconds, and paint advances and draws whichever screen CSystem_game_step
 * selects: intro screens handed to gl, menus, six play stages, a quiz shop, the pause popup and
 * the endings. A negative step is a load request: GameStepProcess frees all images, loads that
 * stage's set and flips the sign, and InitGame then builds the map, hero and monsters. In play,
 * each paint moves the camera, then runs monsters, ground checks, score popups, the hero, bullets
 * and the HUD against shared fields. keyPressed mostly sets the step, hero action and flags that
 * the next paint acts on.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;
import javax.microedition.rms.RecordStore;

/**
 * Canvas that draws the option screens and plays looping MIDI tracks; the Player array has seven
 * slots, but load_Sounds fills only slots 0 and 1.
 * <p>
 * Game canvas. keyPressed dispatches on CSystem_game_step. While CALL is set, all input instead
 * goes through Called(), and only KEY_CENTER is acted on.
 * <p>
 * Game canvas that also runs as a Runnable. Every draw helper below paints through frontgraphics.
 * World positions become screen positions by subtracting cam_x and cam_y.
 */
// Record-store persistence, drawing helpers, the title/menu/popup/pause screens,
// the quiz and the help/about text pages.
public class BeeCanvas extends Canvas implements Runnable {

	/**
	 * Holds the hero's state for the hero routines. actState picks a row of HrAct, actStep the
	 * step within that row and actStepCount the frames already spent on that step. dx and dy hold
	 * the per-step offsets that HeroInitAction copies in. The 20-entry arrays leave room for the
	 * longest HrAct row, which has five steps.
	 */
	class CHero {
		int actState = 0; // 主角动作种类 -1是无效
		int actStep = 0; // 走过的总格数
		int actStepCount = 0; // 走某一格的进度
		int actCount = 1; // __限制__ 动作总长度
		int[] imgCount = new int[20];
		int chtr_x; // 角色的X座标
		int chtr_y; // 角色的Y座标
		int[] dx = new int[20]; // 在画面的偏移X值
		int[] dy = new int[20]; // 在画面的偏移Y值
		int dir = 1; // 方向
		/**
		 * Vertical intent: keyPressed sets 1 when a jump starts, HeroDownActionCondition sets 0
		 * while the hero stands on a road and -1 while the hero is airborne.
		 */
		int updir = 0;
		/**
		 * Bullets and contact subtract from it, the power pickup adds 2 up to a cap of 5, and
		 * respawn sets it back to 5. Below 1 the hero switches to death action 4, or 16 in
		 * heroState 1.
		 */
		int power = 5; // 角色体力
		int mPower = 0; // 角色魔力
		/**
		 * Damage the hero deals to a monster on contact while strongCount is running. It copies
		 * heroForce when the object is built; run and the reset paths create the hero after the
		 * canvas fields exist, so it starts at 1.
		 */
		int force = heroForce; // 角色攻击力
		/**
		 * Set to 1 whenever the hero takes damage, and cleared by drawHeroPower at the end of
		 * every HUD draw.
		 */
		int bloodDecrease = 0;
		/**
		 * 0 while airborne, 1 while HeroDownActionCondition finds the hero on a road, and 2 from
		 * the moment a jump starts. shadow_x and shadow_y record the matching position.
		 */
		int shadowState = 0; // 影子（摩奴）出现
		int shadow_x = 0; // 影子（摩奴）x
		int shadow_y = 0; // 影子（摩奴）y
		/**
		 * Set from the side the damage came from: -1 when the hero is to the right of the
		 * attacker, 1 otherwise.
		 */
		byte bombPos = 1;// 角色受伤后击到那个方向！！
	}

    /**
     * Tables for stage 1100: one flat road and two monster sets. Row 0 of each set is the monster
     * whose removal drives the stage, and NPC_Process swaps in monsterMap_2 after the first one is
     * gone.
     */
    class CMAP_12 {
        /**
         * Road segments {x1, y1, x2, y2}. The hero starts on the first one, and ground checks snap
         * anything within 8 px of a segment onto it.
         */
        public int[][] RoadMap_1 = new int[][] {
                {0, 160, 240, 160}, {176, 112, 208, 112}, {32, 112, 64, 112}
        };

        /**
         * Rows are {kind, x, y, left bound, right bound, dir}. Row 0 starts at (190, 60). The
         * other rows start removed; when NPC_Process respawns them, their x and y become offsets
         * from row 0's position, here 2, 32 and 62 px to its right.
         */
        public int[][] monsterMap_1 = new int[][] {
                {12, 190, 60, 52, 156, -1},

                {0, 2, 0, 52, 156, -1},

                {0, 32, 0, 52, 156, -1},

                {0, 62, 0, 52, 156, 1},

        };

        /**
         * Second wave in the same layout, loaded once row 0 of monsterMap_1 is removed: a kind 13
         * leader with three kind 7 followers.
         */
        public int[][] monsterMap_2 = new int[][] {
                {13, 190, 60, 52, 156, -1},

                {7, 2, 0, 52, 156, -1},

                {7, 32, 0, 52, 156, -1},

                {7, 62, 0, 52, 156, 1},

        };

    }


    /**
     * Frame delay in milliseconds that run sleeps between repaints. The speed option replaces it
     * with 55 + (6 - speed) * 15, so speed 1 gives 130 and speed 6 gives 55.
     */
    int MAIN_SLEEP = 60 + 20;
	
	/**
	 * Owner object: run calls its platformRequest, destroyApp and notifyDestroyed.
	 */
	Bee bGame;
	
	/**
	 * Started by the constructor; it executes run(), which never returns.
	 */
	Thread myThread;
	Image image;
	/**
	 * Graphics of the current paint call, stored at the top of paint; every draw helper and the
	 * redraws inside keyPressed paint through it.
	 */
	Graphics frontgraphics;
////////////////////////////////////////////////////////////////////////////////
	
    Player[] mPlayer = new Player[7];
	Font font;
    /**
     * playSound and stop_sound both do nothing while this is 0. createImages forces it to 0, and
     * the soft keys on step -1 choose 1 or 0.
     */
    public int s_option=1;//sound_flag;  1开启   0关闭
	/**
	 * Pause image that load_pause draws centred on the screen.
	 */
	Image img_pause;
	/**
	 * Menu graphics; createImages and the -2 load both fill slots 0 to 6 from the packed menuImg
	 * file.
	 */
	Image[] menuImg = new Image[7];
	/**
	 * Popup panel in slot 0 and one highlight image per entry in slots 1 to 5, reloaded with every
	 * stage.
	 */
	Image[] popImg = new Image[6];

    /**
     * Quiz screen graphics: background tile, frame strips, cursor, answer marks, verdict images
     * and the keeper frames 11 to 13.
     */
    Image[] shopImg = new Image[14];

    /**
     * Incremented once per run loop. Steps 1234 and 4321 act when it reaches exactly 20, the pause
     * branch waits for it to exceed 20, and the menu and story code reset it to 0.
     */
    int wait = 0;
	// swwidth, swheight
	public int swwidth, swheight; 
	// Map width, height
	public int mapWidth, mapHeight; 	
	/**
	 * World coordinates of the view's top-left corner; drawing subtracts them. cam_dx is the
	 * per-frame horizontal camera step that paint picks from the hero's action.
	 */
	public int cam_x, cam_y, cam_dx=0;
	int back_x,back_y;
	
	/**
	 * 0 while an action runs; HeroInitAction clears it, and the fade-in end or a finished grounded
	 * action sets it to 1. The last input branch of keyPressed needs it at 1.
	 */
	byte keyCondition=0;

	/**
	 * 1 while a direction or fire key is treated as held. keyReleased clears it during play. It
	 * decides whether walking loops, whether steering while falling applies, and whether the
	 * state-2 moves skip the ground check.
	 */
	byte keyPress = 0;
	// heroine state
	int heroState = 0;

    /**
     * Selected weapon, 0 or 1, toggled with '#'. It is passed to shootCreate as the bullet kind
     * and picks the HUD icon from bloodImg[0].
     */
    byte hrShtKnd = 0;
    /**
     * Upgrade level 0 to 2 for weapon 0. At 1 or 2 a kind 0 shot that hits a wall after its fifth
     * frame spawns a kind 3 or kind 7 shot there.
     */
    int shtlevel_1 = 0;
	/**
	 * Upgrade level 0 to 2 for weapon 1. It sets how many kind 2 shots a kind 1 shot bursts into:
	 * 1, 2 or 4.
	 */
	int shtlevel_2 = 0;
	/**
	 * Respawn checkpoint. HeroDownActionCondition overwrites it on every grounded frame and
	 * InitGame sets it to the stage start; saveGame stores these values rather than the live
	 * position.
	 */
	int lastHr_x=0, lastHr_y=0;
	int lastCam_x=0, lastCam_y=0;
	int lastHeroState=0, lastHeroActState=0;
	// heroine invincible
	int startCount = 0;
	
	// Heroine hit counter
	byte hrAttCnt = 0;


    /**
     * Steering direction while falling: -1, 0 or 1. Left and right keys set it and keyReleased
     * clears it; paint moves the hero dropX px per frame while it is non-zero and keyPress is 1.
     */
    byte dropMove = 0;
    /**
     * Pixels per frame of steering while falling; the key handlers reset it to 3.
     */
    byte dropX = 3;


    /**
     * Screen selector for paint and keyPressed. 100, 200, 300, 400, 1000 and 1100 are play stages;
     * values below -1 are load requests that GameStepProcess turns positive; -1 and 0 are gl's
     * screens; the rest are menus, loaders, pause screens, the quiz (3000) and the endings.
     */
    int CSystem_game_step = 0;
	// Stage finished flag
	int stageEnd = 0;
	/**
	 * Set while GameStepProcess loads, and put back to 0 and 1 before it returns.
	 */
	int loadingBarCount=0, loadingNum=1;
	boolean flag=false, StateFlag=false;
	/**
	 * tempStage is the play stage that the pause popup and its sub-screens return to;
	 * beforeShopStage is the stage the quiz returns to.
	 */
	int tempStage=0, beforeShopStage=0;
	/**
	 * Map cell of the quiz tile the hero touched; it is cleared to 0 when the quiz ends, so it
	 * cannot be entered twice.
	 */
	int shopTile_x=0, shopTile_y=0;
	/**
	 * roomNum picks one of the ten question sets and advances after every quiz visit, wrapping to
	 * 0 after the last. queNum is the question 0 to 2 within the set.
	 */
	int roomNum=0, queNum=0;
	/**
	 * iScore index paid out when the quiz ends. A correct answer to question 0, 1 or 2 sets it to
	 * 7, 8 or 9 (1000, 2000 or 5000 points); it stays 0, worth 50, if nothing was answered right.
	 */
	int shopScore=0;
	/**
	 * Highlighted answer: 0 for the first choice, 1 for the second. The center key compares it
	 * with solve[roomNum * 3 + queNum].
	 */
	byte SolveSelect=0;
    // 1: right answer, -1: wrong answer
    byte OkState = 0;
	/**
	 * Frames the verdict has been on screen. The center key starts it at 1, paint counts it up and
	 * acts once it passes 10.
	 */
	byte viewCnt=0;
	
	/**
	 * Menu cursor 0 to 7; up and down wrap around.
	 */
	int menu_num = 0;
	/**
	 * Page 1 to 3 of the help and about screens.
	 */
	int help_p,about_p;

    /**
     * 1 asks paint to open the pause popup; paint freezes the stage while it is 1. 2 marks the
     * popup's sub-screens, and 0 is normal play.
     */
    int cancelState = 0;
	/**
	 * Popup entry 0 to 4; up and down wrap modulo 5.
	 */
	int pop_num;
	int l_Time = 0;	

    /**
     * Save slots: 0 stage, 1 lives, 2 roomNum, 3 score, 4 lifeNum, 5 power, 6 and 7 checkpoint
     * position, 8 and 9 checkpoint camera, 10 heroState, 11 action, 12 and 13 weapon levels, 14 to
     * 20 ranking. Slot 21 is a scratch slot for sorting and is never written to storage.
     */
    int[] savedata = new int[22];
	/**
	 * Start of the seven ranking slots inside savedata.
	 */
	int saveCount=14;
	
	/**
	 * Player slot of the current track: 0 for the menu track, 1 for the stage track.
	 */
	int sound_num = 0;

    int repeatCondition = 0;
	
	/**
	 * Last value returned by getRandomNum.
	 */
	int rNum;
	
 	String img_n;
 	
	private Random random = new Random();
	
	/**
	 * Device codes for the arrow, select and soft keys, compared against keyCode in keyPressed
	 * alongside the Canvas digit constants.
	 */
	static final int KEY_UP = -1;
	static final int KEY_DOWN = -2;
	static final int KEY_LEFT = -3;
	static final int KEY_RIGHT = -4;
	static final int KEY_CENTER = -5;
	static final int KEY_SOFTL = -6;
	static final int KEY_SOFTR = -7;
	static final int KEY_CLEAR = -8;
	/**
	 * '*' and '#' report their character codes, 42 and 35, unlike the negative codes above.
	 */
	static final int KEY_STAR= 42;
	static final int KEY_POUND = 35;

    // ---
    public CHero hr;

	/**
	 * Hero frames 0 to 37 in right-facing and left-facing pairs (even index, then index + 1). Slot
	 * 38 is the digit strip that draw_number_normal cuts into 8x11 cells.
	 */
	Image[] heroImg = new Image[39];

    //生命显示分
    int heroineLife = 5;

    /**
     * Guard so that one death costs exactly one life; it is set on the first frame of a death and
     * cleared when the respawn delay ends.
     */
    int lifeCondition = 0;
	/**
	 * Contact damage source copied into each new hero.
	 */
	int heroForce=1;
	/**
	 * Drawn by drawHeroPower and written into the ranking by saveGame(…, 1).
	 */
	int totalNum = 0; // total score
    /**
     * Points earned toward the next extra life; it resets to 0 each time it passes lifeNumLimit.
     */
    int lifeNum = 0;
    /**
     * With this limit, every 50001 or more points gained since the last reset add a life, capped
     * at 5.
     */
    int lifeNumLimit = 50000;
    //无敌状态的计数
    int strongCount = 0;
	
	// Enemy image arrays
	Image[] MstrImg0 = new Image[4];
	/**
	 * One frame array per monster kind, sized to the frames that kind's action table uses.
	 * GameStepProcess empties all of them and refills only the kinds the next stage places.
	 */
	Image[] MstrImg1 = new Image[12];
	Image[] MstrImg2 = new Image[6];
	Image[] MstrImg3 = new Image[6];
	Image[] MstrImg4 = new Image[10];
	Image[] MstrImg5 = new Image[8];
	Image[] MstrImg6 = new Image[6];
	Image[] MstrImg7 = new Image[6];
	Image[] MstrImg8 = new Image[4];
	Image[] MstrImg9 = new Image[4];
	Image[] MstrImg10 = new Image[8];
	Image[] MstrImg11 = new Image[4];
	Image[] MstrImg12 = new Image[6];
	Image[] MstrImg13 = new Image[8];
	
	/**
	 * Counts frames during which slot 0 of stage 1100 is removed. A value of 1 triggers the second
	 * wave; passing 1 ends the stage.
	 */
	byte bossDeathCount=0;
	/*
	 * ************************************************************************** ***
	 * ** monster-为怪物相关
	 * ***********************************************************
	 * *****************************
	 */
	int MonsterNum = 0; // 怪的总数、
    /**
     * Monster slots; only the first MonsterNum are used, and slot i always matches row i of
     * MonsterMap.
     */
    public CMonster[] mstr = new CMonster[50];
	
	Image[] ShopImg = new Image[8];
	/*
	 * ************************************************************************** ***
	 * ** shoot-为子弹相关
	 * ***********************************************************
	 * *********************************
	 */
	int shtNum = 100; // 屏幕上最多可出现的子弹数、
	/**
	 * Active shots; null marks a free slot, which shootCreate fills and shootProcess releases.
	 */
	public CShoot sht[] = new CShoot[shtNum]; // 子弹

	public int INTERVAL = 50;

    /**
     * Frames waited after a death before respawning; the hero returns once it passes 20.
     */
    public int tempCount = 0;

/////////////////////////////////////////////////

    public int timerCount = 0;
	/**
	 * Fade counter. InitGame starts it at 1, drawBackMap_front raises it each frame and stops at
	 * 24; the game-over screen reuses it as square size.
	 */
	public int mosaicCount=0;
	
	/**
	 * Scroll offset of the story text in pixels. The intro screen adds 2 per frame up to 320, the
	 * ending adds 1 up to 180.
	 */
	int gMesNum=0;
	int talkCount=30;

    /**
     * Frames the story text has been held after reaching its final offset.
     */
    int talkStep = 0;
	int talkNum=0;
	int talkIndex=0;
    /**
     * Downward shift applied to the play area with translate. It is 100 for the wide stages,
     * leaving a 220 px tall play field, and 0 for the tall stages 400 and 1000.
     */
    int moveGame_Y = 100;
	
	/**
	 * Per-stage table objects. InitGame creates the one for the current stage; GameStepProcess
	 * drops map_1 to map_11 before the next load.
	 */
	public CMAP_1 map_1;
	public CMAP_2 map_2;
	public CMAP_3 map_3;
	public CMAP_4 map_4;
	public CMAP_11 map_11;
	
	public CMAP_12 map_12;
    //主角存档点地图分布
    public int RoadMap[][] = null;
	
	// Monster placement data of the current map
	public int[][] MonsterMap = null;

    // 地图image
    Image[] bgImg = new Image[20];
	/**
	 * Slot 0 is the tile sheet cut by drawMapTile, slot 1 the image drawn for cells holding -1,
	 * slot 2 the repeating background tile of stage 1000.
	 */
	Image[] MapTileImg = new Image[3];

	/**
	 * HUD pieces: extra-life icon, weapon icon strip, score and weapon frames, and power icon.
	 */
	Image[] bloodImg = new Image[10];

	/**
	 * Shot frames, chosen per step through shootImgIndex.
	 */
	Image shootImg[] = new Image[27];
	/**
	 * Two hit-flash frames that drawBomb alternates.
	 */
	Image[] bombImg = new Image[3];
	Image[] shjumpImg = new Image[15];
	/**
	 * Two halo frames that drawStrong alternates.
	 */
	Image[] strongImg = new Image[2];
	
	boolean CallCheck = false;

    /**
     * Created in the constructor with the canvas and screen size. paint and keyPressed pass steps
     * -1, 0, 22 and 888 to its methods.
     */
    GLogo gl;
	/**
	 * When false, run calls bGame.platformRequest and then ends the application; it starts true.
	 */
	boolean connectNet = true;
	
	int[] backMove_stt = {0,0,0};
	int[] backMove_w = {0,0,0};
	int[] backMove_v = {8,4,40};
	int[] backMove_cnt = {0,0,0};
	
	/**
	 * Set by hideNotify. It is cleared by Called and by the ranking, story and no-save screens of
	 * paint.
	 */
	boolean CALL;
	/**
	 * Record store handle, opened and closed within each saveConfig and loadConfig call.
	 */
	RecordStore db;
	Image Img007;
	/**
	 * Frame counter of the between-stage loading screen (step 1111); after 21 frames it loads the
	 * next stage.
	 */
	int loading;
	/**
	 * Stage just finished. Step 1111 reads it to pick the next load request, and the value 1100
	 * leads to the ending instead.
	 */
	int loadingtempStage;
	
	/**
	 * Sets up the canvas and immediately starts the game thread. The hero object and images are
	 * built on that thread in run, not here.
	 */
	BeeCanvas(Bee game) {
		bGame = game;
		this.setFullScreenMode(true);
		
		// The screen size is fixed here instead of being read from the canvas; every layout below
		// assumes 240x320.
		swwidth = 240;
		swheight = 320;
		
		gl = new GLogo(this, swwidth, swheight);
		myThread = new Thread(this);
		// Starting the thread here means run begins before the constructor returns.
		myThread.start();
	}
	
	
	/**
	 * Returning to the foreground changes nothing by itself; play resumes only when the center key
	 * reaches Called while CALL is set.
	 */
	protected void showNotify() {}
	
	/**
	 * Restarts track sound_num when sound is on and the screen is the title, the menu, a play
	 * stage or the quiz. Other screens resume silent, since hideNotify closed the player.
	 */
	protected void Called() {
		if(s_option==1){
			switch(CSystem_game_step) {
			case 1:
				playSound(sound_num, 3);
				break;
			case 2:
				playSound(sound_num, 3);
				break;
			case 100:
				playSound(sound_num, 3);
				break;
			case 200:
				playSound(sound_num, 3);
				break;
			case 300:
				playSound(sound_num, 3);
				break;
			case 400:
				playSound(sound_num, 3);
				break;
			case 1000:
				playSound(sound_num, 3);
				break;
			case 1100:
				playSound(sound_num, 3);
				break;
			case 3000:
				playSound(sound_num, 3);
				break;
			}
		}
		// Clearing CALL ends the prompt that paint shows in place of the game.
		CALL = false;
	}
	
	/**
	 * On losing the screen, CALL makes paint show only a prompt and keyPressed accept only the
	 * center key. The current track is closed, so Called must recreate it.
	 */
	protected void hideNotify() {
		CALL = true;
		stop_sound(sound_num);
		gl.MoStopSound_fy();
	}
	
	/**
	 * Builds the hero and images, sets step -1, then loops for ever. Each pass bumps wait,
	 * requests a repaint and sleeps MAIN_SLEEP ms. All game logic runs inside paint, so MAIN_SLEEP
	 * sets the game speed.
	 */
	public void run(){
		hr = new CHero();
		createImages();
		// -1 is above the range GameStepProcess acts on (below -1), so it selects gl's first
		// screen rather than a load.
		CSystem_game_step = -1;
		while (true) {
			
			// wait is the tick the loading screens and the pause delay count against.
			wait++;
			System.out.println("wait:"+wait);
			// The exit path runs only when connectNet has been set to false.
			if (!connectNet) {
				try{
					bGame.platformRequest("http://wap.games.example/?from=game");
				}catch(Exception e){}
				connectNet = true;
				bGame.destroyApp(true);
				bGame.notifyDestroyed();
			}
			// The height includes moveGame_Y because the play area is translated down by that
			// amount.
			this.repaint(0, 0, swwidth, swheight + moveGame_Y);
			
			try {
				// An interrupted sleep is ignored and the loop continues.
				Thread.sleep(MAIN_SLEEP);
			} catch (Exception ee) {
			}
		}
	}
	
	/**
	 * Loads the pause image and menu frames 0 to 6 and prepares gl. Sound is then forced off until
	 * a soft key on the first screen chooses.
	 */
	public void createImages() {
		
		try {
			img_pause = Image.createImage("/res/pause.png");
			
			initImage(menuImg, 0, "menuImg", 0, 6);
			
			// gl's own init calls run before step -1 is drawn.
			gl.initLOGOINTRO();
			gl.init_logotitle();
			CALL = false;
			// Sound starts off; only the first screen's soft keys turn it on.
			s_option = 0;
			System.out.println("s_option:" + s_option);
        }catch (Exception e) {
			System.out.println("Exeption : CNTrisSaveData.loadData()");
		}
	}	
	
	/**
	 * Acts only for steps below -1. It releases monsters, shots, map tables and every image array,
	 * runs the garbage collector, loads the images listed for the requested stage, then negates
	 * the step. For example, -300 becomes 300. Callers then call InitGame for the positive stage.
	 */
	public void GameStepProcess() {
		if (CSystem_game_step < -1){
			
			// Monster objects are dropped so nothing from the old stage is updated against the new
			// map.
			if (MonsterNum > 0) {
				for (int i=0; i<MonsterNum; i++) {
					mstr[i] = null;
				}
			}
			if (shtNum > 0) {
				for (int i=0; i<shtNum; i++) {
					// Hero shots give back their on-screen count in shtCtrl before their slots are
					// cleared; otherwise the per-kind limits would stay used up in the next stage.
					if (sht[i] != null && sht[i].sMaster == 0)
						shtCtrl[HeroGetShtIndx(sht[i].sKind) + 2]--;
					sht[i] = null;
				}
			}
			// Only the map tables are dropped here; InitGame rebuilds the one it needs.
			map_1 = null;
			map_2 = null;
			map_3 = null;
			map_4 = null;
			map_11 = null;
			// Every image slot is cleared, including ones the next case reloads, so at most one
			// stage's images are held at a time.
			for (int i=0; i<menuImg.length; i++) {
				menuImg[i] = null;
			}
			for (int i=0; i<bgImg.length; i++) {
				bgImg[i] = null;
			}
			for (int i=0; i<MapTileImg.length; i++) {
				MapTileImg[i] = null;
			}
			for (int i=0; i<shjumpImg.length; i++) {
				shjumpImg[i] = null;
			}
			for (int i=0; i<strongImg.length; i++) {
				strongImg[i] = null;
			}
			for (int i=0; i<MstrImg0.length; i++) {
				MstrImg0[i] = null;
			}
			for (int i=0; i<MstrImg1.length; i++) {
				MstrImg1[i] = null;
			}
			for (int i=0; i<MstrImg2.length; i++) {
				MstrImg2[i] = null;
			}
			for (int i=0; i<MstrImg3.length; i++) {
				MstrImg3[i] = null;
			}
			for (int i=0; i<MstrImg4.length; i++) {
				MstrImg4[i] = null;
			}
			for (int i=0; i<MstrImg5.length; i++) {
				MstrImg5[i] = null;
			}
			for (int i=0; i<MstrImg6.length; i++) {
				MstrImg6[i] = null;
			}
			for (int i=0; i<MstrImg7.length; i++) {
				MstrImg7[i] = null;
			}
			for (int i=0; i<MstrImg8.length; i++) {
				MstrImg8[i] = null;
			}
			for (int i=0; i<MstrImg9.length; i++) {
				MstrImg9[i] = null;
			}
			for (int i=0; i<MstrImg10.length; i++) {
				MstrImg10[i] = null;
			}
			for (int i=0; i<MstrImg11.length; i++) {
				MstrImg11[i] = null;
			}
			for (int i=0; i<MstrImg12.length; i++) {
				MstrImg12[i] = null;
			}
			for (int i=0; i<MstrImg13.length; i++) {
				MstrImg13[i] = null;
			}
			for (int i=0; i<popImg.length; i++) {
				popImg[i] = null;
			}
			for (int i=0; i<shopImg.length; i++) {
				shopImg[i] = null;
			}
			for (int i=0; i<bloodImg.length; i++) {
				bloodImg[i] = null;
			}
			for (int i=0; i<heroImg.length; i++) {
				heroImg[i] = null;
			}
			for (int i=0; i<shootImg.length; i++) {
				shootImg[i] = null;
			}
			for (int i=0; i<bombImg.length; i++) {
				bombImg[i] = null;
			}
			// The garbage collector runs between releasing the old images and loading the new
			// ones, so both sets need not fit in memory together.
			System.gc();
		   	loadingBarCount=0;
			// Each case loads the shared sets (popup, quiz, HUD, hero, shots, flash, halo), the
			// stage background and tiles, and only the monster kinds that stage's table places.
			// For example, -100 loads kinds 0, 1, 2, 3 and 10, the kinds CMAP_1 uses.
			switch (CSystem_game_step){
			// Stage 1100 uses kinds 0, 7, 12 and 13, matching both monster sets of CMAP_12.
			case -1100:
				loadingNum=123;
				initImage(popImg, 0, "popImg", 0, 5);
				initImage(shopImg, 0, "shopImg", 0, 13);
				initImage(bloodImg, 0, "bloodImg", 0, 9);
				initImage(heroImg, 0, "hero", 0, 38);
				initImage(shootImg, 0, "shoot", 0, 26);
				initImage(bombImg, 0, "bomb", 0, 1);
				initImage(strongImg, 0, "strong", 0, 1);
				initImage(bgImg, 0, "bg4", 0, 0);
				initImage(bgImg, 1, "arrowImg", 0, 0);
				initImage(MapTileImg, 0, "mapTile0", 0, 0);
				initImage(MapTileImg, 1, "mapTile2", 0, 0);
				initImage(MstrImg0, 0, "monster00", 0, 3);
				initImage(MstrImg7, 0, "monster07", 0, 5);
				initImage(MstrImg12, 0, "monster12", 0, 5);
				initImage(MstrImg13, 0, "monster13", 0, 7);
				
				break;
			case -1000:
				loadingNum=110;
				initImage(popImg, 0, "popImg", 0, 5);
				initImage(shopImg, 0, "shopImg", 0, 13);
				initImage(bloodImg, 0, "bloodImg", 0, 9);
				initImage(heroImg, 0, "hero", 0, 38);
				initImage(shootImg, 0, "shoot", 0, 26);
				initImage(bombImg, 0, "bomb", 0, 1);
				initImage(strongImg, 0, "strong", 0, 1);
				initImage(bgImg, 0, "bg1", 0, 0);
				// begin 2 and end 2 read records 0 to 2 of arrowImg and store only record 2, in
				// bgImg[1].
				initImage(bgImg, 1, "arrowImg", 2, 2);
				initImage(MapTileImg, 0, "mapTile1", 0, 0);
				initImage(MapTileImg, 1, "mapTile2", 0, 0);
				// mapTile3 goes into MapTileImg[2], the repeating background that drawBackMap_back
				// uses for stage 1000.
				initImage(MapTileImg, 2, "mapTile3", 0, 0);
				initImage(MstrImg3, 0, "monster03", 0, 5);
				initImage(MstrImg11, 0, "monster11", 0, 3);
				break;
				
			case -400:
				loadingNum=139;
				initImage(popImg, 0, "popImg", 0, 5);
				initImage(shopImg, 0, "shopImg", 0, 13);
				initImage(bloodImg, 0, "bloodImg", 0, 9);
				initImage(heroImg, 0, "hero", 0, 38);
				initImage(shootImg, 0, "shoot", 0, 26);
				initImage(bombImg, 0, "bomb", 0, 1);
				initImage(strongImg, 0, "strong", 0, 1);
				initImage(bgImg, 0, "bg4", 0, 0);
				initImage(bgImg, 1, "arrowImg", 0, 0);
				initImage(MapTileImg, 0, "mapTile0", 0, 0);
				initImage(MapTileImg, 1, "mapTile2", 0, 0);
				initImage(MstrImg0, 0, "monster00", 0, 3);
				initImage(MstrImg2, 0, "monster02", 0, 5);
				initImage(MstrImg4, 0, "monster04", 0, 9);
				initImage(MstrImg5, 0, "monster05", 0, 7);
				initImage(MstrImg6, 0, "monster06", 0, 5);
				initImage(MstrImg7, 0, "monster07", 0, 5);
				break;
			case -300:
				loadingNum=141;
				initImage(popImg, 0, "popImg", 0, 5);
				initImage(shopImg, 0, "shopImg", 0, 13);
				initImage(bloodImg, 0, "bloodImg", 0, 9);
				initImage(heroImg, 0, "hero", 0, 38);
				initImage(shootImg, 0, "shoot", 0, 26);
				initImage(bombImg, 0, "bomb", 0, 1);
				initImage(strongImg, 0, "strong", 0, 1);
				initImage(bgImg, 0, "bg3", 0, 0);
				initImage(bgImg, 1, "arrowImg", 0, 0);
				initImage(MapTileImg, 0, "mapTile0", 0, 0);
				initImage(MapTileImg, 1, "mapTile2", 0, 0);
				initImage(MstrImg0, 0, "monster00", 0, 3);
				initImage(MstrImg1, 0, "monster01", 0, 11);
				initImage(MstrImg2, 0, "monster02", 0, 5);
				initImage(MstrImg5, 0, "monster05", 0, 7);
				initImage(MstrImg8, 0, "monster08", 0, 3);
				initImage(MstrImg10, 0, "monster10", 0, 7);
				break;	
			case -200:
				loadingNum=141;
				initImage(popImg, 0, "popImg", 0, 5);
				initImage(shopImg, 0, "shopImg", 0, 13);
				initImage(bloodImg, 0, "bloodImg", 0, 9);
				initImage(heroImg, 0, "hero", 0, 38);
				initImage(shootImg, 0, "shoot", 0, 26);
				initImage(bombImg, 0, "bomb", 0, 1);
				initImage(strongImg, 0, "strong", 0, 1);
				initImage(bgImg, 0, "bg2", 0, 0);
				initImage(bgImg, 1, "arrowImg", 0, 0);
				initImage(MapTileImg, 0, "mapTile0", 0, 0);
				initImage(MapTileImg, 1, "mapTile2", 0, 0);
				initImage(MstrImg0, 0, "monster00", 0, 3);
				initImage(MstrImg1, 0, "monster01", 0, 11);
				initImage(MstrImg2, 0, "monster02", 0, 5);
				initImage(MstrImg3, 0, "monster03", 0, 5);
				initImage(MstrImg4, 0, "monster04", 0, 9);
				initImage(MstrImg9, 0, "monster09", 0, 3);
				break;
			case -100:
				loadingNum=135;
				initImage(popImg, 0, "popImg", 0, 5);
				initImage(shopImg, 0, "shopImg", 0, 13);
				initImage(bloodImg, 0, "bloodImg", 0, 9);
				initImage(heroImg, 0, "hero", 0, 38);
				initImage(shootImg, 0, "shoot", 0, 26);
				initImage(bombImg, 0, "bomb", 0, 1);
				initImage(strongImg, 0, "strong", 0, 1);
				initImage(bgImg, 0, "bg1", 0, 0);
				initImage(bgImg, 1, "arrowImg", 0, 0);
				initImage(MapTileImg, 0, "mapTile0", 0, 0);
				initImage(MapTileImg, 1, "mapTile2", 0, 0);
				initImage(MstrImg0, 0, "monster00", 0, 3);
				initImage(MstrImg1, 0, "monster01", 0, 11);
				initImage(MstrImg2, 0, "monster02", 0, 5);
				initImage(MstrImg3, 0, "monster03", 0, 5);
				initImage(MstrImg10, 0, "monster10", 0, 7);
				break;
			// Returning to the menu reloads only the menu frames.
			case -2:
				loadingNum=6;
				initImage(menuImg, 0, "menuImg", 0, 6);
				break;
			}
			
			// The loading counters are reset before the step becomes positive, so later screens
			// start from 0 and 1.
			loadingBarCount=0;
			loadingNum=1;
			// The negation turns the request into the play or menu step that InitGame and paint
			// expect.
			CSystem_game_step = -1*CSystem_game_step;
		}
	}
	

	/**
	 * Reads a packed file of length-prefixed PNG records. Records 0 to end are read in order; each
	 * with index at least begin is decoded into imgs[imgbegin + i - begin]. Any failure prints a
	 * trace and leaves the remaining slots as they were.
	 */
	public void initImage(Image[] imgs, int imgbegin, String resname, int begin, int end) {
		try {
			// The path has no leading slash, so it resolves relative to the class's package.
			InputStream is = this.getClass().getResourceAsStream("res/"+resname+".mpng");
			int size = 0;
			// Earlier records must be read even when skipped, because the stream can only move
			// forward.
			for (int i = 0; i <= end; i++) {
				// each packed image is preceded by a little-endian 16-bit length
				int sizebuf0 = is.read();
				int sizebuf1 = is.read();
				// Little-endian 16-bit length: bytes 200 and 3 give 200 + 3 * 256 = 968.
				size = sizebuf0 | sizebuf1<<8;
			
				byte buf[] = new byte[size];
				// readFully keeps reading until all size bytes arrive, where a single read may
				// return fewer. A fresh DataInputStream each pass reads straight from the shared
				// stream.
				new DataInputStream(is).readFully(buf,0,size);
			
				// i > begin - 1 is the same as i >= begin.
				if(i>begin-1){
					// Records of 100 bytes or fewer are skipped and their slot keeps its previous
					// value.
					if(size>100)
						imgs[imgbegin+i-begin] = Image.createImage(buf,0,size);
					if(CSystem_game_step != -2 && CSystem_game_step != -100 && CSystem_game_step != -200 && 
							CSystem_game_step != -300 && CSystem_game_step != -400 &&
							CSystem_game_step != -1000 && CSystem_game_step == -1100){
					}
				}
				buf = null;
			}
			// Closing releases the resource stream once all wanted records are read.
			is.close();
			is = null;
		} catch (Exception ex) {
			// A missing resource or bad record ends the load early for this array only.
			ex.printStackTrace();
		}
	}

	/**
	 * Speed profiles of {dx, dy, frames} triples. drawShoot applies dx, mirrored for left, and dy
	 * each frame, holds a triple for frames + 1 draws and then stays on the last one. Row 0 starts
	 * at 4 right and 8 up for two draws, then curves down; row 3 flies straight at 5 px per frame.
	 */
	public int shootSpeed[][] = {
			{ 4, -8, 1, 4, 0, 1, 2, 7, 3, 1,
					7, 1 }, // 主角攻击
			{ 7, -3, 2, 6, 0, 2, 5, 3, 2, 5,
					5, 2, 4, 7, 1 }, // 主角攻击
			{ 0, 0, 1 }, { 5, 0, 1 } };
	/**
	 * Per bullet kind: index 1 becomes the shot's damage and index 2 its lifetime in frames. For
	 * example, kind 3 lasts 5 frames and kind 2 lasts 10.
	 */
	public int[][] shootNum = { 
			{ 1, 1,100} ,
			{ 1, 1,100} ,
			{ 1, 1,10} ,
			{ 1, 1,5} ,
			{ 1, 1,100} ,
			{ 1, 1,100} ,
			{ 1, 1,100} ,
			{ 1, 1, 10} ,
			{ 1, 1,100} ,
			};
	
	/**
	 * Per kind, one row per sub-bullet: {x offset, y offset, speed row}. Every kind here has a
	 * single row, so sAmount is 1. A kind 0 shot appears 10 px ahead of and 20 px above the point
	 * it is fired from.
	 */
	public byte[][][] shootProperty = {
			{ {10,-20,0} } ,
			{ {10, -20,1} } ,
			{ {0, 0,2} } ,
			{ {0, 0,3} } ,
			{ {0, 0,1} } ,
			{ {0, 0,1} } ,
			{ {0, 0,1} } ,
			{ {0, 0,3} } ,
			{ {0, 0,1} } ,
			};
	/**
	 * Two rows per kind: kind * 2 for facing right, kind * 2 + 1 for facing left. Each row lists
	 * {fromStep, image} pairs. For kind 4, {0,12,2,13,4,14,6,15,8,16} shows image 12 at steps 0
	 * and 1, 13 at steps 2 and 3, and 16 from step 8 on.
	 */
	public byte[][][] shootImgIndex = {
			{ {0,0,1,2} },
			{ {0,1,1,3} },
			{ {0,10} },
			{ {0,11} },
			{ {0,12,2,13,4,14,6,15,8,16} },
			{ {0,12,2,13,4,14,6,15,8,16} },
			{ {0,9} },
			{ {0,8} },
			{ {0,18,5,19} },
			{ {0,17,5,19} },
			{ {0,22,5,21} },
			{ {0,22,5,21} },
			{ {0,24,3,23,7,25} },
			{ {0,25,3,23,7,24} },
			{ {0,9} },
			{ {0,8} },
			{ {0,26} },
			{ {0,26} },
			};
	
	/**
	 * One shot, which may have several sub-bullets. sStep counts frames drawn, and -1 marks the
	 * shot finished so that shootProcess can free its slot.
	 */
	class CShoot {
		/**
		 * 0 for shots fired or spawned by the hero, 1 for monster shots; it decides whether the
		 * shot tests monsters or the hero.
		 */
		int sMaster;
		int sKind;
		int sDir, sIndex;
		int sAmount;
		int sPower;
		/**
		 * Lifetime in frames; once sStep passes sCount - 1, every sub-bullet is switched off.
		 */
		int sCount;
		int sStep;
		int[] sx = new int[20];
		int[] sy = new int[20];
		/**
		 * Current triple of the speed profile, per sub-bullet.
		 */
		int[] spFrame = new int[20];
		/**
		 * Draws already spent on the current triple.
		 */
		int[] spFrameStep = new int[20];
		/**
		 * 1 while the sub-bullet flies, 0 after a hit, a wall or leaving the view.
		 */
		byte[] sState = new byte[20];
		Image[] sImg = new Image[20];
		
		
		/**
		 * Copies damage and lifetime from shootNum, places each sub-bullet at its offset mirrored
		 * by direction, and takes the first image of that direction's row. Only dir 1 and -1 set x
		 * and the image.
		 */
		public CShoot(int smaster, int skind, int xx, int yy, int dir) {
			sMaster = smaster;
			sKind = skind;
			// The number of sub-bullets comes from the kind's shootProperty rows.
			sAmount = shootProperty[sKind].length;
			sPower = shootNum[skind][1];
			sCount = shootNum[skind][2];
			sStep=0;
			sDir = dir;
			for(int i=0; i<sAmount; i++){
				if(sDir==1){
				sx[i] = xx + shootProperty[sKind][i][0];
				// The right-facing image row sits at kind * 2.
				sImg[i] = shootImg[shootImgIndex[sKind*2][i][1]];
				}
				if(sDir==-1){
					sx[i] = xx - shootProperty[sKind][i][0];
					sImg[i] = shootImg[shootImgIndex[sKind*2+1][i][1]];
					}
				sy[i] = yy + shootProperty[sKind][i][1];
				
				spFrame[i]=0;
				spFrameStep[i]=0;
				// Each sub-bullet starts active, on the first triple of its profile.
				sState[i]=1;
			}
		}
	}
	/**
	 * Three ints per hero shot kind: the kind, the most allowed on screen, and how many are out
	 * now. With HeroGetShtIndx, kind 0 allows 1, kind 1 allows 1, kind 2 allows 4, kind 3 allows 1
	 * and kind 7 allows 1.
	 */
	int shtCtrl[] = { 0, 1, 0, 1, 1, 0, 2, 4, 0, 3, 1, 0, 7, 1, 0 };
	// 子弹的运算矩阵、
	// [0]--子弹的类别、 [1]--当前子弹上限、 [2]--当前屏幕上出现的某种子弹数,
	// [3],[4],[5]--第2,第3,第4种子弹
	int cell_h = 16;

	/*
	 * ************************************************************************** ***
	 * ** Score--为分数相关
	 * *******************************************************
	 * ********************************
	 */
	int iScore[] = { 50, 100, 150, 200, 250,
			300, 500, 1000, 2000, 5000, 10000 };
	
	/**
	 * Per monster image, 8 values. [0] and [1] offset the image's top-left from the monster
	 * position; [2] and [3] offset the hitbox, and [4] and [5] give its width and height. Even
	 * rows are right-facing and odd rows the mirrored frame. At (100, 150), row 0 draws from (92,
	 * 126) with a hitbox x 93 to 107, y 128 to 148.
	 */
	byte[][] MstrImgArea0 =
	{ 
	    {-8,-24,-7,-22,14,20,16,24}, 		// 基本画像
	    {-8,-24,-7,-22,14,20,16,24}, 		// 基本画像 e1
	    {-8,-21,-7,-19,14,18,16,21}, 		// 通常画像
	    {-8,-21,-7,-19,14,18,16,21} 		// 通常画像
	};
	
	/**
	 * Same layout for kind 8, two right/left pairs.
	 */
	byte[][] MstrImgArea8 =
	{
	   {-15,-30,-12,-28,24,26,30,30},		//動き画像
	   {-15,-30,-12,-28,24,26,30,30},		//動き画像
	   {-16,-28,-12,-27,24,26,32,28},		//動き画像
	   {-16,-28,-12,-27,24,26,32,28},		//動き画像
	   
	};
	
	/**
	 * Same layout for kind 9.
	 */
	byte[][] MstrImgArea9 =
	{
	   {-13,-30,-12,-27,24,26,26,30},		//動き画像
	   {-13,-30,-12,-27,24,26,26,30},		//動き画像
	   {-15,-26,-12,-25,24,24,30,26},		//動き画像
	   {-15,-26,-12,-25,24,24,30,26},		//動き画像
	 
	};
	
	/**
	 * Same layout for kind 11.
	 */
	byte[][] MstrImgArea11 =
	{
	   {-12,-29,-10,-28,20,27,24,29},		//動き画像
	   {-12,-29,-10,-28,20,27,24,29},		//動き画像
	   {-9,-28,-8,-27,16,26,19,28},		    //動き画像
	   {-9,-28,-8,-27,16,26,19,28},		    //動き画像
	};

	/*
	 * initShoot()--初始化子弹的动作数据参数
	 * *********************************************************
	 * **********
	 * 
	 * @paras CShoot SHT---子弹对象 kind---子弹类别 step---第几回合
	 */
	public void initShoot(CShoot SHT, int kind, int step) {
		// Picks each sub-bullet's image for the given step from the direction's row of
		// shootImgIndex. It is called after every step so the image changes as the shot ages.
		int kk = 0;
		if (SHT.sDir == 1)
			kk = kind * 2;
		else if (SHT.sDir == -1)
			kk = kind * 2 + 1;
		for (int i = 0; i < SHT.sAmount; i++) {
			for (int j = 0; j < shootImgIndex[kk][i].length / 2; j++) {
				// Past the last threshold the last image is used. Row {0,10} has its only
				// threshold at 0, so image 10 is used at every step.
				if (step >= shootImgIndex[kk][i][shootImgIndex[kk][i].length - 2]) {
					SHT.sImg[i] = shootImg[shootImgIndex[kk][i][shootImgIndex[kk][i].length - 1]];
					j = shootImgIndex[kk][i].length / 2;
				} else if (step >= shootImgIndex[kk][i][j * 2] && step < shootImgIndex[kk][i][j * 2 + 2]) {
					// The bound keeps the final pair for the branch above; step 3 in
					// {0,12,2,13,4,14,…} falls in [2, 4) and gets image 13.
					if (j * 2 + 2 < shootImgIndex[kk][i].length - 1) {
						SHT.sImg[i] = shootImg[shootImgIndex[kk][i][j * 2 + 1]];
						j = shootImgIndex[kk][i].length / 2;
					}
				}
			}
		}
	}

	/*
	 * drawShoot()---子弹的画动作
	 * ********************************************************
	 * *****************
	 * 
	 * @paras CShoot SHT---子弹对象
	 */
	public void drawShoot(CShoot SHT) {
		// Draws a shot, moves it, checks hits against monsters or the hero and against walls,
		// advances its speed profile and lifetime, and marks it finished with sStep -1.
		if (SHT.sStep != -1) {
			for (int i = 0; i < SHT.sAmount; i++) {
				if (SHT.sState[i] != 0) {
					// The clip is widened to the shifted play area because drawClipImage leaves a
					// narrower one.
					frontgraphics.setClip(0, -moveGame_Y, swwidth, swheight
							+ moveGame_Y);
					// The shot is drawn before it moves, so each move shows on the next frame.
					drawAbsImages(SHT.sImg[i], SHT.sx[i], SHT.sy[i], ALIGN_HCENTER | ALIGN_VCENTER);
					if (SHT.sDir == 1)
						SHT.sx[i] += shootSpeed[shootProperty[SHT.sKind][i][2]][SHT.spFrame[i] * 3];
					if (SHT.sDir == -1) {
						SHT.sx[i] -= shootSpeed[shootProperty[SHT.sKind][i][2]][SHT.spFrame[i] * 3];
					}
					SHT.sy[i] += shootSpeed[shootProperty[SHT.sKind][i][2]][SHT.spFrame[i] * 3 + 1];
					// Hero shots test monsters only in the six play stages.
					if (SHT.sMaster == 0) {
						if ((CSystem_game_step == 100
								|| CSystem_game_step == 200
								|| CSystem_game_step == 300
								|| CSystem_game_step == 400
								|| CSystem_game_step == 1000
						|| CSystem_game_step == 1100) && MonsterNum > 0) {

							for (int j = 0; j < MonsterNum; j++) {
								// A monster can be hit only when it is alive, not already hurt (2)
								// or dying (3), and inside the camera view, with the vertical band
								// shifted 10 px down.
								if (mstr[j] != null && mstr[j].actState != -1
										&& mstr[j].actState != 2 && mstr[j].actState != 3 && mstr[j].mstr_x > cam_x
										&& mstr[j].mstr_x < cam_x + swwidth && mstr[j].mstr_y > cam_y + 10 && mstr[j].mstr_y < cam_y + swheight + 10) {

									byte MstrAct[][][] = null;
									byte MstrImgArea[][] = null;
									// The kind selects both the action table and the hitbox table;
									// NPC_Bump needs both to find the current frame's box.
									switch (mstr[j].MonsterIndex) {
									case 0:
										MstrAct = MstrAct0;
										MstrImgArea = MstrImgArea0;
										break;
									case 1:
										MstrAct = MstrAct1;
										MstrImgArea = MstrImgArea1;
										break;
									case 2:
										MstrAct = MstrAct2;
										MstrImgArea = MstrImgArea2;
										break;
									case 3:
										MstrAct = MstrAct3;
										MstrImgArea = MstrImgArea3;
										break;
									case 4:
										MstrAct = MstrAct4;
										MstrImgArea = MstrImgArea4;
										break;
									case 5:
										MstrAct = MstrAct5;
										MstrImgArea = MstrImgArea5;
										break;
									case 6:
										MstrAct = MstrAct6;
										MstrImgArea = MstrImgArea6;
										break;
									case 7:
										MstrAct = MstrAct7;
										MstrImgArea = MstrImgArea7;
										break;
									case 8:
										MstrAct = MstrAct8;
										MstrImgArea = MstrImgArea8;
										break;
									case 9:
										MstrAct = MstrAct9;
										MstrImgArea = MstrImgArea9;
										break;
									case 10:
										MstrAct = MstrAct10;
										MstrImgArea = MstrImgArea10;
										break;
									case 11:
										MstrAct = MstrAct11;
										MstrImgArea = MstrImgArea11;
										break;
									case 12:
										MstrAct = MstrAct12;
										MstrImgArea = MstrImgArea12;
										break;
									case 13:
										MstrAct = MstrAct13;
										MstrImgArea = MstrImgArea13;
										break;
									}
									// The shot's rectangle is its image centred on the shot
									// position.
									if (NPC_Bump(mstr[j], MstrAct, MstrImgArea,
											SHT.sx[i] - SHT.sImg[i].getWidth()
													/ 2,
											SHT.sy[i] - SHT.sImg[i].getHeight()
													/ 2, SHT.sImg[i].getWidth(),
											SHT.sImg[i].getHeight())) {
										// sPower comes from shootNum[kind][1], so every shot kind
										// here deals 1.
										mstr[j].power -= SHT.sPower;

										// The monster's direction is set from which side the hero
										// stands on.
										if (hr.chtr_x > mstr[j].mstr_x)
											mstr[j].dir = 1;
										else
											mstr[j].dir = -1;
										// At 0 power the monster starts dying action 3, a score
										// popup appears and iScore[score] is added to the total
										// and to lifeNum. A kind 1 monster has score 5 and pays
										// 300.
										if (mstr[j].power < 1) {
											mstr[j].actState = 3;
											NPC_initAction(mstr[j], MstrAct);
											InitItemScore(SHT.sx[i], SHT.sy[i],
													mstr[j].score);

											// The same amount feeds both the displayed total and
											// the extra-life counter.
											totalNum += iScore[mstr[j].score];
											lifeNum += iScore[mstr[j].score];
											// Crossing the limit grants one life, capped at 5, and
											// restarts the counter.
											if (lifeNum > lifeNumLimit) {
												lifeNum = 0;
												heroineLife++;
												if (heroineLife > 5)
													heroineLife = 5;
											}
										} else {
											// A survivor plays hurt action 2, which NPC_Attack and
											// shot checks treat as immune.
											mstr[j].actState = 2;
											NPC_initAction(mstr[j], MstrAct);
										}
										// Kind 2 shots pass through monsters; every other kind is
										// used up by one hit.
										if (SHT.sKind != 2) {
											SHT.sState[i] = 0;
										}
										// A kind 1 hit bursts into kind 2 shots: one at the hit
										// point at level 0, two 15 px either side at level 1, and
										// four (±15 x, ±10 y) at level 2. Each is still subject to
										// kind 2's limit of 4 on screen.
										if (SHT.sKind == 1) {
											if (shtlevel_2 == 0)

												shootCreate(

														0,

														2,

														SHT.sx[i],

														SHT.sy[i],

														SHT.sDir);

											else if (shtlevel_2 == 1) {

												// Left fragment 15 px before the hit point.
												shootCreate(

														0,

														2,

														SHT.sx[i] - 15,

														SHT.sy[i],

														SHT.sDir);

												shootCreate(

														0,

														2,

														SHT.sx[i] + 15,

														SHT.sy[i],

														SHT.sDir);

											} else if (shtlevel_2 == 2) {

												// Level 2 adds two fragments 10 px above and below.
												shootCreate(

														0,

														2,

														SHT.sx[i] - 15,

														SHT.sy[i],

														SHT.sDir);

												shootCreate(

														0,

														2,

														SHT.sx[i] + 15,

														SHT.sy[i],

														SHT.sDir);

												shootCreate(

														0,

														2,

														SHT.sx[i],

														SHT.sy[i] - 10,

														SHT.sDir);

												shootCreate(

														0,

														2,

														SHT.sx[i],

														SHT.sy[i] + 10,

														SHT.sDir);

											}

										}
									}
									MstrAct = null;
									MstrImgArea = null;
								}
							}
						}// 怪动作
					} else if (SHT.sMaster == 1 && startCount == 0
							&& strongCount == 0 && hrAttCnt == 0
							&& hr.actState != -1 && hr.actState != 2
							&& hr.actState != 3 && hr.actState != 4
							&& hr.actState != 14 && hr.actState != 15
							&& hr.actState != 16) {
						// Monster shots hurt the hero only when neither spawn protection
						// (startCount), invincibility (strongCount) nor the hit cooldown
						// (hrAttCnt) is running, and the hero is not hurt, dying or removed.
						if (Hero_Bump(SHT.sx[i] - SHT.sImg[i].getWidth() / 2,
								SHT.sy[i] - SHT.sImg[i].getHeight() / 2,
								SHT.sImg[i].getWidth(), SHT.sImg[i].getHeight())) {
							hr.power -= SHT.sPower;
							// bombPos records the side the shot came from for the hit flash.
							if (hr.chtr_x > SHT.sx[i]) {
								hr.bombPos = -1;
							} else {
								hr.bombPos = 1;
							}
							hr.bloodDecrease = 1;
							// The death action depends on heroState: 4 in forms 0 and 2, 16 in
							// form 1.
							if (hr.power < 1) {
								if (heroState == 0 || heroState == 2) {
									hr.actState = 4;
								} else if (heroState == 1) {
									hr.actState = 16;
								}
							} else {
								// Grounded actions switch to hurt 2 or 14, airborne ones to 3 or
								// 15.
								if (hr.actState == 0 || hr.actState == 1
										|| hr.actState == 5 || hr.actState == 10
										|| hr.actState == 12
										|| hr.actState == 13
										|| hr.actState == 17
										|| hr.actState == 10) {
									if (heroState == 0 || heroState == 2) {
										hr.actState = 2;
									} else if (heroState == 1) {
										hr.actState = 14;
									}

								} else {
									if (heroState == 0 || heroState == 2) {
										hr.actState = 3;
									} else if (heroState == 1) {
										hr.actState = 15;
									}

								}
								HeroInitAction();
								// Starting hrAttCnt opens a cooldown that paint counts up to 30
								// frames, during which no further hits land.
								hrAttCnt++;
							}
						}
					}// 主角动作
					// 子弹速度帧的推进
					SHT.spFrameStep[i]++;
					// A triple holds for frames + 1 draws; with frames 1 the triple changes after
					// the second draw.
					if (SHT.spFrameStep[i] > shootSpeed[shootProperty[SHT.sKind][i][2]][SHT.spFrame[i] * 3 + 2]) {
						SHT.spFrameStep[i] = 0;
						SHT.spFrame[i]++;
						// On reaching the end of the profile the shot keeps the last triple for
						// the rest of its life.
						if (SHT.spFrame[i] >= shootSpeed[shootProperty[SHT.sKind][i][2]].length / 3)
							SHT.spFrame[i] = shootSpeed[shootProperty[SHT.sKind][i][2]].length / 3 - 1;
					}
					// Hero shots other than kind 2 test breakable blocks with master 2. Breaking
					// one stops the shot, and a kind 1 shot leaves a kind 2 fragment.
					if (SHT.sState[i] != 0 && SHT.sMaster == 0
							&& SHT.sKind != 2) {
						if (!CheckNeverPass(2, SHT.sx[i], SHT.sy[i])) {
							SHT.sState[i] = 0;
							if (SHT.sKind == 1) // 双利器
								shootCreate(0, 2, SHT.sx[i], SHT.sy[i],
										SHT.sDir);
						}
					}
					// Any shot except kind 2 stops at solid tiles, tested with master 3.
					if (SHT.sState[i] != 0 && SHT.sKind != 2) // 钢铁管
					{
						if (!CheckNeverPass(3, SHT.sx[i], SHT.sy[i])) {
							SHT.sState[i] = 0;
							// A kind 0 shot hitting a wall after its fifth frame spawns a
							// follow-up shot at the top of its cell minus 15: y 70 gives 70 / 16 *
							// 16 - 15 = 49.
							if (SHT.sKind == 0 && SHT.sStep > 4) // 木管
							{
								// Level 1 spawns kind 3, level 2 spawns kind 7; level 0 spawns
								// nothing.
								if (shtlevel_1 == 1)
									shootCreate(0, 3, SHT.sx[i], SHT.sy[i]
											/ cell_h * cell_h - 15, SHT.sDir);
								else if (shtlevel_1 == 2)
									shootCreate(0, 7, SHT.sx[i], SHT.sy[i]
											/ cell_h * cell_h - 15, SHT.sDir);
							} else if (SHT.sKind == 1) // 双利器
							{
								if (shtlevel_2 == 0)
									shootCreate(0, 2, SHT.sx[i], SHT.sy[i],
											SHT.sDir);
								else if (shtlevel_2 == 1) {
									shootCreate(0, 2, SHT.sx[i] - 15,
											SHT.sy[i], SHT.sDir);
									shootCreate(0, 2, SHT.sx[i] + 15,
											SHT.sy[i], SHT.sDir);
								} else if (shtlevel_2 == 2) {
									shootCreate(0, 2, SHT.sx[i] - 15,
											SHT.sy[i], SHT.sDir);
									shootCreate(0, 2, SHT.sx[i] + 15,
											SHT.sy[i], SHT.sDir);
									shootCreate(0, 2, SHT.sx[i], SHT.sy[i] - 10,
											SHT.sDir);
									shootCreate(0, 2, SHT.sx[i], SHT.sy[i] + 10,
											SHT.sDir);
								}
							}
						}
					}

					System.out.println("cam_y==" + cam_y);
					System.out.println("SHT.sy[i]=" + SHT.sy[i]);
					// Sub-bullets outside the view horizontally, more than 50 px above it or below
					// its bottom edge are switched off.
					if (SHT.sx[i] < cam_x
							|| SHT.sx[i] > cam_x + swwidth
							|| (SHT.sy[i] < cam_y - 50 || SHT.sy[i] > cam_y
									+ swheight))
						SHT.sState[i] = 0;
				}
			}
			// sStep counts draws; a kind 3 shot with sCount 5 ends after its fifth draw.
			SHT.sStep++;
			if (SHT.sStep > SHT.sCount - 1) {
				for (int i = 0; i < SHT.sAmount; i++)
					SHT.sState[i] = 0;
				SHT.sStep = -1;
			} else { // 判断是否停止动作

				// Before its lifetime ends, a shot also finishes once every sub-bullet has been
				// switched off.
				int pp = 0;
				for (int i = 0; i < SHT.sAmount; i++) {

					if (SHT.sState[i] == 0) {

						pp++;
					}

				}

				if (pp == SHT.sAmount) {

					SHT.sStep = -1;

				}

			}
			// The image is chosen for the coming step only while the shot is still alive.
			if (SHT.sStep != -1) {
				initShoot(SHT, SHT.sKind, SHT.sStep);
			}
		}
	}

	/*
	 * shootProcess()---子弹演算中心
	 * ****************************************
	 * ******************************
	 */
	public void shootProcess() {
		// Each frame, finished shots are freed, handing back their count to shtCtrl, and all live
		// shots are drawn and moved.
		for (int i = 0; i < shtNum; i++) {
			if (sht[i] != null && sht[i].sStep == -1) {

				if (sht[i].sMaster == 0) {
					// The count never drops below 0, even if a shot is released twice.
					shtCtrl[HeroGetShtIndx(sht[i].sKind) + 2]--;
					if (shtCtrl[HeroGetShtIndx(sht[i].sKind) + 2] < 0)
						shtCtrl[HeroGetShtIndx(sht[i].sKind) + 2] = 0;
				}
				sht[i] = null;
			} else if (sht[i] != null)

				drawShoot(sht[i]);
		}
	}

	/*
	 * shootCreate()--子弹创建
	 * *******************************************************
	 * ********************
	 * 
	 * @paras master --- 主角或怪物 0--主角 1--怪物 kind --- 子弹类别 xx --- X座标
	 *        yy --- Y座标 dir --- 方向 -1---向左, 1---向右
	 */
	public void shootCreate(int master, int kind, int xx, int yy, int dir) {
		// Places a shot in the first free slot. Hero shots are created only while the kind's
		// on-screen count is below its maximum; monster shots are limited only by the 100 slots.
		// Nothing happens when no slot is free.
		for (int i = 0; i < shtNum; i++) {
			if (sht[i] == null) {
				if (master == 0) {
					// For kind 0 with limit 1, a second shot is refused until the first is freed.
					if (shtCtrl[HeroGetShtIndx(kind) + 2] + 1 <= shtCtrl[HeroGetShtIndx(kind) + 1]) {
						sht[i] = new CShoot(master, kind, xx, yy, dir);
						shtCtrl[HeroGetShtIndx(kind) + 2]++;
					}
				} else
					sht[i] = new CShoot(master, kind, xx, yy, dir);
				// The loop stops at the first free slot even if the hero's limit refused the shot
				// there.
				i = shtNum;
			}
		}
	}

	/**
	 * ***********************************************************************
	 * ****************** Hero-主角类别
	 * *****************************************************
	 * ***********************
	 * *****************************************************************
	 * *********************
	 */

	/*** 声明动作总量 [有几格动作] ***/
	// 动作是按照每一格达成
	// [hr.actState] --> 哪一个动作 [长度是动作总数]
	// [0] --> 哪一格 [hr.actStep]
	// [0], [1], [2] --> [图片编号],[x],[y]
	byte[][][] HrAct = {
			{ { 8, 0, 0, 2 }, { 10, 0, 0, 2 } }, // 0
			{ { 0, 5, 0, 1 }, { 36, 5, 0, 1 }, { 6, 5, 0, 1 } }, // 1
			{ { 30, 0, 0, 2 }, { 28, 0, 0, 2 } }, // 2
			{ { 30, 0, 0, 2 }, { 28, 0, 0, 2 } }, // 3
			{ { 28, -4, -10, 2 }, { 28, -4, -4, 2 }, { 28, -4, 0, 2 },
					{ 28, -4, 4, 2 }, { 28, -2, 10, 100 } }, // 4
			{ { 8, 0, 0, 1 } }, // 5
			{ { 14, 0, -12, 4 } }, // 6
			{ { 2, 6, -12, 2 }, { 14, 6, -8, 2 }, { 14, 6, -4, 2 },
					{ 14, 6, 0, 1 } }, // 7
			{ { 4, 0, 7, 1 } }, // 8
			{ { 4, 4, 7, 1 } }, // 9
			{ { 16, 0, 0, 4 } }, // 10

			{ { 12, 0, 0, 2 } }, // 11

			{ { 20, 0, 0, 2 }, { 22, 0, 0, 2 } }, // 12
			{ { 24, 4, 0, 1 }, { 26, 4, 0, 1 } }, // 13
			{ { 26, 0, 0, 2 } }, // 14
			{ { 26, 0, 0, 2 } }, // 15
			{ { 20, -4, -10, 2 }, { 20, -4, -4, 2 }, { 20, -4, 0, 2 },
					{ 20, -4, 4, 2 }, { 20, -2, 10, 100 } }, // 16
			{ { 20, 0, 0, 1 } }, // 17
			{ { 24, 0, -10, 4 } }, // 18
			{ { 24, 5, -8, 3 }, { 24, 5, -6, 2 }, { 24, 5, -4, 2 },
					{ 24, 5, 0, 1 } }, // 19
			{ { 24, 0, 7, 1 } }, // 20
			{ { 24, 3, 7, 1 } }, // 21
			{ { 32, 3, 0, 2 }, { 34, 3, 0, 2 } }, // 22
			{ { 32, 0, -3, 2 }, { 34, 0, -3, 2 } }, // 23
			{ { 32, 3, -3, 2 }, { 34, 3, -3, 2 } }, // 24
			{ { 32, 0, 3, 2 }, { 34, 0, 3, 2 } }, // 25
			{ { 32, 3, 3, 2 }, { 34, 3, 3, 2 } }, // 26
			{ { 4, 0, 2, 1 } }, // 27
			{ { 4, 1, 2, 1 } }, // 28

	};

	/**
	 * Hero hitbox data in the same 8-value layout as the monster tables, indexed by image number:
	 * even rows for facing right, the next odd row for facing left.
	 */
	byte[][] HrImgArea = {
			// 动作区域
			{ -14, -30, -7, -25, 12, 21, 25, 30 }, // 0
			{ -11, -30, -5, -25, 12, 21, 25, 30 }, // 1
			{ -12, -32, -6, -27, 13, 24, 25, 32 }, // 2
			{ -13, -32, -7, -27, 13, 24, 25, 32 }, // 3
			{ -11, -32, -5, -27, 13, 24, 25, 32 }, // 4
			{ -14, -32, -8, -27, 13, 24, 25, 32 }, // 5
			{ -14, -28, -8, -25, 13, 21, 24, 28 }, // 6
			{ -10, -28, -5, -25, 13, 21, 24, 28 }, // 7
			{ -11, -29, -6, -25, 12, 20, 22, 29 }, // 8
			{ -11, -29, -6, -25, 12, 20, 22, 29 }, // 9
			{ -13, -29, -6, -25, 12, 21, 24, 29 }, // 10

			{ -11, -29, -6, -25, 12, 21, 24, 29 }, // 11

			{ -14, -29, -6, -24, 13, 19, 27, 29 }, // 12
			{ -13, -29, -7, -24, 13, 19, 27, 29 }, // 13
			{ -8, -32, -4, -27, 11, 20, 19, 32 }, // 14
			{ -11, -32, -7, -27, 11, 20, 19, 32 }, // 15
			{ -12, -20, -5, -19, 12, 15, 26, 20 }, // 16
			{ -14, -20, -7, -19, 12, 15, 26, 20 }, // 17
			{ -8, -31, -3, -26, 9, 21, 21, 31 }, // 18
			{ -13, -31, -6, -26, 9, 21, 21, 31 }, // 19
			{ -9, -16, -7, -15, 12, 13, 15, 16 }, // 20
			{ -6, -16, -5, -15, 12, 13, 15, 16 }, // 21
			{ -9, -16, -7, -15, 12, 14, 15, 16 }, // 22
			{ -6, -16, -5, -15, 12, 14, 15, 16 }, // 23
			{ -8, -16, -5, -15, 10, 13, 15, 16 }, // 24
			{ -7, -16, -5, -15, 10, 13, 15, 16 }, // 25
			{ -8, -16, -5, -15, 10, 13, 15, 16 }, // 26
			{ -7, -16, -5, -15, 10, 13, 15, 16 }, // 27
			{ -12, -31, -6, -26, 11, 21, 26, 31 }, // 28
			{ -14, -31, -5, -26, 11, 21, 26, 31 }, // 29
			{ -13, -32, -7, -27, 10, 23, 27, 32 }, // 30
			{ -14, -32, -3, -27, 10, 23, 27, 32 }, // 31
			{ -12, -22, -7, -13, 18, 13, 25, 22 }, // 32
			{ -13, -22, -11, -13, 18, 13, 25, 22 }, // 33
			{ -13, -20, -6, -13, 17, 12, 26, 21 }, // 34
			{ -13, -20, -11, -13, 17, 12, 26, 21 }, // 35
			{ -12, -30, -5, -27, 11, 23, 21, 30 }, // 36
			{ -9, -30, -6, -27, 11, 23, 21, 30 }, // 37
	};

	/*
	 * ************************************************************************** ***
	 * ** HeroInitAction()-主角的动作数据参数初始化
	 * *************************************
	 * ******************************************
	 */
	public void HeroInitAction() {
		// Restarts the hero's current action from its first step and loads that action's per-step
		// offsets. It does nothing when the hero is removed (-1).
		if (hr.actState != -1) {
			// Clearing keyCondition stops the finished-action branch of keyPressed until a
			// grounded action completes again.
			keyCondition = 0;
			hr.actStep = 0; // 走过的总格数
			hr.actStepCount = 0; // 走某一格的进度
			// actCount is the step count of the HrAct row, at most 5 here.
			hr.actCount = HrAct[hr.actState].length;
			for (int i = 0; i < hr.actCount; i++) {
				hr.dx[i] = HrAct[hr.actState][i][1];
				hr.dy[i] = HrAct[hr.actState][i][2];
			}
		}

	}

	/**
	 * Height of the line through two points at x, truncated toward zero. Segment (137, 144) to
	 * (237, 96) at x 187 gives 144 + (-48 * 50) / 100 = 120. x1 and x2 must differ.
	 */
	public int Line_y(int x1, int y1, int x2, int y2, int x) {
		return y1 + (y2 - y1) * (x - x1) / (x2 - x1);
	}

    // ---------------------------------------
    // 地图数据使用部分
    // ---------------------------------------
    // 地图数据层
    short[][] m_mapdata = null;
    /**
     * Cell width in pixels; map cells are 16x16.
     */
    int cell_w =16;

    /**
     * Ground resolution for the hero in play stages. Every road segment whose x-range contains the
     * hero and whose line lies within 8 px snaps the hero onto it and records a checkpoint. A
     * grounded hero settles into idle or landing; an airborne one is switched to the fall action
     * that fits the current action and heroState.
     */
    public void HeroDownActionCondition() {
        if (CSystem_game_step == 100 || CSystem_game_step == 200 ||
            CSystem_game_step == 300 || CSystem_game_step == 400 ||
            CSystem_game_step == 1000 || CSystem_game_step == 1100) {
            // Removed and dying heroes are left alone so their actions can finish.
            if (hr.actState != -1 && hr.actState != 4 && hr.actState != 16) {
                byte kk = 0;
                // Several segments can match; the last matching one in the table sets y.
                for (int i = 0; i < RoadMap.length; i++) {
                    if (hr.chtr_x >= RoadMap[i][0] &&
                        hr.chtr_x <= RoadMap[i][2] &&
                        abs(hr.chtr_y - Line_y(RoadMap[i][0], RoadMap[i][1],
                                RoadMap[i][2], RoadMap[i][3], hr.chtr_x)) < 8) {
                        kk++;
                        // At x 187 and y 118 on the segment above, |118 - 120| = 2 < 8, so y
                        // becomes 120.
                        hr.chtr_y = Line_y(RoadMap[i][0], RoadMap[i][1],
                                           RoadMap[i][2], RoadMap[i][3],
                                           hr.chtr_x);
                        // Every grounded frame moves the checkpoint, so respawn returns to the
                        // last ground touched.
                        lastHr_x = hr.chtr_x;
                        lastHr_y = hr.chtr_y;
                        lastCam_x = cam_x;
                        lastCam_y = cam_y;
                        lastHeroState = heroState;
                        // The saved resume action is idle for the form: 0 in forms 0 and 2, 12 in
                        // form 1.
                        if (heroState == 0 || heroState == 2) {
                            lastHeroActState = 0;
                        }
                        else {
                            lastHeroActState = 12;
                        }
                    }
                }
                if (kk > 0) {
                    // Once the hero is no longer walking, or no key is held, the current grounded
                    // action settles: hurt, fire and landing keep running until finished, falls
                    // become landing 10, and other actions become idle.
                    if (hr.actState != 1 && hr.actState != 5 &&
                        hr.actState != 13 && hr.actState != 17 &&
                        hr.actState != 22 && hr.actState != 23 &&
                        hr.actState != 24 && hr.actState != 25 &&
                        hr.actState != 26
                        || keyPress == 0) {
                        // These branches leave an unfinished hurt, fire or landing action
                        // untouched.
                        if (hr.actState == 11 && hr.actStep < hr.actCount) {
                            hr.actState = 11;
                        }
                        else if (hr.actState == 2 && hr.actStep < hr.actCount) {
                            hr.actState = 2;
                        }
                        else if (hr.actState == 3 && hr.actStep < hr.actCount) {
                            hr.actState = 3;
                        }
                        else if (hr.actState == 14 && hr.actStep < hr.actCount) {
                            hr.actState = 14;
                        }
                        else if (hr.actState == 15 && hr.actStep < hr.actCount) {
                            hr.actState = 15;
                        }
                        else if (hr.actState == 10 && hr.actStep < hr.actCount) {
                            hr.actState = 10;
                        }
                        else if (hr.actState == 8 || hr.actState == 9 ||
                                 hr.actState == 27 || hr.actState == 28) {
                            // Any fall that meets the ground turns into landing action 10.
                            hr.actState = 10;
                            HeroInitAction();
                        }
                        else if (hr.actState != 0 && hr.actState != 12) {
                            if (heroState == 0 || heroState == 2) {
                                hr.actState = 0;
                            }
                            else {
                                hr.actState = 12;
                            }
                            HeroInitAction();
                        }
                    }
                    // The shadow follows the hero while grounded.
                    hr.shadowState = 1;
                    hr.shadow_x = hr.chtr_x;
                    hr.shadow_y = hr.chtr_y;
                    hr.updir = 0;
                    // A finished grounded action lets the finished-action branch of keyPressed
                    // take input.
                    if (hr.actStep > hr.actCount - 1) {
                        keyCondition = 1;
                    }
                }
                else {
                    // Airborne from here on: no shadow, falling intent, and input blocked until
                    // landing.
                    hr.shadowState = 0;
                    // A held walk is dropped on leaving the ground, except while already falling,
                    // so steering can continue.
                    if (hr.actState != 8 && hr.actState != 9 &&
                        hr.actState != 20 &&
                        hr.actState != 21 && hr.actState != 27 &&
                        hr.actState != 28) {
                        keyPress = 0;
                    }
                    // updir -1 marks a fall that did not start as a jump.
                    hr.updir = -1;
                    keyCondition = 0;
                    // Standing actions (0, 5, 12, 17, 23, 25) drop straight into fall 8, 27 or 20
                    // by form, handled in the final else.
                    if (hr.actState != 0 && hr.actState != 5 &&
                        hr.actState != 12 &&
                        hr.actState != 17 && hr.actState != 23 &&
                        hr.actState != 25) {
                        // Walking actions (1, 13, 22, 24, 26) drop into the moving fall 9, 28 or
                        // 21, handled in the else below.
                        if (hr.actState != 1 && hr.actState != 13 &&
                            hr.actState != 22 && hr.actState != 24 &&
                            hr.actState != 26) {
                            // A finished hurt, rise, fire or fall continues as a straight fall.
                            if (hr.actStep > hr.actCount - 1 &&
                                (hr.actState == 2 || hr.actState == 3 ||
                                 hr.actState == 6 || hr.actState == 8 ||
                                 hr.actState == 11 || hr.actState == 14 ||
                                 hr.actState == 15 || hr.actState == 18 ||
                                 hr.actState == 20 || hr.actState == 27)) {
                                if (heroState == 0) {
                                    hr.actState = 8;
                                }
                                else if (heroState == 2) {
                                    hr.actState = 27;
                                }
                                else {
                                    hr.actState = 20;
                                }
                                HeroInitAction();
                            }
                            else if (hr.actStep > hr.actCount - 1 &&
                                     (hr.actState == 7 || hr.actState == 9 ||
                                      hr.actState == 19 || hr.actState == 21 ||
                                      hr.actState == 28)) {
                                // A finished forward jump or moving fall continues as a moving
                                // fall.
                                if (heroState == 0) {
                                    hr.actState = 9;
                                }
                                else if (heroState == 2) {
                                    hr.actState = 28;
                                }
                                else {
                                    hr.actState = 21;
                                }
                                HeroInitAction();
                            }
                            else if (hr.actState != 2 && hr.actState != 3 &&
                                     hr.actState != 14 && hr.actState != 15 &&
                                     hr.actState != 8 && hr.actState != 9 &&
                                     hr.actState != 11 &&
                                     hr.actState != 20 && hr.actState != 21 &&
                                     hr.actState != 27 && hr.actState != 28) {
                                // Any other action not already falling, hurt or firing is switched
                                // to a straight fall at once.
                                if (heroState == 0) {
                                    hr.actState = 8;
                                }
                                else if (heroState == 2) {
                                    hr.actState = 27;
                                }
                                else {
                                    hr.actState = 20;
                                }
                                HeroInitAction();
                            }
                        }
                        else {
                            // Moving fall chosen by form: 9 in form 0, 28 in form 2, 21 in form 1.
                            if (heroState == 0) {
                                hr.actState = 9;
                            }
                            else if (heroState == 2) {
                                hr.actState = 28;
                            }
                            else {
                                hr.actState = 21;
                            }
                            HeroInitAction();
                        }
                    }
                    else {
                        // Straight fall chosen by form: 8, 27 or 20.
                        if (heroState == 0) {
                            hr.actState = 8;
                        }
                        else if (heroState == 2) {
                            hr.actState = 27;
                        }
                        else {
                            hr.actState = 20;
                        }
                        HeroInitAction();
                    }
                }
            }
        }
    }

    /**
     * Returns whether the point (x, y) is passable, with pickups and breakable blocks handled on
     * the way. Callers pass 0 for the hero, 1 for monsters, and 2 and 3 for shots. Master 2 tests
     * only breakable blocks and returns false after breaking one. In steps other than the six
     * stages it returns true.
     */
    public boolean CheckNeverPass(int master, int x, int y) {
        short pp = 0;
        int score = 0;
        // Points outside the map read as tile 0, which is passable.
        if (x > 0 && x < mapWidth && y > 0 && y < mapHeight) {
            pp = m_mapdata[x / cell_w][y / cell_h];
        }
        boolean kk = true;
        switch (CSystem_game_step) {
        case 100:
        case 200:
        case 300:
        case 400:
        case 1100:
            // In these stages, tiles 1, 2, 5, 6, 7, 10, 11, 12, 14, 16, 17 and 18 are solid;
            // master 2 skips that test.
            if (master == 2 || pp != 1 && pp != 2 && pp != 5 &&
                pp != 6 && pp != 7 && pp != 10 && pp != 11 && pp != 12 &&
                pp != 14 && pp != 16 && pp != 17 && pp != 18) {
                // Only the hero collects pickups and enters the quiz tile.
                if (master == 0) {
                    // Pickup tile ids map to an iScore index: 19 and 29 to 1 (100), 20 to 10
                    // (10000), 28 to 5 (300), 30 to 3 (200), 33 to 7 (1000) plus invincibility, 27
                    // and 31 to 6 (500) plus a weapon level, and 32 to 7 plus 2 power.
                    if (pp == 19 || pp == 20 || pp == 27 || pp == 28 ||
                        pp == 29 || pp == 30 || pp == 31 || pp == 32 ||
                        pp == 33) {
                        switch (pp) {
                        case 19:
                        case 29:
                            score = 1;
                            break;
                        case 20:
                            score = 10;
                            break;
                        case 28:
                            score = 5;
                            break;
                        case 30:
                            score = 3;
                            break;
                        case 33:
                            // A single increment starts the halo; drawStrong keeps counting until
                            // the effect ends after 200 frames.
                            strongCount++;
                            score = 7;
                            break;
                        case 27:
                            score = 6;
                            // Weapon levels stop at 2; extra pickups only pay points.
                            shtlevel_1++;
                            if (shtlevel_1 > 2) {
                                shtlevel_1 = 2;
                            }
                            break;
                        case 31:
                            score = 6;
                            shtlevel_2++;
                            if (shtlevel_2 > 2) {
                                shtlevel_2 = 2;
                            }
                            break;
                        case 32:
                            score = 7;
                            // Power is capped at 5.
                            hr.power += 2;
                            if (hr.power > 5) {
                                hr.power = 5;
                            }
                            break;
                        }
                        // Clearing the cell means each pickup is collected once; the score popup
                        // appears at the cell's top-left.
                        m_mapdata[x / cell_w][y / cell_h] = 0;
                        InitItemScore(x / cell_w * cell_w,
                                      y / cell_h * cell_h, score);
                        // Points feed both the total and the extra-life counter, as with monster
                        // kills.
                        totalNum += iScore[score];
                        lifeNum += iScore[score];
                        if (lifeNum > lifeNumLimit) {
                            lifeNum = 0;
                            heroineLife++;
                            if (heroineLife > 5) {
                                heroineLife = 5;
                            }
                        }
                    }
                    else if (pp == -1) {
                        beforeShopStage = CSystem_game_step;
                        shopTile_x = x / cell_w;
                        shopTile_y = y / cell_h;
                        CreatShopImage();
                        queNum = 0;
                        shopScore = 0;
                        OkState = 0;
                        SolveSelect = 0;
                        CSystem_game_step = 3000;
                    }
                }
                else if (master == 2) {
                    // Breakable blocks become the pickup they hide: 21 becomes 27, 22 becomes 32,
                    // 23 becomes 31, 24 becomes 33, and 25 becomes the quiz tile -1.
                    if (pp == 21 || pp == 22 || pp == 23 || pp == 24 ||
                        pp == 25) {
                        switch (pp) {
                        case 21:
                            m_mapdata[x / cell_w][y / cell_h] = 27;
                            break;
                        case 22:
                            m_mapdata[x / cell_w][y / cell_h] = 32;
                            break;
                        case 23:
                            m_mapdata[x / cell_w][y / cell_h] = 31;
                            break;
                        case 24:
                            m_mapdata[x / cell_w][y / cell_h] = 33;
                            break;
                        case 25:
                            m_mapdata[x / cell_w][y / cell_h] = -1;
                            break;
                        }
                        // false stops the shot that broke the block.
                        kk = false;
                    }
                }
            }
            else {
                // The solid-tile case for masters 0, 1 and 3.
                kk = false;
            }
            break;
        case 1000:
            // Stage 1000 uses its own tile ids: only 2 is solid here.
            if (master == 2 || pp != 2) {
                if (master == 0) {
                    // Stage 1000 pickups: 37 and 50 pay 100, 38 pays 10000, 49 pays 300, 51 pays
                    // 200, 52 pays 1000 with invincibility, 40 and 44 raise weapon levels, and 48
                    // restores 2 power.
                    if (pp == 37 || pp == 50 || pp == 51 || pp == 49 ||
                        pp == 40 || pp == 44 || pp == 48 || pp == 52 ||
                        pp == 38) {
                        switch (pp) {
                        case 37:
                        case 50:
                            score = 1;
                            break;
                        case 38:
                            score = 10;
                            break;
                        case 49:
                            score = 5;
                            break;
                        case 51:
                            score = 3;
                            break;
                        case 52:
                            strongCount++;
                            score = 7;
                            break;
                        case 40:
                            score = 6;
                            shtlevel_1++;
                            if (shtlevel_1 > 2) {
                                shtlevel_1 = 2;
                            }
                            break;
                        case 44:
                            score = 6;
                            shtlevel_2++;
                            if (shtlevel_2 > 2) {
                                shtlevel_2 = 2;
                            }
                            break;
                        case 48:
                            hr.power += 2;
                            if (hr.power > 5) {
                                hr.power = 5;
                            }
                            score = 7;
                            break;
                        }
                        m_mapdata[x / cell_w][y / cell_h] = 0;
                        InitItemScore(x / cell_w * cell_w,
                                      y / cell_h * cell_h, score);
                        totalNum += iScore[score];
                        lifeNum += iScore[score];
                        if (lifeNum > lifeNumLimit) {
                            lifeNum = 0;
                            heroineLife++;
                            if (heroineLife > 5) {
                                heroineLife = 5;
                            }
                        }
                    }
                    else if (pp == -1) {
                        beforeShopStage = CSystem_game_step;
                        shopTile_x = x / cell_w;
                        shopTile_y = y / cell_h;
                        CreatShopImage();
                        queNum = 0;
                        shopScore = 0;
                        OkState = 0;
                        SolveSelect = 0;
                        CSystem_game_step = 3000;
                    }
                }
                else if (master == 2) {
                    // Stage 1000 breakables: 39 becomes 40, 41 becomes 48, 42 becomes 44, 43
                    // becomes 52, and 45 becomes the quiz tile.
                    if (pp == 39 || pp == 41 || pp == 42 || pp == 43 ||
                        pp == 45) {
                        switch (pp) {
                        case 39:
                            m_mapdata[x / cell_w][y / cell_h] = 40;
                            break;
                        case 41:
                            m_mapdata[x / cell_w][y / cell_h] = 48;
                            break;
                        case 42:
                            m_mapdata[x / cell_w][y / cell_h] = 44;
                            break;
                        case 43:
                            m_mapdata[x / cell_w][y / cell_h] = 52;
                            break;
                        case 45:
                            m_mapdata[x / cell_w][y / cell_h] = -1;
                            break;
                        }
                        kk = false;
                    }
                }
            }
            else {
                kk = false;
            }
            break;
        }
        return kk;
    }

    public void CreatShopImage() {}

    /**
     * Moves the hero by the current step's offset where the map allows, draws the frame and any
     * hit flash, then advances the animation. When an action ends it chooses the follow-up. Each
     * facing uses the even image or the next odd one for both hitbox and frame.
     */
    public void HeroDrawChtrAction() {
        if (strongCount > 0) {
            // The halo is drawn before the hero so the hero appears on top.
            drawStrong();
        }
        // A removed hero is neither moved nor drawn.
        if (hr.actState != -1) {
            if (hr.dir == 1) {
                // The first probe tests the hitbox centre after the move at the hitbox's top edge.
                // Falls and death actions skip it; if it fails otherwise, the hero does not move
                // this frame.
                if (hr.actState == 8 || hr.actState == 9 ||
                    hr.actState == 20 ||
                    hr.actState == 21 || hr.actState == 27 ||
                    hr.actState == 28 ||
                    hr.actState == 4 || hr.actState == 16
                    || CheckNeverPass(0,
                                      hr.chtr_x + hr.dx[hr.actStep] +
                                      HrImgArea[HrAct[hr.actState][
                                      hr.actStep][0]][2] +
                                      HrImgArea[HrAct[hr.actState][
                                      hr.actStep][0]][4] / 2,
                                      hr.chtr_y + hr.dy[hr.actStep] +
                                      HrImgArea[HrAct[hr.actState][
                                      hr.actStep][0]][3])) {
                    // The second probe tests the same x at mid-height of the hitbox; death actions
                    // move regardless.
                    if (hr.actState == 4 || hr.actState == 16
                        || CheckNeverPass(0,
                                           hr.chtr_x + hr.dx[hr.actStep] +
                                           HrImgArea[HrAct[hr.actState][
                                           hr.actStep][0]][2] +
                                           HrImgArea[HrAct[hr.actState][
                                           hr.actStep][0]][4] / 2,
                                           hr.chtr_y + hr.dy[hr.actStep] +
                                           HrImgArea[HrAct[hr.actState][
                                           hr.actStep][0]][3] +
                                           HrImgArea[HrAct[hr.actState][
                                           hr.actStep][0]][5] / 2)) {
                        hr.chtr_x += hr.dx[hr.actStep];
                        hr.chtr_y += hr.dy[hr.actStep];
                    }
                    else {
                        // Blocked: x snaps so the hitbox centre sits 8 px left of the blocked
                        // cell. A probe centre of 37 gives 37 / 16 * 16 - 8 = 24.
                        hr.chtr_x = (hr.chtr_x + hr.dx[hr.actStep] +
                                     HrImgArea[HrAct[hr.actState][
                                     hr.actStep][0]][2] +
                                     HrImgArea[HrAct[hr.actState][
                                     hr.actStep][0]][4] / 2) / cell_w *
                                    cell_w -
                                    cell_w / 2 -
                                    HrImgArea[HrAct[hr.actState][
                                    hr.actStep][0]][4] / 2 -
                                    HrImgArea[HrAct[hr.actState][
                                    hr.actStep][0]][2];
                        // After the snap, only the vertical offset is tried.
                        if (CheckNeverPass(0,
                                           hr.chtr_x + HrImgArea[HrAct[
                                                         hr.actState][
                                                         hr.actStep][0]][2] +
                                           HrImgArea[HrAct[hr.actState][
                                           hr.actStep][0]][4] / 2,
                                           hr.chtr_y + hr.dy[hr.actStep] +
                                           HrImgArea[HrAct[hr.actState][
                                           hr.actStep][0]][3] +
                                           HrImgArea[HrAct[hr.actState][
                                           hr.actStep][0]][5] / 2)) {
                            hr.chtr_y += hr.dy[hr.actStep];
                        }
                    }
                }
                // During spawn protection the hero is drawn only on even frames, so it blinks.
                if (startCount == 0 || (startCount > 0 && timerCount % 2 == 0)) {
                    drawImages(heroImg[HrAct[hr.actState][hr.actStep][0]],
                               hr.chtr_x +
                               HrImgArea[HrAct[hr.actState][hr.actStep][0]][0] -
                               cam_x,
                               hr.chtr_y +
                               HrImgArea[HrAct[hr.actState][hr.actStep][0]][1] -
                               cam_y);
                }
                // The hit flash accompanies the four hurt actions.
                if (hr.actState == 2 || hr.actState == 3 || hr.actState == 14 ||
                    hr.actState == 15) {
                    drawBomb(heroImg[HrAct[hr.actState][hr.actStep][0]],
                             hr.chtr_x, hr.chtr_y, hr.bombPos);
                }
            }
            // Facing left mirrors dx and uses the odd image and hitbox rows.
            if (hr.dir == -1) {
                if (hr.actState == 8 || hr.actState == 9 ||
                    hr.actState == 20 ||
                    hr.actState == 21 || hr.actState == 27 ||
                    hr.actState == 28 ||
                    hr.actState == 4 || hr.actState == 16
                    || CheckNeverPass(0,
                                      hr.chtr_x - hr.dx[hr.actStep] +
                                      HrImgArea[HrAct[hr.actState][
                                      hr.actStep][0] + 1][2] +
                                      HrImgArea[HrAct[hr.actState][
                                      hr.actStep][0] + 1][4] / 2,
                                      hr.chtr_y + hr.dy[hr.actStep] +
                                      HrImgArea[HrAct[hr.actState][
                                      hr.actStep][0] + 1][3])) {
                    if (hr.actState == 4 || hr.actState == 16
                        || CheckNeverPass(0,
                                           hr.chtr_x - hr.dx[hr.actStep] +
                                           HrImgArea[HrAct[hr.actState][
                                           hr.actStep][0] + 1][2] +
                                           HrImgArea[HrAct[hr.actState][
                                           hr.actStep][0] + 1][4] / 2,
                                           hr.chtr_y + hr.dy[hr.actStep] +
                                           HrImgArea[HrAct[hr.actState][
                                           hr.actStep][0] + 1][3] +
                                           HrImgArea[HrAct[hr.actState][
                                           hr.actStep][0] + 1][5] / 2)) {
                        hr.chtr_x -= hr.dx[hr.actStep];
                        hr.chtr_y += hr.dy[hr.actStep];
                    }
                    else {
                        // The left-facing snap places the hitbox centre 8 px right of the blocked
                        // cell: a centre of 37 gives (37 / 16 + 1) * 16 + 8 = 56.
                        hr.chtr_x = ((hr.chtr_x - hr.dx[hr.actStep] +
                                      HrImgArea[HrAct[hr.actState][
                                      hr.actStep][0] + 1][2] +
                                      HrImgArea[HrAct[hr.actState][
                                      hr.actStep][0] + 1][4] / 2) / cell_w +
                                     1) * cell_w +
                                    cell_w / 2 -
                                    HrImgArea[HrAct[hr.actState][
                                    hr.actStep][0] + 1][4] / 2 -
                                    HrImgArea[HrAct[hr.actState][
                                    hr.actStep][0] + 1][2];
                        if (CheckNeverPass(0,
                                           hr.chtr_x + HrImgArea[HrAct[
                                                         hr.actState][
                                                         hr.actStep][0] + 1][2] +
                                           HrImgArea[HrAct[hr.actState][
                                           hr.actStep][0] + 1][4] / 2,
                                           hr.chtr_y + hr.dy[hr.actStep] +
                                           HrImgArea[HrAct[hr.actState][
                                           hr.actStep][0] + 1][3] +
                                           HrImgArea[HrAct[hr.actState][
                                           hr.actStep][0] + 1][5] / 2)) {
                            hr.chtr_y += hr.dy[hr.actStep];
                        }
                    }
                }
                if (startCount == 0 || (startCount > 0 && timerCount % 2 == 0)) {
                    drawImages(heroImg[HrAct[hr.actState][hr.actStep][0] + 1],
                               hr.chtr_x +
                               HrImgArea[HrAct[hr.actState][hr.actStep][0] + 1][
                               0] -
                               cam_x,
                               hr.chtr_y +
                               HrImgArea[HrAct[hr.actState][hr.actStep][0] + 1][
                               1] -
                               cam_y);
                }
                if (hr.actState == 2 || hr.actState == 3 || hr.actState == 14 ||
                    hr.actState == 15) {
                    drawBomb(heroImg[HrAct[hr.actState][hr.actStep][0] + 1],
                             hr.chtr_x, hr.chtr_y, hr.bombPos);
                }
            }
            // Each step lasts HrAct[...][3] frames; idle step {8, 0, 0, 2} shows for two frames.
            hr.actStepCount++;
            if (hr.actStepCount > HrAct[hr.actState][hr.actStep][3] - 1) {
                hr.actStepCount = 0;
                hr.actStep++;
                // At the end of an action the follow-up is chosen, then HeroInitAction restarts
                // it. Actions not listed, such as idle 0, simply loop.
                if (hr.actStep > hr.actCount - 1) {
                    // Holding a direction keeps walking: a finished turn or walk becomes walk 1,
                    // or 13 in the other forms.
                    if (keyPress == 1 &&
                        (hr.actState == 5 || hr.actState == 1 ||
                         hr.actState == 17 || hr.actState == 13)) {
                        if (heroState == 0) {
                            hr.actState = 1;
                        }
                        else {
                            hr.actState = 13;
                        }
                    }
                    // Hurt, landing, fire and hurt in form 1 end in idle.
                    if (hr.actState == 2 || hr.actState == 10 ||
                        hr.actState == 11 ||
                        hr.actState == 14) {
                        if (heroState == 0 || heroState == 2) {
                            hr.actState = 0;
                        }
                        else {
                            hr.actState = 12;
                        }
                    }
                    else if (hr.actState == 3 || hr.actState == 6 ||
                             hr.actState == 8 ||
                             hr.actState == 15 || hr.actState == 18 ||
                             hr.actState == 20 || hr.actState == 27) {
                        // Airborne actions end in a straight fall of the current form.
                        if (heroState == 0) {
                            hr.actState = 8;
                        }
                        else if (heroState == 2) {
                            hr.actState = 27;
                        }
                        else {
                            hr.actState = 20;
                        }
                    }
                    else if (hr.actState == 7 || hr.actState == 9 ||
                             hr.actState == 19 ||
                             hr.actState == 21 || hr.actState == 28) {
                        // Forward jumps and moving falls end in a moving fall.
                        if (heroState == 0) {
                            hr.actState = 9;
                        }
                        else if (heroState == 2) {
                            hr.actState = 28;
                        }
                        else {
                            hr.actState = 21;
                        }
                    }
                    HeroInitAction();
                }
            }
        }
    }

    /**
     * Returns true when the rectangle (rx, ry, rw, rh) overlaps the hero's hitbox for the current
     * frame, edges included. When actStep has run past actCount it returns false.
     */
    public boolean Hero_Bump(int rx, int ry, int rw, int rh) {
        int pp;
        boolean kk = false;
        pp = 0;
        if (hr.dir == -1) {
            pp = 1;
        }
        // A hitbox from x 100 to 112 counts as touching a rectangle that starts at x 112.
        if (hr.actStep < hr.actCount &&
            hr.chtr_x +
            HrImgArea[HrAct[hr.actState][hr.actStep][0] + pp][2] +
            HrImgArea[HrAct[hr.actState][hr.actStep][0] + pp][4] >= rx &&
            hr.chtr_x +
            HrImgArea[HrAct[hr.actState][hr.actStep][0] + pp][2] <= rx + rw &&
            hr.chtr_y + HrImgArea[HrAct[hr.actState][hr.actStep][0] + pp][3] <=
            ry + rh &&
            hr.chtr_y + HrImgArea[HrAct[hr.actState][hr.actStep][0] + pp][3] +
            HrImgArea[HrAct[hr.actState][hr.actStep][0] + pp][5] >= ry) {
            kk = true;
        }
        return kk;
    }

    /**
     * Maps a hero shot kind to the first index of its triple in shtCtrl. Kinds other than 0, 1, 2,
     * 3 and 7 fall through to 0, the same triple as kind 0; every count adjustment happens for
     * hero shots only.
     */
    public int HeroGetShtIndx(int shtIndx) {
        int shtCtrlInx = 0;
        switch (shtIndx) {
        case 0:
            shtCtrlInx = 0;
            break;
        case 1:
            shtCtrlInx = 3;
            break;
        case 2:
            shtCtrlInx = 6;
            break;
        case 3:
            shtCtrlInx = 9;
            break;
        case 7:
            shtCtrlInx = 12;
            break;
        }
        return shtCtrlInx;
    }

	//怪兽属性
	class CMonster{
		/**
		 * Kind 0 to 13; it selects MstrActN, MstrImgAreaN and MstrImgN everywhere the monster is
		 * handled.
		 */
		int MonsterIndex;
		/**
		 * Row of the action table: -1 removed, 2 hurt, 3 dying, 6 and 7 falling, 10 to 12 the
		 * flying patterns of kinds 8 to 13.
		 */
		int actState;
		int actStep	 				= 0;
		int actStepCount		= 0;
		int actCount	 			= 1;
		int imgCount[]				= new int[20];
		int mstr_x;
		int mstr_y;
		int dx[] 	= new int[20];
		int dy[] 	= new int[20];
		/**
		 * 1 moves toward larger x with the even frame; -1 mirrors dx and uses the odd frame.
		 */
		int dir;
		/**
		 * Hits left; shots and contact subtract from it.
		 */
		int power;
		int force;
		byte bombPos = 1;
		/**
		 * iScore index paid when this monster dies.
		 */
		int score;

		/**
		 * Sets hit points, score and starting action by kind. Kinds 0 to 7 start at 0 on the
		 * ground; kinds 8 to 13 start in pattern 10. Kinds 12 and 13 take 30 and 50 hits and pay
		 * 10000.
		 */
		public CMonster(int mstrIndx){
			MonsterIndex 		= mstrIndx;

			switch(MonsterIndex){
				case 0:
					power 			= 1;
					force 			= 1;
					score				= 3;
					actState 		= 0;
					break;
				case 1:
					power 			= 1;
					force 			= 1;
					score				= 5;
					actState 		= 0;
					break;
				case 2:
					power 			= 1;
					force 			= 1;
					score				= 3;
					actState 		= 0;
					break;
				case 3:
					power 			= 1;
					force 			= 1;
					score				= 3;
					actState 		= 0;
					break;
				case 4:
					power 			= 1;
					force 			= 1;
					score				= 5;
					actState 		= 0;
					break;
				case 5:
					power 			= 1;
					force 			= 1;
					score				= 5;
					actState 		= 0;
					break;
				case 6:
					power 			= 1;
					force 			= 1;
					score				= 3;
					actState 		= 0;
					break;
				case 7:
					power 			= 1;
					force 			= 1;
					score				= 3;
					actState 		= 0;
					break;
				case 8:
					power 			= 1;
					force 			= 1;
					score				= 6;
					actState 		= 10;
					break;
				case 9:
					power 			= 1;
					force 			= 1;
					score				= 6;
					actState 		= 10;
					break;
				case 10:
					power 			= 1;
					force 			= 1;
					score				= 6;
					actState 		= 10;
					break;
				case 11:
					power 			= 1;
					force 			= 1;
					score				= 6;
					actState 		= 10;
					break;
				// Kind 12 is row 0 of CMAP_12's first set.
				case 12:
					power 			= 30;
					force 			= 1;
					score				= 10;
					actState 		= 10;
					break;
				case 13:
					power 			= 50;
					force 			= 1;
					score				= 10;
					actState 		= 10;
					break;
			}
		}

	}

	//根据当前动作状态数据包 data，初始化新加载进来的怪兽的动作
	public void NPC_initAction(CMonster MSTR, byte[][][] MstrAct)
	{
		// Restarts the monster's current action from its first step and copies the per-step
		// offsets, as HeroInitAction does for the hero.
		if(MSTR.actState!=-1){
		    MSTR.actStep				= 0;
		    MSTR.actStepCount		= 0;
		    MSTR.actCount				= MstrAct[MSTR.actState].length;

		    for(int i = 0;i<MSTR.actCount;i++){
					MSTR.dx[i]	= MstrAct[MSTR.actState][i][1];
					MSTR.dy[i]	= MstrAct[MSTR.actState][i][2];
		    }
		}
	}

	/**
	 * Ground resolution for monsters in play stages, skipped for removed and dying ones. Kinds 0
	 * to 7 are snapped onto a road and settle, or start falling when no road is under them. Kinds
	 * 8 to 13 touching a road switch to pattern 11 instead.
	 */
	public void NPC_DownActionCondition(CMonster MSTR, byte[][][] MstrAct){
		if((CSystem_game_step==100||CSystem_game_step==200||CSystem_game_step==300||CSystem_game_step==400||CSystem_game_step==1000||CSystem_game_step==1100)&& MSTR.actState!=-1 && MSTR.actState!=3){

			byte roadFlag = 0;

			// Same 8 px tolerance and Line_y snap as the hero's ground check.
			for(int i = 0;i<RoadMap.length;i++){
				if(MSTR.mstr_x>=RoadMap[i][0] && MSTR.mstr_x<=RoadMap[i][2] && abs(MSTR.mstr_y - Line_y(RoadMap[i][0],RoadMap[i][1],RoadMap[i][2],RoadMap[i][3] , MSTR.mstr_x))<8){
					// Only ground kinds count as standing on a road.
					if(MSTR.MonsterIndex!=8 && MSTR.MonsterIndex!=9 && MSTR.MonsterIndex!=10 && MSTR.MonsterIndex!=11 && MSTR.MonsterIndex!=12 && MSTR.MonsterIndex!=13){
						roadFlag++;
						MSTR.mstr_y = Line_y(RoadMap[i][0],RoadMap[i][1],RoadMap[i][2],RoadMap[i][3] , MSTR.mstr_x);
					}else{
						// A flyer that touches a road is turned into pattern 11 and is not
						// grounded.
						MSTR.actState	= 11;
						NPC_initAction(MSTR,MstrAct);
					}
				}
			}

			// Walking (1) continues untouched; unfinished hurt and the actions 8 and 9 are left to
			// finish.
			if(roadFlag>0){
				if(MSTR.actState!=1){
					if(MSTR.actState ==9 && MSTR.actStep<MSTR.actCount){
						MSTR.actState = 9;
					}else if(MSTR.actState ==2 && MSTR.actStep<MSTR.actCount){
						MSTR.actState = 2;
					}else if(MSTR.actState ==8 && MSTR.actStep<MSTR.actCount){
						MSTR.actState = 8;
					}else if(MSTR.actState ==6 || MSTR.actState ==7){
						// A fall that reaches the ground becomes action 8.
						MSTR.actState = 8;
						NPC_initAction(MSTR,MstrAct);
					}else if(MSTR.actState !=0){
						// Anything else on the ground returns to 0.
						MSTR.actState = 0;
						NPC_initAction(MSTR,MstrAct);
					}
				}
			}else if(MSTR.MonsterIndex!=8 && MSTR.MonsterIndex!=9 && MSTR.MonsterIndex!=10 && MSTR.MonsterIndex!=11 && MSTR.MonsterIndex!=12 && MSTR.MonsterIndex!=13){
				// Airborne ground kinds: idle and 9 start straight fall 6, walking starts moving
				// fall 7.
				if(MSTR.actState ==0 || MSTR.actState ==9){
					MSTR.actState = 6;
					NPC_initAction(MSTR,MstrAct);
				}else if(MSTR.actState ==1){
					MSTR.actState = 7;
					NPC_initAction(MSTR,MstrAct);
				}else if(MSTR.actStep>MSTR.actCount-1&&(MSTR.actState ==2||MSTR.actState ==4||MSTR.actState ==6)){
						// A finished hurt, 4 or fall continues as straight fall 6.
						MSTR.actState = 6;
						NPC_initAction(MSTR,MstrAct);
				}else if(MSTR.actStep>MSTR.actCount-1&&(MSTR.actState ==5||MSTR.actState ==7)){
						MSTR.actState = 7;
						NPC_initAction(MSTR,MstrAct);
				}else if(MSTR.actState != 2 && MSTR.actState != 6 && MSTR.actState != 7){
					// Any other action except hurt and the falls is replaced by straight fall 6.
					MSTR.actState 	= 6;
					NPC_initAction(MSTR,MstrAct);
				}
			}
		}
	}

	/**
	 * Chooses the next action when the current one has finished and may fire a shot. A finished
	 * dying action removes the monster. Otherwise the kind decides the follow-up, and
	 * NPC_initAction restarts it.
	 */
	public void NPC_AI(CMonster MSTR,byte[][][] MstrAct){
		// Only monsters whose current action has just completed are considered.
		if(MSTR.actState!=-1&&MSTR.actStep>MSTR.actCount-1){
			if(MSTR.actState ==3){
				// -1 makes NPC_Process skip and eventually ignore the monster.
				MSTR.actState 	= -1; 	//将怪兽删除
			}else{
				// Kinds 0 and 2, then kinds 1 and 3 to 7, then the flying kinds 8 to 13 share
				// follow-up rules.
				switch(MSTR.MonsterIndex){
	//地上定点怪物
					case 0:

					case 2:
						// Idle 0 becomes 5.
						if(MSTR.actState 			== 0){					//怪兽没有动作时，播放静态动作
								MSTR.actState 		= 5;
						}else if(MSTR.actState 			== 8){
								MSTR.actState		= 0;
								// Kind 2 fires a kind 4 shot only when the hero is within 100 px
								// vertically, 50 to 100 px horizontally, the monster is inside the
								// view (its y band starting 20 px down), and it faces the hero.
								if(MSTR.MonsterIndex ==2 && abs(MSTR.mstr_y - hr.chtr_y)<100 && abs(MSTR.mstr_x - hr.chtr_x)<100 && abs(MSTR.mstr_x - hr.chtr_x)>50 && MSTR.mstr_x>cam_x && MSTR.mstr_x<cam_x+swwidth &&  MSTR.mstr_y>cam_y+20 && MSTR.mstr_y<cam_y+swheight && ((MSTR.mstr_x<hr.chtr_x&&MSTR.dir==1)||(MSTR.mstr_x>hr.chtr_x&&MSTR.dir==-1))){
									if(MSTR.dir==1){
											shootCreate(1,4,MSTR.mstr_x+14,MSTR.mstr_y-8,MSTR.dir);
									}else if(MSTR.dir==-1){
											shootCreate(1,4,MSTR.mstr_x-14,MSTR.mstr_y-8,MSTR.dir);
									}
								}
						}else if(MSTR.actState 			== 2||MSTR.actState 			== 4||MSTR.actState 			== 6){
								// Finished hurt, 4 or straight fall continue as straight fall 6.
								MSTR.actState 		= 6;
						}else if(MSTR.actState 			== 5||MSTR.actState 			== 7){
									MSTR.actState 	= 7;
						}
						break;
					case 1:

					case 3:

					case 4:

					case 5:
					case 6:

					case 7:
						// Ground walkers turn idle into walking 1, which then loops.
						if(MSTR.actState 			== 0){					//怪兽没有动作时，播放静态动作
								MSTR.actState 		= 1;
						}else if(MSTR.actState 			== 1){
								// Kinds 4 and 5 may fire on every fifth timer tick when the hero
								// is 30 to 100 px away horizontally, within 100 px vertically, in
								// view, and faced.
								if((MSTR.MonsterIndex==4 || MSTR.MonsterIndex==5) && timerCount%5==0 && abs(MSTR.mstr_y - hr.chtr_y)<100 && abs(MSTR.mstr_x - hr.chtr_x)<100 && abs(MSTR.mstr_x - hr.chtr_x)>30 && MSTR.mstr_x>cam_x && MSTR.mstr_x<cam_x+swwidth &&  MSTR.mstr_y>cam_y+20 && MSTR.mstr_y<cam_y+swheight && ((MSTR.mstr_x<hr.chtr_x&&MSTR.dir==1)||(MSTR.mstr_x>hr.chtr_x&&MSTR.dir==-1))){
										// Action 9 is the firing pose; when it ends the monster
										// returns to walking.
										MSTR.actState= 9;

										if(MSTR.MonsterIndex==4){
												if(MSTR.dir==1){
													shootCreate(1,5,MSTR.mstr_x+6,MSTR.mstr_y-25,MSTR.dir);
												}else if(MSTR.dir==-1){
													shootCreate(1,5,MSTR.mstr_x-6,MSTR.mstr_y-25,MSTR.dir);
												}
										}

										if(MSTR.MonsterIndex==5){
												if(MSTR.dir==1){
													shootCreate(1,6,MSTR.mstr_x+9,MSTR.mstr_y-18,MSTR.dir);
												}else if(MSTR.dir==-1){
													shootCreate(1,6,MSTR.mstr_x-9,MSTR.mstr_y-18,MSTR.dir);
												}
										}
								}
						}else if(MSTR.actState 			== 8||MSTR.actState 			== 9){
									// Firing and landing return to walking.
									MSTR.actState 	= 1;
						}else if(MSTR.actState 			== 2||MSTR.actState 			== 4||MSTR.actState 			== 6){
								MSTR.actState 		= 6;
						}else if(MSTR.actState 			== 5||MSTR.actState 			== 7){
								MSTR.actState 		= 7;
						}
						break;

						//游走型动态怪兽
					 case 8:
					 case 9:

					case 10:
					case 11:
					case 12:
					case 13:
						// Hurt and rising (11) continue rising.
						if(MSTR.actState 			== 2||MSTR.actState 			== 11){
								MSTR.actState 		= 11;
						}
						if(MSTR.actState 			== 9){
								MSTR.actState		= 11;
						}
						// A flyer patrolling (10) or diving (12) above the hero, within 100 px
						// vertically (50 for kind 11), may start a dive.
						if((MSTR.actState 			== 10||MSTR.actState 			== 12)  && MSTR.mstr_y<hr.chtr_y && ((MSTR.MonsterIndex==8 || MSTR.MonsterIndex==9 || MSTR.MonsterIndex==10 || MSTR.MonsterIndex==12 || MSTR.MonsterIndex==13)&&abs(MSTR.mstr_y - hr.chtr_y)<100 || MSTR.MonsterIndex==11&&abs(MSTR.mstr_y - hr.chtr_y)<50)){

								// The integer quotient dy / dx is ±1 exactly when |dx| <= |dy| <
								// 2|dx|. dy -30 and dx -20 qualify; dy -45 and dx 20 give -2 and
								// do not.
								if(MSTR.mstr_x-hr.chtr_x!=0 && abs((MSTR.mstr_y - hr.chtr_y)/(MSTR.mstr_x-hr.chtr_x))==1){
										if(MSTR.mstr_x<hr.chtr_x){
											MSTR.dir 		= 1;
										}else {
											MSTR.dir 		= -1;
										}

										MSTR.actState		= 12;
								}
						}

						// Kind 11 drops a kind 8 shot on every fifth tick under the same range and
						// facing rules as kinds 4 and 5.
						if(MSTR.MonsterIndex ==11&&timerCount%5==0  && abs(MSTR.mstr_y - hr.chtr_y)<100 && abs(MSTR.mstr_x - hr.chtr_x)<100 && abs(MSTR.mstr_x - hr.chtr_x)>30 && MSTR.mstr_x>cam_x && MSTR.mstr_x<cam_x+swwidth &&  MSTR.mstr_y>cam_y+20 && MSTR.mstr_y<cam_y+swheight && ((MSTR.mstr_x<hr.chtr_x&&MSTR.dir==1)||(MSTR.mstr_x>hr.chtr_x&&MSTR.dir==-1))){
								shootCreate(1,8,MSTR.mstr_x,MSTR.mstr_y-15,MSTR.dir);
						}
						break;
				}

				// The chosen action restarts from its first step, including an unchanged one,
				// which simply loops.
				NPC_initAction(MSTR,MstrAct);
			}

		}
	}
	
	// Process all monsters' actions and behavior
	// For level 12 we need to remove all enemy and link map
	public void NPC_Process()
	{
		// Number of dead minions in level 12
		int deadCount = 0;
		// Runs every monster each frame. It removes monsters that died, left the view while dying,
		// or left the map. Monsters within 50 px of the view get AI, ground, patrol and flying
		// rules and are then drawn. Stage 1100 additionally respawns the followers around row 0
		// and swaps in the second wave after row 0 is gone.
		if(MonsterNum > 0)
		{	
			for (int i = 0; i < MonsterNum; i++) 
			{
				if(mstr[i] != null)
				{		
						// Process diffrent enemy
					byte[][][] MstrAct = null;
					byte[][] MstrImgArea = null;
					Image[] MstrImg = null;
					// Kinds outside 0 to 13 leave the tables null.
					switch (mstr[i].MonsterIndex) 
					{
					case 0:
						MstrAct = MstrAct0;
						MstrImgArea = MstrImgArea0;
						MstrImg = MstrImg0;
						break;
					case 1:
						MstrAct = MstrAct1;
						MstrImgArea = MstrImgArea1;
						MstrImg = MstrImg1;
						break;
					case 2:
						MstrAct = MstrAct2;
						MstrImgArea = MstrImgArea2;
						MstrImg = MstrImg2;
						break;
					case 3:
						MstrAct = MstrAct3;
						MstrImgArea = MstrImgArea3;
						MstrImg = MstrImg3;
						break;
					case 4:
						MstrAct = MstrAct4;
						MstrImgArea = MstrImgArea4;
						MstrImg = MstrImg4;
						break;
					case 5:
						MstrAct = MstrAct5;
						MstrImgArea = MstrImgArea5;
						MstrImg = MstrImg5;
						break;
					case 6:
						MstrAct = MstrAct6;
						MstrImgArea = MstrImgArea6;
						MstrImg = MstrImg6;
						break;
					case 7:
						MstrAct = MstrAct7;
						MstrImgArea = MstrImgArea7;
						MstrImg = MstrImg7;
						break;
					case 8:
						MstrAct = MstrAct8;
						MstrImgArea = MstrImgArea8;
						MstrImg = MstrImg8;
						break;
					case 9:
						MstrAct = MstrAct9;
						MstrImgArea = MstrImgArea9;
						MstrImg = MstrImg9;
						break;
					case 10:
						MstrAct = MstrAct10;
						MstrImgArea = MstrImgArea10;
						MstrImg = MstrImg10;
						break;
					case 11:
						MstrAct = MstrAct11;
						MstrImgArea = MstrImgArea11;
						MstrImg = MstrImg11;
						break;
					case 12:
						MstrAct = MstrAct12;
						MstrImgArea = MstrImgArea12;
						MstrImg = MstrImg12;
						break;
					case 13:
						MstrAct = MstrAct13;
						MstrImgArea = MstrImgArea13;
						MstrImg = MstrImg13;
						break;
					default:
						break;
					}

					// Removal: already -1, dying while outside the view, below the map, or more
					// than 20 px past either side.
					if(mstr[i].actState == -1 || (mstr[i].actState == 3 
							&& (mstr[i].mstr_x < cam_x || mstr[i].mstr_x> cam_x+swwidth
									|| mstr[i].mstr_y < cam_y|| mstr[i].mstr_y > cam_y+swheight))
														|| mstr[i].mstr_y > mapHeight || mstr[i].mstr_x > mapWidth + 20
														|| mstr[i].mstr_x < -20)
					{
						mstr[i].actState = -1;
					}
					
					// In stage 1100, row 0 is also removed when its power is exactly 0 or it sinks
					// below mapHeight - 70.
					if(CSystem_game_step == 1100)// Level 12
					{
						// Mark the boss dead when it is dead, off screen, out of the map or out of power
						if(mstr[0].actState == -1 || (mstr[0].actState == 3 
								&& (mstr[0].mstr_x < cam_x || mstr[0].mstr_x> cam_x+swwidth
										|| mstr[0].mstr_y < cam_y|| mstr[0].mstr_y > cam_y+swheight))
																|| mstr[0].mstr_y > (mapHeight - 70) || 
																mstr[0].mstr_x > mapWidth + 20
																|| mstr[0].mstr_x < -20
																|| mstr[0].power == 0)
						{
							mstr[0].actState = -1;
						}
						
						// Followers (index above 0) that are removed count toward the respawn
						// test.
						if(i > 0 && mstr[i].actState == -1)
						{
							deadCount += 1;
						}
					}

					// Monsters farther than 50 px beyond the view are frozen: no AI, no movement,
					// no drawing.
					if( (mstr[i].mstr_x >= (cam_x - 50)) && (mstr[i].mstr_x <= (cam_x + swwidth +50)) &&
					        (mstr[i].mstr_y >= (cam_y - 50)) && (mstr[i].mstr_y <= (cam_y+swheight+50)) )
					{		
						// Enemy action AI
						NPC_AI(mstr[i], MstrAct);
						// Determine the enemy falling to the ground
						if(mstr[i].actState !=4 && mstr[i].actState !=5)
						{
							// Actions 4 and 5 skip the ground check.
							NPC_DownActionCondition(mstr[i], MstrAct);
						}
						
						// Determine the monster on the ground whether to encounter a road boundary
						if((mstr[i].actState == 0 || mstr[i].actState == 1 || mstr[i].actState == 10
								|| mstr[i].actState == 11 || mstr[i].actState == 12)
								&& (mstr[i].mstr_x <MonsterMap[i][3] || mstr[i].mstr_x >MonsterMap[i][4]))
						{
							// Direction flips only when heading further out past a patrol bound,
							// so a monster just outside can walk back in.
							if((mstr[i].mstr_x <MonsterMap[i][3]) && (mstr[i].dir == -1))
							{
								mstr[i].dir = 1;
							}
							else if((mstr[i].mstr_x >MonsterMap[i][4]) && (mstr[i].dir == 1))
							{
								mstr[i].dir = -1;
							}
						}
						
						// Monsters 8-13 may not rise above their start height
						if(mstr[i].actState != -1 && mstr[i].actState != 3)
						{
							if((mstr[i].MonsterIndex == 8 || mstr[i].MonsterIndex == 9
									|| mstr[i].MonsterIndex == 10 || mstr[i].MonsterIndex == 11
									|| mstr[i].MonsterIndex == 12 || mstr[i].MonsterIndex == 13)
									&& mstr[i].mstr_y < MonsterMap[i][2])
							{
								// The monster is pushed back to its start height and resumes
								// patrol 10.
								mstr[i].mstr_y = MonsterMap[i][2];
								mstr[i].actState = 10;
								NPC_initAction(mstr[i], MstrAct);
							}
						}
						// Monsters 8-13 turn back up once they drop too far below their start height
						if(mstr[i].actState != -1 && mstr[i].actState != 3)
						{
							// A kind 10 monster starting at y 32 turns upward once it passes y
							// 132.
							if(((mstr[i].MonsterIndex == 8 
									|| mstr[i].MonsterIndex == 9 || mstr[i].MonsterIndex == 10)
									&& mstr[i].mstr_y > MonsterMap[i][2]+100) || 
									((mstr[i].MonsterIndex == 11
									|| mstr[i].MonsterIndex == 12 || mstr[i].MonsterIndex == 13)
									&& mstr[i].mstr_y > MonsterMap[i][2]+50))
							{
								mstr[i].actState = 11;
								NPC_initAction(mstr[i], MstrAct);
							}
						}
						
						// Monsters 8-13 below the heroine switch to state 11
						if( (mstr[i].MonsterIndex == 8 
								|| mstr[i].MonsterIndex == 9 || mstr[i].MonsterIndex == 10
								|| mstr[i].MonsterIndex == 11 
								|| mstr[i].MonsterIndex == 12 || mstr[i].MonsterIndex == 13)
								&& mstr[i].actState != -1
								&& mstr[i].actState != 3)
						{
							// A flyer lower than the hero rises.
							if(mstr[i].mstr_y > hr.chtr_y)
							{
								mstr[i].actState = 11;
								NPC_initAction(mstr[i], MstrAct);
							}
						}

						//to draw objects according to the state of the monster
						NPC_drawAction(mstr[i], MstrImg, MstrAct, MstrImgArea);
					}
					MstrAct = null;
					MstrImgArea = null;
					MstrImg = null;
				}
			} // The end of the for loop
			
			// Level 12 - when every minion is dead and the boss is on screen, respawn the minions around the boss
			if(CSystem_game_step == 1100 && deadCount == MonsterMap.length - 1 
					&& mstr[0].mstr_x > 30 && mstr[0].mstr_x < swwidth - 30)
			{
				// When every follower is removed and row 0 is between x 30 and 210, all rows
				// restart around row 0. The stage 1100 map is 15 cells (240 px) wide, so world and
				// screen x coincide. Because InitGame starts every follower removed, the first
				// group appears as soon as row 0 enters that band.
				for (int i = 0; i < MonsterMap.length; i++) 
				{
					if(i == 0)
					{
						// Row 0 switches to action 9 for the respawn.
						mstr[i].actState = 9;
					}
					else
					{
						// Row 2 starts a straight fall toward the hero's side; the others start a
						// moving fall in their table direction.
						if(i == 2)
						{
							mstr[i].actState = 6;
							if(mstr[0].mstr_x < hr.chtr_x)
							{
								mstr[i].dir = 1;
							}
							else
							{
								mstr[i].dir = -1;
							}
						}
						else
						{
							mstr[i].actState = 7;
							mstr[i].dir = MonsterMap[i][5];
						}
						// Followers appear at row 0's position plus their row's offsets: with row
						// 0 at x 150, x 152, 182 and 212.
						mstr[i].mstr_x = mstr[0].mstr_x + MonsterMap[i][1];
						mstr[i].mstr_y = mstr[0].mstr_y + MonsterMap[i][2];
					}	

					byte[][][] MstrAct = null;
					switch (mstr[i].MonsterIndex) 
					{
					case 0:
						MstrAct = MstrAct0;
						break;
					case 1:
						MstrAct = MstrAct1;
						break;
					case 2:
						MstrAct = MstrAct2;
						break;
					case 3:
						MstrAct = MstrAct3;
						break;
					case 4:
						MstrAct = MstrAct4;
						break;
					case 5:
						MstrAct = MstrAct5;
						break;
					case 6:
						MstrAct = MstrAct6;
						break;
					case 7:
						MstrAct = MstrAct7;
						break;
					case 8:
						MstrAct = MstrAct8;
						break;
					case 9:
						MstrAct = MstrAct9;
						break;
					case 10:
						MstrAct = MstrAct10;
						break;
					case 11:
						MstrAct = MstrAct11;
						break;
					case 12:
						MstrAct = MstrAct12;
						break;
					case 13:
						MstrAct = MstrAct13;
						break;
					default:
						break;
					}
					// Each restarted monster loads its new action's offsets.
					NPC_initAction(mstr[i], MstrAct);
					
					MstrAct = null;
				}
			}
				
		} // The end of  if(MonsterNum > 0)

		// Level 12 - load the second monster set once the boss is dead
		if(CSystem_game_step == 1100)
		{
			// bossDeathCount counts frames with row 0 removed.
			if(mstr[0].actState == -1)
			{
				bossDeathCount += 1;
			}
			
			// On the first such frame, the second set replaces every monster.
			if(bossDeathCount == 1 && mstr[0].actState == -1)
			{
				if(MonsterNum > 0)
				{
					for (int i = 0; i < MonsterNum; i++)
					{
						mstr[i] = null;
					}
				}
				// MonsterMap and mstr must change together, because rows and slots are matched by
				// index.
				MonsterMap = map_12.monsterMap_2;
				MonsterNum = MonsterMap.length;
				
				if(MonsterNum > 0)
				{
					for (int i = 0; i < MonsterNum; i++) 
					{
						byte[][][] MstrAct = null;
						switch (MonsterMap[i][0]) 
						{
						case 0:
							MstrAct = MstrAct0;
							break;
						case 1:
							MstrAct = MstrAct1;
							break;
						case 2:
							MstrAct = MstrAct2;
							break;
						case 3:
							MstrAct = MstrAct3;
							break;
						case 4:
							MstrAct = MstrAct4;
							break;
						case 5:
							MstrAct = MstrAct5;
							break;
						case 6:
							MstrAct = MstrAct6;
							break;
						case 7:
							MstrAct = MstrAct7;
							break;
						case 8:
							MstrAct = MstrAct8;
							break;
						case 9:
							MstrAct = MstrAct9;
							break;
						case 10:
							MstrAct = MstrAct10;
							break;
						case 11:
							MstrAct = MstrAct11;
							break;
						case 12:
							MstrAct = MstrAct12;
							break;
						case 13:
							MstrAct = MstrAct13;
							break;
						default:
							break;
						}
						
						mstr[i] = new CMonster(MonsterMap[i][0]);
						mstr[i].dir = MonsterMap[i][5];
						mstr[i].mstr_x = MonsterMap[i][1];
						mstr[i].mstr_y = MonsterMap[i][2];
						// Followers of the new set also start removed and appear through the
						// respawn rule.
						if(CSystem_game_step == 1100 && i > 0)
						{
							mstr[i].actState = -1;
						}

						NPC_initAction(mstr[i], MstrAct);
						
						MstrAct = null;
					}
				}
			}
			else if(bossDeathCount > 1)
			{
				// Once the second set's row 0 is removed too, the count passes 1 and the stage
				// ends.
				bossDeathCount = 0;
				stageEnd = 1;
			}
			
		}
	}
	
	// Enemy damage pairs Heroine.
	// Processing the situation in which the heroine and the enemy collide: either the heroine is hurt or the enemy is damaged.
	// Enemy's attack check
	public void NPC_Attack(CMonster MSTR, byte[][][] MstrAct, byte[][] MstrImgArea)
	{
	
		// Contact damage between one monster and the hero. When their hitboxes overlap while both
		// can be hit, the hero is hurt. During invincibility the monster takes damage instead.
		// During spawn protection without invincibility nothing happens.
		int heroOffset = 0;
		
		// The offsets pick the odd, left-facing hitbox rows.
		if(hr.dir == -1)
		{
			heroOffset = 1;
		}

		int mstrOffset = 0;
		
		if(MSTR.dir == -1)
		{
			mstrOffset = 1;
		}
		
		// Monster does't attack in a particular state.
		if(hrAttCnt == 0
				&& (MSTR.mstr_x > cam_x) && (MSTR.mstr_x < cam_x + swwidth)
				&& (MSTR.mstr_y > (cam_y+10)) && (MSTR.mstr_y < (cam_y+swheight+10))
				&& (MSTR.actState != -1) && (MSTR.actState != 2) && (MSTR.actState != 3)
				&& (hr.actState != -1) && (hr.actState != 2) && (hr.actState != 3) && (hr.actState != 4)
				&& (hr.actState != 11) && (hr.actState != 14) && (hr.actState != 15) && (hr.actState != 16)
       					&& (MSTR.mstr_x  + MstrImgArea[MstrAct[MSTR.actState][MSTR.actStep][0] + mstrOffset][2] + MstrImgArea[MstrAct[MSTR.actState][MSTR.actStep][0] + mstrOffset][4] >= 
           					hr.chtr_x + HrImgArea[HrAct[hr.actState][hr.actStep][0] + heroOffset][2])
       					&& (MSTR.mstr_x  + MstrImgArea[MstrAct[MSTR.actState][MSTR.actStep][0] + mstrOffset][2] <= 
       						hr.chtr_x + HrImgArea[HrAct[hr.actState][hr.actStep][0] + heroOffset][2] + HrImgArea[HrAct[hr.actState][hr.actStep][0] + heroOffset][4])
       					&& (MSTR.mstr_y + MstrImgArea[MstrAct[MSTR.actState][MSTR.actStep][0] + mstrOffset][3] <= 
           					hr.chtr_y + HrImgArea[HrAct[hr.actState][hr.actStep][0] + heroOffset][3] + HrImgArea[HrAct[hr.actState][hr.actStep][0] + heroOffset][5])
           				&& (MSTR.mstr_y + MstrImgArea[MstrAct[MSTR.actState][MSTR.actStep][0] + mstrOffset][3] + MstrImgArea[MstrAct[MSTR.actState][MSTR.actStep][0] + mstrOffset][5] >= 
           					hr.chtr_y + HrImgArea[HrAct[hr.actState][hr.actStep][0] + heroOffset][3]))
       	{
			// The monster's direction is set from the side it stands on.
			if(MSTR.mstr_x>hr.chtr_x)
			{
				MSTR.dir = 1;
			}
			else
			{
				MSTR.dir = -1;
			}
			
			// Damage to the hero needs no spawn protection and no invincibility.
			if(startCount == 0 && strongCount == 0)
			{
				// The hero loses the monster's force, 1 for every kind here.
				hr.power -= MSTR.force;
				if(hr.chtr_x > MSTR.mstr_x)
		       	{
					hr.bombPos = -1; //the starting point for the bombed 
		       	}
				else
				{
					hr.bombPos = 1;
				}
				// Death and hurt actions are chosen as for shot hits.
				if(hr.power < 1)
				{
					if(heroState == 0 || heroState == 2)
					{
						hr.actState = 4;
					}
					else if(heroState == 1)
					{
						hr.actState = 16;
					}
				}
				else
				{
					// Grounded actions switch to hurt 2 or 14, others to 3 or 15.
					if(hr.actState == 0 || hr.actState == 1 || hr.actState == 5 
							|| hr.actState == 10 || hr.actState == 12 || hr.actState == 13
							|| hr.actState == 17 || hr.actState == 10)
					{
						if(heroState == 0 || heroState == 2)
						{
							hr.actState = 2;
						}
						else if(heroState == 1)
						{
							hr.actState = 14;
						}
					}
					else
					{
						if(heroState == 0 || heroState == 2)
						{
							hr.actState = 3;
						}
						else if(heroState == 1)
						{
							hr.actState = 15;
						}
					}
				}
				HeroInitAction();
			
	       		// Starting the cooldown blocks further contact damage for 30 frames.
	       		hrAttCnt += 1;
			}
			else if(strongCount > 0)
			{
				// While invincible, touching a monster damages it with the hero's force.
				MSTR.power -= hr.force;
				if(MSTR.power < 1)
				{
					MSTR.actState = 3;
					NPC_initAction(MSTR, MstrAct);
					// The score popup appears 20 px above the monster's position.
					InitItemScore(MSTR.mstr_x, MSTR.mstr_y-20, MSTR.score);
					//Get point
					totalNum += iScore[MSTR.score];
					lifeNum += iScore[MSTR.score];
					if(lifeNum > lifeNumLimit)
					{
						lifeNum = 0;
						heroineLife += 1;
						if(heroineLife >5)
						{
							heroineLife = 5;
						}
					}
				}
				else
				{
					MSTR.actState = 2;
					NPC_initAction(MSTR, MstrAct);
				}
			}
			
       	}

	}
	
	// Checks whether the monster overlaps the given rectangle
	public boolean NPC_Bump(CMonster MSTR, byte[][][] MstrAct, byte[][] MstrImgArea, int rx, int ry, int rw, int rh)
	{
       	// Returns true when the rectangle (rx, ry, rw, rh) overlaps the monster's hitbox for its
       	// current frame, edges included, and false once actStep has passed actCount.
       	boolean hit = false;

       	int mstrOffset = 0;
       	if(MSTR.dir == -1)
		{
       		mstrOffset = 1;
		}
       	
       	// The same overlap test as Hero_Bump, using the monster's table and facing.
       	if((MSTR.actStep < MSTR.actCount)
				&& (MSTR.mstr_x  + MstrImgArea[MstrAct[MSTR.actState][MSTR.actStep][0] + mstrOffset][2] + MstrImgArea[MstrAct[MSTR.actState][MSTR.actStep][0] + mstrOffset][4] >= rx)
					&& (MSTR.mstr_x  + MstrImgArea[MstrAct[MSTR.actState][MSTR.actStep][0] + mstrOffset][2] <= rx + rw)
					&& (MSTR.mstr_y + MstrImgArea[MstrAct[MSTR.actState][MSTR.actStep][0] + mstrOffset][3] <= ry + rh)
					&& (MSTR.mstr_y + MstrImgArea[MstrAct[MSTR.actState][MSTR.actStep][0] + mstrOffset][3]+ MstrImgArea[MstrAct[MSTR.actState][MSTR.actStep][0] + mstrOffset][5] >= ry))
       	{
       		hit = true;
       	}

		return hit;
	}

	/**
	 * Moves one monster by its step offset where the map allows, checks contact with the hero,
	 * draws the frame and advances its animation. Follow-up actions are chosen by NPC_AI, not
	 * here.
	 */
	public void NPC_drawAction(CMonster MSTR,Image[] MstrImg,byte[][][] MstrAct,byte[][] MstrImgArea) {
        if(MSTR.actState != -1){
            if(MSTR.dir == 1){ /* moving towards larger x */
                // Dying and falling skip the head probe; otherwise a blocked head stops all
                // movement this frame.
                if(MSTR.actState == 3 || MSTR.actState == 6 || MSTR.actState == 7 || CheckNeverPass(1,MSTR.mstr_x + MSTR.dx[MSTR.actStep] + MstrImgArea[MstrAct[MSTR.actState][MSTR.actStep][0]][2] + MstrImgArea[MstrAct[MSTR.actState][MSTR.actStep][0]][4] / 2,MSTR.mstr_y + MSTR.dy[MSTR.actStep] + MstrImgArea[MstrAct[MSTR.actState][MSTR.actStep][0]][3])){
                    // Dying monsters move regardless; others need the mid-height probe to pass.
                    if(MSTR.actState == 3 || CheckNeverPass(1,MSTR.mstr_x + MSTR.dx[MSTR.actStep] + MstrImgArea[MstrAct[MSTR.actState][MSTR.actStep][0]][2] + MstrImgArea[MstrAct[MSTR.actState][MSTR.actStep][0]][4] / 2,MSTR.mstr_y + MSTR.dy[MSTR.actStep] + MstrImgArea[MstrAct[MSTR.actState][MSTR.actStep][0]][3] + MstrImgArea[MstrAct[MSTR.actState][MSTR.actStep][0]][5] / 2)){
                        // dx is applied as-is facing right.
                        MSTR.mstr_x += MSTR.dx[MSTR.actStep];
                        MSTR.mstr_y += MSTR.dy[MSTR.actStep];
                    }else{
                        // blocked: snap back to the cell edge
                        MSTR.mstr_x = (MSTR.mstr_x + MSTR.dx[MSTR.actStep] + MstrImgArea[MstrAct[MSTR.actState][MSTR.actStep][0]][2] + MstrImgArea[MstrAct[MSTR.actState][MSTR.actStep][0]][4] / 2) / cell_w * cell_w - cell_w / 2 - MstrImgArea[MstrAct[MSTR.actState][MSTR.actStep][0]][4] / 2 - MstrImgArea[MstrAct[MSTR.actState][MSTR.actStep][0]][2];
                        // A blocked flyer turns round and returns to pattern 10, and it is not
                        // drawn or animated this frame.
                        if(MSTR.MonsterIndex == 8 || MSTR.MonsterIndex == 9 || MSTR.MonsterIndex == 10 || MSTR.MonsterIndex == 11 || MSTR.MonsterIndex == 12 || MSTR.MonsterIndex == 13){
                            MSTR.dir = -1;
                            MSTR.actState = 10;
                            return;
                        }else{
                            // A blocked ground monster keeps only its vertical move, when that is
                            // clear.
                            if(CheckNeverPass(1,MSTR.mstr_x + MstrImgArea[MstrAct[MSTR.actState][MSTR.actStep][0]][2] + MstrImgArea[MstrAct[MSTR.actState][MSTR.actStep][0]][4] / 2,MSTR.mstr_y + MSTR.dy[MSTR.actStep] + MstrImgArea[MstrAct[MSTR.actState][MSTR.actStep][0]][3] + MstrImgArea[MstrAct[MSTR.actState][MSTR.actStep][0]][5] / 2)){
                                MSTR.mstr_y += MSTR.dy[MSTR.actStep];
                            }
                        }
                    }
                }
                // Contact is checked after moving, using the new position.
                NPC_Attack(MSTR,MstrAct,MstrImgArea);
                drawImages(MstrImg[MstrAct[MSTR.actState][MSTR.actStep][0]],MSTR.mstr_x + MstrImgArea[MstrAct[MSTR.actState][MSTR.actStep][0]][0] - cam_x,MSTR.mstr_y + MstrImgArea[MstrAct[MSTR.actState][MSTR.actStep][0]][1] - cam_y);
                if(MSTR.actState == 2){
                }
            }
            // Facing left mirrors dx and uses the odd image and hitbox rows.
            if(MSTR.dir == -1){ /* moving towards smaller x, mirrored frame at index + 1 */
                if(MSTR.actState == 3 || MSTR.actState == 6 || MSTR.actState == 7 || CheckNeverPass(1,MSTR.mstr_x - MSTR.dx[MSTR.actStep] + MstrImgArea[MstrAct[MSTR.actState][MSTR.actStep][0] + 1][2] + MstrImgArea[MstrAct[MSTR.actState][MSTR.actStep][0] + 1][4] / 2,MSTR.mstr_y + MSTR.dy[MSTR.actStep] + MstrImgArea[MstrAct[MSTR.actState][MSTR.actStep][0] + 1][3])){
                    if(MSTR.actState == 3 || CheckNeverPass(1,MSTR.mstr_x - MSTR.dx[MSTR.actStep] + MstrImgArea[MstrAct[MSTR.actState][MSTR.actStep][0] + 1][2] + MstrImgArea[MstrAct[MSTR.actState][MSTR.actStep][0] + 1][4] / 2,MSTR.mstr_y + MSTR.dy[MSTR.actStep] + MstrImgArea[MstrAct[MSTR.actState][MSTR.actStep][0] + 1][3] + MstrImgArea[MstrAct[MSTR.actState][MSTR.actStep][0] + 1][5] / 2)){
                        MSTR.mstr_x -= MSTR.dx[MSTR.actStep];
                        MSTR.mstr_y += MSTR.dy[MSTR.actStep];
                    }else{
                        // blocked: snap back to the cell edge
                        MSTR.mstr_x = (((MSTR.mstr_x - MSTR.dx[MSTR.actStep]) + MstrImgArea[MstrAct[MSTR.actState][MSTR.actStep][0] + 1][2] + MstrImgArea[MstrAct[MSTR.actState][MSTR.actStep][0] + 1][4] / 2) / cell_w + 1) * cell_w + cell_w / 2 - MstrImgArea[MstrAct[MSTR.actState][MSTR.actStep][0] + 1][4] / 2 - MstrImgArea[MstrAct[MSTR.actState][MSTR.actStep][0] + 1][2];
                        if(MSTR.MonsterIndex == 8 || MSTR.MonsterIndex == 9 || MSTR.MonsterIndex == 10 || MSTR.MonsterIndex == 11 || MSTR.MonsterIndex == 12 || MSTR.MonsterIndex == 13){
                            MSTR.dir = 1;
                            MSTR.actState = 10;
                            return;
                        }else{
                            if(CheckNeverPass(1,MSTR.mstr_x + MstrImgArea[MstrAct[MSTR.actState][MSTR.actStep][0] + 1][2] + MstrImgArea[MstrAct[MSTR.actState][MSTR.actStep][0] + 1][4] / 2,MSTR.mstr_y + MSTR.dy[MSTR.actStep] + MstrImgArea[MstrAct[MSTR.actState][MSTR.actStep][0] + 1][3] + MstrImgArea[MstrAct[MSTR.actState][MSTR.actStep][0] + 1][5] / 2)){
                                MSTR.mstr_y += MSTR.dy[MSTR.actStep];
                            }
                        }
                    }
                }
                NPC_Attack(MSTR,MstrAct,MstrImgArea);
                drawImages(MstrImg[MstrAct[MSTR.actState][MSTR.actStep][0] + 1],MSTR.mstr_x + MstrImgArea[MstrAct[MSTR.actState][MSTR.actStep][0] + 1][0] - cam_x,MSTR.mstr_y + MstrImgArea[MstrAct[MSTR.actState][MSTR.actStep][0] + 1][1] - cam_y);
                if(MSTR.actState == 2){
                }
            }
            // Each step lasts the action's frame count; NPC_AI sees actStep > actCount - 1 on the
            // next update.
            MSTR.actStepCount++;
            if(MSTR.actStepCount > MstrAct[MSTR.actState][MSTR.actStep][3] - 1){
                MSTR.actStepCount = 0;
                MSTR.actStep++;
            }
        }
    }
	
	public void NPC_drawMonsterHP(CMonster MSTR) {
	}

	/**
	 * Tables for stage 100, a map of 165 x 13 cells, 2640 x 208 px; the last road ends at x 2640.
	 */
	class CMAP_1 {
        /**
         * Segments may slope: {137, 144, 237, 96} climbs 48 px over 100 px.
         */
        public int[][] RoadMap_1 = { /* road segments */
                new int[] {0, 144, 80, 144},
                new int[] {112, 144, 137, 144},
                new int[] {137, 144, 237, 96},
                new int[] {237, 96, 256, 96},
                new int[] {304, 96, 368, 96},
                new int[] {416, 112, 456, 112},
                new int[] {456, 112, 552, 160},
                new int[] {552, 160, 656, 160},
                new int[] {480, 80, 560, 80},
                new int[] {576, 64, 608, 64},
                new int[] {624, 48, 688, 48},
                new int[] {720, 48, 752, 48},
                new int[] {688, 160, 720, 160},
                new int[] {752, 160, 800, 160},
                new int[] {768, 64, 832, 64},
                new int[] {848, 80, 896, 80},
                new int[] {800, 144, 912, 144},
                new int[] {912, 128, 1008, 128},
                new int[] {928, 80, 976, 80},
                new int[] {1024, 96, 1056, 96},
                new int[] {1072, 64, 1104, 64},
                new int[] {1120, 32, 1152, 32},
                new int[] {1168, 48, 1264, 48},
                new int[] {1264, 80, 1296, 80},
                new int[] {1152, 128, 1344, 128},
                new int[] {1376, 128, 1416, 128},
                new int[] {1416, 128, 1576, 48},
                new int[] {1576, 48, 1664, 48},
                new int[] {1696, 48, 1760, 48},
                new int[] {1760, 80, 1792, 80},
                new int[] {1808, 96, 1840, 96},
                new int[] {1712, 144, 1856, 144},
                new int[] {1872, 128, 2016, 128},
                new int[] {2048, 128, 2080, 128},
                new int[] {2096, 112, 2128, 112},
                new int[] {1968, 64, 2112, 64},
                new int[] {2128, 80, 2160, 80},
                new int[] {2144, 128, 2176, 128},
                new int[] {2208, 128, 2336, 128},
                new int[] {2288, 80, 2320, 80},
                new int[] {2320, 48, 2352, 48},
                new int[] {2336, 112, 2400, 112},
                new int[] {2400, 96, 2464, 96},
                new int[] {2464, 80, 2528, 80},
                new int[] {2528, 96, 2576, 96},
                new int[] {2576, 112, 2640, 112}
        };

        /**
         * {kind, x, y, left bound, right bound, dir}. Row i becomes mstr[i], and its bounds turn
         * it round in NPC_Process.
         */
        public int[][] monsterMap_1 = { /* monster placements */
                new int[] {0,150,137,140, 230, -1},
                new int[] {0,220,102,140, 230, -1},
                new int[] {1,330,96,310, 362, -1},
                new int[] {3,520,80,490, 550, -1},
                new int[] {1,430,112,425,475, -1},
                new int[] {1,640,160,500, 645, -1},
                new int[] {2,540,157,530, 625, -1},
                new int[] {2,630,160,530, 625, -1},
                new int[] {0,655,48,645,665, -1},
                new int[] {1,800,64,775,825, -1},
                new int[] {1,780,160,760, 790, -1},
                new int[] {2,870,144,830, 880, -1},
                new int[] {1,960,128,920, 1000, -1},
                new int[] {3,950,80,935,970, -1},
                new int[] {2,1215,48, 1200, 1230, -1},
                new int[] {3,1200,128, 1160, 1335, -1},
                new int[] {2,1265,128, 1190, 1310, -1},
                new int[] {2,1450,110, 1410, 1630, -1},
                new int[] {0,1600,48, 1410, 1630, -1},
                new int[] {0,1520,76, 1410, 1630, -1},
                new int[] {2,1728,48, 1715, 1740, -1},
                new int[] {1,1820,96, 1815, 1835, -1},
                new int[] {3,1730,144,1720,1850, -1},
                new int[] {3,1840,144,1720,1850, -1},
                new int[] {1,2000,64,1975,2105, -1},
                new int[] {3,2080,64,1980,2100, -1},
                new int[] {2,2260,128, 2240, 2600, -1},
                new int[] {2,2370,112, 2240, 2600, -1},
                new int[] {2,2500,80,2240, 2600, -1},
                new int[] {2,2590,112, 2240, 2600, -1},
                new int[] {0,2430,96, 2240, 2600, -1},
                new int[] {0,2550,96, 2240, 2600, -1},
                new int[] {10,1430,32,1400, 1550, -1},
                new int[] {10,2200,32,2150, 2300, -1}
        };
    }

    /**
     * Tables for stage 200, also 165 x 13 cells.
     */
    class CMAP_2 {
        public int[][] RoadMap_1 = { /* road segments */
                new int[] {0, 144, 105, 144},
                new int[] {105, 144, 201, 96},
                new int[] {201, 96, 240, 96},
                new int[] {272, 96, 384, 96},
                new int[] {416, 96, 424, 96},
                new int[] {424, 96, 553, 160},
                new int[] {553, 160, 800, 160},
                new int[] {448, 64, 496, 64},
                new int[] {512, 48, 640, 48},
                new int[] {656, 48, 752, 48},
                new int[] {768, 64, 832, 64},
                new int[] {800, 144, 912, 144},
                new int[] {848, 80, 896, 80},
                new int[] {928, 80, 976, 80},
                new int[] {912, 128, 1008, 128},
                new int[] {1024, 96, 1056, 96},
                new int[] {1072, 64, 1152, 64},
                new int[] {1152, 96, 1184, 96},
                new int[] {1088, 144, 1200, 144},
                new int[] {1200, 128, 1344, 128},
                new int[] {1376, 128, 1417, 128},
                new int[] {1417, 128, 1576, 48},
                new int[] {1576, 48, 2064, 48},
                new int[] {1664, 144, 2016, 144},
                new int[] {2048, 144, 2080, 144},
                new int[] {2080, 128, 2176, 128},
                new int[] {2080, 32, 2112, 32},
                new int[] {2128, 48, 2160, 48},
                new int[] {2176, 64, 2208, 64},
                new int[] {2224, 80, 2256, 80},
                new int[] {2208, 128, 2336, 128},
                new int[] {2288, 80, 2320, 80},
                new int[] {2320, 48, 2352, 48},
                new int[] {2368, 32, 2512,32},
                new int[] {2336, 112, 2400,112},
                new int[] {2400, 96, 2640, 96}
        };

        /**
         * Kinds 0 to 4 walk the ground; the two kind 9 rows start near the top at y 32.
         */
        public int[][] monsterMap_1 = { /* monster placements */
                new int[] {1,200,96,100,230, -1},
                new int[] {0,160,116,100,210, -1},
                new int[] {2,370,96,310,350, -1},
                new int[] {1,480,64,455,490, -1},
                new int[] {0,620,48,545,610, -1},
                new int[] {3,500,135,425,790, -1},
                new int[] {4,700,160,425,790, -1},
                new int[] {0,560,160,500,770, -1},
                new int[] {2,740,48,690,720, -1},
                new int[] {1,800,64,775,825, -1},
                new int[] {3,830,144,810,900, -1},
                new int[] {0,970,80,950,960, -1},
                new int[] {1,950,128,920,1000, -1},
                new int[] {2,1114,64,1100,1130, -1},
                new int[] {3,1140,144,1100,1190, -1},
                new int[] {2,1330,128,1240,1310, -1},
                new int[] {1,1410,128,1390,2050, -1},
                new int[] {1,1580,48,1390,2050, -1},
                new int[] {4,1700,48,1390,2050, -1},
                new int[] {0,1500,86,1420,2030, -1},
                new int[] {0,1930,48,1420,2030, -1},
                new int[] {4,1710,144,1680,1830, -1},
                new int[] {2,2130,128,2120,2140, -1},
                new int[] {2,2410,32,2400,2480, -1},
                new int[] {2,2470,32,2380,2500, -1},
                new int[] {1,2260,128,2220,2320, -1},
                new int[] {0,2370,112,2360,2380, -1},
                new int[] {3,2450,96,2410,2590, -1},
                new int[] {2,2580,96,2430,2590, -1},
                new int[] {9,1300,32,1200,1450, -1},
                new int[] {9,1400,32,1300,1550, -1}
        };
    }

    /**
     * Tables for stage 300, also 165 x 13 cells.
     */
    class CMAP_3 {

        public int[][] RoadMap_1 = { /* road segments */
        new int[] {0,144,64,144},
        new int[] {96,144,137,144},
        new int[] {137,144,233,96},
        new int[] {233,96,384,96},
        new int[] {416,112,457,112},
        new int[] {457,112,553,160},
        new int[] {553,160,640,160},
        new int[] {464,80,560,80},
        new int[] {512,48,752,48},
        new int[] {768, 64, 832, 64},
        new int[] {672, 160, 800, 160},
        new int[] {800, 144, 912, 144},
        new int[] {912, 128, 1008, 128},
        new int[] {848, 80, 896, 80},
        new int[] {928, 80, 976, 80},
        new int[] {1024, 64, 1056, 64},
        new int[] {1008, 112, 1072, 112},
        new int[] {1088, 128, 1120, 128},
        new int[] {1120, 144, 1200, 144},
        new int[] {1136, 96, 1168, 96},
        new int[] {1168, 64, 1296, 64},
        new int[] {1312, 80, 1344, 80},
        new int[] {1200, 128, 1344, 128},
        new int[] {1360, 64, 1455, 64},
        new int[] {1376, 128, 1417, 128},
        new int[] {1417, 128, 1577, 48},
        new int[] {1577, 48, 1680, 48},
        new int[] {1680, 80, 1696, 80},
        new int[] {1696, 112, 1712, 112},
        new int[] {1680, 144, 1696, 144},
        new int[] {1680, 176, 2064, 176},
        new int[] {1712, 48, 1792, 48},
        new int[] {1792, 64, 1824, 64},
        new int[] {1824, 96, 1952, 96},
        new int[] {1952, 64, 1984, 64},
        new int[] {1984, 48, 2064, 48},
        new int[] {2080, 32, 2112, 32},
        new int[] {2128, 48, 2160, 48},
        new int[] {2064, 112, 2096, 112},
        new int[] {2096, 128, 2176, 128},
        new int[] {2176, 64, 2208, 64},
        new int[] {2224, 80, 2256, 80},
        new int[] {2288, 80, 2320, 80},
        new int[] {2320, 48, 2352, 48},
        new int[] {2208, 128, 2336, 128},
        new int[] {2336, 112, 2400, 112},
        new int[] {2400, 96, 2480, 96},
        new int[] {2368,32,2512,32},
        new int[] {2512, 96, 2640, 96}
        };

        /**
         * The last two rows are the flying kinds 10 and 8.
         */
        public int[][] monsterMap_1 = { /* monster placements */
           new int[] {2, 200, 112, 130, 350, -1},
           new int[] {2, 340, 96, 130, 350, -1},
           new int[] {1, 450, 112, 425, 460, -1},
           new int[] {0, 560, 160, 510, 610, -1},
           new int[] {2, 560, 48, 550, 720, -1},
           new int[] {5, 660, 48, 520, 745, -1},
           new int[] {2, 750, 160, 710, 770, -1},
           new int[] {1, 860, 144, 810, 900, -1},
           new int[] {0, 860, 144, 810, 900, -1},
           new int[] {0, 800, 64, 790, 810, -1},
           new int[] {5, 960, 80, 935, 970, -1},
           new int[] {5, 1040, 112, 1015, 1065, -1},
           new int[] {1, 1170, 144, 1125, 1190, -1},
           new int[] {5, 1240, 128, 1210, 1330, -1},
           new int[] {2, 1580, 48, 1510, 1650, -1},
           new int[] {2, 1670, 48, 1510, 1650, -1},
           new int[] {5, 1740, 48, 1720, 1785, -1},
           new int[] {0, 1860, 96, 1850, 1920, -1},
           new int[] {0, 1940, 96, 1850, 1920, -1},
           new int[] {2, 2025, 48, 2020, 2030, -1},
           new int[] {0, 2420, 96, 2370, 2450, -1},
           new int[] {2, 2450, 32, 2400, 2480, -1},
           new int[] {10, 200, 32, 100, 300, -1},
           new int[] {8, 300, 32, 200, 400, -1}
        };

    }

    /**
     * Tables for stage 400, a vertical map of 55 x 78 cells (880 x 1248 px). The hero starts on
     * the first road at y 1184, near the bottom.
     */
    class CMAP_4 {
        public int[][] RoadMap_1 = { /* road segments */
                new int[] {0, 1184, 48, 1184},
                new int[] {80, 1184, 88, 1184},
                new int[] {88, 1184, 152, 1152, 152},
                new int[] {152, 1152, 160, 1152},
                new int[] {176, 1136, 240, 1136},
                new int[] {240, 1184, 336, 1184},
                new int[] {272, 1136, 336, 1136},
                new int[] {272, 1088, 336, 1088},
                new int[] {304, 1040, 336, 1040},
                new int[] {192, 1040, 240, 1040},
                new int[] {240, 1008, 288, 1008},
                new int[] {304, 976, 336, 976},
                new int[] {248, 960, 272, 960},
                new int[] {200, 936, 248, 960},
                new int[] {192, 936, 200, 936},
                new int[] {240, 912, 304, 912},
                new int[] {208, 880, 240, 880},
                new int[] {256, 864, 288, 864},
                new int[] {304, 832, 336, 832},
                new int[] {192, 800, 288, 800},
                new int[] {304, 768, 336, 768},
                new int[] {280, 736, 288, 736},
                new int[] {200, 696, 280, 736},
                new int[] {192, 696, 200, 696},
                new int[] {224, 656, 304, 656},
                new int[] {304, 624, 336, 624},
                new int[] {192, 608, 288, 608},
                new int[] {256, 576, 336, 576},
                new int[] {288, 544, 336, 544},
                new int[] {192, 528, 272, 528},
                new int[] {224, 496, 232, 496},
                new int[] {232, 496, 264, 480},
                new int[] {264, 480, 296, 496},
                new int[] {296, 496, 304, 496},
                new int[] {304, 464, 336, 464},
                new int[] {192, 432, 288, 432},
                new int[] {256, 400, 288, 400},
                new int[] {304, 384, 336, 384},
                new int[] {240, 352, 304, 352},
                new int[] {192, 336, 224, 336},
                new int[] {240, 304, 336, 304},
                new int[] {192, 272, 224, 272},
                new int[] {240, 240, 336, 240},
                new int[] {192, 224, 224, 224},
                new int[] {224, 192, 512, 192},
                new int[] {240, 152, 248, 152},
                new int[] {248, 152, 360, 96},
                new int[] {360, 96, 368, 96},
                new int[] {208, 80, 256, 80},
                new int[] {256, 48, 352, 48},
                new int[] {384, 80, 592, 80},
                new int[] {608, 48, 640, 48},
                new int[] {624, 96, 656, 96},
                new int[] {512, 128, 544, 128},
                new int[] {592, 128, 624, 128},
                new int[] {608, 176, 688, 176},
                new int[] {544, 208, 592, 208},
                new int[] {608, 240, 688, 240},
                new int[] {544, 272, 592, 272},
                new int[] {608, 304, 688, 304},
                new int[] {544, 336, 592, 336},
                new int[] {592, 368, 624, 368},
                new int[] {640, 400, 672, 400},
                new int[] {680, 440, 688, 440},
                new int[] {600, 480, 680, 440},
                new int[] {592, 480, 600, 480},
                new int[] {544, 512, 576, 512},
                new int[] {576, 544, 608, 544},
                new int[] {608, 576, 656, 576},
                new int[] {680, 608, 688, 608},
                new int[] {600, 648, 680, 608},
                new int[] {592, 648, 600, 648},
                new int[] {544, 672, 576, 672},
                new int[] {592, 704, 688, 704},
                new int[] {544, 736, 576, 736},
                new int[] {544, 784, 592, 784},
                new int[] {624, 800, 656, 800},
                new int[] {576, 832, 600, 832},
                new int[] {600, 832, 664, 864},
                new int[] {664, 864, 672, 864},
                new int[] {672, 912, 704, 912},
                new int[] {544, 944, 656, 944},
                new int[] {672, 992, 704, 992},
                new int[] {544, 1008, 592, 1008},
                new int[] {656, 1024, 704, 1024},
                new int[] {608, 1056, 640, 1056},
                new int[] {544, 1088, 592, 1088},
                new int[] {544, 1136, 624, 1136},
                new int[] {544, 1184, 656, 1184},
                new int[] {688, 1184, 720, 1184},
                new int[] {736, 1152, 768, 1152},
                new int[] {752, 1072, 800, 1072},
                new int[] {816, 1104, 864, 1104},
                new int[] {784, 1152, 880, 1152}
        };

        /**
         * Ground monsters placed along the climb; patrol bounds are narrow, down to 5 px.
         */
        public int[][] monsterMap_1 = { /* monster placements */
                new int[] {2, 220, 1136, 205, 215, -1},
                new int[] {7, 290, 1184, 245, 330, -1},
                new int[] {6, 300, 1136, 283, 330, -1},
                new int[] {2, 200, 1040, 205, 215, -1},
                new int[] {7, 270, 1008, 245, 282, -1},
                new int[] {4, 255, 960, 200, 265, -1},
                new int[] {7, 260, 912, 245, 298, -1},
                new int[] {2, 200, 800, 215, 260, -1},
                new int[] {7, 260, 656, 230, 298, -1},
                new int[] {0, 200, 608, 210, 215, -1},
                new int[] {7, 230, 496, 230, 298, -1},
                new int[] {7, 296, 496, 230, 298, -1},
                new int[] {0, 195, 432, 215, 230, -1},
                new int[] {6, 250, 352, 245, 298, -1},
                new int[] {2, 330, 304, 270, 310, -1},
                new int[] {5, 330, 240, 250, 330, -1},
                new int[] {0, 245, 152, 270, 320, -1},
                new int[] {0, 330, 110, 270, 320, -1},
                new int[] {7, 260, 48, 265, 345, -1},
                new int[] {6, 340, 48, 265, 345, -1},
                new int[] {2, 390, 80, 415, 560, -1},
                new int[] {2, 580, 80, 415, 560, -1},
                new int[] {0, 505, 192, 400, 480, -1},
                new int[] {0, 375, 192, 400, 480, -1},
                new int[] {7, 620, 176, 615, 680, -1},
                new int[] {2, 550, 208, 560, 565, -1},
                new int[] {0, 680, 240, 640, 655, -1},
                new int[] {2, 680, 304, 640, 655, -1},
                new int[] {5, 600, 480, 600, 680, -1},
                new int[] {0, 655, 576, 630, 635, -1},
                new int[] {7, 610, 704, 600, 680, -1},
                new int[] {2, 650, 944, 575, 625, -1},
                new int[] {2, 590, 1088, 570, 575, -1},
                new int[] {6, 560, 1184, 550, 650, -1},
                new int[] {0, 798, 1072, 775, 780, -1}
        };
    }

    /**
     * Tables for stage 1000, 55 x 26 cells (880 x 416 px). The hero starts at the top in form 2.
     */
    class CMAP_11 {
        public int[][] RoadMap_1 = new int[][] {
                {128, 208, 160, 208}, {16, 304, 48, 304}, {80, 304, 128, 304},
                {128, 288, 160, 288}, {16, 352, 80, 352}, {16, 400, 224, 400},
                {224, 368, 256, 368}, {256, 384, 336, 384}, {176, 336, 208, 336},
                {272, 320, 336, 320}, {224, 272, 336, 272}, {176, 192, 208, 192},
                {208, 160, 224, 160}, {272, 192, 336, 192}, {256, 112, 304, 112},
                {176, 96, 224, 96}, {320, 80, 368, 80}, {448, 96, 512, 96},
                {384, 112, 416, 112}, {384, 176, 480, 176}, {400, 272, 432, 272},
                {400, 336, 432, 336}, {432, 352, 512, 352}, {352, 400, 512, 400},
                {480, 272, 496, 272}, {496, 240, 560, 240}, {528, 80, 592, 80},
                {576, 128, 656, 128}, {528, 304, 592, 304}, {528, 352, 592, 352},
                {528, 400, 640, 400}, {640, 384, 688, 384}, {624, 288, 704, 288},
                {704, 400, 864, 400}, {736, 352, 832, 352}, {752, 288, 784, 288},
                {816, 288, 864, 288}, {704, 208, 752, 208}
        };

        /**
         * Kind 11 flyers with kind 3 walkers; row 1 starts facing right.
         */
        public int[][] monsterMap_1 = new int[][] {
                {11, 90, 60, 40, 130, -1},

                {11, 90, 140, 40, 130, 1},

                {3, 90, 304, 85, 120, -1},

                {3, 65, 352, 21, 75, -1},

                {3, 70, 400, 25, 215, -1},

                {3, 210, 400, 25, 215, -1},

                {11, 225, 240, 230, 325, -1},

                {3, 300, 192, 280, 330, -1},

                {11, 210, 60, 185, 260, -1},

                {11, 420, 60, 380, 450, -1},

                {3, 470, 96, 455, 505, -1},

                {11, 460, 140, 425, 500, -1},

                {3, 420, 176, 390, 475, -1},

                {3, 530, 240, 502, 555, -1},

                {11, 470, 320, 420, 500, -1},

                {3, 370, 400, 360, 505, -1},

                {3, 500, 400, 360, 505, -1},

                {11, 560, 175, 535, 600, -1},

                {3, 560, 304, 535, 585, -1},

                {3, 550, 80, 535, 585, -1},

                {3, 610, 128, 585, 650, -1},

                {11, 650, 190, 630, 680, -1},

                {11, 610, 270, 600, 720, -1},

                {3, 800, 352, 740, 825, -1},

                {3, 740, 400, 710, 855, -1},

                {3, 850, 400, 710, 855, -1},

                {11, 780, 200, 710, 855, -1},

                {11, 820, 140, 710, 855, -1},

                {11, 800, 60, 710, 855, -1},

        };

    }
    /**
     * Flat row-major copy of the map bytes before they are filtered into m_mapdata.
     */
    short[] m_game_mapdata = null;
    DataInputStream m_FileIn;
    byte TileID = 0;
    // 地图的大小
    int tile_w, tile_h;
    /**
     * Tiles per row and per column of the tile sheet, computed by InitGame. Only ids 1 to
     * tileWCount * tileHCount survive mapCreate.
     */
    int tileWCount = 1;
    int tileHCount = 1;

    /**
     * Rows of screen that drawMapTile fills: 220 for the wide stages, 320 for the tall ones.
     */
    int swheight_temp;

    /**
     * Loads the current stage's map file: an 8-byte header, then one unsigned byte per cell, row
     * by row. Cells whose value is not a tile of the sheet become 0. Bytes are 0 to 255, so the -1
     * quiz tile arises only from breaking a block.
     */
    public void mapCreate() {
        int i, j;
        int size = 0, size1 = 0;
        int[] buf = null;

        // 开始读取地图文件
        try {
            switch (CSystem_game_step) {
                case 100:
                    m_FileIn = new DataInputStream(getClass().getResourceAsStream("/res/map_0.mad"));
                    tile_w = 165;
                    tile_h = 13;
                    break;
                case 200:
                    m_FileIn = new DataInputStream(getClass().getResourceAsStream("/res/map_1.mad"));
                    tile_w = 165;
                    tile_h = 13;
                    break;
                case 300:
                    m_FileIn = new DataInputStream(getClass().getResourceAsStream("/res/map_2.mad"));
                    tile_w = 165;
                    tile_h = 13;
                    break;
                case 400:
                    m_FileIn = new DataInputStream(getClass().getResourceAsStream("/res/map_3.mad"));
                    tile_w = 55;
                    tile_h = 78;
                    break;
                case 1000:
                    m_FileIn = new DataInputStream(getClass().getResourceAsStream("/res/map_10.mad"));
                    tile_w = 55;
                    tile_h = 26;
                    break;
                case 1100:
                    m_FileIn = new DataInputStream(getClass().getResourceAsStream("/res/map_11.mad"));
                    tile_w = 15;
                    tile_h = 13;
                    break;
            }
            // Stage 100 reads 165 * 13 + 8 = 2153 bytes.
            size = tile_w * tile_h * 1 + 8;
            size1 = tile_w * tile_h;
            buf = new int[size];
            // Bytes are read one by one; a short file throws and the exception is swallowed.
            for (i = 0; i < size; i++) {
                buf[i] = m_FileIn.readUnsignedByte();
            }
            m_FileIn.close();
            m_FileIn = null;
        } catch (Exception e) {

        }
        // m_mapdata is indexed [column][row], matching the [x / cell_w][y / cell_h] lookups.
        m_mapdata = new short[tile_w][tile_h];
        m_game_mapdata = new short[size1];

        // 给临时地图文件赋值到地图 (跳过8字节文件头)
        for (i = 0; i < size1; i++)
            m_game_mapdata[i] = (short) buf[i * 1 + 8];

        // Cell (3, 2) of stage 100 comes from byte 8 + 3 + 2 * 165 = 341.
        for (j = 0; j < tile_h; j++) {
            for (i = 0; i < tile_w; i++) {
                // Pickup and breakable ids must therefore be tile numbers within the sheet, or
                // they are lost here.
                if (m_game_mapdata[i + j * tile_w] > 0
                    && m_game_mapdata[i + j * tile_w] < (tileWCount * tileHCount) + 1) {
                    m_mapdata[i][j] = m_game_mapdata[i + j * tile_w];
                } else {
                    m_mapdata[i][j] = 0;
                }
            }
        }
    }

    /**
     * Draws only the cells in view: 17 columns and 15 or 22 rows, enough to cover partial cells at
     * both edges. Cell id n is cut from the sheet at column (n - 1) % tileWCount and row (n - 1) /
     * tileWCount.
     */
    public void drawMapTile() {
        // 220 rows fit below the 100 px shift of the wide stages.
        if (CSystem_game_step == 100 || CSystem_game_step == 200 || CSystem_game_step == 300
            || CSystem_game_step == 1100) {
            swheight_temp = 220;
        }
        if (CSystem_game_step == 400 || CSystem_game_step == 1000) {
            swheight_temp = 320;
        }
        // Nothing is drawn before the sheet and map exist.
        if (MapTileImg[0] != null && m_mapdata != null) {
            // 220 / 16 + 2 = 15 rows; the extra rows cover partial cells.
            for (int j = 0; j < (swheight_temp / cell_h) + 2; j++) {
                if (cam_y / cell_h + j < tile_h) {
                    for (int i = 0; i < (swwidth / cell_w) + 2; i++) {
                        if (cam_x / cell_w + i < tile_w) {
                            // With tileWCount 8, id 11 is cut from column 2, row 1, the source at
                            // (32, 16). With cam_x 37, the first column lands at screen x 32 - 37
                            // = -5.
                            if (m_mapdata[cam_x / cell_w + i][cam_y / cell_h + j] > 0) {
                                // 画地图
                                drawClipImage(
                                    (cam_x / cell_w) * cell_w + i * cell_w - cam_x,
                                    (cam_y / cell_h) * cell_h + j * cell_h - cam_y,
                                    MapTileImg[0],
                                    (((m_mapdata[cam_x / cell_w + i][cam_y / cell_h + j] - 1) % tileWCount) * cell_w),
                                    ((((m_mapdata[cam_x / cell_w + i][cam_y / cell_h + j] - 1) / tileWCount) * cell_h)),
                                    cell_w, cell_h);
                            } else if (m_mapdata[cam_x / cell_w + i][cam_y / cell_h + j] == -1) {// 特殊地图
                                // Cells holding -1 draw MapTileImg[1] centred on the cell with its
                                // bottom on the cell's lower edge.
                                drawAbsImages(
                                    MapTileImg[1],
                                    (cam_x / cell_w) * cell_w + i * cell_w + cell_w / 2,
                                    (cam_y / cell_h) * cell_h + j * cell_h + cell_h, ALIGN_HCENTER | ALIGN_BOTTOM);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the stage named by a positive step: tile sheet counts, map, road and monster tables,
     * camera, hero start and checkpoint, then every monster from its table row. It must follow
     * GameStepProcess, which loaded the images it measures.
     */
    public void InitGame() {
        int i;
        // Each stage starts facing right, with no hit cooldown.
        hr.dir = 1;
        hrAttCnt = 0;
        startCount = 0;
        if (MapTileImg[0] != null) {
            // A 128 x 64 sheet gives 8 x 4 = 32 usable tile ids.
            tileWCount = MapTileImg[0].getWidth() / cell_w;
            tileHCount = MapTileImg[0].getHeight() / cell_h;
        }

        // The map must exist before the stage's size is computed from tile_w and tile_h.
        mapCreate();
        switch (CSystem_game_step) {
            case 100:
                map_1 = new CMAP_1();
                RoadMap = map_1.RoadMap_1;
                mapWidth = tile_w * cell_w;
                mapHeight = tile_h * cell_h;
                lastCam_x = 0;
                // The camera starts at the map's bottom; paint clamps it on the first frame.
                lastCam_y = mapHeight - swheight;
                cam_x = lastCam_x;
                cam_y = lastCam_y;
                lastHr_x = 20;
                // The hero starts 20 px in, on the first road segment's height.
                lastHr_y = RoadMap[0][1];
                hr.chtr_x = lastHr_x;
                hr.chtr_y = lastHr_y;
                lastHeroActState = 0;
                hr.actState = lastHeroActState;
                lastHeroState = 0;
                heroState = lastHeroState;

                // 初始化主人公．
                HeroInitAction();

                // Old monster objects are dropped before the table changes.
                if (MonsterNum > 0) {
                    for (i = 0; i < MonsterNum; i++) {
                        mstr[i] = null;
                    }
                }
                // MonsterMap is what NPC_Process indexes by slot, so it has to match the objects
                // made below.
                MonsterMap = map_1.monsterMap_1;
                break;
            case 200:
                map_2 = new CMAP_2();
                RoadMap = map_2.RoadMap_1;
                mapWidth = tile_w * cell_w;
                mapHeight = tile_h * cell_h;
                lastCam_x = 0;
                lastCam_y = mapHeight - swheight;
                cam_x = lastCam_x;
                cam_y = lastCam_y;
                lastHr_x = 20;
                lastHr_y = RoadMap[0][1];
                hr.chtr_x = lastHr_x;
                hr.chtr_y = lastHr_y;
                lastHeroActState = 0;
                hr.actState = lastHeroActState;
                lastHeroState = 0;
                heroState = lastHeroState;

                // 初始化主人公．
                HeroInitAction();

                if (MonsterNum > 0) {
                    for (i = 0; i < MonsterNum; i++) {
                        mstr[i] = null;
                    }
                }
                MonsterMap = map_2.monsterMap_1;
                break;
            case 300:
                map_3 = new CMAP_3();
                RoadMap = map_3.RoadMap_1;
                mapWidth = tile_w * cell_w;
                mapHeight = tile_h * cell_h;
                lastCam_x = 0;
                lastCam_y = mapHeight - swheight;
                cam_x = lastCam_x;
                cam_y = lastCam_y;
                lastHr_x = 20;
                lastHr_y = RoadMap[0][1];
                hr.chtr_x = lastHr_x;
                hr.chtr_y = lastHr_y;
                lastHeroActState = 0;
                hr.actState = lastHeroActState;
                lastHeroState = 0;
                heroState = lastHeroState;

                // 初始化主人公．
                HeroInitAction();

                if (MonsterNum > 0) {
                    for (i = 0; i < MonsterNum; i++) {
                        mstr[i] = null;
                    }
                }
                MonsterMap = map_3.monsterMap_1;
                break;
            case 400:
                map_4 = new CMAP_4();
                RoadMap = map_4.RoadMap_1;
                mapWidth = tile_w * cell_w;
                mapHeight = tile_h * cell_h;
                lastCam_x = 0;
                lastCam_y = mapHeight - swheight;
                cam_x = lastCam_x;
                cam_y = lastCam_y;
                lastHr_x = 20;
                lastHr_y = RoadMap[0][1];
                hr.chtr_x = lastHr_x;
                hr.chtr_y = lastHr_y;
                lastHeroActState = 0;
                hr.actState = lastHeroActState;
                lastHeroState = 0;
                heroState = lastHeroState;

                // 初始化主人公．
                HeroInitAction();

                if (MonsterNum > 0) {
                    for (i = 0; i < MonsterNum; i++) {
                        mstr[i] = null;
                    }
                }
                MonsterMap = map_4.monsterMap_1;
                break;
            case 1000:
                map_11 = new CMAP_11();
                RoadMap = map_11.RoadMap_1;
                mapWidth = tile_w * cell_w;
                mapHeight = tile_h * cell_h;
                lastCam_x = 0;
                // Stage 1000 starts at the top-left instead of the bottom.
                lastCam_y = 0;
                cam_x = lastCam_x;
                cam_y = lastCam_y;
                // The hero starts at (40, 0) and falls onto the first road below.
                lastHr_x = 40;
                lastHr_y = 0;
                hr.chtr_x = lastHr_x;
                hr.chtr_y = lastHr_y;
                lastHeroActState = 0;
                hr.actState = lastHeroActState;
                // Form 2 is used only in stage 1000 here.
                lastHeroState = 2;
                heroState = lastHeroState;

                // 初始化主人公．
                HeroInitAction();

                if (MonsterNum > 0) {
                    for (i = 0; i < MonsterNum; i++) {
                        mstr[i] = null;
                    }
                }
                MonsterMap = map_11.monsterMap_1;
                break;
            case 1100:
                map_12 = new CMAP_12();
                RoadMap = map_12.RoadMap_1;
                mapWidth = tile_w * cell_w;
                mapHeight = tile_h * cell_h;
                lastCam_x = 0;
                lastCam_y = 0;
                cam_x = lastCam_x;
                cam_y = lastCam_y;
                // The hero starts 52 px in on the stage 1100 road.
                lastHr_x = 52;
                lastHr_y = RoadMap[0][1];
                hr.chtr_x = lastHr_x;
                hr.chtr_y = lastHr_y;
                lastHeroActState = 0;
                hr.actState = lastHeroActState;
                lastHeroState = 0;
                heroState = lastHeroState;

                // 初始化主人公．
                HeroInitAction();

                if (MonsterNum > 0) {
                    for (i = 0; i < MonsterNum; i++) {
                        mstr[i] = null;
                    }
                }
                MonsterMap = map_12.monsterMap_1;
                break;
        }

//////////////////////////////////////////////////////////////////////

        MonsterNum = MonsterMap.length;
        byte[][][] MstrAct;
        // Every table row becomes a monster in the slot of the same index.
        if (MonsterNum > 0) {
            for (i = 0; i < MonsterNum; i++) {
                MstrAct = null;
                // 按怪物类型选择动作数据
                switch (MonsterMap[i][0]) {
                    case 0:
                        MstrAct = MstrAct0;
                        break;
                    case 1:
                        MstrAct = MstrAct1;
                        break;
                    case 2:
                        MstrAct = MstrAct2;
                        break;

                    case 3:
                        MstrAct = MstrAct3;
                        break;
                    case 4:
                        MstrAct = MstrAct4;
                        break;
                    case 5:
                        MstrAct = MstrAct5;
                        break;

                    case 6:
                        MstrAct = MstrAct6;
                        break;
                    case 7:
                        MstrAct = MstrAct7;
                        break;
                    case 8:
                        MstrAct = MstrAct8;
                        break;


                    case 9:
                        MstrAct = MstrAct9;
                        break;
                    case 10:
                        MstrAct = MstrAct10;
                        break;
                    case 11:
                        MstrAct = MstrAct11;
                        break;
                    case 12:
                        MstrAct = MstrAct12;
                        break;
                    case 13:
                        MstrAct = MstrAct13;
                        break;

                }

                // The table's kind sets hit points, score and starting action.
                mstr[i] = new CMonster(MonsterMap[i][0]);
                mstr[i].dir = MonsterMap[i][5];
                mstr[i].mstr_x = MonsterMap[i][1];
                mstr[i].mstr_y = MonsterMap[i][2];

                // Stage 1100 followers start removed and appear through the respawn rule.
                if (CSystem_game_step == 1100 && i > 0) {
                    mstr[i].actState = -1;
                }

                NPC_initAction(mstr[i], MstrAct);
                MstrAct = null;
            }
        }
        // startCount 1 starts 50 frames of blinking spawn protection.
        startCount++;
        // mosaicCount 1 starts the fade-in that unlocks input at its end.
        mosaicCount++;
    }

    // 后景地图画面(暂停时)
    public void drawBackMap_back_pause() {
        // Background for the paused view, keyed on the stage being paused rather than the current
        // step. Stage 1000 uses 15 columns here.
        switch (tempStage) {
            default:
                break;
            case 3:
                // Two 240 px copies offset by -cam_x % 240 tile seamlessly: cam_x 500 draws them
                // at -20 and 220.
                for (int i = 0; i < 2; i++)
                    drawImages(bgImg[0], -cam_x % 240 + i * 240, 0, 0);

                // The arrow near the map's right end blinks on even frames.
                if (timerCount % 2 == 0)
                    drawAbsImages(bgImg[1], (mapWidth - 25), (0 + 30), 0);
                break;
            case 100:
                for (int i = 0; i < 2; i++)
                    drawImages(bgImg[0], -cam_x % 240 + i * 240, 0, 0);

                if (timerCount % 2 == 0)
                    drawAbsImages(bgImg[1], (mapWidth - 25), (0 + 30), 0);
                break;
            case 200:
                for (int i = 0; i < 2; i++)
                    drawImages(bgImg[0], -cam_x % 240 + i * 240, 0, 0);

                if (timerCount % 2 == 0)
                    drawAbsImages(bgImg[1], (mapWidth - 25), (0 + 30), 0);
                break;
            case 300:
                for (int i = 0; i < 2; i++)
                    drawImages(bgImg[0], -cam_x % 240 + i * 240, 0, 0);

                if (timerCount % 2 == 0)
                    drawAbsImages(bgImg[1], (mapWidth - 25), (0 + 30), 0);
                break;

            case 400:
                // Stage 400 fills the screen yellow, then anchors the background to the map's
                // bottom: y = mapHeight - swheight - cam_y.
                setcolor(255, 255, 0);
                frontgraphics.fillRect(0, 0, swwidth, swheight);
                // The background moves down as the camera climbs.
                for (int i = 0; i < 2; i++)
                    drawImages(bgImg[0], -cam_x % 240 + i * 240, mapHeight - swheight - cam_y, 0);

                if (timerCount % 2 == 0)
                    drawAbsImages(bgImg[1], (mapWidth - 25), 1070, 0);
                break;

            case 1000:
                // Stage 1000 repeats one 16 px tile, shifted by the camera modulo 16.
                for (int i = 0; i < 15; i++)
                    for (int j = 0; j < 30; j++)
                        drawImages(MapTileImg[2], -cam_x % 16 + i * 16, -cam_y % 16 + j * 16, 0);
                if (timerCount % 2 == 0)
                    drawAbsImages(bgImg[1], (mapWidth - 90), (0 + 15), 0);
                break;
            case 1100:
                for (int i = 0; i < 2; i++)
                    drawImages(bgImg[0], -cam_x % 240 + i * 240, 0, 0);

                break;
        }
    }

    // 后景地图画面
    public void drawBackMap_back() {
        // Background for the running stage, drawn at screen coordinates before the tiles.
        switch (CSystem_game_step) {
            default:
                break;

            case 100:
                for (int i = 0; i < 2; i++)
                    drawImages(bgImg[0], -cam_x % 240 + i * 240, 0, 0);

                if (timerCount % 2 == 0)
                    drawAbsImages(bgImg[1], (mapWidth - 25), (0 + 30), 0);
                break;
            case 200:
                for (int i = 0; i < 2; i++)
                    drawImages(bgImg[0], -cam_x % 240 + i * 240, 0, 0);

                if (timerCount % 2 == 0)
                    drawAbsImages(bgImg[1], (mapWidth - 25), (0 + 30), 0);
                break;
            case 300:
                for (int i = 0; i < 2; i++)
                    drawImages(bgImg[0], -cam_x % 240 + i * 240, 0, 0);

                if (timerCount % 2 == 0)
                    drawAbsImages(bgImg[1], (mapWidth - 25), (0 + 30), 0);
                break;

            case 400:
                // Same as the paused view: yellow fill and a background anchored to the map
                // bottom.
                setcolor(255, 255, 0);
                frontgraphics.fillRect(0, 0, swwidth, swheight);
                for (int i = 0; i < 2; i++)
                    drawImages(bgImg[0], -cam_x % 240 + i * 240, mapHeight - swheight - cam_y, 0);

                if (timerCount % 2 == 0)
                    drawAbsImages(bgImg[1], (mapWidth - 25), 1070, 0);
                break;

            case 1000:
                // 17 columns of 16 px cover the 240 px width plus a partial tile.
                for (int i = 0; i < 17; i++)
                    for (int j = 0; j < 30; j++)
                        drawImages(MapTileImg[2], -cam_x % 16 + i * 16, -cam_y % 16 + j * 16, 0);
                if (timerCount % 2 == 0)
                    drawAbsImages(bgImg[1], (mapWidth - 90), (0 + 15), 0);
                break;
            // Stage 1100 shows the background without the arrow.
            case 1100:
                for (int i = 0; i < 2; i++)
                    drawImages(bgImg[0], -cam_x % 240 + i * 240, 0, 0);

                break;
        }
    }


    // 前景地图画面
    public void drawBackMap_front() {
        // Draws the HUD at screen coordinates, then the fade-in over the play area. When the fade
        // ends it sets keyCondition to 1 so input is accepted.
        switch (CSystem_game_step) {
            case 100:
            case 200:
            case 300:
            case 400:
            case 1000:
            case 1100:
            default:
                // The translation is undone so the HUD does not move with moveGame_Y.
                frontgraphics.translate(0, -moveGame_Y);
                drawHeroPower();
                frontgraphics.translate(0, moveGame_Y);
                // 判断使用淡入淡出的马赛克效果
                if (CSystem_game_step == 100 || CSystem_game_step == 200 || CSystem_game_step == 300
                    || CSystem_game_step == 400 || CSystem_game_step == 1000
                    || CSystem_game_step == 1100) {
                    // Bars are 24 - mosaicCount px wide every 16 px: count 8 gives 16 px bars that
                    // just cover the area, count 20 gives 4 px slivers.
                    if (mosaicCount > 0) {
                        frontgraphics.setClip(0, -moveGame_Y, swwidth, swheight + moveGame_Y);
                        // 15 vertical and 20 horizontal bars span the 240 x 320 screen.
                        draw_mosaic_b(0, -moveGame_Y, 16, 16, 15, 20, 24 - mosaicCount,
                            24 - mosaicCount, 240, 320, 0, 0, 0);
                        mosaicCount++;
                    }
                    // 判断淡入淡出的终值
                    if (mosaicCount > 24) {
                        // After 24 frames the fade stops and input unlocks.
                        mosaicCount = 0;
                        keyCondition = 1;
                    }
                }
        }
    }

    // 画状态栏
    public void drawHeroPower() {
        // Draws the status bar: power icons along the bottom, the weapon icon and its level, the
        // score at the top right, and one icon per spare life at the top left.
        int i;
        // 画固定介面
        setcolor(0, 0, 0);
        // A black strip covers the bottom 20 px.
        frontgraphics.fillRect(0, swheight - 20, swwidth, 25);
        // 画生命条
        if (hr.power > 0) {
            // Power icons sit 16 px apart from x 2: five power reaches x 66.
            for (i = 0; i < hr.power; i++) {
                drawImages(bloodImg[4], 2 + 16 * i, swheight - 17, 0);
            }
        }
        drawImages(bloodImg[2], swwidth - 60 + 16, swheight - 19, 0);
        // The weapon icon is cut from a strip of 15 px cells at hrShtKnd * 15.
        drawClipImage(swwidth - 60, swheight - 18, bloodImg[0], hrShtKnd * 15, 0, 15, 16);
        // Shows the level of whichever weapon is selected.
        if (hrShtKnd == 0) {
            draw_number_normal(swwidth - 60 + 16 + 33, swheight - 15, shtlevel_1, 8, 11, heroImg[38],
                1);
        }
        else if (hrShtKnd == 1) {
            draw_number_normal(swwidth - 60 + 16 + 33, swheight - 15, shtlevel_2, 8, 11, heroImg[38],
                1);
        }

        drawImages(bloodImg[3], swwidth - 80 - 30, 0, 0);

        // The score's digits start at x 160, using the heroImg[38] strip.
        draw_number_normal(swwidth - 80, 2, totalNum, 8, 11, heroImg[38],
            1);
        // The current life is not shown; three lives draw two icons.
        if (heroineLife > 1) {
            for (i = 0; i < heroineLife - 1; i++) {
                drawImages(bloodImg[1], 2 + 16 * i, 0, 0);
            }
        }
        hr.bloodDecrease = 0;
    }

    /**
     * Offsets that place the quiz boxes and text; Round_x widens the boxes.
     */
    int Round_x = 40;
    int Round_y = 20;
///////////////////////////////////////
/////////  设置选项    ////////////////
//////////////////////////////////////
   public int speed=1;
    /**
     * Arbitrary distinct codes for the two option rows. keyPressed switches on the literals 321
     * and 123, so the values must stay in step.
     */
    int SOUND = 123;
   int SPEED=321;
   /**
    * Highlighted option row; the up and down keys swap it.
    */
   int OPTIONSELECT=SOUND;

    /**
     * Runs once per tick. When CALL is set it draws only a prompt. Otherwise it stores the
     * Graphics, draws the selected screen and applies its per-frame logic (counters, loading,
     * camera and game updates), then advances timerCount. Play steps and the popup are drawn
     * translated by moveGame_Y.
     */
    public void paint(Graphics g) {
        System.out.println("loading ============" + loading);
        // The prompt is drawn on a plain black screen.
        if (CALL) {

            g.setColor(0, 0, 0);
            g.fillRect(0, 0, swwidth, swheight);
            g.setColor(255, 255, 255);
            g.drawString("\u6309\u786e\u8ba4\u952e\u7ee7\u7eed\u6e38\u620f", swwidth / 2, swheight / 2 - 10, Graphics.TOP | Graphics.HCENTER);
            // Requesting another repaint keeps the prompt up until the center key resumes.
            repaint(0, 0, swwidth, swheight + moveGame_Y);

            return;
        }

        // Helpers draw through this field, so it must be set before any of them runs.
        frontgraphics = g;

        // Confirmation after saving from the popup; the right soft key returns to the popup.
        if (CSystem_game_step == 4444) {
            setcolor(255, 226, 237);
            g.fillRect(0, 0, swwidth, swheight);
            g.setColor(0, 0, 255);
            g.drawString("\u4fdd\u5b58\u6210\u529f", swwidth / 2, swheight / 2 - 10, Graphics.TOP | Graphics.HCENTER);
            g.drawString("\u8fd4\u56de", swwidth - 2, swheight, Graphics.BOTTOM | Graphics.RIGHT);
        } else if (CSystem_game_step == 2000) {
            // Shown when a new game would overwrite a save; the soft keys answer, as labelled in
            // the bottom corners.
            g.setColor(255, 226, 237);
            g.fillRect(0, 0, swwidth, swheight);
            g.setColor(0, 0, 255);
            g.drawString("\u5f00\u59cb\u6e38\u620f\u4f1a\u5220\u9664\u5b58\u6863", swwidth / 2, swheight / 2 - 15, Graphics.TOP | Graphics.HCENTER);
            g.drawString("\u786e\u8ba4\u7ee7\u7eed", swwidth / 2, swheight / 2 + 15, Graphics.TOP | Graphics.HCENTER);
            g.drawString("\u662f", 2, swheight, Graphics.BOTTOM | Graphics.LEFT);
            g.drawString("\u5426", swwidth - 2, swheight, Graphics.BOTTOM | Graphics.RIGHT);
        } else if (CSystem_game_step == 597) {
            // Closing text after the ending; the center key returns to the menu.
            setcolor(255, 226, 237);
            g.fillRect(0, 0, swwidth, swheight);
            g.setColor(0, 0, 255);
            g.drawString("\u6c49\u5c3c\u4f9d\u9760\u81ea\u5df1\u7684\u52aa\u529b", swwidth / 2, swheight / 2 - 25, Graphics.TOP | Graphics.HCENTER);
            g.drawString("\u7ec8\u4e8e\u4f7f\u82b1\u56ed\u738b\u56fd\u6062\u590d", swwidth / 2, swheight / 2, Graphics.TOP | Graphics.HCENTER);
            g.drawString("\u4e86\u5f80\u65e5\u7684\u5b81\u9759\u3002           ", swwidth / 2, swheight / 2 + 25, Graphics.TOP | Graphics.HCENTER);

        } else if (CSystem_game_step == 1111) {
            // Between-stage loading: the music stops and the dots animate with loading % 3.
            stop_sound(sound_num);
            loading++;
            g.setColor(0, 0, 0);
            g.fillRect(0, 0, 240, 320);
            g.setColor(255, 255, 255);
            if (loading % 3 == 0) {
                g.drawString("\u8f7d\u5165\u4e2d.", 120, 150, Graphics.TOP | Graphics.HCENTER);
            }
            if (loading % 3 == 1) {
                g.drawString(" \u8f7d\u5165\u4e2d..", 120, 150, Graphics.TOP | Graphics.HCENTER);
            }
            if (loading % 3 == 2) {
                g.drawString("  \u8f7d\u5165\u4e2d...", 120, 150, Graphics.TOP | Graphics.HCENTER);
            }
            // After 21 frames the next stage is requested: 100 leads to -200, and so on up to 1000
            // leading to -1100. After 1100 the score is ranked and the ending starts.
            if (loading > 20) {
                stageEnd = 0;
                bossDeathCount = 0;
                // For example, finishing stage 300 requests -400, which GameStepProcess loads and
                // turns into 400.
                if (loadingtempStage == 100) {
                    CSystem_game_step = -200;
                } else if (loadingtempStage == 200) {
                    CSystem_game_step = -300;
                } else if (loadingtempStage == 300) {
                    CSystem_game_step = -400;
                } else if (loadingtempStage == 400) {
                    CSystem_game_step = -1000;
                } else if (loadingtempStage == 1000) {
                    CSystem_game_step = -1100;
                } else if (loadingtempStage == 1100) {
                    // The final score is added to the ranking before the ending.
                    saveGame(0, 1);
                    CSystem_game_step = 596;
                }
                // Load and build run in the same frame, so the loading screen stays up while they
                // work.
                GameStepProcess();
                InitGame();
                if (loadingtempStage == 2) {
                    sound_num = 0;
                } else {
                    sound_num = 1;
                }
                stop_sound(0);
                playSound(sound_num, 3);
                loading = 0;
            }
        } else if (CSystem_game_step == 1234) {
            boolean fa = false;
            g.setColor(0, 0, 0);
            g.fillRect(0, 0, swwidth, swheight);
            g.setColor(255, 255, 255);
            // The dots animate from wait, which run bumps each tick.
            if (wait % 3 == 0) {
                g.drawString("\u8f7d\u5165\u4e2d.", swwidth / 2, swheight / 2 - 10, Graphics.TOP | Graphics.HCENTER);
            }
            if (wait % 3 == 1) {
                g.drawString(" \u8f7d\u5165\u4e2d..", swwidth / 2, swheight / 2 - 10, Graphics.TOP | Graphics.HCENTER);
            }
            if (wait % 3 == 2) {
                g.drawString("  \u8f7d\u5165\u4e2d...", swwidth / 2, swheight / 2 - 10, Graphics.TOP | Graphics.HCENTER);
            }
            // The new game is loaded once, on the tick where wait equals 20.
            if (wait == 20) {
                CSystem_game_step = -100;
                GameStepProcess();
                InitGame();
                sound_num = 1;

                playSound(sound_num, 3);
            }
        } else if (CSystem_game_step == 4321) {
            g.setColor(0, 0, 0);
            g.fillRect(0, 0, swwidth, swheight);
            g.setColor(255, 255, 255);
            if (wait % 3 == 0) {
                g.drawString("\u8f7d\u5165\u4e2d.", swwidth / 2, swheight / 2 - 10, Graphics.TOP | Graphics.HCENTER);
            }
            if (wait % 3 == 1) {
                g.drawString(" \u8f7d\u5165\u4e2d..", swwidth / 2, swheight / 2 - 10, Graphics.TOP | Graphics.HCENTER);
            }
            if (wait % 3 == 2) {
                g.drawString("  \u8f7d\u5165\u4e2d...", swwidth / 2, swheight / 2 - 10, Graphics.TOP | Graphics.HCENTER);
            }

            if (wait == 20) {
                // restore the saved game state
                CSystem_game_step = -savedata[0];

                // The saved values are restored around the load: lives, quiz room, score and
                // weapon levels before it, position, camera and action after it, since InitGame
                // resets those to the stage start.
                heroineLife = savedata[1];
                roomNum = savedata[2];
                totalNum = savedata[3];
                lifeNum = savedata[4];
                hr.power = savedata[5];
                shtlevel_1 = savedata[12];
                shtlevel_2 = savedata[13];

                GameStepProcess();
                InitGame();
                // The hero resumes at the saved checkpoint, not at the stage start.
                hr.chtr_x = savedata[6];
                hr.chtr_y = savedata[7];
                cam_x = savedata[8];
                cam_y = savedata[9];
                heroState = savedata[10];
                hr.actState = savedata[11];

                sound_num = 1;
                playSound(sound_num, 3);

            }

        } else if (CSystem_game_step == 4234) {
            // Return-to-menu confirmation: the left soft key confirms, the right one goes back to
            // the popup.
            setcolor(255, 226, 237);
            g.fillRect(0, 0, swwidth, swheight);
            g.setColor(0, 0, 255);

            g.drawString("\u8fd4\u56de\u4e3b\u83dc\u5355", swwidth / 2, swheight / 2 - 10, Graphics.TOP | Graphics.HCENTER);
            g.drawString("\u662f", 2, swheight, Graphics.BOTTOM | Graphics.LEFT);
            g.drawString("\u5426", swwidth - 2, swheight, Graphics.BOTTOM | Graphics.RIGHT);
        } else if (CSystem_game_step == 22) {
            gl.drawNetWork1(frontgraphics);
        } else {

            // The tall stages use no shift, both while playing and while their popup shows; other
            // screens reached from those stages restore 100. In every other case the value is
            // kept.
            if (CSystem_game_step == 400 || CSystem_game_step == 1000) {
                moveGame_Y = 0;
            } else if (tempStage == 400 || tempStage == 1000) {
                if (CSystem_game_step == 5000) {
                    moveGame_Y = 0;
                } else {
                    moveGame_Y = 100;

                }

            }
        }


        // Play and popup are drawn 100 px lower on the wide stages; the matching translate at the
        // end of paint undoes it.
        if (CSystem_game_step == 100 || CSystem_game_step == 200 || CSystem_game_step == 300 || CSystem_game_step == 400 || CSystem_game_step == 1000 || CSystem_game_step == 1100 || CSystem_game_step == 5000) {
            g.translate(0, moveGame_Y);
        }

        System.out.println("CSystem_game_step==" + CSystem_game_step);


        // A pause request freezes the stage: it records which stage was running and, once wait has
        // passed 20, shows the popup as step 5000. wait is not reset on pausing, so this normally
        // happens at once.
        if (cancelState == 1) {

            switch (CSystem_game_step) {
                case 100:
                case 200:
                case 300:
                case 400:
                case 1000:
                case 1100:
                    // Only real stages are recorded, so the popup's own step does not overwrite
                    // tempStage.
                    tempStage = CSystem_game_step;
                    break;
                default:
                    break;
            }

            // Until wait passes 20 nothing is drawn, the stage is frozen, and the step is left
            // unchanged.
            if (wait > 20) {
                stop_sound(sound_num);
                CSystem_game_step = 5000;
                // The popup is drawn 30 px below the screen top, regardless of moveGame_Y.
                frontgraphics.translate(0, -moveGame_Y + 30);
                load_popup(pop_num);
                frontgraphics.translate(0, moveGame_Y - 30);

            }
        } else if (CSystem_game_step == -1) {
            // Step -1 draws over a white background through gl.
            setcolor(255, 255, 255);
            frontgraphics.fillRect(0, 0, swwidth, swheight);

            gl.DrawLogoIntro(frontgraphics);
        } else if (CSystem_game_step == 0) {
            setcolor(255, 255, 255);
            frontgraphics.fillRect(0, 0, swwidth, swheight);

            gl.draw_skt(frontgraphics);
        } else if (CSystem_game_step == 888) {
            setcolor(0, 0, 0);
            frontgraphics.fillRect(0, 0, swwidth, swheight);

            gl.drawNetWork(frontgraphics);

        } else if (CSystem_game_step == 100 || CSystem_game_step == 200 || CSystem_game_step == 300 || CSystem_game_step == 400 || CSystem_game_step == 1000 || CSystem_game_step == 1100) {
            // camera speed depends on the hero's current action
            if (hr.actState == 2 || hr.actState == 3 || hr.actState == 4 || hr.actState == 14 || hr.actState == 15
                    || hr.actState == 16 || hr.actState == 28) {
                // The camera follows slowly (2 px) during hurt and death, fast (7 px) during jumps
                // and falls, and 5 px otherwise.
                cam_dx = 2;
            } else if (hr.actState == 7 || hr.actState == 8 || hr.actState == 9 || hr.actState == 19 || hr.actState == 20
                    || hr.actState == 21) {
                cam_dx = 7;
            } else {
                cam_dx = 5;
            }
            // A dead zone keeps the camera still while the hero is 75 to 85 px from the view's
            // left edge.
            if (hr.chtr_x - cam_x < 75) {
                cam_x = (cam_x - cam_dx);
            }
            if (hr.chtr_x - cam_x > 85) {
                cam_x = (cam_x + cam_dx);
            }
            // Vertically the camera snaps so the hero stays 100 to 130 px below its top.
            if (hr.chtr_y - cam_y < 100) {
                cam_y = (hr.chtr_y - 100);
            }

            if (hr.chtr_y - cam_y > 130) {
                cam_y = (hr.chtr_y - 130);
            }

            // cam_y cannot exceed mapHeight - 200; in stage 400 (1248 px tall) the limit is 1048.
            if (cam_y > mapHeight + 20 - 220) {
                cam_y = mapHeight + 20 - 220;
            } else if (cam_y < 0) {
                cam_y = 0;
            }
            // cam_x stays between 0 and mapWidth - 240, so the view never shows beyond the map.
            if (cam_x > mapWidth - swwidth) {
                cam_x = mapWidth - swwidth;
            } else if (cam_x < 0) {
                cam_x = 0;
            }

            // The hero cannot go left of x 10 in any stage.
            if (hr.chtr_x < 10) {
                hr.chtr_x = 10;
            }
            if (CSystem_game_step == 1000 || CSystem_game_step == 1100) {
                if (hr.chtr_x > mapWidth - 10) {
                    hr.chtr_x = mapWidth - 10;
                }

                // Stages 1000 and 1100 keep the hero below y 20 except within the last screen
                // width, where the stage 1000 exit is.
                if (hr.chtr_y < 20 && hr.chtr_x < mapWidth - swwidth) {
                    hr.chtr_y = 20;
                }
            }

            // The background is drawn without the shift, then the tiles with it.
            g.translate(0, -moveGame_Y);
            drawBackMap_back();
            g.translate(0, moveGame_Y);
            // Tiles are drawn before monsters and hero, so sprites appear on top.
            drawMapTile();

            // Monsters update first, so contact checks use the hero's position from the previous
            // frame.
            NPC_Process();
            // A finished death action marks the hero removed, which starts the life-loss code
            // below.
            if ((hr.actState == 4 || hr.actState == 16) && (hr.actStep > hr.actCount - 1)) {
                hr.actState = -1;
            }

            // The ground check is skipped while rising from a jump (6, 7, 18, 19) and during the
            // form 2 moves 22 to 26 while a key is held.
            if (hr.actState != 6 && hr.actState != 7 && hr.actState != 18 && hr.actState != 19
                    && (hr.actState <= 21 || hr.actState >= 27 || keyPress != 1)) {
                HeroDownActionCondition();
            }
            // horizontal steering while falling
            if ((hr.actState == 8 || hr.actState == 9 || hr.actState == 20 || hr.actState == 21) && keyPress == 1 && (dropMove != 0)) {
                if (dropMove == -1) {
                    hr.dir = -1;
                    // Falls skip the first probe; the mid-height probe alone decides the 3 px
                    // step.
                    if (hr.actState == 8 || hr.actState == 9 || hr.actState == 20 || hr.actState == 21 || (CheckNeverPass(0, (hr.chtr_x - dropX + HrImgArea[HrAct[hr.actState][hr.actStep][0] + 1][2] + HrImgArea[HrAct[hr.actState][hr.actStep][0] + 1][4] / 2), (hr.chtr_y + hr.dy[hr.actStep] + HrImgArea[HrAct[hr.actState][hr.actStep][0] + 1][3])))) {
                        if (CheckNeverPass(0, (hr.chtr_x - dropX + HrImgArea[HrAct[hr.actState][hr.actStep][0] + 1][2] + HrImgArea[HrAct[hr.actState][hr.actStep][0] + 1][4] / 2), (hr.chtr_y + hr.dy[hr.actStep] + HrImgArea[HrAct[hr.actState][hr.actStep][0] + 1][3]
                                + HrImgArea[HrAct[hr.actState][hr.actStep][0] + 1][5] / 2))) {
                            hr.chtr_x -= dropX;
                        } else {
                            // With cell_w 16, a probe x of 37 puts the hit-box centre at
                            // (37/16+1)*16+8 = 56.
                            hr.chtr_x = ((((hr.chtr_x - dropX + HrImgArea[HrAct[hr.actState][hr.actStep][0] + 1][2] + HrImgArea[HrAct[hr.actState][hr.actStep][0] + 1][4] / 2) / cell_w + 1) * cell_w)
                                    + cell_w / 2 - HrImgArea[HrAct[hr.actState][hr.actStep][0] + 1][4] / 2 - HrImgArea[HrAct[hr.actState][hr.actStep][0] + 1][2]);
                            if (CheckNeverPass(0, (hr.chtr_x + HrImgArea[HrAct[hr.actState][hr.actStep][0] + 1][2] + HrImgArea[HrAct[hr.actState][hr.actStep][0] + 1][4] / 2), (hr.chtr_y + hr.dy[hr.actStep] + HrImgArea[HrAct[hr.actState][hr.actStep][0] + 1][3]
                                    + HrImgArea[HrAct[hr.actState][hr.actStep][0] + 1][5] / 2))) {
                                hr.chtr_y += hr.dy[hr.actStep];
                            }
                        }
                    }
                }
                if (dropMove == 1) {
                    hr.dir = 1;
                    if (hr.actState == 8 || hr.actState == 9 || hr.actState == 20 || hr.actState == 21 || CheckNeverPass(0, (hr.chtr_x + dropX + HrImgArea[HrAct[hr.actState][hr.actStep][0]][2] + HrImgArea[HrAct[hr.actState][hr.actStep][0]][4] / 2), (hr.chtr_y + hr.dy[hr.actStep] + HrImgArea[HrAct[hr.actState][hr.actStep][0]][3]))) {
                        if (CheckNeverPass(0, (hr.chtr_x + dropX + HrImgArea[HrAct[hr.actState][hr.actStep][0]][2] + HrImgArea[HrAct[hr.actState][hr.actStep][0]][4] / 2), (hr.chtr_y + hr.dy[hr.actStep] + HrImgArea[HrAct[hr.actState][hr.actStep][0]][3]
                                + HrImgArea[HrAct[hr.actState][hr.actStep][0]][5] / 2))) {
                            // A clear path moves the hero 3 px right.
                            hr.chtr_x += dropX;
                        } else {
                            // Blocked on the right, the hitbox centre snaps 8 px left of the cell:
                            // a probe of 37 gives 32 - 8 = 24.
                            hr.chtr_x = ((((hr.chtr_x + dropX + HrImgArea[HrAct[hr.actState][hr.actStep][0]][2] + HrImgArea[HrAct[hr.actState][hr.actStep][0]][4] / 2) / cell_w) * cell_w)
                                    - cell_w / 2 - HrImgArea[HrAct[hr.actState][hr.actStep][0]][4] / 2 - HrImgArea[HrAct[hr.actState][hr.actStep][0]][2]);
                            if (CheckNeverPass(0, (hr.chtr_x + HrImgArea[HrAct[hr.actState][hr.actStep][0]][2] + HrImgArea[HrAct[hr.actState][hr.actStep][0]][4] / 2), (hr.chtr_y + hr.dy[hr.actStep] + HrImgArea[HrAct[hr.actState][hr.actStep][0]][3]
                                    + HrImgArea[HrAct[hr.actState][hr.actStep][0]][5] / 2))) {
                                hr.chtr_y += hr.dy[hr.actStep];
                            }
                        }
                    }
                }
            }


            // Score popups are drawn before the hero, the hero before shots, and the HUD last so
            // it covers everything.
            drawItemScore();
            HeroDrawChtrAction();
            shootProcess();

            // HUD and fade-in go on top of the game layers.
            drawBackMap_front();

            // The hit cooldown lasts 30 frames, 2.4 s at the default 80 ms per frame.
            if (hrAttCnt > 0) {
                hrAttCnt++;
                if (hrAttCnt > 30) {
                    hrAttCnt = 0;
                }
            }

            // Spawn protection lasts 50 frames from InitGame or a respawn.
            if (startCount > 0) {
                startCount++;
                if (startCount > 50) {
                    startCount = 0;
                }
            }

            // hero died or fell out of the map
            if (hr.actState == -1 || hr.chtr_y > mapHeight) {
                startCount = 0;
                hr.bloodDecrease = 1;
                // lifeCondition makes the life loss happen once, even though this block runs every
                // frame until the respawn.
                if (lifeCondition == 0) {
                    heroineLife -= 1;
                    lifeCondition = 1;
                }

                // With no lives left, the score enters the ranking and the game-over screen
                // starts.
                if (heroineLife < 1) {
                    saveGame(0, 1);
                    CSystem_game_step = 6000;

                } else {

                    // The hero respawns after 21 frames at the last checkpoint with full power and
                    // both weapons back at level 0. Monsters and the map are left as they were.
                    tempCount++;
                    if (tempCount > 20) {
                        tempCount = 0;
                        lifeCondition = 0;
                        hr.dir = 1;
                        hr.power = 5;
                        hrAttCnt = 0;
                        hrShtKnd = 0;
                        shtlevel_1 = 0;
                        shtlevel_2 = 0;

                        // The camera returns to where it was at the checkpoint.
                        cam_x = lastCam_x;
                        cam_y = lastCam_y;
                        hr.chtr_x = lastHr_x;
                        hr.chtr_y = lastHr_y;
                        hr.actState = lastHeroActState;
                        heroState = lastHeroState;

                        // Each stage resets the map size and restarts the resume action.
                        switch (CSystem_game_step) {
                            case 100:
                                mapWidth = tile_w * cell_w;
                                mapHeight = tile_h * cell_h;
                                HeroInitAction();
                                break;
                            case 200:

                                mapWidth = tile_w * cell_w;
                                mapHeight = tile_h * cell_h;
                                HeroInitAction();
                                break;
                            case 300:
                                mapWidth = tile_w * cell_w;
                                mapHeight = tile_h * cell_h;
                                HeroInitAction();
                                break;
                            case 400:
                                mapWidth = tile_w * cell_w;
                                mapHeight = tile_h * cell_h;
                                HeroInitAction();
                                break;
                            case 1000:
                                mapWidth = tile_w * cell_w;
                                mapHeight = tile_h * cell_h;
                                HeroInitAction();
                                break;
                            case 1100:
                                mapWidth = tile_w * cell_w;
                                mapHeight = tile_h * cell_h;
                                HeroInitAction();
                                break;
                            default:
                                break;
                        }


                        // The respawn starts another round of blinking protection.
                        startCount++;
                    }

                }
            }

            // Stages 100 to 400 end when the hero walks past the right edge of the map.
            if ((CSystem_game_step == 100 || CSystem_game_step == 200 || CSystem_game_step == 300 || CSystem_game_step == 400) && hr.chtr_x > mapWidth) {
                loadingtempStage = CSystem_game_step;
                CSystem_game_step = 1111;
            } else if ((CSystem_game_step == 1000 && hr.chtr_x >= mapWidth - swwidth) && hr.chtr_y < 10) {
                // Stage 1000 ends at the top of its last screen width: x >= mapWidth - 240 and y <
                // 10.
                loadingtempStage = CSystem_game_step;
                CSystem_game_step = 1111;
            }

            // stageEnd is set only by the stage 1100 sequence in NPC_Process. It follows the same
            // next-stage mapping as step 1111, but without a loading screen.
            if (stageEnd == 1) {
                stop_sound(sound_num);
                stageEnd = 0;
                bossDeathCount = 0;

                if (CSystem_game_step == 100) {
                    CSystem_game_step = -200;
                } else if (CSystem_game_step == 200) {
                    CSystem_game_step = -300;
                } else if (CSystem_game_step == 300) {
                    CSystem_game_step = -400;
                } else if (CSystem_game_step == 400) {
                    CSystem_game_step = -1000;
                } else if (CSystem_game_step == 1000) {
                    CSystem_game_step = -1100;
                } else if (CSystem_game_step == 1100) {
                    saveGame(0, 1);
                    CSystem_game_step = 596;
                }
                // Load and build for the next stage, as in the 1111 screen.
                GameStepProcess();

                InitGame();
                if (CSystem_game_step == 2) {
                    sound_num = 0;
                } else {
                    sound_num = 1;
                }
                stop_sound(0);
                playSound(sound_num, 3);
            }
        } else if (CSystem_game_step == 3000) {
            // shop / quiz screen
            for (int i = 0; i < 8; i++) {
                // 8 x 9 tiles of 32 px cover the quiz background from y 20.
                for (int j = 0; j < 9; j++) {
                    drawImages(shopImg[0], -8 + i * 32, 20 + j * 32, 0);
                }
            }
            // Frame strips along the top and bottom, five of 48 px each.
            for (int i = 0; i < 5; i++) {
                drawImages(shopImg[1], i * 48, 0, 0);
                drawImages(shopImg[2], i * 48, swheight - 28, 0);
            }
            setcolor(255, 255, 255);
            // Two rounded boxes: the question area and the answer area below it.
            frontgraphics.fillRoundRect(10, 30 + Round_y, 120 + Round_x, 90, 20, 20);
            setcolor(255, 226, 237);
            frontgraphics.fillRoundRect(15, 35 + Round_y, 110 + Round_x, 80, 10, 10);
            setcolor(255, 255, 255);
            frontgraphics.fillRoundRect(10, 120 + Round_y, 120 + Round_x, 80, 20, 20);
            setcolor(255, 226, 237);
            frontgraphics.fillRoundRect(15, 125 + Round_y, 110 + Round_x, 70, 10, 10);
            // The keeper animates through frames 12, 11, 13, 11, each shown for two ticks.
            if (timerCount / 2 % 4 == 0) {
                drawImages(shopImg[12], swwidth - 45, 60, 0);
            } else if (timerCount / 2 % 4 == 1) {
                drawImages(shopImg[11], swwidth - 45, 60, 0);
            } else if (timerCount / 2 % 4 == 2) {
                drawImages(shopImg[13], swwidth - 45, 60, 0);
            } else if (timerCount / 2 % 4 == 3) {
                drawImages(shopImg[11], swwidth - 45, 60, 0);
            }
            // The cursor moves 25 px per answer row.
            drawImages(shopImg[6], swwidth - 40 - 3, 130 + SolveSelect * 25, 0);
            drawImages(shopImg[3], swwidth - 40 - 3 + 16, 132 + SolveSelect * 25, 0);
            drawImages(shopImg[4], swwidth - 40, 132, 0);
            drawImages(shopImg[5], swwidth - 40, 157, 0);
            load_Question(roomNum, queNum);
            // After answering, a frame shows the verdict: image 10 for the third correct answer, 8
            // for other correct answers, 9 for a wrong one.
            if (OkState != 0) {
                drawImages(shopImg[7], swwidth - 42, 38);
                if (OkState == 1) {
                    if (queNum == 2) {
                        drawImages(shopImg[10], swwidth - 36, 43);
                    } else {
                        drawImages(shopImg[8], swwidth - 36, 43);
                    }
                } else if (OkState == -1) {
                    drawImages(shopImg[9], swwidth - 36, 43);
                }
            }
            // The verdict stays up for 10 frames before the quiz moves on.
            if (viewCnt > 0) {
                viewCnt++;
                if (viewCnt > 10) {
                    viewCnt = 0;
                    // A correct answer moves to the next question of the same set.
                    if (OkState == 1) {
                        queNum++;
                        OkState = 0;
                        SolveSelect = 0;
                        // After the third correct answer the set advances, the tile is cleared,
                        // iScore[9] (5000) is paid and play resumes.
                        if (queNum > 2) {
                            queNum = 0;
                            roomNum++;
                            // Six answer strings per set: 60 strings give 10 sets, roomNum 0 to 9.
                            if (roomNum > String_Answer.length / 6 - 1) {
                                roomNum = 0;
                            }
                            // Clearing the cell stops the hero from entering the quiz again at
                            // once.
                            m_mapdata[shopTile_x][shopTile_y] = 0;
                            InitItemScore(shopTile_x * cell_w, shopTile_y * cell_h, shopScore);
                            totalNum += iScore[shopScore];
                            lifeNum += iScore[shopScore];
                            if (lifeNum > lifeNumLimit) {
                                lifeNum = 0;
                                heroineLife++;
                                if (heroineLife > 5) {
                                    heroineLife = 5;
                                }
                            }
                            shopScore = 0;
                            if (heroState == 0 || heroState == 2) {
                                hr.actState = 0;
                            } else if (heroState == 1) {
                                hr.actState = 12;
                            }
                            HeroInitAction();
                            CSystem_game_step = beforeShopStage;
                        }
                    } else if (OkState == -1) {
                        // A wrong answer ends the quiz: the set advances and only the score
                        // already earned is paid, 1000 after one correct answer.
                        queNum = 0;
                        OkState = 0;
                        SolveSelect = 0;
                        roomNum++;
                        if (roomNum > String_Answer.length / 6 - 1) {
                            roomNum = 0;
                        }
                        m_mapdata[shopTile_x][shopTile_y] = 0;
                        InitItemScore(shopTile_x * cell_w, shopTile_y * cell_h, shopScore);
                        totalNum += iScore[shopScore];
                        lifeNum += iScore[shopScore];
                        if (lifeNum > lifeNumLimit) {
                            lifeNum = 0;
                            heroineLife++;
                            if (heroineLife > 5) {
                                heroineLife = 5;
                            }
                        }
                        shopScore = 0;
                        if (heroState == 0 || heroState == 2) {
                            hr.actState = 0;
                        } else if (heroState == 1) {
                            hr.actState = 12;
                        }
                        HeroInitAction();
                        CSystem_game_step = beforeShopStage;
                    }
                }
            }
        } else if (CSystem_game_step == 1) {
            load_title();
        } else if (CSystem_game_step == 2) {
            load_menu(menu_num);
        } else if (CSystem_game_step == 33) {
            sound_option(s_option, speed);
        } else if (CSystem_game_step == 3333) {
            sound_option(s_option, speed);
        } else if (CSystem_game_step == 3) {
            play_option(OPTIONSELECT);
        } else if (CSystem_game_step == 4) {
            load_help(help_p);
        } else if (CSystem_game_step == 5004) {
            load_help(help_p);
        } else if (CSystem_game_step == 5) {
            load_about(about_p);
        } else if (CSystem_game_step == 20) {
            // Message shown when there is no save or no ranking; any confirming key returns to the
            // menu.
            CALL = false;
            setcolor(255, 226, 237);
            frontgraphics.fillRect(0, 0, swwidth, swheight);
            setcolor(0, 0, 255);
            frontgraphics.drawString("\u6ca1\u6709\u4fdd\u5b58\u7684\u6570\u636e.", swwidth / 2, swheight / 2, Graphics.TOP | Graphics.HCENTER);
            right_bottom(frontgraphics);
        } else if (CSystem_game_step == 30) {
            // high score list
            CALL = false;
            setcolor(255, 226, 237);
            frontgraphics.fillRect(0, 0, swwidth, swheight);
            setcolor(255, 0, 0);
            frontgraphics.drawString("\u6392\u884c\u699c", swwidth / 2, 20, Graphics.TOP | Graphics.HCENTER);
            setcolor(0, 0, 255);
            // Up to seven stored scores are listed; empty slots (0) are skipped.
            for (int i = 0; i < 7; i++) {
                if (savedata[saveCount + i] != 0) {
                    frontgraphics.drawString((i + 1) + ".  " + savedata[saveCount + i], 50, 45 + 22 * i, Graphics.TOP | Graphics.LEFT);
                }
            }
            right_bottom(frontgraphics);
        } else if (CSystem_game_step == 10) {
            CALL = false;
            setcolor(255, 226, 237);
            frontgraphics.fillRect(0, 0, swwidth, swheight);
            setcolor(0, 0, 255);
            drawStageTalk(0);
            // The opening text rises 2 px per frame from the bottom of the screen.
            gMesNum += 2;
            // At offset 320 the first line reaches y 0; the text is then held for 21 frames before
            // loading starts.
            if (gMesNum > 320) {
                gMesNum = 320;
                talkStep++;
                if (talkStep > 20) {
                    gMesNum = 0;
                    talkStep = 0;
                    talkIndex = 0;
                    CSystem_game_step = 1234;
                    wait = 0;
                }
            }
        } else if (CSystem_game_step == 596) {
            // ending talk, then back to the title
            setcolor(255, 226, 237);
            frontgraphics.fillRect(0, 0, swwidth, swheight);
            setcolor(0, 0, 255);
            drawStageTalk(1);
            // The ending text rises 1 px per frame and stops at offset 180.
            gMesNum++;
            if (gMesNum > 180) {
                gMesNum = 180;
                talkStep++;
                // After 31 held frames everything resets and the menu loads.
                if (talkStep > 30) {
                    gMesNum = 0;
                    talkStep = 0;
                    talkIndex = 0;
                    cancelState = 0;
                    stop_sound(sound_num);
                    repeatCondition = 0;
                    hr = null;
                    hr = new CHero();
                    menu_num = 0;
                    heroineLife = 5;
                    lifeCondition = 0;
                    hrShtKnd = 0;
                    shtlevel_1 = 0;
                    shtlevel_2 = 0;
                    tempCount = 0;
                    mosaicCount = 0;
                    bossDeathCount = 0;
                    stageEnd = 0;
                    // -2 loads the menu frames and turns into step 2.
                    CSystem_game_step = -2;
                    GameStepProcess();
                    sound_num = 0;
                    playSound(sound_num, 3);
                }
            }
        } else if (CSystem_game_step == 6000) {
            // Game over covers the screen with growing pink squares; from size 16 they close every
            // gap.
            mosaicCount++;
            // Squares are centred on a 16 px grid of 16 x 21 points.
            draw_mosaic_a(0, 0, 16, 16, 16, 21, mosaicCount, mosaicCount, 255, 226, 237);
            setcolor(0, 0, 0);
            // The text is centred using the current font's width.
            frontgraphics.drawString("\u6e38\u620f\u7ed3\u675f",
                    (swwidth - getStringWidth("\u6e38\u620f\u7ed3\u675f")) / 2, swheight / 2, 0);
        }


        // timerCount drives blinking (odd or even) and the every-fifth-tick firing checks.
        timerCount++;

        // It wraps from 200 to 0, so two even values come in a row at the wrap.
        if (timerCount > 200) {
            timerCount = 0;
        }

        // Undoes the shift applied at the top for the same steps.
        if (CSystem_game_step == 100 || CSystem_game_step == 200 || CSystem_game_step == 300 || CSystem_game_step == 400 || CSystem_game_step == 1000 || CSystem_game_step == 1100 || CSystem_game_step == 5000) {
            g.translate(0, -moveGame_Y);
        }
    }
    /**
     * Creates a MIDI player for slot 0 or slot 1 from its resource; other values change nothing.
     * Errors are swallowed and leave the slot as it was.
     */
    public final void load_Sounds( int s )
    {
        try{
           switch( s )
           {
            case 0:
               mPlayer[0] = Manager.createPlayer( getClass().getResourceAsStream("/res/Sound/start.mid"), "audio/midi");
               break;
            case 1:
               mPlayer[1] = Manager.createPlayer( getClass().getResourceAsStream("/res/Sound/game.mid"), "audio/midi");
               break;
           }
        }
        catch(Exception e){}
    }

    /**
     * Recreates the track's player each time, loops it endlessly and starts it at volume * 20 on
     * the 0 to 100 scale, so 3 gives 60. Does nothing while sound is off; any failure is ignored.
     */
    public final void playSound( int s,int volume )
    {
        if(s_option==1)
        {
            load_Sounds( s );
            try{
                // -1 loops without end.
                mPlayer[s].setLoopCount(-1);
                mPlayer[s].prefetch();
                VolumeControl vc = (VolumeControl)mPlayer[s].getControl("VolumeControl");
                // The volume control is looked up only after prefetch, once the player is ready.
                vc.setLevel(20*volume);
                mPlayer[s].start();
            }
            catch (Exception pe)
            {
            }
        }
    }
    /**
     * Closes the slot's player, which cannot be restarted; playSound creates a fresh one. While
     * sound is off it does nothing, so turning sound off must stop the track first.
     */
    public final void stop_sound(int s)
    {
        if(s_option==1)
        {

            try{
                // The closed player stays in the slot until playSound replaces it.
                if ( mPlayer[s] != null ) mPlayer[s].close();
            }
            catch(Exception e){}
        }
    }

   /**
    * Labels indexed by s_option.
    */
   String ss[]={"关","开"};

   public void sound_option(int s_state,int speed)
   {
      this.speed=speed;
      setcolor(255,226,237);
      frontgraphics.fillRect(0,0,swwidth,swheight);
      if(OPTIONSELECT==SOUND)
      {
          if(s_state==1)
          {
              setcolor(0,0,255);
              frontgraphics.drawString("声 音",swwidth/2-60,swheight/2-30,0);
              frontgraphics.drawString(">",swwidth/2+40,swheight/2-30,0);
              frontgraphics.drawString(ss[s_state],swwidth/2+53,swheight/2-30,0);
              frontgraphics.drawString("<",swwidth/2+78,swheight/2-30,0);
              frontgraphics.drawString("速 度",swwidth/2-60,swheight/2+30,0);
              frontgraphics.drawString(""+speed+"",swwidth/2+60,swheight/2+30,0);
          }
          else
          {
              setcolor(0,0,255);
              frontgraphics.drawString("声 音",swwidth/2-60,swheight/2-30,0);
              frontgraphics.drawString(">",swwidth/2+40,swheight/2-30,0);
              frontgraphics.drawString(ss[s_state],swwidth/2+53,swheight/2-30,0);
              frontgraphics.drawString("<",swwidth/2+78,swheight/2-30,0);
              frontgraphics.drawString("速 度",swwidth/2-60,swheight/2+30,0);
              frontgraphics.drawString(""+speed+"",swwidth/2+60,swheight/2+30,0);
          }
      }
      else if(OPTIONSELECT==SPEED)
      {
          setcolor(0,0,255);
          frontgraphics.drawString("声 音",swwidth/2-60,swheight/2-30,0);
          frontgraphics.drawString(ss[s_state],swwidth/2+53,swheight/2-30,0);
          frontgraphics.drawString("速 度",swwidth/2-60,swheight/2+30,0);
          frontgraphics.drawString(">",swwidth/2+50,swheight/2+30,0);
          frontgraphics.drawString(""+speed+"",swwidth/2+60,swheight/2+30,0);
          frontgraphics.drawString("<",swwidth/2+70,swheight/2+30,0);
      }
      right_bottom(frontgraphics);
   }

   public void play_option(int OPTIONSELECT)
   {
      if(OPTIONSELECT==SOUND)
      {
          setcolor(255,226,237);
          frontgraphics.fillRect(0,0,swwidth,swheight);
          setcolor(0,0,255);
          frontgraphics.drawString( ">" ,swwidth/2-40,swheight/2+30,0);
          frontgraphics.drawString(  "声音设置" ,swwidth/2-30,swheight/2+30,0);
          frontgraphics.drawString(  "<" ,swwidth/2+30,swheight/2+30,0);
          frontgraphics.drawString(  "速度设置" ,swwidth/2-30,swheight/2-30,0);
      }
      else
      {
          setcolor(255,226,237);
          frontgraphics.fillRect(0,0,swwidth,swheight);
          setcolor(0,0,255);
          frontgraphics.drawString(  "声音设置" ,swwidth/2-30,swheight/2+30,0);
          frontgraphics.drawString( ">" ,swwidth/2-40,swheight/2-30,0);
          frontgraphics.drawString(  "速度设置" ,swwidth/2-30,swheight/2-30,0);
          frontgraphics.drawString(  "<" ,swwidth/2+30,swheight/2-30,0);
      }
      right_bottom(frontgraphics);
   }
/////////////////////////////////////////////////////////////////////////////////////////////////
   static final byte ALIGN_LEFT=0;           //left justified
   static final byte ALIGN_HCENTER=1;        //horizontally centered
   static final byte ALIGN_RIGHT=2;          //right justified
   static final byte ALIGN_TOP=0;            //top-justified
   static final byte ALIGN_VCENTER=4;        //vertically centered
   static final byte ALIGN_BOTTOM=8;         //bottom-justified


    byte[] solve =
            {1, 0, 0,
                    1, 0, 0,
                    1, 1, 0,
                    1, 0, 0,
                    1, 0, 0,
                    0, 1, 0,
                    1, 0, 1,
                    0, 1, 0,
                    0, 1, 1,
                    1, 0, 1,};


    public void keyPressed(int keyCode) {
        System.out.println("tempStage:" + tempStage);

        if (CALL) {
            if (keyCode == KEY_CENTER) {
                Called();
                if (CSystem_game_step == 5000) {
                    cancelState = 0;
                    CSystem_game_step = tempStage;
                    drawBackMap_back();
                    frontgraphics.translate(0, moveGame_Y);
                    drawMapTile();
                    NPC_Process();
                    HeroDownActionCondition();
                    drawItemScore();
                    HeroDrawChtrAction();
                    shootProcess();
                    drawBackMap_front();
                    cancelState = 1;
                    CSystem_game_step = 5000;
                    frontgraphics.translate(0, -moveGame_Y);

                }
            }
        } else {
            switch (CSystem_game_step) {


                case -1:
                    gl.LOGOINTRO_KEYPRESS(keyCode);
                    // From the logo, KEY_SOFTL enters the menu with sound on and KEY_SOFTR with
                    // sound off.
                    if (keyCode == KEY_SOFTL) {
                        menu_num = 0;
                        CSystem_game_step = 0;
                        s_option = 1;
                    } else if (keyCode == KEY_SOFTR) {
                        menu_num = 0;
                        CSystem_game_step = 0;
                        s_option = 0;
                    }
                    break;
                case 1:
                    if (keyCode == KEY_CENTER) {
                        CSystem_game_step = 2;
                    }
                    // releaseskt runs on every key here, not only on KEY_CENTER.
                    gl.releaseskt();
                    break;

                case 2:
                    wait = 0;
                    // Arrow codes are paired with the digit keys 2, 8, 4, 6 and 5, so both act
                    // alike.
                    if (keyCode == KEY_DOWN || keyCode == KEY_NUM8) {
                        menu_num = ((menu_num + 1) % 8);
                    } else if (keyCode == KEY_UP || keyCode == KEY_NUM2) {
                        menu_num = ((8 + menu_num - 1) % 8);
                    } else if (keyCode == KEY_CENTER || keyCode == KEY_NUM5) {
                        switch (menu_num) {
                            case 0:
                                stop_sound(sound_num);
                                loadConfig(savedata, 21);
                                if (savedata[0] != 100 && savedata[0] != 200
                                        && savedata[0] != 300 && savedata[0] != 400 && savedata[0] != 1000 && savedata[0] != 1100) {
                                    CSystem_game_step = 10;
                                    stop_sound(sound_num);
                                    repeatCondition = 0;
                                    totalNum = 0;
                                } else {
                                    CSystem_game_step = 2000;
                                }
                                break;
                            case 2:
                                stop_sound(sound_num);
                                gl.loadNetWork();
                                CSystem_game_step = 22;
                                break;
                            case 7:
                                stop_sound(sound_num);
                                gl.loadNetWork();
                                CSystem_game_step = 888;
                                break;
                            case 1:
                                stop_sound(sound_num);
                                repeatCondition = 0;
                                loadConfig(savedata, 21);
                                if (savedata[0] != 100 && savedata[0] != 200
                                        && savedata[0] != 300 && savedata[0] != 400 && savedata[0] != 1000 && savedata[0] != 1100) {
                                    CSystem_game_step = 20;
                                } else {
                                    CSystem_game_step = 4321;
                                }
                                break;
                            case 3:
                                stop_sound(sound_num);
                                CSystem_game_step = 33;
                                break;
                            case 4:
                                stop_sound(sound_num);
                                loadConfig(savedata, 21);
                                int rSum = 0;
                                for (int i = 0; i < 7; i++) {
                                    rSum = rSum + savedata[saveCount + i];
                                }
                                if (rSum == 0) {
                                    CSystem_game_step = 20;
                                } else {
                                    CSystem_game_step = 30;
                                }
                                break;
                            case 5:
                                help_p = 1;
                                stop_sound(sound_num);
                                CSystem_game_step = 4;
                                break;
                            case 6:
                                about_p = 1;
                                stop_sound(sound_num);
                                CSystem_game_step = 5;
                                break;

                        }
                    }

                    break;

                case 4:
                    if (keyCode == KEY_SOFTR) {
                        stop_sound(sound_num);
                        sound_num = 0;
                        playSound(sound_num, 3);

                        CSystem_game_step = 2;
                    }
                    if (keyCode == KEY_RIGHT || keyCode == KEY_NUM6) {
                        if (help_p < 3) {
                            help_p++;
                        }
                    } else if (keyCode == KEY_LEFT || keyCode == KEY_NUM4) {
                        if (help_p > 1) {
                            help_p--;
                        }
                    }
                    break;

                case 5: {
                    if (keyCode == KEY_SOFTR) {
                        stop_sound(sound_num);
                        sound_num = 0;
                        playSound(sound_num, 3);
                        CSystem_game_step = 2;
                    }
                    if (keyCode == KEY_RIGHT || keyCode == KEY_NUM6) {
                        if (about_p < 3) {
                            about_p++;
                        }
                    } else if (keyCode == KEY_LEFT || keyCode == KEY_NUM4) {
                        if (about_p > 1) {
                            about_p--;
                        }
                    }
                    break;
                }
                case 10:
                    if (keyCode == KEY_CENTER || keyCode == KEY_NUM5) {
                        if (gMesNum >= 320) {
                            break;
                        }
                        talkStep = 0;
                        talkIndex = 0;
                        CSystem_game_step = 1234;
                        gMesNum = 0;
                        wait = 0;
                        break;
                    }
                    break;
                case 20:
                    if (keyCode == KEY_CENTER || keyCode == KEY_NUM5 || keyCode == KEY_SOFTR) {
                        stop_sound(sound_num);
                        sound_num = 0;
                        playSound(sound_num, 3);

                        CSystem_game_step = 2;
                    }
                    break;
                case 30:
                    if (keyCode == KEY_SOFTR) {
                        stop_sound(sound_num);
                        sound_num = 0;
                        playSound(sound_num, 3);

                        CSystem_game_step = 2;
                    }
                    break;
                case 22:
                    gl.keyNetWork1(keyCode);
                    break;
                case 888:
                    gl.keyNetWork(keyCode);
                    break;
                case 2000:
                    // KEY_SOFTL overwrites the save with saveGame(0, 0) and starts a new game.
                    // loadConfig then reloads savedata from that write.
                    if (keyCode == KEY_SOFTL) {
                        CSystem_game_step = 10;
                        saveGame(0, 0);
                        repeatCondition = 0;
                        totalNum = 0;
                        loadConfig(savedata, 21);

                    } else if (keyCode == KEY_SOFTR) {
                        CSystem_game_step = 2;
                        playSound(sound_num, 3);
                    }
                    break;
                case 33:
                    switch (OPTIONSELECT) {
                        case 321:
                            if (keyCode == KEY_LEFT || keyCode == KEY_NUM4) {

                                if (--speed < 1) {
                                    speed = 6;
                                }
                                MAIN_SLEEP = 55 +
                                        (6 - speed) * 15;
                            } else if (keyCode == KEY_RIGHT || keyCode == KEY_NUM6) {
                                if (++speed > 6) {
                                    speed = 1;
                                }
                                MAIN_SLEEP = 55 +
                                        (6 - speed) * 15;
                            } else if (keyCode == KEY_SOFTR) {

                                stop_sound(sound_num);
                                sound_num = 0;
                                playSound(sound_num, 3);
                                CSystem_game_step = 2;
                            }
                            else if (keyCode == KEY_UP || keyCode == KEY_NUM2 ||
                                    keyCode == KEY_DOWN || keyCode == KEY_NUM8) {
                                if (OPTIONSELECT == SOUND) {
                                    OPTIONSELECT = SPEED;
                                } else {
                                    OPTIONSELECT = SOUND;
                                }
                                break;
                            }
                            break;
                        case 123:
                            if (keyCode == KEY_LEFT || keyCode == KEY_NUM4 ||
                                    keyCode == KEY_RIGHT || keyCode == KEY_NUM6) {
                                if (s_option == 1) {
                                    stop_sound(sound_num);
                                    s_option = 0;
                                } else {
                                    s_option = 1;
                                }
                                break;
                            } else if (keyCode == KEY_UP || keyCode == KEY_NUM2 ||
                                    keyCode == KEY_DOWN || keyCode == KEY_NUM8) {
                                if (OPTIONSELECT == SOUND) {
                                    OPTIONSELECT = SPEED;
                                } else {
                                    OPTIONSELECT = SOUND;
                                }
                                break;
                            } else if (keyCode == KEY_SOFTR) {
                                stop_sound(sound_num);
                                sound_num = 0;
                                playSound(sound_num, 3);

                                CSystem_game_step = 2;
                            }
                            break;
                    }
                    break;
                case 100:
                case 200:
                case 300:
                case 400:
                case 1000:
                case 1100:
                {
                    if ((keyCondition == 0) && (hr.actState == 8 || hr.actState == 9
                            || hr.actState == 20 || hr.actState == 21 || hr.actState == 27
                            || hr.actState == 28)) {
                        if (keyCode == KEY_CENTER || keyCode == KEY_NUM5) {
                            if ((heroState == 0 || heroState == 2)
                                    && shtCtrl[HeroGetShtIndx(hrShtKnd) + 2] + 1 <= shtCtrl[HeroGetShtIndx(hrShtKnd) + 1]) {
                                keyPress = 1;
                                shootCreate(0, hrShtKnd, hr.chtr_x, hr.chtr_y, hr.dir);
                                hr.actState = 11;
                                HeroInitAction();
                            }
                        } else if (keyCode == KEY_LEFT || keyCode == KEY_NUM4 || keyCode == KEY_NUM1) {
                            keyPress = 1;
                            hr.dir = -1;
                            if (heroState == 0 || heroState == 1) {
                                dropMove = -1;
                                dropX = 3;
                                if (hr.actState == 8 || hr.actState == 9
                                        || hr.actState == 20 || hr.actState == 21
                                        || CheckNeverPass(0,
                                        hr.chtr_x - dropX + HrImgArea[HrAct[hr.actState][hr.actStep][0] + 1][2] + HrImgArea[HrAct[hr.actState][hr.actStep][0] + 1][4] / 2
                                        , hr.chtr_y + hr.dy[hr.actStep] + HrImgArea[HrAct[hr.actState][hr.actStep][0] + 1][3])) {
                                    if (CheckNeverPass(0,
                                            hr.chtr_x - dropX + HrImgArea[HrAct[hr.actState][hr.actStep][0] + 1][2] + HrImgArea[HrAct[hr.actState][hr.actStep][0] + 1][4] / 2
                                            , hr.chtr_y + hr.dy[hr.actStep] + HrImgArea[HrAct[hr.actState][hr.actStep][0] + 1][3] + HrImgArea[HrAct[hr.actState][hr.actStep][0] + 1][5] / 2)) {
                                        hr.chtr_x -= dropX;
                                    } else {
                                        hr.chtr_x = ((hr.chtr_x - dropX + HrImgArea[HrAct[hr.actState][hr.actStep][0] + 1][2] + HrImgArea[HrAct[hr.actState][hr.actStep][0] + 1][4] / 2) / cell_w + 1) * cell_w + cell_w / 2 - HrImgArea[HrAct[hr.actState][hr.actStep][0] + 1][4] / 2 - HrImgArea[HrAct[hr.actState][hr.actStep][0] + 1][2];
                                        if (CheckNeverPass(0,
                                                hr.chtr_x + HrImgArea[HrAct[hr.actState][hr.actStep][0] + 1][2] + HrImgArea[HrAct[hr.actState][hr.actStep][0] + 1][4] / 2
                                                , hr.chtr_y + hr.dy[hr.actStep] + HrImgArea[HrAct[hr.actState][hr.actStep][0] + 1][3] + HrImgArea[HrAct[hr.actState][hr.actStep][0] + 1][5] / 2)) {
                                            hr.chtr_y += hr.dy[hr.actStep];
                                        }
                                    }
                                }
                            } else if (heroState == 2) {
                                if (keyCode == KEY_LEFT || keyCode == KEY_NUM4) {
                                    hr.actState = 22;
                                } else {
                                    hr.actState = 24;
                                }
                                HeroInitAction();
                            }
                        } else if (keyCode == KEY_RIGHT || keyCode == KEY_NUM6 || keyCode == KEY_NUM3) {
                            keyPress = 1;
                            hr.dir = 1;
                            if (heroState == 0 || heroState == 1) {
                                dropMove = 1;
                                dropX = 3;
                                if (hr.actState == 8 || hr.actState == 9
                                        || hr.actState == 20 || hr.actState == 21
                                        || CheckNeverPass(0,
                                        hr.chtr_x + dropX + HrImgArea[HrAct[hr.actState][hr.actStep][0]][2] + HrImgArea[HrAct[hr.actState][hr.actStep][0]][4] / 2
                                        , hr.chtr_y + hr.dy[hr.actStep] + HrImgArea[HrAct[hr.actState][hr.actStep][0]][3])) {
                                    if (CheckNeverPass(0,
                                            hr.chtr_x + dropX + HrImgArea[HrAct[hr.actState][hr.actStep][0]][2] + HrImgArea[HrAct[hr.actState][hr.actStep][0]][4] / 2
                                            , hr.chtr_y + hr.dy[hr.actStep] + HrImgArea[HrAct[hr.actState][hr.actStep][0]][3] + HrImgArea[HrAct[hr.actState][hr.actStep][0]][5] / 2)) {
                                        hr.chtr_x += dropX;
                                    } else {
                                        hr.chtr_x = (hr.chtr_x + dropX + HrImgArea[HrAct[hr.actState][hr.actStep][0]][2] + HrImgArea[HrAct[hr.actState][hr.actStep][0]][4] / 2) / cell_w * cell_w - cell_w / 2 - HrImgArea[HrAct[hr.actState][hr.actStep][0]][4] / 2 - HrImgArea[HrAct[hr.actState][hr.actStep][0]][2];
                                        if (CheckNeverPass(0,
                                                hr.chtr_x + HrImgArea[HrAct[hr.actState][hr.actStep][0]][2] + HrImgArea[HrAct[hr.actState][hr.actStep][0]][4] / 2
                                                , hr.chtr_y + hr.dy[hr.actStep] + HrImgArea[HrAct[hr.actState][hr.actStep][0]][3] + HrImgArea[HrAct[hr.actState][hr.actStep][0]][5] / 2)) {
                                            hr.chtr_y += hr.dy[hr.actStep];
                                        }
                                    }
                                }
                            } else if (heroState == 2) {
                                if (keyCode == KEY_RIGHT || keyCode == KEY_NUM6) {
                                    hr.actState = 22;
                                } else {
                                    hr.actState = 24;
                                }
                                HeroInitAction();
                            }
                        } else if (keyCode == KEY_UP || keyCode == KEY_NUM2) {
                            if (heroState == 2) {
                                keyPress = 1;
                                hr.actState = 23;

                                HeroInitAction();
                            }

                        } else if (keyCode == KEY_POUND) {
                            if (hrShtKnd == 0) {
                                hrShtKnd = 1;
                            } else if (hrShtKnd == 1) {
                                hrShtKnd = 0;
                            }
                        } else if (keyCode == KEY_SOFTL) {
                            pop_num = 0;
                            // KEY_SOFTL requests the pause menu: pop_num returns to the first
                            // entry and cancelState becomes 1.
                            cancelState = 1;
                        }
                    } else if ((keyCondition == 0) &&
                            (hr.actState == 0 || hr.actState == 1 || hr.actState == 5 || hr.actState == 12
                                    || hr.actState == 13 || hr.actState == 17
                                    || (hr.actState > 21 && hr.actState < 27))) {
                        if (keyCode == KEY_CENTER || keyCode == KEY_NUM5) {
                            if (heroState == 0 || heroState == 2) {
                                keyPress = 1;

                                hr.actState = 11;
                                shootCreate(0, hrShtKnd, hr.chtr_x, hr.chtr_y, hr.dir);

                                HeroInitAction();
                            }
                        } else if (keyCode == KEY_LEFT || keyCode == KEY_NUM4) {
                            keyPress = 1;
                            if (hr.dir == 1) {
                                hr.dir = -1;
                                if (heroState == 0) {
                                    hr.actState = 5;
                                } else if (heroState == 2) {
                                    hr.actState = 22;
                                } else {
                                    hr.actState = 17;
                                }
                            } else {
                                hr.dir = -1;
                                if (heroState == 0) {
                                    hr.actState = 1;
                                } else if (heroState == 2) {
                                    hr.actState = 22;
                                } else {
                                    hr.actState = 13;
                                }
                            }

                            HeroInitAction();
                        } else if (keyCode == KEY_RIGHT || keyCode == KEY_NUM6) {
                            keyPress = 1;
                            if (hr.dir == -1) {
                                hr.dir = 1;
                                if (heroState == 0) {
                                    hr.actState = 5;
                                } else if (heroState == 2) {
                                    hr.actState = 22;
                                } else {
                                    hr.actState = 17;
                                }
                            } else {
                                hr.dir = 1;
                                if (heroState == 0) {
                                    hr.actState = 1;
                                } else if (heroState == 2) {
                                    hr.actState = 22;
                                } else {
                                    hr.actState = 13;
                                }
                            }

                            HeroInitAction();
                        } else if (keyCode == KEY_UP || keyCode == KEY_NUM2) {
                            keyPress = 1;

                            if (heroState == 0) {
                                hr.actState = 6;
                            } else if (heroState == 2) {
                                hr.actState = 23;
                            } else {
                                hr.actState = 18;
                            }
                            hr.updir = 1;

                            HeroInitAction();

                            if (heroState == 0 || heroState == 1) {
                                hr.shadow_x = hr.chtr_x;
                                hr.shadow_y = hr.chtr_y;
                                hr.shadowState = 2;
                            }

                        } else if (keyCode == KEY_NUM1) {
                            keyPress = 1;

                            hr.updir = 1;
                            hr.dir = -1;
                            if (heroState == 0) {
                                hr.actState = 7;
                            } else if (heroState == 2) {
                                hr.actState = 24;
                            } else {
                                hr.actState = 19;
                            }

                            HeroInitAction();

                            if (heroState == 0 || heroState == 1) {
                                hr.shadow_x = hr.chtr_x;
                                hr.shadow_y = hr.chtr_y;
                                hr.shadowState = 2;
                            }

                        } else if (keyCode == KEY_NUM3) {
                            keyPress = 1;

                            hr.updir = 1;
                            hr.dir = 1;
                            if (heroState == 0) {
                                hr.actState = 7;
                            } else if (heroState == 2) {
                                hr.actState = 24;
                            } else {
                                hr.actState = 19;
                            }

                            HeroInitAction();

                            if (heroState == 0 || heroState == 1) {
                                hr.shadow_x = hr.chtr_x;
                                hr.shadow_y = hr.chtr_y;
                                hr.shadowState = 2;
                            }

                        } else if (keyCode == KEY_POUND) {
                            if (hrShtKnd == 0) {
                                hrShtKnd = 1;
                            } else if (hrShtKnd == 1) {
                                hrShtKnd = 0;
                            }
                        } else if (keyCode == KEY_STAR) {

                            if (heroState == 0 || heroState == 1) {
                                if (hr.actState == 0) {
                                    heroState = 1;
                                    hr.actState = 12;
                                    HeroInitAction();
                                } else if (hr.actState == 12) {
                                    heroState = 0;
                                    hr.actState = 0;

                                    HeroInitAction();
                                }
                            }
                        } else if (keyCode == KEY_SOFTL) {
                            pop_num = 0;
                            cancelState = 1;
                        }
                    } else if ((keyCondition == 0) && (hr.actState == 2 || hr.actState == 3
                            || hr.actState == 4 || hr.actState == 14 || hr.actState == 15
                            || hr.actState == 16 || hr.actState == -1)) {
                        if (keyCode == KEY_SOFTL) {
                            pop_num = 0;
                            cancelState = 1;
                        }
                    } else if ((keyCondition == 1) && (hr.actStep == hr.actCount)
                            && (hr.actState != 4 && hr.actState != 6 && hr.actState != 7 &&
                            hr.actState != 16 && hr.actState != 18 && hr.actState != 19 && hr.actState != -1)) {
                        if (keyCode == KEY_CENTER || keyCode == KEY_NUM5) {
                            if (heroState == 0 || heroState == 2) {
                                if (shtCtrl[HeroGetShtIndx(hrShtKnd) + 2] + 1 <= shtCtrl[HeroGetShtIndx(hrShtKnd) + 1]) {
                                    keyPress = 1;
                                }
                                hr.actState = 11;
                                shootCreate(0, hrShtKnd, hr.chtr_x, hr.chtr_y, hr.dir);
                                HeroInitAction();
                            }
                        } else if (keyCode == KEY_LEFT || keyCode == KEY_NUM4) {
                            keyPress = 1;
                            if (hr.dir == 1) {
                                hr.dir = -1;
                                if (heroState == 0) {
                                    hr.actState = 5;
                                } else if (heroState == 2) {
                                    hr.actState = 22;
                                } else {
                                    hr.actState = 17;
                                }
                            } else {
                                hr.dir = -1;
                                if (heroState == 0) {
                                    hr.actState = 1;
                                } else if (heroState == 2) {
                                    hr.actState = 22;
                                } else {
                                    hr.actState = 13;
                                }
                            }

                            HeroInitAction();
                        } else if (keyCode == KEY_RIGHT || keyCode == KEY_NUM6) {
                            keyPress = 1;
                            if (hr.dir == -1) {
                                hr.dir = 1;
                                if (heroState == 0) {
                                    hr.actState = 5;
                                } else if (heroState == 2) {
                                    hr.actState = 22;
                                } else {
                                    hr.actState = 17;
                                }
                            } else {
                                hr.dir = 1;
                                if (heroState == 0) {
                                    hr.actState = 1;
                                } else if (heroState == 2) {
                                    hr.actState = 22;
                                } else {
                                    hr.actState = 13;
                                }
                            }

                            HeroInitAction();
                        } else if (keyCode == KEY_NUM1) {
                            keyPress = 1;

                            hr.updir = 1;
                            hr.dir = -1;

                            if (heroState == 0) {
                                hr.actState = 7;
                            } else if (heroState == 2) {
                                hr.actState = 24;
                            } else {
                                hr.actState = 19;
                            }

                            HeroInitAction();

                            if (heroState == 0 || heroState == 1) {
                                hr.shadow_x = hr.chtr_x;
                                hr.shadow_y = hr.chtr_y;
                                hr.shadowState = 2;
                            }

                        } else if (keyCode == KEY_NUM3) {
                            keyPress = 1;

                            hr.updir = 1;
                            hr.dir = 1;

                            if (heroState == 0) {
                                hr.actState = 7;
                            } else if (heroState == 2) {
                                hr.actState = 24;
                            } else {
                                hr.actState = 19;
                            }

                            HeroInitAction();

                            if (heroState == 0 || heroState == 1) {
                                hr.shadow_x = hr.chtr_x;
                                hr.shadow_y = hr.chtr_y;
                                hr.shadowState = 2;
                            }

                        } else if (keyCode == KEY_UP || keyCode == KEY_NUM2) {
                            keyPress = 1;

                            if (heroState == 0) {
                                hr.actState = 6;
                            } else if (heroState == 2) {
                                hr.actState = 23;
                            } else {
                                hr.actState = 18;
                            }
                            hr.updir = 1;

                            HeroInitAction();

                            if (heroState == 0 || heroState == 1) {
                                hr.shadow_x = hr.chtr_x;
                                hr.shadow_y = hr.chtr_y;
                                hr.shadowState = 2;
                            }

                        } else if (keyCode == KEY_POUND) {
                            if (hrShtKnd == 0) {
                                hrShtKnd = 1;
                            } else if (hrShtKnd == 1) {
                                hrShtKnd = 0;
                            }
                        } else if (keyCode == KEY_STAR) {

                            if (hr.actState == 0) {
                                heroState = 1;
                                hr.actState = 12;

                                HeroInitAction();
                            } else if (hr.actState == 12) {
                                heroState = 0;
                                hr.actState = 0;

                                HeroInitAction();
                            }
                        } else if (keyCode == KEY_SOFTL) {
                            pop_num = 0;
                            cancelState = 1;
                        }
                    }
                }
                break;

                case 596:
                    if (keyCode == KEY_CENTER) {
                        CSystem_game_step = 597;
                    }
                    break;

                case 597:
                    if (keyCode == KEY_CENTER) {
                        hr = null;
                        hr = new CHero();

                        menu_num = 0;

                        heroineLife = 5;
                        lifeCondition = 0;

                        hrShtKnd = 0;

                        shtlevel_1 = 0;
                        shtlevel_2 = 0;
                        tempCount = 0;
                        mosaicCount = 0;
                        bossDeathCount = 0;

                        stageEnd = 0;
                        CSystem_game_step = -2;
                        GameStepProcess();

                        sound_num = 0;
                        playSound(sound_num, 3);
                    }
                    break;

                case 3333:
                    switch (OPTIONSELECT) {
                        case 321:
                            if (keyCode == KEY_LEFT || keyCode == KEY_NUM4) {
                                if (--speed < 1) {
                                    speed = 6;
                                }
                                MAIN_SLEEP = 55 +
                                        (6 - speed) * 15;
                            } else if (keyCode == KEY_RIGHT || keyCode == KEY_NUM6) {
                                if (++speed > 6) {
                                    speed = 1;
                                }
                                MAIN_SLEEP = 55 +
                                        (6 - speed) * 15;
                            } else if (keyCode == KEY_SOFTR) {
                                cancelState = 1;
                                CSystem_game_step = tempStage;
                                drawBackMap_back();
                                frontgraphics.translate(0, moveGame_Y);
                                drawMapTile();
                                NPC_Process();
                                HeroDownActionCondition();
                                drawItemScore();
                                HeroDrawChtrAction();
                                shootProcess();
                                drawBackMap_front();
                                frontgraphics.translate(0, -moveGame_Y);
                            } else if (keyCode == KEY_UP || keyCode == KEY_NUM2 ||
                                    keyCode == KEY_DOWN || keyCode == KEY_NUM8) {
                                if (OPTIONSELECT == SOUND) {
                                    OPTIONSELECT = SPEED;
                                } else {
                                    OPTIONSELECT = SOUND;
                                }
                                break;
                            }
                            break;
                        case 123:
                            if (keyCode == KEY_LEFT || keyCode == KEY_NUM4 ||
                                    keyCode == KEY_RIGHT || keyCode == KEY_NUM6) {
                                if (s_option == 1) {
                                    stop_sound(sound_num);
                                    s_option = 0;
                                } else {
                                    s_option = 1;
                                }

                                break;
                            } else if (keyCode == KEY_UP || keyCode == KEY_NUM2 ||
                                    keyCode == KEY_DOWN || keyCode == KEY_NUM8) {
                                if (OPTIONSELECT == SOUND) {
                                    OPTIONSELECT = SPEED;
                                } else {
                                    OPTIONSELECT = SOUND;
                                }
                                break;
                            } else if (keyCode == KEY_SOFTR) {
                                cancelState = 1;
                                CSystem_game_step = tempStage;
                                drawBackMap_back();
                                frontgraphics.translate(0, moveGame_Y);
                                drawMapTile();
                                NPC_Process();
                                HeroDownActionCondition();
                                drawItemScore();
                                HeroDrawChtrAction();
                                shootProcess();
                                drawBackMap_front();
                                frontgraphics.translate(0, -moveGame_Y);
                            }
                            break;
                        default:
                            break;
                    }
                    break;

                case 3000:
                    if (keyCode == KEY_UP || keyCode == KEY_NUM2 || keyCode == KEY_DOWN || keyCode == KEY_NUM8) {
                        if (viewCnt == 0) {
                            if (SolveSelect == 0) {
                                SolveSelect = 1;
                            } else {
                                SolveSelect = 0;
                            }
                        }
                    } else if (keyCode == KEY_CENTER || keyCode == KEY_NUM5) {
                        if (SolveSelect == solve[roomNum * 3 + queNum]) {
                            OkState = 1;
                            if (queNum == 0) {
                                shopScore = 7;
                            } else if (queNum == 1) {
                                shopScore = 8;
                            } else if (queNum == 2) {
                                shopScore = 9;
                            }
                        } else {
                            OkState = -1;
                        }
                        viewCnt++;
                    } else if (keyCode == KEY_SOFTR) {
                        viewCnt = 0;
                        SolveSelect = 0;
                        OkState = 0;
                        queNum = 0;
                        roomNum++;
                        if (roomNum > String_Answer.length / 6 - 1) {
                            roomNum = 0;
                        }

                        m_mapdata[shopTile_x][shopTile_y] = 0;
                        InitItemScore(shopTile_x * cell_w, shopTile_y * cell_h, shopScore);

                        totalNum = totalNum + iScore[shopScore];

                        lifeNum += iScore[shopScore];
                        if (lifeNum > lifeNumLimit) {
                            lifeNum = 0;
                            heroineLife++;
                            if (heroineLife > 5) {
                                heroineLife = 5;
                            }
                        }

                        shopScore = 0;

                        if (heroState == 0 || heroState == 2) {
                            hr.actState = 0;
                        } else if (heroState == 1) {
                            hr.actState = 12;
                        }
                        HeroInitAction();

                        CSystem_game_step = beforeShopStage;
                    }
                    break;

                case 4234:
                    if (keyCode == KEY_SOFTR) {
                        cancelState = 1;
                        CSystem_game_step = tempStage;
                        drawBackMap_back();
                        frontgraphics.translate(0, moveGame_Y);
                        drawMapTile();
                        NPC_Process();
                        HeroDownActionCondition();
                        drawItemScore();
                        HeroDrawChtrAction();

                        shootProcess();

                        drawBackMap_front();
                        frontgraphics.translate(0, -moveGame_Y);
                    } else if (keyCode == KEY_SOFTL) {
                        cancelState = 0;
                        CSystem_game_step = 5000;

                        stop_sound(sound_num);

                        hr = null;
                        hr = new CHero();

                        menu_num = 0;

                        heroineLife = 5;
                        lifeCondition = 0;

                        hrShtKnd = 0;

                        shtlevel_1 = 0;
                        shtlevel_2 = 0;

                        tempCount = 0;
                        mosaicCount = 0;
                        bossDeathCount = 0;

                        stageEnd = 0;

                        repeatCondition = 0;

                        CSystem_game_step = -2;
                        GameStepProcess();

                        sound_num = 0;
                        playSound(sound_num, 3);
                        CSystem_game_step = 2;

                    }
                    break;
                case 4444:
                    if (keyCode == KEY_SOFTR) {
                        cancelState = 0;
                        CSystem_game_step = tempStage;
                        drawBackMap_back();
                        frontgraphics.translate(0, moveGame_Y);
                        drawMapTile();
                        NPC_Process();
                        HeroDownActionCondition();
                        drawItemScore();
                        HeroDrawChtrAction();
                        shootProcess();

                        drawBackMap_front();
                        cancelState = 1;
                        CSystem_game_step = 5000;
                        frontgraphics.translate(0, -moveGame_Y);
                    }
                    break;
                case 5000:
                    if (keyCode == KEY_UP || keyCode == KEY_NUM2) {
                        pop_num = ((pop_num + 4) % 5);
                    } else if (keyCode == KEY_DOWN || keyCode == KEY_NUM8) {
                        pop_num = ((pop_num + 1) % 5);
                    } else if (keyCode == KEY_SOFTR) {
                        playSound(sound_num, 3);
                        cancelState = 0;
                        CSystem_game_step = tempStage;
                    } else if (keyCode == KEY_CENTER || keyCode == KEY_SOFTL || keyCode == KEY_NUM5) {
                        switch (pop_num) {
                            case 0:
                                playSound(sound_num, 3);
                                cancelState = 0;
                                CSystem_game_step = tempStage;
                                break;
                            case 1:
                                saveGame(tempStage, 0);
                                cancelState = 2;
                                CSystem_game_step = 4444;
                                break;
                            case 2:
                                cancelState = 2;
                                CSystem_game_step = 3333;
                                StateFlag = true;
                                play_option(OPTIONSELECT);

                                break;

                            case 3:
                                cancelState = 2;
                                CSystem_game_step = 5004;
                                help_p = 1;
                                break;
                            case 4:
                                cancelState = 0;
                                CSystem_game_step = 4234;
                                break;
                            default:
                                break;
                        }

                    }
                    break;
                case 5004:
                    if (keyCode == KEY_SOFTR) {
                        cancelState = 0;
                        CSystem_game_step = tempStage;
                        drawBackMap_back();
                        frontgraphics.translate(0, moveGame_Y);
                        drawMapTile();
                        NPC_Process();
                        HeroDownActionCondition();
                        drawItemScore();
                        HeroDrawChtrAction();

                        shootProcess();

                        drawBackMap_front();
                        cancelState = 1;
                        CSystem_game_step = 5000;
                        frontgraphics.translate(0, -moveGame_Y);
                    } else if (keyCode == KEY_RIGHT || keyCode == KEY_NUM6) {
                        if (help_p < 3) {
                            help_p++;
                        }

                        setcolor(0, 0, 0);
                        frontgraphics.fillRect(0, 0, swwidth, swheight);
                        load_help(help_p);
                    } else if (keyCode == KEY_LEFT || keyCode == KEY_NUM4) {
                        if (help_p > 1) {
                            help_p--;
                        }

                        setcolor(0, 0, 0);
                        frontgraphics.fillRect(0, 0, swwidth, swheight);
                        load_help(help_p);
                    }
                    break;
                case 6000:
                    if (keyCode == KEY_CENTER || keyCode == KEY_SOFTL || keyCode == KEY_NUM5) {
                        cancelState = 0;

                        stop_sound(sound_num);

                        hr = null;
                        hr = new CHero();

                        menu_num = 0;

                        heroineLife = 5;
                        lifeCondition = 0;

                        hrShtKnd = 0;

                        shtlevel_1 = 0;
                        shtlevel_2 = 0;

                        tempCount = 0;
                        mosaicCount = 0;
                        bossDeathCount = 0;

                        stageEnd = 0;

                        repeatCondition = 0;

                        CSystem_game_step = -2;
                        GameStepProcess();

                        sound_num = 0;
                        playSound(sound_num, 3);
                    }
                    break;
                default:
                    break;
            }
        }
    }
	
	
	public void keyRepeated(int keyCode) {
		
	}
	
	public boolean sureExit(int keyCode) {
		if(keyCode == KEY_SOFTL) {
			return true;
		}
		return false;
	}
	
	public void keyReleased(int keyCode) {
        if (CSystem_game_step == 100||
        	CSystem_game_step == 200||
        	CSystem_game_step == 300||
        	CSystem_game_step == 400||
        	CSystem_game_step == 1000||   	
        	CSystem_game_step == 1100){
            keyPress = 0;
            dropMove = 0;

        }
	}

	public void saveConfig(int[] values,int count) {                
		try {  
   	     db = RecordStore.openRecordStore("HoneyBee", true);  
   	     ByteArrayOutputStream baos = new ByteArrayOutputStream();  
   	     DataOutputStream dos = new DataOutputStream(baos); 
   	     for (int i=0; i<count; i++){
   	    	dos.writeInt(values[i]); 	 
   	     }
   	     byte[] buf = baos.toByteArray();  
   	     db.setRecord(1, buf, 0, buf.length);                          
   	     db.closeRecordStore();  
		} catch (Exception e) {
	     
			try { db.closeRecordStore(); } catch (Exception e2) {}
	    }  
	}
	
	public void loadConfig(int[] values,int count) {                
		try {    
	    	db = RecordStore.openRecordStore("HoneyBee", true);   	     
	    	if (db.getNumRecords() > 0) {  
	    		ByteArrayInputStream bais = new ByteArrayInputStream(db.getRecord(1));  
	    		DataInputStream dis = new DataInputStream(bais);
	    		for (int i=0; i<count; i++){
	    			values[i] = dis.readInt();
	    		}	 	    		
	    	} else {
	    		byte[] buf = new byte[count*4];
	    		for (int i=0; i<buf.length; i++) buf[i] = 0;
	    		db.addRecord(buf, 0, buf.length);		
	    	}
	    	db.closeRecordStore();
		} catch (Exception e) {
			try { db.closeRecordStore(); } catch (Exception e2) {}
		}
	}
	
	// pp == 0：保存当前进度；pp == 1：把当前得分插入排行榜并按降序排列
	public void saveGame(int stageNum, int pp){ 
		if (pp == 0){
			savedata[0] = stageNum;
	        savedata[1] = heroineLife;
	        
	 	    savedata[2] = roomNum;
	 	    savedata[3] = totalNum;
	 	    savedata[4] = lifeNum;
	 	    
	 	    savedata[5] = hr.power;
	 	    
	 	    savedata[6] = lastHr_x;
	 	    savedata[7] = lastHr_y;
	 	   
	 	   	savedata[8] = lastCam_x;
	 	   	savedata[9] = lastCam_y;
	 	   
	 	   	savedata[10] = lastHeroState;
	 	   	savedata[11] = lastHeroActState;

	 	   	savedata[12] = shtlevel_1;
	 	   	savedata[13] = shtlevel_2;
		}else if (pp == 1){
			savedata[21] = totalNum; 
			loadConfig(savedata, 21);
			for (int i = 0; i < 7; i++)
				for (int j = i+1; j < 8; j++){
					if (savedata[saveCount+i] < savedata[saveCount+j]){
						int temp = savedata[saveCount+i];
						savedata[saveCount+i] = savedata[saveCount+j];
						savedata[saveCount+j] = temp;
					}	
				}				
		}	 	
		saveConfig(savedata, 21);
	
	}
	
	public void drawClipImage(int x,int y,Image temp_img,int tx,int ty,int width,int height) {            
        if (temp_img == null) {
            return;
        }
        if ((x >= swwidth) || (y >= swheight)) {
            return;
        }
        frontgraphics.setClip(x,y,width,height);
        frontgraphics.drawImage(temp_img,x - tx,y - ty, 0);
        frontgraphics.setClip(0, -moveGame_Y, swwidth, swheight);
    }	
	
	void drawImages(Image img, int x, int y, int nAlign) {
        if(img==null) return;
        int width = img.getWidth();
        int height = img.getHeight();       
        switch (nAlign & 3) {
        case ALIGN_HCENTER:
            x -= width>>1;
            break;
        case ALIGN_RIGHT:
            x -= width;
            break;
        }
        switch (nAlign & 12) {
        case ALIGN_VCENTER:
            y -= height>>1;
            break;
        case ALIGN_BOTTOM:
            y -= height;
            break;
        }
        // The position is already converted to top-left, so TOP|LEFT is always the anchor.
        frontgraphics.drawImage(img,x,y, Graphics.TOP | Graphics.LEFT);
    }

	void drawImages(Image img, int x, int y){
        if(img==null) return;
        frontgraphics.drawImage(img,x,y, Graphics.TOP | Graphics.LEFT);
    }    
	
	public void drawAbsImages(Image temp_img,int abs_x,int abs_y,int anchor) {          
        switch (anchor){
        case 0:
            if ((abs_x > cam_x+swwidth) || (abs_x+temp_img.getWidth() < cam_x) || (abs_y > cam_y+swheight) || (abs_y+temp_img.getHeight() < cam_y)){
                return;
            }
            drawImages(temp_img, abs_x-cam_x, abs_y-cam_y, 0);
            break;
        case ALIGN_RIGHT:
            if ((abs_x < cam_x) || (abs_x-temp_img.getWidth() > cam_x+swwidth) || (abs_y > cam_y+swheight) || (abs_y+temp_img.getHeight()<cam_y)){
                return;
            }
            drawImages(temp_img, abs_x-cam_x, abs_y-cam_y, ALIGN_RIGHT);
            break;
        case ALIGN_HCENTER | ALIGN_VCENTER:
            if ((abs_x-temp_img.getWidth()/2 > cam_x+swwidth) || (abs_x+temp_img.getWidth()/2 < cam_x) || (abs_y-temp_img.getHeight()/2 > cam_y+swheight)|| (abs_y+temp_img.getHeight()*2 < cam_y)){
                return;
            }
            drawImages(temp_img, abs_x-cam_x, abs_y-cam_y, ALIGN_HCENTER | ALIGN_VCENTER);
            break;
        case ALIGN_HCENTER | ALIGN_BOTTOM:
            if ((abs_x-temp_img.getWidth()/2 > cam_x+swwidth) || (abs_x+temp_img.getWidth()/2 < cam_x) || (abs_y-temp_img.getHeight() > cam_y+swheight)||(abs_y < cam_y)){
                return;
            }
            drawImages(temp_img, abs_x-cam_x, abs_y-cam_y, ALIGN_HCENTER | ALIGN_BOTTOM);
            break;
        }
    }	
	
	   public void drawStrong(){
	      if (strongCount > 0){
	          int pp = 0;
	          if (hr.dir == -1) pp = 1;
	          drawAbsImages(strongImg[timerCount%2], hr.chtr_x+HrImgArea[HrAct[hr.actState][hr.actStep][0]+pp][2]+HrImgArea[HrAct[hr.actState][hr.actStep][0]+pp][4]/2, hr.chtr_y+HrImgArea[HrAct[hr.actState][hr.actStep][0]+pp][3]+HrImgArea[HrAct[hr.actState][hr.actStep][0]+pp][5]/2, ALIGN_HCENTER | ALIGN_VCENTER);	          
	          strongCount ++;
	          if (strongCount > 200) strongCount = 0;
	      }
	   }
	
	
	
	//设置画笔颜色
	public void setcolor(int r, int g, int b) {
		frontgraphics.setColor(r, g, b);
	}

	//加载标题界面
	public void load_title() {
		drawImages(menuImg[0], 0, 0, 0);
		frontgraphics.setColor(0,0,0);
		frontgraphics.drawImage(Img007, swwidth/2, swheight/2+120, Graphics.TOP | Graphics.HCENTER);
	}
	
	public void load_menu(int m) {
		for (int i = 0; i < 8; i++) {
			for (int j = 0; j < 10; j++) {
				drawImages(menuImg[2], -8+i*32, 20+j*32, 0);
			}
		}
		
		for (int i = 0; i < 5; i++){
			drawImages(menuImg[3], i*48, 0, 0);
			drawImages(menuImg[4], i*48, swheight-28, 0);
		}
		int x = swwidth/2 - 23;
		int y = swheight/2 - 53;
		drawImages(menuImg[1], x, y, 0);
		
		if (CSystem_game_step == 2||CSystem_game_step == -2){ 
			if (m == 2) drawImages(menuImg[6], x, y, 0);
			else drawImages(menuImg[1], x, y, 0);
		}	
		//闪烁的选择光标
		if (timerCount%2 == 0){
			drawImages(menuImg[5], x-16, y+3+m*18, 0);
		}
	}
	
	//弹出层
	public void load_popup(int m) {
		drawImages(popImg[0], (swwidth-popImg[0].getWidth())/2, 60, 0);
		drawImages(popImg[m+1], (swwidth-popImg[0].getWidth())/2+4, 67+m*15, 0);
	}
	//加载暂停
	public void load_pause() {
		frontgraphics.setClip(0, 0, swwidth, swheight+moveGame_Y);
		drawBackMap_back_pause();		
		frontgraphics.translate(0, moveGame_Y);
		CSystem_game_step = tempStage;
		drawBackMap_back();
		
        drawMapTile();
        
        drawBackMap_front();			
		frontgraphics.translate(0, -moveGame_Y);
		frontgraphics.drawImage(img_pause, (swwidth-img_pause.getWidth())/2, (swheight-img_pause.getHeight())/2, 0);
		repaint(0,0,swwidth, swheight+moveGame_Y);
	}
	
	
	String[] String_Question ={
			"蜜蜂之间是如", "何交流的?", "",
			"叫声最大的昆", "虫是什么?", "",
			"飞的最快的昆", "虫是什么?", "",
			"跳的最高的昆", "虫是什么?", "",
			"最凶猛的昆虫", "是什么?", "",
			"瓢虫身上的星", "数量都相同吗?", "",
			"蝗虫的头部被", "放到水中,它", "会被淹死吗?",
			"蝙蝠是瞎子吗?", "", "",
			"白蚁对什么危", "害最大?", "",
			"雄性蜜蜂会采", "蜜吗?", "",
			"世界上最早的", "动物是昆虫吗?", "",
			"'蜻蜓点水'是", "指么?", "",
			"知了是用什么", "发出叫声的?", "",
			
			"最凶猛的昆虫", "是什么?", "",
			"瓢虫身上的星", "数量都相同吗?", "",
			"世界上最早的", "动物是昆虫吗?", "",
			"蚊子的幼虫叫", "什么名字?", "",
			"'蜻蜓点水'是", "指什么?", "",
			"雄性蜜蜂会采", "蜜吗?", "",
			"蜜蜂之间是如", "何交流的?", "",
			"白蚁对什么危", "害最大?", "",
			
			"雌螳螂为什么", "吃雄螳螂?", "",
			"蝙蝠是瞎子吗?", "","",
			"冬虫夏草是动", "物还是植物?", "",
			"蚂蚁睡觉吗?", "","",
			"蜜蜂有五只眼", "睛对吗?", "",
			"最具团队精神", "的昆虫是什么?", "",
			"昆虫的耳朵都", "长在头上吗?", "",
			"生命力最长的", "昆虫是什么?", "",
			"蝴蝶用什么器", "官品尝味道?", "",

	};
	
	String[] String_Answer = {
			"A. 触角接触", "B. 空中跳舞", 
			"A. 蝉", "B. 蝈蝈.", 
			"A. 苍蝇", "B. 蜻蜓", 
			"A. 蝗虫", "B. 跳蚤.", 
			"A. 螳螂", "B. 蜘蛛.", 
			"A. 不同", "B. 相同.", 
			"A. 会", "B. 不会", 
			"A. 是", "B. 不是", 
			"A. 建筑物", "B. 庄稼", 
			"A. 会", "B. 不会", 
			"A. 是", "B. 不是", 
			
			"A. 蜻蜓产卵", "B. 蜻蜓戏水", 
			"A. 嘴", "B. 腹部", 
			"A. 螳螂", "B. 蜘蛛", 
			"A. 不同", "B. 相同", 
			"A. 是", "B. 不是",  
			
			"A. 水虿", "B. 孑孓.", 
			"A. 蜻蜓产卵", "B. 蜻蜓戏水", 
			"A. 会", "B. 不会", 
			"A. 空中跳舞", "B. 触角接触", 
			"A. 庄稼", "B. 建筑物", 
			
			
			"A. 养育下一代", "B. 饥饿.", 
			"A. 是", "B. 不是",   
			"A. 动物", "B. 植物", 
			"A. 不睡", "B. 睡觉",  
			"A. 不对", "B. 对", 
			"A. 蚂蚁", "B. 蝗虫", 
			"A. 是", "B. 不是 ", 
			"A. 蟑螂", "B. 苍蝇",  
			"A. 嘴", "B. 后腿",  
			};
	
	
	int Ytemp;
	public void load_Question(int rNum, int qNum) {
		setcolor(0, 0, 0);
		for (int i = 0; i < 3; i++){
			frontgraphics.drawString(String_Question[rNum*9+qNum*3+i], 18, 40+i*25+Round_y, 0);		
		}		
		for (int i = 0; i < 2; i++){
			frontgraphics.drawString(String_Answer[rNum*6+qNum*2+i], 18, 130+i*25+Round_y, 0);
		}
	}
	
	public void load_help(int m) {
		String[] String_Help = {"       游戏介绍", "小蜜蜂汉尼，是一个", "天生具有超能力的蜜", "蜂，平时的他为了蜜", "蜂家族的兴盛而整天", "忙碌着。直到有一天,", "一群小人国的小人儿", "打破了这里宁静的生", "活，他们想占领整个", "", "花园王国。汉尼作", "为一个热血青年在危", "急时刻挺身而出，捍", "卫了领土的尊严。", "", "", "", "", "      游戏控制", "左软键：回游戏菜单","右软键：返回", "数字键4：向后移动",
        "数字键6：向前移动","数字键1、2、3跳跃","数字键5：攻击","*号键：人物变身","#号键：切换武器",""};

	    setcolor(255, 226, 237);
	    frontgraphics.fillRect(0, 0, swwidth, swheight);
		setcolor(0, 0, 255);
		for (int i = 0; i < 9; i++){
			if (i == 0){
				Ytemp = 0;
			}else{
				Ytemp = 20;
			}			
			frontgraphics.drawString(String_Help[i+(m-1)*9], (swwidth-getStringWidth("佳")*9)/2, 20+i*24+Ytemp, 0);
		}
		if (m != 1) frontgraphics.drawString("<-", swwidth/3+4, swheight-24, 0);
		if (m != 3) frontgraphics.drawString("->", swwidth*2/3-4, swheight-24, 0);
        right_bottom(frontgraphics);
	}
	
    private void right_bottom(Graphics g) {
        g.setClip(0, 0, swwidth, swheight);
    	frontgraphics.drawString("返回", swwidth-2, swheight-2, Graphics.RIGHT|Graphics.BOTTOM);   	
    }
	
	public void load_about(int m) {
		String[] String_about = {"发行商：", " 星河示例网络", " 科技股份公司", "", "简称：", "      星河示例", "", "客服电话：", "      400-0000000", "", "客服EMAIL：", "      support@publisher.example", "", "公司网址：", "wap.publisher.example", "","开发商：", "晨光示例游戏", "工作室", "", "网址：", "      www.developer.example", "", "客服邮箱：", "      game@developer.example", "", "客服电话：", "      000-00000000", "      -000", ""};

	    setcolor(255, 226, 237);
	    frontgraphics.fillRect(0, 0, swwidth, swheight);
		setcolor(0, 0, 255);
		for (int i = 0; i < 10; i++){
			frontgraphics.drawString(String_about[i+(m-1)*10], (swwidth-getStringWidth("佳")*9)/2, 20+i*24+10, 0);			
			if (m != 1) frontgraphics.drawString("<-", swwidth/3+4, swheight-24, 0);
			if (m != 3) frontgraphics.drawString("->", swwidth*2/3-4, swheight-24, 0);
	        right_bottom(frontgraphics);		 
		}
	}

	int iNumber = 10;
	byte[] iCnt = new byte[iNumber];
	int[] iValue = new int[iNumber];
	int[] ix = new int[iNumber];
	int[] iy = new int[iNumber];

	public String[][] gameMessage =
	{
	{ "宁静安逸的花园王国",
	"里居住着一群喜爱和",
	"平的昆虫们，他们为",
	"了整个王国的兴盛而",
	"忙碌着。一天一群居",
	"心叵测的小人国强盗",
	"打碎了这里的宁静，",
	"整个花园王国陷入到",
	"恐慌之中，小蜜蜂汉",
	"尼作为一个热血青年",
	"在危急时刻挺身而出，",
	"要将这群可恶的入侵",
	"者赶出花园王国。" },
	{ 
	"汉尼依靠自己的努力",
	"终于使花园王国恢复", 
	"了往日的宁静。", } };

	public String getSubString(String str, int begin, int end)
	{
		return str.substring(begin, end);
	}

	// draw the scrolling stage message
	public void drawStageTalk(int m)
	{
		for (int i = 0; i < gameMessage[m].length; i++)
		{
			frontgraphics.drawString(gameMessage[m][i], (swwidth - getStringWidth("佳")
					* 9) / 2, swheight - gMesNum + i * 24, 0);
		}
	}

	public void drawWeapon(int wpn)
	{
		drawImages(bloodImg[3], 0, swheight - 46, 0);
		switch (wpn)
		{
		case 0:
			drawImages(bloodImg[5], 15, swheight - 46 + 14, 0);
			break;
		case 1:
			drawImages(bloodImg[6], 46, swheight - 46 + 14, 0);
			break;
		case 2:
			drawImages(bloodImg[7], 80, swheight - 46 + 14, 0);
			break;
		case 3:
			drawImages(bloodImg[8], 112, swheight - 46 + 14, 0);
			break;
		case 4:
			drawImages(bloodImg[9], 145, swheight - 46 + 17, 0);
			break;

		default:
			break;
		}
	}

	public void drawBomb(Image img, int x, int y, int pos)
	{

		if (img != null)
		{
			if (pos == -1)
			{
				if (timerCount % 2 == 0)
				{
					drawAbsImages(bombImg[0], x, y - img.getHeight() * 2 / 3, ALIGN_HCENTER | ALIGN_VCENTER);
				}
				if (timerCount % 2 == 1)
				{
					drawAbsImages(bombImg[1], x, y - img.getHeight() * 2 / 3, ALIGN_HCENTER | ALIGN_VCENTER);
				}

			}
			else if (pos == 1)
			{
				if (timerCount % 2 == 0)
				{
					drawAbsImages(bombImg[0], x, y - img.getHeight() * 2 / 3, ALIGN_HCENTER | ALIGN_VCENTER);
				}
				if (timerCount % 2 == 1)
				{
					drawAbsImages(bombImg[1], x, y - img.getHeight() * 2 / 3, ALIGN_HCENTER | ALIGN_VCENTER);
				}
			}
		}
	}

	public void InitItemScore(int x, int y, int scoreKind)
	{
		for (int i = 0; i < iNumber; i++)
		{
			if (iCnt[i] == 0)
			{
				iValue[i] = iScore[scoreKind];
				ix[i] = x;
				iy[i] = y;
				iCnt[i]++;
				i = iNumber;
			}
		}
	}

	public void drawItemScore()
	{
		for (int i = 0; i < iNumber; i++)
		{
			// draw powerup score
			if (iCnt[i] > 0)
			{
				draw_number_normal(ix[i] - cam_x, (iy[i] -= 2) - cam_y, iValue[i], 8, 11, heroImg[38], 1);
				iCnt[i]++;
				if (iCnt[i] > 10)
				{
					iCnt[i] = 0;
				}
			}
		}
	}

	public void draw_number_normal(int nx, int ny, int number, int nW, int nH, Image img, int val)
	{
		// value shouldn't be less than 0
		if (number < 10)
		{
			drawClipImage(nx, ny, img, number * nW, 0, nW, nH);

		} else
		{
			int unitcount = 0;
			int m;
			// count the digits
			for (int n = number; n > 0; n /= 10)
				unitcount++;

			for (int n = number; n > 0; n /= 10)
			{
				m = n % 10;
				draw_number_normal(nx + (unitcount - 1) * (nW + val), ny, m, nW, nH, img, val);
				unitcount -= 1;
			}
		}
	}

	public int abs(int n)
	{
		if (n < 0)
		{
			return 0 - n;
		} else
			return n;
	}

	public int getRandomNum(int limit)
	{
		return rNum = (random.nextInt() >>> 1) % limit;
	}

	public void draw_mosaic_a(int x, int y, int dx, int dy, int xCount, int yCount, int w, int h, int r, int g, int b)
	{
		setcolor(r, g, b);
	    for(int i=0; i<xCount; i++)
	    {
	      for(int j=0; j<yCount; j++)
	      {
	      	frontgraphics.fillRect(x - w/2 + i*dx, y - h/2 + j*dy, w, h);
	      }
	    }
	}
	
	public void draw_mosaic_b(int x, int y, int dx, int dy, int xCount, int yCount, int dw, int dh, int w, int h, int r, int g, int b)
	{
		setcolor(r, g, b);
	    for(int i=0; i<xCount; i++)
    	{
	      	frontgraphics.fillRect(x - dw/2 + i*dx, y, dw, h);
	    }
	    for(int i=0; i<yCount; i++)
	    {
	      	frontgraphics.fillRect(x, y - dh/2 + i*dy, w, dh);
	    }
	}
	
	byte[][][] MstrAct0 =
	{
	    //行動  
	    {
	        {0,0,0,2} //・型（8，2）
	    },
	    {
	        {0,0,0,1}
	    },
	    {
	        {2,-2,0,3} //・・横移動
	    },
	    {
	        {2,-4,-10,2},{2,-4,-4,2},{2,-4,0,2},{2,-4,4,2},{2,-2,10,100} //・・扇型弾
	    },
	    {   
	        {2,0,0,2} //・・△弾
	    ,
	        {0,0,-10,4} // 停止
	    },
	    {   
	        {2,0,0,2} //・・△弾
	    ,   {0,3,-10,2},{0,3,-5,2} //↓
	    },
	    {   
	        {0,0,5,1} // motion1
	    },
	    {   
	        {0,2,5,1} // motion2
	    },
	    {   
	        {2,0,0,3} //・・△拡散弾
	    },
	    {   
	        {0, 0, 0, 1} // 近づく
	    },
	    {   
	        {0, 0, 0, 1} // 近づく
	    },    
	    {   
	        {0, 0, 0, 1} // 近づく
	    },
	    {   {0, 0, 0, 1} // 近づく
	    }
	};


	byte[][][] MstrAct1 =
	{
	    //行動
	    {
	        {6,0,0,2} //・型（8，2）右に弾
	    },
	    {
	        {4,2,0,2},{6,2,0,2},{8,2,0,2},{6,2,0,2} //・・左右回転ワープ
	    },
	    {  
	        {0,-2,0,2},{2,-2,0,2} //・・横移動
	    },
	    {
	        {2,-4,-10,2},{2,-4,-4,2},{2,-4,0,2},{2,-4,4,2},{2,-2,10,100} //・・扇型弾
	    },
	    {  
	        {6,0,0,1} //motion
	    },    
	    {  
	        {6,0,0,1} //motion1
	    },    
	    {  
	        {6,0,5,1} //motion2
	    },    
	    {  
	        {6,2,5,1} //motion3
	    },
	    {  
	        {6,0,0,1} //近づく
	    },    
	    {  
	        {6,0,0,1} //motion1
	    }, 
	    {  
	        {6,0,0,1} //motion2
	    },
	    {  
	        {6,0,0,1} //近づく
	    }, 
	    {  
	        {6,0,0,1} //近づく
	    } 
	};

	byte[][] MstrImgArea1 =
	{
	    {-11,-34,-8,-32,16,30,22,34},
	    {-11,-34,-8,-32,16,30,22,34},
	    {-11,-34,-8,-32,16,30,22,34},
	    {-11,-34,-8,-32,16,30,22,34},
	    {-10,-34,-8,-32,16,30,20,34}, 		// motion
	    {-10,-34,-8,-32,16,30,20,34}, 		// motion1
	    {-9,-34,-8,-32,16,30,18,34},  		// motion2
	    {-9,-34,-8,-32,16,30,18,34},
	    {-12,-34,-8,-32,16,30,25,34},  		//近づく
	    {-13,-34,-8,-32,16,30,25,34},    //近づく
	    {-14,-30,-8,-29,16,28,29,30},    //近づく
	    {-15,-30,-8,-29,16,28,29,30}    //近づく
	};

	


	byte[][][] MstrAct2 =
	{
		//行動  
	    {
	        {0,0,0,2} //・静止（8，2）上に弾
	    },
	    {
	        {0,0,0,1}
	    },
	    {
	        {0,-2,0,3} //・・縦移動&発射
	    },
	    {
	        {0,-4,-10,2},{0,-4,-4,2},{0,-4,0,2},{0,-4,4,2},{0,-2,10,100} //・・扇型弾
	    },
	    {   
	        {0,0,-10,4}// 停止
	    },
	    {   
	        {0,0,0,2},{2,4,-10,2},{4,3,-5,2} //・・発射&発射
	    },
	    {   
	        {0,0,5,1} // motion1
	    },
	    {   
	        {2,2,5,1} // motion2
	    },
	    {   
	        {0,0,0,6} //・・がに股移動
	    },
	    {   
	        {0, 0, 0, 1} //移動して加速
	    },
	    {   {0, 0, 0, 1} //移動して加速
	    },
	    {   {0, 0, 0, 1} //移動して加速
	    },
	    {   {0, 0, 0, 1} //移動して加速
	    }
	};

	byte[][] MstrImgArea2 =
	{
	    {-14,-28,-11,-26,22,24,29,28},		//基本画像
	    {-14,-28,-11,-26,22,24,29,28},		//基本画像1回転
	    {-15,-31,-11,-28,22,23,31,31},		//通常画像
	    {-15,-31,-11,-28,22,23,31,31},		//通常画像
	    {-16,-28,-13,-24,26,23,32,28},		//動き画像
	    {-16,-28,-13,-24,26,23,32,28}		//動き画像
	};
	
	

	

	byte[][][] MstrAct3 =
	{
		//行動
	    {
	        {2,0,0,2} //・・円型弾
	    },
	    {
	        {0,2,0,2},{4,2,0,2},{2,2,0,2} //・・正面回転
	    },
	    {
	        {0,-2,0,2} //・・正面移動
	     },
	    {  
	        {0,-4,-10,2},{0,-4,-4,2},{0,-4,0,2},{0,-4,4,2},{0,-2,10,100} //・・扇形弾
	    },
	    {   
	        {0,0,0,1} //motion
	    },
	    {   
	        {0,0,0,1} //motion1
	    },    
	    {  
	        {2,0,5,1} //motion2
	    },
	    {   
	        {2,2,5,1} //motion3
	    },
	    {   
	        {2,0,0,1} //・・爆発蓄積(トラ)
	     },
	    {   
	        {2,0,0,1} //・・爆発蓄積(ネコ)
	    },    
	    {  
	    	{2,0,0,1} //爆発蓄積(メンダコ)
	    },
	    {   
	        {2,0,0,1} //motion0
	    },
	    {   
	        {2,0,0,1} //motion1
	    } 
	};

	byte[][] MstrImgArea3 =
	{
	    {-12,-32,-11,-26,22,25,24,32},		//基本画像
	    {-12,-32,-11,-26,22,25,24,32},		//基本画像1回転
	    {-11,-31,-10,-26,20,25,23,31},		//通常画像
	    {-11,-31,-10,-26,20,25,23,31},		//通常画像
	    {-11,-27,-10,-24,10,23,23,27},		//動き画像
	    {-11,-27,-10,-24,10,23,23,27}		//動き画像
	};


		

	byte[][][] MstrAct4 =
	{
		//行動  
	    {
	        {6,0,0,2} //・・円型弾（4，7） 
	    },
	    {
	        {6,3,0,2},{8,3,0,2} //・・左右移動
	    },
	    {  
	        {0,-2,0,2},{2,-2,0,2} //・・縦移動
	    },
	    {  
	        {4,-4,-10,2},{4,-4,-4,2},{4,-4,0,2},{4,-4,4,2},{4,-2,10,100} //・・扇型弾
	    },
	    {  
	        {6,0,0,1} //・・爆発
	    },    
	    {  
	        {6,0,0,1} //・・爆発
	    },   
	    {
	        {4,0,5,1} // motion1    
	    },
	    {
	        {4,2,5,1} // motion2
	    },   
	    {
	        {2,0,0,1} //移動爆発（キツネ1）
	    },
	    {
	        {4,0,0,1},{2,0,0,1},{4,0,0,1}
	    },
	    {
	    	{6,0,0,1} //近づく
	    }, 
	     {
	    	{6,0,0,1} //近づく
	    },   
	    {
	    	{6,0,0,1} //近づく
	    }  
	};
	
	byte[][] MstrImgArea4 =
	{
	    {-16,-32,-10,-31,20,30,32,32},		//基本画像
	    {-16,-32,-10,-31,20,30,32,32},		//基本画像1回転
	    {-14,-32,-10,-31,20,30,28,32},		//通常画像
	    {-14,-32,-10,-31,20,30,28,32},		//通常画像
	    {-12,-32,-10,-31,20,30,25,32},		//動き画像
	    {-12,-32,-10,-31,20,30,25,32},		//動き画像
	    {-14,-32,-10,-31,20,30,29,32},		//動き画像
	    {-14,-32,-10,-31,20,30,29,32},		//動き画像
	    {-15,-31,-10,-30,20,29,30,31},		//動き画像
	    {-15,-31,-10,-30,20,29,30,31}		//動き画像
	};
	
	

	byte[][][] MstrAct5 =
	{
		//行動
	    {
	        {2,0,0,2} //・・円型弾
	    },
	    {
	        {2,3,0,2},{4,3,0,2}, {6,3,0,2} //・・左右移動
	    },
	    {  
	        {2,-2,0,2} //・・縦移動
	    },
	    {  
	        {2,-4,-10,2},{2,-4,-4,2},{2,-4,0,2},{2,-4,4,2},{2,-2,10,100} //・・扇型弾
	    },
	    {
	        {6,0,0,1} //・・爆発
	    },
	    {  
	        {6,0,0,1} //・・爆発
	    },   
	    {
	        {4,0,5,1} //・・motion1
	    },
	    {
	        {4,2,5,1} //・・motion2
	    },    
	    {
	        {2,0,0,1} //・・移動して加速（ワニ1）
	    },
	    {
	        {0,0,0,2} //・・移動する（ワニ2）
	    },    
	    {
	    	{6,0,0,1} //近づく
	    },
	    {
	    	{6,0,0,1} //近づく
	    }, 
	    {
	    	{6,0,0,1} //近づく
	    }               
	};
	
	byte[][] MstrImgArea5 =
	{
	   {-16,-32,-12,-25,24,24,32,32},		//通常画像
	   {-16,-32,-12,-25,24,24,32,32},		//通常画像
	   {-16,-30,-11,-29,22,28,32,30},		//動き画像
	   {-16,-30,-11,-29,22,28,32,30},		//動き画像
	   {-15,-30,-12,-28,24,27,31,30},		//動き画像
	   {-15,-30,-12,-28,24,27,31,30},		//動き画像
	    
	   {-15,-30,-10,-28,20,27,31,30},		//動き画像
	   {-15,-30,-10,-28,20,27,31,30}		//動き画像
	};

	byte[][][] MstrAct6 =
	{
		//行動
	    {
	        {0,0,0,2} //・・停止
	    },
	    {
	        {2,3,0,2},{4,3,0,2},{0,3,0,2} //縦移動&発射
	    },
	    {  
	        {0,-2,0,2} //下方移動
	    },
	    {
	        {0,-4,-10,2},{0,-4,-4,2},{0,-4,0,2},{0,-4,4,2},{0,-2,10,100} //・・放射
	    },
	    {
	        {0,0,0,1} //motion
	    },    
	    {
	        {0,0,0,1} //motion1
	    },
	    {
	    	{0,0,5,1} //・・motion2
	    },
	    {
	        {0,2,5,1}//・・motion3
	    },
	    {  
	        {0,0,0,1}//爆発
	    },    
	    {  
	        {0,0,0,2}//落下
	    },    
	    {  
	    	{0,0,0,1} //motion
	    },
	    {  
	    	{0,0,0,1} //motion1
	    },
	    {  
	    	{0,0,0,1} //motion2
	    },  
	        
	};
	
	byte[][] MstrImgArea6 =
	{    
	   {-15,-28,-10,-25,20,24,31,28},		//通常画像
	   {-15,-28,-10,-25,20,24,31,28},		//通常画像
	   {-16,-27,-10,-24,20,23,32,27},		//通常画像
	   {-16,-27,-10,-24,20,23,32,27},		//通常画像
	   {-16,-27,-10,-24,20,23,32,27},		//通常画像
	   {-16,-27,-10,-24,20,23,32,27},		//通常画像
	   
	};
	
	byte[][][] MstrAct7 =
	{
		//行動
	    {
	        {0,0,0,2} //・・停止
	    },
	    {
	        {2,5,0,2},{4,5,0,2} //縦移動&発射
	    },
	    {  
	        {0,-2,0,2} //下方移動
	    },
	    {
	        {0,-4,-10,2},{0,-4,-4,2},{0,-4,0,2},{0,-4,4,2},{0,-2,10,100} //・・放射
	    },
	    {
	        {0,0,0,1} //motion
	    },    
	    {
	        {0,0,0,1} //motion1
	    },
	    {
	    	{0,0,5,1} //・・motion2
	    },
	    {
	        {0,2,5,1}//・・motion3
	    },
	    {  
	        {0,0,0,1}//爆発
	    },    
	    {  
	        {2,0,0,2},{4,0,0,2}//二連発弾
	    },    
	    {  
	    	{0,0,0,1}//爆発
	    },
	    {  
	    	{0,0,0,1}//爆発
	    },
	    {  
	    	{0,0,0,1}//爆発
	    },  
	        
	};
	
	byte[][] MstrImgArea7 =
	{
	   {-11,-29,-10,-28,20,27,23,29},		//動き画像
	   {-11,-29,-10,-28,20,27,23,29},		//動き画像
	   {-13,-29,-12,-28,24,27,27,29},		//動き画像
	   {-13,-29,-12,-28,24,27,27,29},		//動き画像
	   {-11,-29,-10,-28,20,27,22,29},		//動き画像
	   {-11,-29,-10,-28,20,27,22,29},		//動き画像
	   
	};
	
	byte[][][] MstrAct8 =
	{
		//行動
	    {
	        {0,0,0,2} //・・停止
	    },
	    {
	        {0,3,0,2},{2,3,0,2} //縦移動&発射
	    },
	    {  
	        {0,-2,0,2} //下方移動
	    },
	    {
	        {0,-4,-10,2},{0,-4,-4,2},{0,-4,0,2},{0,-4,4,2},{0,-2,10,100} //・・放射
	    },
	    {
	        {0,0,0,1} //motion
	    },    
	    {
	        {0,0,0,1} //motion1
	    },
	    {
	    	{0,0,5,2},{2,0,5,2} //・・motion2
	    },
	    {
	        {0,2,5,2},{2,2,5,2}//・・motion3
	    },
	    {  
	        {0,0,0,1}//爆発
	    },    
	    {  
	        {0,0,0,2},{2,0,0,2}//二連発弾
	    },    
	    {  
	    	{0,3,0,2},{2,3,0,2}//三連発弾
	    },
	    {  
	    	{0,3,-3,2},{2,3,-3,2}//二連発弾
	    },
	    {  
	    	{0,3,3,2},{2,3,3,2}//二連発弾
	    },  
	        
	};
	
	byte[][][] MstrAct9 =
	{
		//行動
	    {
	        {0,0,0,2} //・・停止
	    },
	    {
	        {0,3,0,2},{2,3,0,2} //縦移動&発射
	    },
	    {  
	        {0,-2,0,2} //下方移動
	    },
	    {
	        {0,-4,-10,2},{0,-4,-4,2},{0,-4,0,2},{0,-4,4,2},{0,-2,10,100} //・・放射
	    },
	    {
	        {0,0,0,1} //motion
	    },    
	    {
	        {0,0,0,1} //motion1
	    },
	    {
	    	{0,0,5,2},{2,0,5,2} //・・motion2
	    },
	    {
	        {0,2,5,2},{2,2,5,2}//・・motion3
	    },
	    {  
	        {0,0,0,1}//爆発
	    },    
	    {  
	        {0,0,0,2},{2,0,0,2}//二連発弾
	    },    
	    {  
	    	{0,5,0,2},{2,5,0,2}//三連発弾
	    },
	    {  
	    	{0,5,-4,2},{2,5,-4,2}//二連発弾
	    },
	    {  
	    	{0,5,4,2},{2,5,4,2}//二連発弾
	    },  
	        
	};
	
	byte[][][] MstrAct10 =
	{
		//行動
	    {
	        {0,0,0,2} //・・停止                     
	    },
	    {
	        {0,0,0,2}
	    },
	    {
	        {0,0,0,2}   
	    },
	    {
	        {0,-4,-10,2},{0,-4,-4,2},{0,-4,0,2},{0,-4,4,2},{0,-2,10,100}  
	    },
	    {
	        {0,0,0,2}   
	    },    
	    {
	        {0,0,0,2}   
	    },
	    {
	    	{0,0,0,2}  
	    },
	    {
	        {0,2,5,1}
	    },
	    {  
	        {0,0,0,1}
	    },    
	    {  
	        {0,0,0,2}
	    },    
	    {  
	    	{0,3,0,2},{2,3,0,2},{4,3,0,2}
	    },
	    {  
	    	{0,3,-3,2},{2,3,-3,2},{4,3,-3,2}
	    },
	    {  
	    	{6,3,3,2}
	    },  
	        
	};
	
	byte[][] MstrImgArea10 =
	{
	   {-16,-22,-12,-25,24,24,32,22},		//動き画像
	   {-16,-22,-12,-25,24,24,32,22},		//動き画像
	   {-15,-30,-11,-29,22,28,32,30},		//動き画像
	   {-15,-30,-11,-29,22,28,32,30},		//動き画像
	   {-16,-23,-12,-28,24,27,32,23},		//動き画像
	   {-16,-23,-12,-28,24,27,32,23},		//動き画像
	   
	   {-18,-28,-10,-28,20,27,36,28},		//動き画像
	   {-18,-28,-10,-28,20,27,36,28},		//動き画像
	}; 
	
	byte[][][] MstrAct11 =
	{
		//行動
	    {
	        {0,0,0,2},{2,0,0,2}   
	    },
	    {
	        {0,0,0,2}
	    },
	    {
	        {2,0,0,2}
	    },
	    {
	        {2,-4,-10,2},{2,-4,-4,2},{2,-4,0,2},{2,-4,4,2},{2,-2,10,100}
	    },
	    {
	        {0,0,0,2}   
	    },    
	    {
	        {0,0,0,2}   
	    },
	    {
	    	{0,0,0,2}  
	    },
	    {
	        {0,2,5,1}
	    },
	    {  
	        {2,0,0,1}
	    },    
	    {  
	        {0,0,0,2},{2,0,0,2}
	    },    
	    {  
	    	{0,2,0,2},{2,2,0,2}
	    },
	    {  
	    	{0,1,-1,2},{2,1,-1,2}
	    },
	    {  
	    	{0,1,1,2},{2,1,1,2}
	    },  
	        
	};
	
	byte[][][] MstrAct12 =
	{
		//行動
	    {
	        {0,0,0,2},{2,0,0,2}   
	    },
	    {
	        {0,2,0,2}
	    },
	    {
	        {2,0,0,2}
	    },
	    {
	        {0,-4,-10,2},{0,-4,-4,2},{0,-4,0,2},{0,-4,4,2},{0,-2,10,100}
	    },
	    {
	        {0,0,0,2}   
	    },    
	    {
	        {0,0,0,2}   
	    },
	    {
	    	{0,0,0,2}  
	    },
	    {
	        {0,2,5,1}
	    },
	    {  
	        {2,0,0,1}
	    },    
	    {  
	        {0,0,0,2},{2,0,0,2},{4,0,0,2},{2,0,0,2}
	    },    
	    {  
	    	{0,2,0,2},{2,2,0,2}
	    },
	    {  
	    	{0,1,-1,2},{2,1,-1,2}
	    },
	    {  
	    	{0,1,1,2},{2,1,1,2}
	    },  
	        
	};

	byte[][] MstrImgArea12 = {
		{ -20, -47, -17, -45, 34, 43, 40, 47 },
		{ -20, -47, -17, -45, 34, 43, 40, 47 },
		{ -21, -45, -17, -43, 34, 42, 43, 46 },
		{ -21, -45, -17, -43, 34, 42, 43, 46 },
		{ -23, -43, -17, -42, 34, 41, 46, 45 },
		{ -23, -43, -17, -42, 34, 41, 46, 45 }

	};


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
	
	private int getStringWidth(final String dataStr){
		 final  Font font = frontgraphics.getFont();     
	    return font.stringWidth(dataStr);
	}
}

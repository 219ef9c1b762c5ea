import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

public class BeeCanvas extends Canvas implements Runnable {
	
	class CHero {
		
		int actState = 0;
		int actStep = 0;
		int actStepCount = 0;
		int actCount = 1;
		
		int[] imgCount = new int[20];
		int chtr_x, chtr_y;
		int[] dx = new int[20];
		int[] dy = new int[20];
		int dir = 1;
		int updir = 0;
		
		int power = 5;
		int mPower = 0;
		
		/**
		 * Reads the outer heroForce when the CHero is built. Later changes to heroForce do not
		 * reach an existing hr.
		 */
		int force = heroForce;
		int bloodDecrease = 0;
		int shadowState = 0;
		int shadow_x=0, shadow_y=0;
		byte bombPos=1;
	}
	
	class CMAP_12 {
		
		/**
		 * Every coordinate is written as a multiple of 16.
		 */
		public int[][] RoadMap_1 = {
				{0*16, 10*16, 15*16, 10*16},
				{11*16, 7*16, 13*16, 7*16},
				{2*16, 7*16, 4*16, 7*16},
			};
		
		public int[][] monsterMap_1 = {
			{12, 190, 60, 26*2, 39*4, -1},
			{0, 2, 0, 26*2, 39*4, -1},
			{0, 32, 0, 26*2, 39*4, -1},
			{0, 62, 0, 26*2, 39*4, 1},
			};
		public int[][] monsterMap_2 = {
				{13, 190, 60, 26*2, 39*4, -1},
				{7, 2, 0, 26*2, 39*4, -1},
				{7, 32, 0, 26*2, 39*4, -1},
				{7, 62, 0, 26*2, 39*4, 1},
				};
		}
	
	int MAIN_SLEEP=80;
	
	Bee bGame;
	
	Thread myThread;
	Image image;
	Graphics frontgraphics;
	Player[] mPlayer = new Player[7];
	Font font;
	public int s_option = 1;
	Image img_pause;
	Image[] menuImg = new Image[7];
	Image[] popImg = new Image[6];
	Image[] shopImg = new Image[14];
	int wait=0;
	public int swwidth, swheight;
	public int mapWidth, mapHeight;
	public int cam_x, cam_y, cam_dx=0;
	int back_x,back_y;
	
	byte keyCondition=0;
	byte keyPress = 0;
	
	int heroState = 0;
	byte hrShtKnd = 0;
	int shtlevel_1 = 0;
	int shtlevel_2 = 0;
	int lastHr_x=0, lastHr_y=0;
	int lastCam_x=0, lastCam_y=0;
	int lastHeroState=0, lastHeroActState=0;
	int startCount=0;
	byte hrAttCnt=0;
	byte dropMove=0;
	byte dropX=3;
	
	int CSystem_game_step = 0;
	int stageEnd = 0;
	int loadingBarCount=0, loadingNum=1;
	boolean flag=false, StateFlag=false;
	int tempStage=0, beforeShopStage=0;
	int shopTile_x=0, shopTile_y=0;
	int roomNum=0, queNum=0;
	int shopScore=0;
	byte SolveSelect=0;
	byte OkState=0;
	byte viewCnt=0;
	
	int menu_num = 0;
	int help_p,about_p;
	int cancelState = 0;
	int pop_num;
	int l_Time = 0;	
	int[] savedata = new int[22];
	int saveCount=14;
	
	int sound_num = 0;
	int repeatCondition=0;
	
	int rNum;
	
 	String img_n;
 	
	private Random random = new Random();
	
	/**
	 * Negative codes are device key codes, not Canvas game actions.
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
	 * These are the character codes of '*' (42) and '#' (35), matching Canvas.KEY_STAR and
	 * Canvas.KEY_POUND.
	 */
	static final int KEY_STAR= 42;
	static final int KEY_POUND = 35;
	
	public CHero hr;
	
	Image[] heroImg = new Image[39];
	int heroineLife=5;
	int lifeCondition=0;
	int heroForce=1;
	int totalNum=0;
	int lifeNum=0;
	int lifeNumLimit = 50000;
	int strongCount = 0;
	
	Image[] MstrImg0 = new Image[4];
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
	
	byte bossDeathCount=0;
	
	int MonsterNum=0;
	public CMonster[] mstr = new CMonster[50];
	
	Image[] ShopImg = new Image[8];
	
	int shtNum=100;
	/**
	 * Field initializers run in textual order, so shtNum is already 100 when this array is sized.
	 */
	public CShoot[] sht = new CShoot[shtNum];

	public int INTERVAL = 50;
	public int tempCount=0;
	public int timerCount=0;
	public int mosaicCount=0;
	
	int gMesNum=0;
	int talkCount=30;
	int talkStep=0;
	int talkNum=0;
	int talkIndex=0;
	int moveGame_Y=100;
	
	public CMAP_1 map_1;
	public CMAP_2 map_2;
	public CMAP_3 map_3;
	public CMAP_4 map_4;
	public CMAP_11 map_11;
	public CMAP_12 map_12;
	
	public int[][] RoadMap = null;
	public int[][] MonsterMap = null;
	
	Image[] bgImg = new Image[20];
	Image[] MapTileImg = new Image[3];
	Image[] bloodImg = new Image[5];
	Image[] shootImg = new Image[27];
	Image[] bombImg = new Image[3];
	Image[] shjumpImg = new Image[15];
	Image[] strongImg = new Image[2];
	
	boolean CallCheck = false;
	GLogo gl;
	boolean connectNet = true;
	
	int[] backMove_stt = {0,0,0};
	int[] backMove_w = {0,0,0};
	int[] backMove_v = {8,4,40};
	int[] backMove_cnt = {0,0,0};
	
	boolean CALL;
	RecordStore db;
	Image Img007;
	int loading;
	int loadingtempStage;
	
	BeeCanvas(Bee game) {
		bGame = game;
		this.setFullScreenMode(true);
		
		// Screen size is fixed rather than taken from the device.
		swwidth = 240;
		swheight = 320;
		
		gl = new GLogo(this, swwidth, swheight);
		myThread = new Thread(this);
		myThread.start();
	}
	
	
	protected void showNotify() {}
	
	/**
	 * On resume, restarts sound_num only when sound is on and the current step is one of the
	 * listed screens. CALL is cleared in every case.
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
		CALL = false;
	}
	
	/**
	 * Sets CALL and stops both sound paths while the canvas is hidden.
	 */
	protected void hideNotify() {
		CALL = true;
		stop_sound(sound_num);
		gl.MoStopSound_fy();
	}
	
	public void run(){
		// hr is created on this thread, so it stays null from construction until run() starts.
		hr = new CHero();
		createImages();
		CSystem_game_step = -1;
		while (true) {
			
			wait++;
			System.out.println("wait:"+wait);
			if (!connectNet) {
				try{
					((MIDlet)bGame).platformRequest("http://wap.games.example/?from=game");
				}catch(Exception e){}
				connectNet = true;
				bGame.destroyApp(true);
				((MIDlet)bGame).notifyDestroyed();
			}
			// The repaint area is taller than the screen by moveGame_Y: 320 + 100 = 420 rows.
			this.repaint(0, 0, swwidth, swheight + moveGame_Y);
			
			try {
				// The frame loop repaints once per MAIN_SLEEP, 80 ms. The sleep is skipped if
				// interrupted.
				Thread.sleep(MAIN_SLEEP);
			} catch (Exception ee) {
			}
		}
	}
	
	public void createImages() {
		
		try {
			img_pause = Image.createImage("/res/pause.png");
			
			initImage(menuImg, 0, "menuImg", 0, 6);
			
			gl.initLOGOINTRO();
			gl.init_logotitle();
			CALL = false;
			// Reached only if every load above succeeded. It leaves the sound option off, so
			// Called() will not replay music until s_option is 1.
			s_option = 0;
			System.out.println("s_option:" + s_option);
        }catch (Exception e) {
			System.out.println("Exeption : CNTrisSaveData.loadData()");
		}
	}	
	
	/**
	 * A step below -1 means "load this step's assets, then enter it". After loading, the sign
	 * flips, so -1100 becomes 1100. -1 is excluded, so the start step set in run() never triggers
	 * a load.
	 */
	public void GameStepProcess() {
		// Everything is released and collected before the new set is loaded, so two stages' images
		// are never held at once. That is also why each case reloads the shared hero, shot and
		// popup images.
		if (CSystem_game_step < -1){
			
			// Only the first MonsterNum entries are cleared.
			if (MonsterNum > 0) {
				for (int i=0; i<MonsterNum; i++) {
					mstr[i] = null;
				}
			}
			if (shtNum > 0) {
				for (int i=0; i<shtNum; i++) {
					sht[i] = null;
				}
			}
			map_1 = null;
			map_2 = null;
			map_3 = null;
			map_4 = null;
			map_11 = null;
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
			System.gc();
		   	loadingBarCount=0;
			switch (CSystem_game_step){
			case -1100:
				loadingNum=123;
				initImage(popImg, 0, "popImg", 0, 5);
				initImage(shopImg, 0, "shopImg", 0, 13);
				initImage(bloodImg, 0, "bloodImg", 0, 4);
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
				initImage(bloodImg, 0, "bloodImg", 0, 4);
				initImage(heroImg, 0, "hero", 0, 38);
				initImage(shootImg, 0, "shoot", 0, 26);
				initImage(bombImg, 0, "bomb", 0, 1);
				initImage(strongImg, 0, "strong", 0, 1);
				initImage(bgImg, 0, "bg1", 0, 0);
				initImage(bgImg, 1, "arrowImg", 2, 2);
				initImage(MapTileImg, 0, "mapTile1", 0, 0);
				initImage(MapTileImg, 1, "mapTile2", 0, 0);
				initImage(MapTileImg, 2, "mapTile3", 0, 0);
				initImage(MstrImg3, 0, "monster03", 0, 5);
				initImage(MstrImg11, 0, "monster11", 0, 3);
				break;
				
			case -400:
				loadingNum=139;
				initImage(popImg, 0, "popImg", 0, 5);
				initImage(shopImg, 0, "shopImg", 0, 13);
				initImage(bloodImg, 0, "bloodImg", 0, 4);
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
				initImage(bloodImg, 0, "bloodImg", 0, 4);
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
				initImage(bloodImg, 0, "bloodImg", 0, 4);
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
				initImage(bloodImg, 0, "bloodImg", 0, 4);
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
			case -2:
				loadingNum=6;
				initImage(menuImg, 0, "menuImg", 0, 6);
				break;
			}
			
			loadingBarCount=0;
			loadingNum=1;
			// Runs only after all loads for the case are done, so the game step cannot start with
			// half-filled image arrays.
			CSystem_game_step = -1*CSystem_game_step;
		}
	}
	

	/**
	 * Loads records begin..end (inclusive) from the packed file res/<resname>.mpng into imgs,
	 * starting at slot imgbegin. Records before begin are still read so the stream stays aligned.
	 * Any exception is printed and stops the load, so later slots keep their old contents.
	 */
	public void initImage(Image[] imgs, int imgbegin, String resname, int begin, int end) {
		try {
			// Without a leading slash, the name resolves relative to this class's package, unlike
			// the absolute "/res/pause.png".
			InputStream is = this.getClass().getResourceAsStream("res/"+resname+".mpng");
			int size = 0;
			// end is an index, so end+1 records are read. ("hero", 0, 38) fills all 39 slots of
			// heroImg.
			for (int i = 0; i <= end; i++) {
				// each packed image is preceded by a little-endian 16-bit length
				int sizebuf0 = is.read();
				int sizebuf1 = is.read();
				// Worked example: bytes 0x34 then 0x02 give 52 | (2<<8) = 564 bytes for the next
				// image.
				size = sizebuf0 | sizebuf1<<8;
			
				byte buf[] = new byte[size];
				is.read(buf,0,size);
			
				// Same as i >= begin.
				if(i>begin-1){
					if(size>100)
						imgs[imgbegin+i-begin] = Image.createImage(buf,0,size);
					if(CSystem_game_step != -2 && CSystem_game_step != -100 && CSystem_game_step != -200 && 
							CSystem_game_step != -300 && CSystem_game_step != -400 &&
							CSystem_game_step != -1000 && CSystem_game_step == -1100){
					}
				}
				buf = null;
			}
			is.close();
			is = null;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	public int[][] shootSpeed = { 
			{ 4, -8, 1, 4, 0, 1, 2, 7, 3,1, 7, 1 } ,
			{ 7, -3, 2, 6, 0, 2, 5, 3,2, 5, 5,2, 4, 7 , 1} ,
			{ 0, 0,1} ,
			{ 5, 0,1} ,
	};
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
	
	class CShoot {
		int sMaster;
		int sKind;
		int sDir, sIndex;
		int sAmount;
		int sPower;
		int sCount;
		int sStep;
		int[] sx = new int[20];
		int[] sy = new int[20];
		int[] spFrame = new int[20];
		int[] spFrameStep = new int[20];
		byte[] sState = new byte[20];
		Image[] sImg = new Image[20];
		
		
		public CShoot(int smaster, int skind, int xx, int yy, int dir) {
			sMaster = smaster;
			sKind = skind;
			// Every shootProperty row has one entry, so sAmount is 1 for all nine kinds. sKind
			// must be 0..8 to index shootNum and shootProperty.
			sAmount = shootProperty[sKind].length;
			sPower = shootNum[skind][1];
			sCount = shootNum[skind][2];
			sStep=0;
			sDir = dir;
			for(int i=0; i<sAmount; i++){
				if(sDir==1){
				// The x offset is mirrored by direction. Kind 0 starts 10 px ahead of xx and 20 px
				// above yy. A dir other than 1 or -1 leaves sx and sImg unset.
				sx[i] = xx + shootProperty[sKind][i][0];
				// shootImgIndex holds two rows per kind: row sKind*2 faces right (dir 1), row
				// sKind*2+1 faces left (dir -1). For kind 0, these give shootImg[0] and
				// shootImg[1].
				sImg[i] = shootImg[shootImgIndex[sKind*2][i][1]];
				}
				if(sDir==-1){
					sx[i] = xx - shootProperty[sKind][i][0];
					sImg[i] = shootImg[shootImgIndex[sKind*2+1][i][1]];
					}
				sy[i] = yy + shootProperty[sKind][i][1];
				
				spFrame[i]=0;
				spFrameStep[i]=0;
				sState[i]=1;
			}
		}
	}
}

import java.io.DataInputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class BeeCanvas extends Canvas implements Runnable {
    Graphics frontgraphics;

    // ---
    public int swwidth, swheight;
    public int mapWidth, mapHeight;
    public int cam_x, cam_y;
    byte keyCondition = 0;

    int heroState = 0;

    byte hrShtKnd = 0;
    int shtlevel_1 = 0;
    int shtlevel_2 = 0;
    int lastHr_x = 0, lastHr_y = 0;
    int lastCam_x = 0, lastCam_y = 0;
    int lastHeroState = 0;
    int lastHeroActState = 0;

    int startCount = 0;


    byte hrAttCnt = 0;

    int CSystem_game_step = 0;
    int tempStage = 0;

    // ---
    public CHero hr;
    Image[] heroImg = new Image[39];

    int heroineLife = 5;

    int totalNum = 0;

/////////////////////////////////////////////////

    // monster
    int MonsterNum = 0;
    /**
     * Fixed capacity of 50; InitGame fills one slot per row of the stage's monster list.
     */
    public CMonster[] mstr = new CMonster[50];

/////////////////////////////////////////////////

    public int timerCount = 0;
    public int mosaicCount = 0;

/////////////////////////////////////////////////

    int moveGame_Y = 100;

    public CMAP_1 map_1;
    public CMAP_2 map_2;
    public CMAP_3 map_3;
    public CMAP_4 map_4;
    public CMAP_11 map_11;
    public CMAP_12 map_12;
    public int[][] RoadMap = null;
    public int[][] MonsterMap = null;

    // 地图image
    Image[] bgImg = new Image[20];
    Image[] MapTileImg = new Image[3];
    Image[] bloodImg = new Image[5];

    class CMAP_11 {
        /**
         * Each row has four values; the first row's second value sets the hero's start y on stages
         * that read it.
         */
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
         * Rows are {type, x, y, value, value, direction}; this table is used when
         * CSystem_game_step is 1000.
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

    class CMAP_12 {
        public int[][] RoadMap_1 = new int[][] {
                {0, 160, 240, 160}, {176, 112, 208, 112}, {32, 112, 64, 112}
        };

        /**
         * Used when CSystem_game_step is 1100. Same row layout as the other monster tables.
         */
        public int[][] monsterMap_1 = new int[][] {
                {12, 190, 60, 52, 156, -1},

                {0, 2, 0, 52, 156, -1},

                {0, 32, 0, 52, 156, -1},

                {0, 62, 0, 52, 156, 1},

        };

        public int[][] monsterMap_2 = new int[][] {
                {13, 190, 60, 52, 156, -1},

                {7, 2, 0, 52, 156, -1},

                {7, 32, 0, 52, 156, -1},

                {7, 62, 0, 52, 156, 1},

        };

    }

    // ---------------------------------------
    // 地图数据使用部分
    // ---------------------------------------
    // 地图数据层
    short[][] m_mapdata = null;
    short[] m_game_mapdata = null;
    DataInputStream m_FileIn;
    byte TileID = 0;
    // 地图的大小
    int tile_w, tile_h;
    int tileWCount = 1;
    int tileHCount = 1;

    int cell_w = 16;
    int cell_h = 16;

    int swheight_temp;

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
            // The file starts with an 8-byte header followed by one unsigned byte per tile, so the
            // read length is the tile count plus 8. For 165 x 13 tiles that is 2145 + 8 = 2153
            // bytes.
            size = tile_w * tile_h * 1 + 8;
            size1 = tile_w * tile_h;
            buf = new int[size];
            for (i = 0; i < size; i++) {
                buf[i] = m_FileIn.readUnsignedByte();
            }
            m_FileIn.close();
            m_FileIn = null;
        } catch (Exception e) {

        }
        // The grid is indexed [column][row], while the file stores tiles row by row. Tile (i, j)
        // comes from flat index i + j * tile_w. With tile_w 165, tile (2, 1) is flat index 167,
        // which is file byte 175.
        m_mapdata = new short[tile_w][tile_h];
        m_game_mapdata = new short[size1];

        // 给临时地图文件赋值到地图 (跳过8字节文件头)
        for (i = 0; i < size1; i++)
            m_game_mapdata[i] = (short) buf[i * 1 + 8];

        for (j = 0; j < tile_h; j++) {
            for (i = 0; i < tile_w; i++) {
                // Only values from 1 up to the number of cells in the tile sheet are kept;
                // anything else becomes 0 and is not drawn. With a 48 x 32 sheet (3 x 2 cells),
                // values 1..6 survive. The cell counts must therefore be set before this runs.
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
     * Draws only the tiles under the camera. Tile value v is cut from the sheet at column (v - 1)
     * % tileWCount and row (v - 1) / tileWCount. With tileWCount 3, v = 5 gives source (16, 16).
     */
    public void drawMapTile() {
        // The visible height depends on the stage. For any other step, swheight_temp keeps
        // whatever value it had before.
        if (CSystem_game_step == 100 || CSystem_game_step == 200 || CSystem_game_step == 300
            || CSystem_game_step == 1100) {
            swheight_temp = 220;
        }
        if (CSystem_game_step == 400 || CSystem_game_step == 1000) {
            swheight_temp = 320;
        }
        if (MapTileImg[0] != null && m_mapdata != null) {
            // Two extra rows and columns cover the partly visible cells at both edges. With
            // swwidth 240 that is 17 columns.
            for (int j = 0; j < (swheight_temp / cell_h) + 2; j++) {
                if (cam_y / cell_h + j < tile_h) {
                    for (int i = 0; i < (swwidth / cell_w) + 2; i++) {
                        if (cam_x / cell_w + i < tile_w) {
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
                                drawAbsImages(
                                    MapTileImg[1],
                                    (cam_x / cell_w) * cell_w + i * cell_w + cell_w / 2,
                                    (cam_y / cell_h) * cell_h + j * cell_h + cell_h, 9);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets up the stage chosen by CSystem_game_step: tile sheet sizes, map, camera, hero and
     * monsters. After this, mosaicCount is nonzero, which starts the fade in drawBackMap_front.
     */
    public void InitGame() {
        int i;
        hr.dir = 1;
        hrAttCnt = 0;
        startCount = 0;
        if (MapTileImg[0] != null) {
            // This must run before mapCreate, whose range check uses these counts. If the sheet
            // image is missing, the previous counts stay in effect; initially they are 1 x 1,
            // which keeps only tile value 1.
            tileWCount = MapTileImg[0].getWidth() / cell_w;
            tileHCount = MapTileImg[0].getHeight() / cell_h;
        }

        mapCreate();
        switch (CSystem_game_step) {
            case 100:
                map_1 = new CMAP_1();
                RoadMap = map_1.RoadMap_1;
                mapWidth = tile_w * cell_w;
                mapHeight = tile_h * cell_h;
                lastCam_x = 0;
                // The camera starts at the bottom of the map. With 13 rows of 16 px, mapHeight is
                // 208.
                lastCam_y = mapHeight - swheight;
                cam_x = lastCam_x;
                cam_y = lastCam_y;
                lastHr_x = 20;
                // The hero starts on the second value of the first RoadMap row.
                lastHr_y = RoadMap[0][1];
                hr.chtr_x = lastHr_x;
                hr.chtr_y = lastHr_y;
                lastHeroActState = 0;
                hr.actState = lastHeroActState;
                lastHeroState = 0;
                heroState = lastHeroState;

                // 初始化主人公．
                HeroInitAction();

                // Only the slots used by the previous stage are cleared before the new list is
                // built.
                if (MonsterNum > 0) {
                    for (i = 0; i < MonsterNum; i++) {
                        mstr[i] = null;
                    }
                }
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
                lastCam_y = 0;
                cam_x = lastCam_x;
                cam_y = lastCam_y;
                lastHr_x = 40;
                lastHr_y = 0;
                hr.chtr_x = lastHr_x;
                hr.chtr_y = lastHr_y;
                lastHeroActState = 0;
                hr.actState = lastHeroActState;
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

                mstr[i] = new CMonster(MonsterMap[i][0]);
                mstr[i].dir = MonsterMap[i][5];
                mstr[i].mstr_x = MonsterMap[i][1];
                mstr[i].mstr_y = MonsterMap[i][2];

                // On step 1100 every monster after the first is given actState -1 before its
                // actions are initialised.
                if (CSystem_game_step == 1100 && i > 0) {
                    mstr[i].actState = -1;
                }

                NPC_initAction(mstr[i], MstrAct);
                MstrAct = null;
            }
        }
        startCount++;
        mosaicCount++;
    }

    // 后景地图画面(暂停时)
    public void drawBackMap_back_pause() {
        // Switches on tempStage rather than CSystem_game_step, and also accepts stage 3. The 1000
        // case fills 15 columns here, against 17 in drawBackMap_back.
        switch (tempStage) {
            default:
                break;
            case 3:
                for (int i = 0; i < 2; i++)
                    drawImages(bgImg[0], -cam_x % 240 + i * 240, 0, 0);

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
                setcolor(255, 255, 0);
                frontgraphics.fillRect(0, 0, swwidth, swheight);
                for (int i = 0; i < 2; i++)
                    drawImages(bgImg[0], -cam_x % 240 + i * 240, mapHeight - swheight - cam_y, 0);

                if (timerCount % 2 == 0)
                    drawAbsImages(bgImg[1], (mapWidth - 25), 1070, 0);
                break;

            case 1000:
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
        // The 240 px background is drawn twice, shifted by -cam_x % 240, so it wraps. With cam_x
        // 300 the copies sit at -60 and 180. bgImg[1] is drawn only on even timerCount values, so
        // it blinks.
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
                // Yellow fill first, then the background. Its y offset is mapHeight - swheight -
                // cam_y, which is 0 at the starting bottom camera position and grows as the camera
                // moves up.
                setcolor(255, 255, 0);
                frontgraphics.fillRect(0, 0, swwidth, swheight);
                for (int i = 0; i < 2; i++)
                    drawImages(bgImg[0], -cam_x % 240 + i * 240, mapHeight - swheight - cam_y, 0);

                if (timerCount % 2 == 0)
                    drawAbsImages(bgImg[1], (mapWidth - 25), 1070, 0);
                break;

            case 1000:
                // Fills the view with 16 px tiles from MapTileImg[2], offset by the camera modulo
                // 16.
                for (int i = 0; i < 17; i++)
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


    // 前景地图画面
    public void drawBackMap_front() {
        switch (CSystem_game_step) {
            case 100:
            case 200:
            case 300:
            case 400:
            case 1000:
            case 1100:
            default:
                // The status bar is drawn 100 px higher, and the translation is undone straight
                // after so later drawing is not shifted.
                frontgraphics.translate(0, -moveGame_Y);
                drawHeroPower();
                frontgraphics.translate(0, moveGame_Y);
                // 判断使用淡入淡出的马赛克效果
                if (CSystem_game_step == 100 || CSystem_game_step == 200 || CSystem_game_step == 300
                    || CSystem_game_step == 400 || CSystem_game_step == 1000
                    || CSystem_game_step == 1100) {
                    // Each frame the block argument shrinks by one. Starting from mosaicCount 1 it
                    // goes 23, 22, ... down to 0 at mosaicCount 24, so the fade takes 24 frames.
                    if (mosaicCount > 0) {
                        frontgraphics.setClip(0, -moveGame_Y, swwidth, swheight + moveGame_Y);
                        draw_mosaic_b(0, -moveGame_Y, 16, 16, 15, 20, 24 - mosaicCount,
                            24 - mosaicCount, 240, 320, 0, 0, 0);
                        mosaicCount++;
                    }
                    // 判断淡入淡出的终值
                    if (mosaicCount > 24) {
                        mosaicCount = 0;
                        keyCondition = 1;
                    }
                }
        }
    }

    // 画状态栏
    public void drawHeroPower() {
        int i;
        // 画固定介面
        setcolor(0, 0, 0);
        // The bar covers the bottom 20 px of the screen.
        frontgraphics.fillRect(0, swheight - 20, swwidth, 25);
        // 画生命条
        if (hr.power > 0) {
            // One icon is drawn per power point, 16 px apart; with no power, none are drawn.
            for (i = 0; i < hr.power; i++) {
                drawImages(bloodImg[4], 2 + 16 * i, swheight - 17, 0);
            }
        }
        drawImages(bloodImg[2], swwidth - 60 + 16, swheight - 19, 0);
        // hrShtKnd picks a 15 px frame from bloodImg[0] and which level number is shown. Values
        // other than 0 and 1 show the frame but no number.
        drawClipImage(swwidth - 60, swheight - 18, bloodImg[0], hrShtKnd * 15, 0, 15, 16);
        if (hrShtKnd == 0) {
            draw_number_normal(swwidth - 60 + 16 + 33, swheight - 15, shtlevel_1, 8, 11, heroImg[38],
                1);
        }
        else if (hrShtKnd == 1) {
            draw_number_normal(swwidth - 60 + 16 + 33, swheight - 15, shtlevel_2, 8, 11, heroImg[38],
                1);
        }

        drawImages(bloodImg[3], swwidth - 80 - 30, 0, 0);

        draw_number_normal(swwidth - 80, 2, totalNum, 8, 11, heroImg[38],
            1);
        // heroineLife - 1 icons are drawn along the top, so a life count of 1 or less shows none.
        if (heroineLife > 1) {
            for (i = 0; i < heroineLife - 1; i++) {
                drawImages(bloodImg[1], 2 + 16 * i, 0, 0);
            }
        }
        // bloodDecrease is cleared on every draw of the bar.
        hr.bloodDecrease = 0;
    }

    int Round_x = 40;
    int Round_y = 20;

}

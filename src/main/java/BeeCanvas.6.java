import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

public class BeeCanvas extends Canvas implements Runnable {
	/* Camera */
    public int cam_x;
    public int cam_y;
    /**
     * This is the grid size for the wall snap in NPC_drawAction. A blocked box centre is placed
     * cell_w / 2 from a cell edge, which is 8 with the value 16.
     */
    int cell_w =16;

	/**
	 * This moves, attacks and draws one monster for one call, then advances its step timer. Per
	 * step, MstrAct gives the image index in [0] and the duration in [3]. Per image, MstrImgArea
	 * gives the draw offset in [0], [1], the box offset in [2], [3] and the box size in [4], [5].
	 */
	public void NPC_drawAction(CMonster MSTR,Image[] MstrImg,byte[][][] MstrAct,byte[][] MstrImgArea) {
        // actState -1 skips the monster entirely: no move, attack, draw or step count.
        if(MSTR.actState != -1){
            if(MSTR.dir == 1){ /* moving towards larger x */
                // Two probes guard the move, both at the horizontal centre of the frame's box
                // (offset [2] plus half of width [4]) after adding this step's dx and dy. This
                // first probe checks the box top (offset [3]). If it fails, the monster does not
                // move this call but is still attacked and drawn. Actions 3, 6 and 7 skip this
                // probe.
                if(MSTR.actState == 3 || MSTR.actState == 6 || MSTR.actState == 7 || CheckNeverPass(1,MSTR.mstr_x + MSTR.dx[MSTR.actStep] + MstrImgArea[MstrAct[MSTR.actState][MSTR.actStep][0]][2] + MstrImgArea[MstrAct[MSTR.actState][MSTR.actStep][0]][4] / 2,MSTR.mstr_y + MSTR.dy[MSTR.actStep] + MstrImgArea[MstrAct[MSTR.actState][MSTR.actStep][0]][3])){
                    // The second probe checks the box's vertical centre (adds half of [5]). Action
                    // 3 skips it too, so action 3 always moves by the full step. When it fails, x
                    // is set so the box centre lands half a cell before the blocked cell's left
                    // edge. With cell_w 16 and a probe x of 100, 100 / 16 * 16 = 96, and minus 8
                    // puts the centre at 88. Java division truncates toward zero, so this holds
                    // only for a probe x that is not negative.
                    if(MSTR.actState == 3 || CheckNeverPass(1,MSTR.mstr_x + MSTR.dx[MSTR.actStep] + MstrImgArea[MstrAct[MSTR.actState][MSTR.actStep][0]][2] + MstrImgArea[MstrAct[MSTR.actState][MSTR.actStep][0]][4] / 2,MSTR.mstr_y + MSTR.dy[MSTR.actStep] + MstrImgArea[MstrAct[MSTR.actState][MSTR.actStep][0]][3] + MstrImgArea[MstrAct[MSTR.actState][MSTR.actStep][0]][5] / 2)){
                        MSTR.mstr_x += MSTR.dx[MSTR.actStep];
                        MSTR.mstr_y += MSTR.dy[MSTR.actStep];
                    }else{
                        // blocked: snap back to the cell edge
                        MSTR.mstr_x = (MSTR.mstr_x + MSTR.dx[MSTR.actStep] + MstrImgArea[MstrAct[MSTR.actState][MSTR.actStep][0]][2] + MstrImgArea[MstrAct[MSTR.actState][MSTR.actStep][0]][4] / 2) / cell_w * cell_w - cell_w / 2 - MstrImgArea[MstrAct[MSTR.actState][MSTR.actStep][0]][4] / 2 - MstrImgArea[MstrAct[MSTR.actState][MSTR.actStep][0]][2];
                        // Only monsters 8 to 13 turn around at a wall. They flip dir, switch to
                        // action 10 and return at once, so this call does no attack, no draw and
                        // no step count. The return also stops the dir == -1 block below, a
                        // separate if, from running with the flipped direction in the same call.
                        // actStep is not reset, so action 10 needs a row at the current step
                        // index.
                        if(MSTR.MonsterIndex == 8 || MSTR.MonsterIndex == 9 || MSTR.MonsterIndex == 10 || MSTR.MonsterIndex == 11 || MSTR.MonsterIndex == 12 || MSTR.MonsterIndex == 13){
                            MSTR.dir = -1;
                            MSTR.actState = 10;
                            return;
                        }else{
                            // Other monsters keep the snapped x and try only the vertical part of
                            // the step. The probe uses the new x without dx. If it is clear they
                            // slide by dy, otherwise they keep their height.
                            if(CheckNeverPass(1,MSTR.mstr_x + MstrImgArea[MstrAct[MSTR.actState][MSTR.actStep][0]][2] + MstrImgArea[MstrAct[MSTR.actState][MSTR.actStep][0]][4] / 2,MSTR.mstr_y + MSTR.dy[MSTR.actStep] + MstrImgArea[MstrAct[MSTR.actState][MSTR.actStep][0]][3] + MstrImgArea[MstrAct[MSTR.actState][MSTR.actStep][0]][5] / 2)){
                                MSTR.mstr_y += MSTR.dy[MSTR.actStep];
                            }
                        }
                    }
                }
                // The attack runs after the move, so it sees this call's position. The draw
                // follows it. Screen position is world position plus draw offset [0], [1], minus
                // the camera.
                NPC_Attack(MSTR,MstrAct,MstrImgArea);
                drawImages(MstrImg[MstrAct[MSTR.actState][MSTR.actStep][0]],MSTR.mstr_x + MstrImgArea[MstrAct[MSTR.actState][MSTR.actStep][0]][0] - cam_x,MSTR.mstr_y + MstrImgArea[MstrAct[MSTR.actState][MSTR.actStep][0]][1] - cam_y);
                if(MSTR.actState == 2){
                }
            }
            // This is a separate if rather than an else, so it relies on the branch above leaving
            // dir at 1 or returning. Every lookup uses the frame index + 1, so MstrImg and
            // MstrImgArea must hold each mirrored frame directly after the frame MstrAct names. dx
            // is subtracted here, so one dx table serves both directions.
            if(MSTR.dir == -1){ /* moving towards smaller x, mirrored frame at index + 1 */
                if(MSTR.actState == 3 || MSTR.actState == 6 || MSTR.actState == 7 || CheckNeverPass(1,MSTR.mstr_x - MSTR.dx[MSTR.actStep] + MstrImgArea[MstrAct[MSTR.actState][MSTR.actStep][0] + 1][2] + MstrImgArea[MstrAct[MSTR.actState][MSTR.actStep][0] + 1][4] / 2,MSTR.mstr_y + MSTR.dy[MSTR.actStep] + MstrImgArea[MstrAct[MSTR.actState][MSTR.actStep][0] + 1][3])){
                    // When blocked, the mirrored snap puts the box centre half a cell past the
                    // blocked cell's right edge. With cell_w 16 and a probe x of 100, (100 / 16 +
                    // 1) * 16 = 112, and plus 8 gives a centre at 120.
                    if(MSTR.actState == 3 || CheckNeverPass(1,MSTR.mstr_x - MSTR.dx[MSTR.actStep] + MstrImgArea[MstrAct[MSTR.actState][MSTR.actStep][0] + 1][2] + MstrImgArea[MstrAct[MSTR.actState][MSTR.actStep][0] + 1][4] / 2,MSTR.mstr_y + MSTR.dy[MSTR.actStep] + MstrImgArea[MstrAct[MSTR.actState][MSTR.actStep][0] + 1][3] + MstrImgArea[MstrAct[MSTR.actState][MSTR.actStep][0] + 1][5] / 2)){
                        MSTR.mstr_x -= MSTR.dx[MSTR.actStep];
                        MSTR.mstr_y += MSTR.dy[MSTR.actStep];
                    }else{
                        // blocked: snap back to the cell edge
                        MSTR.mstr_x = (((MSTR.mstr_x - MSTR.dx[MSTR.actStep]) + MstrImgArea[MstrAct[MSTR.actState][MSTR.actStep][0] + 1][2] + MstrImgArea[MstrAct[MSTR.actState][MSTR.actStep][0] + 1][4] / 2) / cell_w + 1) * cell_w + cell_w / 2 - MstrImgArea[MstrAct[MSTR.actState][MSTR.actStep][0] + 1][4] / 2 - MstrImgArea[MstrAct[MSTR.actState][MSTR.actStep][0] + 1][2];
                        // This is the same turn rule as for dir 1. These monsters face 1, take
                        // action 10 and return without attacking, drawing or counting the step.
                        if(MSTR.MonsterIndex == 8 || MSTR.MonsterIndex == 9 || MSTR.MonsterIndex == 10 || MSTR.MonsterIndex == 11 || MSTR.MonsterIndex == 12 || MSTR.MonsterIndex == 13){
                            MSTR.dir = 1;
                            MSTR.actState = 10;
                            return;
                        }else{
                            // This is the vertical slide for the mirrored case. It probes at the
                            // snapped x with the mirrored frame's box.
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
            // MstrAct[state][step][3] is how many calls a step lasts. The count runs 0 to [3] - 1,
            // so [3] = 4 shows a step for four calls, and 0 or 1 advances every call. This method
            // only increments actStep. The next call indexes MstrAct[actState][actStep],
            // dx[actStep] and dy[actStep] with it, so wrapping or changing the action must happen
            // before then.
            MSTR.actStepCount++;
            if(MSTR.actStepCount > MstrAct[MSTR.actState][MSTR.actStep][3] - 1){
                MSTR.actStepCount = 0;
                MSTR.actStep++;
            }
        }
    }
	
	public void NPC_drawMonsterHP(CMonster MSTR) {
	}

	class CMAP_1 {
        /**
         * Each row holds four ints. Consecutive rows often share a point: {112, 144, 137, 144}
         * ends at 137, 144, where {137, 144, 237, 96} starts, so a sloped run continues a flat one
         * without a gap.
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
         * Each row holds six ints ending in -1. Several rows repeat the same fourth and fifth
         * values, e.g. 2240 and 2600 for six rows, while the second value differs per row.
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

    class CMAP_4 {
        /**
         * The y values here go up to 1184, far larger than the 32 to 176 of the other maps, so
         * this map extends downward rather than only to the right.
         */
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
}

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class BeeCanvas extends Canvas implements Runnable {

    Graphics frontgraphics;

    public int s_option = 1;

    Image[] shopImg = new Image[14];

    int wait = 0;
    public int swwidth;
    public int swheight;

    public int mapWidth;
    public int mapHeight;
    public int cam_x;
    public int cam_y;
    public int cam_dx = 0;
    byte keyPress = 0;
    int heroState = 0;
    byte hrShtKnd = 0;
    int shtlevel_1 = 0;
    int shtlevel_2 = 0;
    int lastHr_x = 0;
    int lastHr_y = 0;
    int lastCam_x = 0;
    int lastCam_y = 0;
    int lastHeroState = 0;
    int lastHeroActState = 0;
    int startCount = 0;
    byte hrAttCnt = 0;
    byte dropMove = 0;
    byte dropX = 3;
    int CSystem_game_step = 0;
    int stageEnd = 0;
    int tempStage = 0;
    int beforeShopStage = 0;
    int shopTile_x = 0;
    int shopTile_y = 0;
    int roomNum = 0;
    int queNum = 0;
    int shopScore = 0;
    byte SolveSelect = 0;
    // 1: right answer, -1: wrong answer
    byte OkState = 0;
    byte viewCnt = 0;
    int menu_num = 0;
    int help_p;
    int about_p;

    int cancelState = 0;
    int pop_num;

    /**
     * Save layout: [0] stage, [1] lives, [2] roomNum, [3] totalNum, [4] lifeNum, [5] hero power,
     * [6..7] hero position, [8..9] camera, [10] heroState, [11] actState, [12..13] shot levels,
     * and [14..20] the seven score-list entries read from saveCount.
     */
    int[] savedata = new int[22];
    int saveCount = 14;
    int sound_num = 0;

    int repeatCondition = 0;
    public CHero hr;
    int heroineLife = 5;
    int lifeCondition = 0;
    int totalNum = 0;
    int lifeNum = 0;
    /**
     * Threshold for lifeNum that grants an extra life.
     */
    int lifeNumLimit = 50000;
    byte bossDeathCount = 0;

    public int tempCount = 0;
    public int timerCount = 0;
    public int mosaicCount = 0;
    int gMesNum = 0;
    int talkStep = 0;
    int talkIndex = 0;
    int moveGame_Y = 100;

    GLogo gl;
    boolean CALL;
    int loading;
    int loadingtempStage;

    class CHero {
        int actState = 0;
        int actStep = 0;
        int actStepCount = 0;
        int actCount = 1;
        int[] imgCount = new int[20];
        int chtr_x;
        int chtr_y;
        int[] dx = new int[20];
        int[] dy = new int[20];
        int dir = 1;
        int updir = 0;
        int power = 5;
        int mPower = 0;
        /**
         * Copied from the canvas's heroForce when the CHero is built.
         */
        int force = heroForce;
        int bloodDecrease = 0;
        int shadowState = 0;
        int shadow_x = 0;
        int shadow_y = 0;
        byte bombPos = 1;
    }

    short[][] m_mapdata = null;
    int tile_w;
    int tile_h;
    /**
     * Map cell size in px, used for tile indexing and snapping.
     */
    int cell_w = 16;
    int cell_h = 16;

    int Round_x = 40;
    int Round_y = 20;

    public int speed = 1;
    int OPTIONSELECT = SOUND;
    /**
     * Rewards indexed by shopScore.
     */
    int iScore[] = {50, 100, 150, 200, 250, 300, 500, 1000, 2000, 5000, 10000};

    public void paint(Graphics g) {
        System.out.println("loading ============" + loading);
        if (CALL) {

            g.setColor(0, 0, 0);
            g.fillRect(0, 0, swwidth, swheight);
            g.setColor(255, 255, 255);
            g.drawString("\u6309\u786e\u8ba4\u952e\u7ee7\u7eed\u6e38\u620f", swwidth / 2, swheight / 2 - 10, Graphics.TOP | Graphics.HCENTER);
            // Repaints while CALL is set, covering the play offset as well.
            repaint(0, 0, swwidth, swheight + moveGame_Y);

            return;
        }

        frontgraphics = g;

        if (CSystem_game_step == 4444) {
            setcolor(255, 226, 237);
            g.fillRect(0, 0, swwidth, swheight);
            g.setColor(0, 0, 255);
            g.drawString("\u4fdd\u5b58\u6210\u529f", swwidth / 2, swheight / 2 - 10, Graphics.TOP | Graphics.HCENTER);
            g.drawString("\u8fd4\u56de", swwidth - 2, swheight, Graphics.BOTTOM | Graphics.RIGHT);
        } else if (CSystem_game_step == 2000) {
            g.setColor(255, 226, 237);
            g.fillRect(0, 0, swwidth, swheight);
            g.setColor(0, 0, 255);
            g.drawString("\u5f00\u59cb\u6e38\u620f\u4f1a\u5220\u9664\u5b58\u6863", swwidth / 2, swheight / 2 - 15, Graphics.TOP | Graphics.HCENTER);
            g.drawString("\u786e\u8ba4\u7ee7\u7eed", swwidth / 2, swheight / 2 + 15, Graphics.TOP | Graphics.HCENTER);
            g.drawString("\u662f", 2, swheight, Graphics.BOTTOM | Graphics.LEFT);
            g.drawString("\u5426", swwidth - 2, swheight, Graphics.BOTTOM | Graphics.RIGHT);
        } else if (CSystem_game_step == 597) {
            setcolor(255, 226, 237);
            g.fillRect(0, 0, swwidth, swheight);
            g.setColor(0, 0, 255);
            g.drawString("\u6c49\u5c3c\u4f9d\u9760\u81ea\u5df1\u7684\u52aa\u529b", swwidth / 2, swheight / 2 - 25, Graphics.TOP | Graphics.HCENTER);
            g.drawString("\u7ec8\u4e8e\u4f7f\u82b1\u56ed\u738b\u56fd\u6062\u590d", swwidth / 2, swheight / 2, Graphics.TOP | Graphics.HCENTER);
            g.drawString("\u4e86\u5f80\u65e5\u7684\u5b81\u9759\u3002           ", swwidth / 2, swheight / 2 + 25, Graphics.TOP | Graphics.HCENTER);

        } else if (CSystem_game_step == 1111) {
            stop_sound(sound_num);
            loading++;
            g.setColor(0, 0, 0);
            // This screen uses fixed 240 x 320 coordinates, not swwidth and swheight.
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
            // After more than 20 loading frames the next stage is chosen from loadingtempStage,
            // using the same order as the stageEnd path below.
            if (loading > 20) {
                stageEnd = 0;
                bossDeathCount = 0;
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
                    saveGame(0, 1);
                    CSystem_game_step = 596;
                }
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
            if (wait % 3 == 0) {
                g.drawString("\u8f7d\u5165\u4e2d.", swwidth / 2, swheight / 2 - 10, Graphics.TOP | Graphics.HCENTER);
            }
            if (wait % 3 == 1) {
                g.drawString(" \u8f7d\u5165\u4e2d..", swwidth / 2, swheight / 2 - 10, Graphics.TOP | Graphics.HCENTER);
            }
            if (wait % 3 == 2) {
                g.drawString("  \u8f7d\u5165\u4e2d...", swwidth / 2, swheight / 2 - 10, Graphics.TOP | Graphics.HCENTER);
            }
            // wait is not advanced here, so this waits for it to reach exactly 20.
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

                heroineLife = savedata[1];
                roomNum = savedata[2];
                totalNum = savedata[3];
                lifeNum = savedata[4];
                hr.power = savedata[5];
                shtlevel_1 = savedata[12];
                shtlevel_2 = savedata[13];

                GameStepProcess();
                InitGame();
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
            setcolor(255, 226, 237);
            g.fillRect(0, 0, swwidth, swheight);
            g.setColor(0, 0, 255);

            g.drawString("\u8fd4\u56de\u4e3b\u83dc\u5355", swwidth / 2, swheight / 2 - 10, Graphics.TOP | Graphics.HCENTER);
            g.drawString("\u662f", 2, swheight, Graphics.BOTTOM | Graphics.LEFT);
            g.drawString("\u5426", swwidth - 2, swheight, Graphics.BOTTOM | Graphics.RIGHT);
        } else if (CSystem_game_step == 22) {
            gl.drawNetWork1(frontgraphics);
        } else {

            // Stages 400 and 1000 draw unshifted. A popup opened from them (tempStage) is also
            // unshifted, and any other popup uses 100.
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


        // Play stages and popup step 5000 draw shifted down by moveGame_Y. The matching reverse
        // translate is at the end of paint and tests the same step list.
        if (CSystem_game_step == 100 || CSystem_game_step == 200 || CSystem_game_step == 300 || CSystem_game_step == 400 || CSystem_game_step == 1000 || CSystem_game_step == 1100 || CSystem_game_step == 5000) {
            g.translate(0, moveGame_Y);
        }

        System.out.println("CSystem_game_step==" + CSystem_game_step);


        if (cancelState == 1) {

            switch (CSystem_game_step) {
                case 100:
                case 200:
                case 300:
                case 400:
                case 1000:
                case 1100:
                    // Records the stage that was active when cancelling, so the popup code can
                    // return to it.
                    tempStage = CSystem_game_step;
                    break;
                default:
                    break;
            }

            if (wait > 20) {
                stop_sound(sound_num);
                CSystem_game_step = 5000;
                // The popup is drawn 30 px below the top of the screen instead of at the play
                // offset. The second translate restores the play offset.
                frontgraphics.translate(0, -moveGame_Y + 30);
                load_popup(pop_num);
                frontgraphics.translate(0, moveGame_Y - 30);

            }
        } else if (CSystem_game_step == -1) {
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
                    || hr.actState == 16 || hr.actState == 21 || hr.actState == 28) {
                cam_dx = 2;
            } else if (hr.actState == 7 || hr.actState == 8 || hr.actState == 9 || hr.actState == 19 || hr.actState == 20
                    || hr.actState == 21) {
                cam_dx = 7;
            } else {
                cam_dx = 5;
            }
            // Horizontal dead zone: the camera moves only when the hero is outside 75..85 px from
            // cam_x, and then by cam_dx per frame, so it catches up over several frames.
            if (hr.chtr_x - cam_x < 75) {
                cam_x = (cam_x - cam_dx);
            }
            if (hr.chtr_x - cam_x > 85) {
                cam_x = (cam_x + cam_dx);
            }
            // Vertically the camera snaps at once, keeping the hero 100..130 px below cam_y.
            if (hr.chtr_y - cam_y < 100) {
                cam_y = (hr.chtr_y - 100);
            }

            if (hr.chtr_y - cam_y > 130) {
                cam_y = (hr.chtr_y - 130);
            }

            // The lowest camera row is mapHeight - 200. For example, a 480 px map gives a maximum
            // cam_y of 280.
            if (cam_y > mapHeight + 20 - 220) {
                cam_y = mapHeight + 20 - 220;
            } else if (cam_y < 0) {
                cam_y = 0;
            }
            if (cam_x > mapWidth - swwidth) {
                cam_x = mapWidth - swwidth;
            } else if (cam_x < 0) {
                cam_x = 0;
            }

            if (hr.chtr_x < 10) {
                hr.chtr_x = 10;
            }
            if (CSystem_game_step == 1000 || CSystem_game_step == 1100) {
                if (hr.chtr_x > mapWidth - 10) {
                    hr.chtr_x = mapWidth - 10;
                }

                // Outside the last screen width of the map the hero cannot go above y 20. Only in
                // that last stretch can y drop below 10, which is what ends stage 1000 below.
                if (hr.chtr_y < 20 && hr.chtr_x < mapWidth - swwidth) {
                    hr.chtr_y = 20;
                }
            }

            // The back layer is drawn without the vertical play offset, and the tiles with it.
            g.translate(0, -moveGame_Y);
            drawBackMap_back();
            g.translate(0, moveGame_Y);
            drawMapTile();

            NPC_Process();
            // A finished action 4 or 16 becomes actState -1, which the death check below counts as
            // a lost life.
            if ((hr.actState == 4 || hr.actState == 16) && (hr.actStep > hr.actCount - 1)) {
                hr.actState = -1;
            }

            // The down-action check is skipped for states 6, 7, 18 and 19, and for states 22..26
            // while a key is held.
            if (hr.actState != 6 && hr.actState != 7 && hr.actState != 18 && hr.actState != 19
                    && (hr.actState <= 21 || hr.actState >= 27 || keyPress != 1)) {
                HeroDownActionCondition();
            }
            // horizontal steering while falling
            if ((hr.actState == 8 || hr.actState == 9 || hr.actState == 20 || hr.actState == 21) && keyPress == 1 && (dropMove != 0)) {
                if (dropMove == -1) {
                    hr.dir = -1;
                    if (hr.actState == 8 || hr.actState == 9 || hr.actState == 20 || hr.actState == 21 || (CheckNeverPass(0, (hr.chtr_x - dropX + HrImgArea[HrAct[hr.actState][hr.actStep][0] + 1][2] + HrImgArea[HrAct[hr.actState][hr.actStep][0] + 1][4] / 2), (hr.chtr_y + hr.dy[hr.actStep] + HrImgArea[HrAct[hr.actState][hr.actStep][0] + 1][3])))) {
                        if (CheckNeverPass(0, (hr.chtr_x - dropX + HrImgArea[HrAct[hr.actState][hr.actStep][0] + 1][2] + HrImgArea[HrAct[hr.actState][hr.actStep][0] + 1][4] / 2), (hr.chtr_y + hr.dy[hr.actStep] + HrImgArea[HrAct[hr.actState][hr.actStep][0] + 1][3]
                                + HrImgArea[HrAct[hr.actState][hr.actStep][0] + 1][5] / 2))) {
                            hr.chtr_x -= dropX;
                        } else {
                            // With cell_w 16, a probe x of 37 puts the hit-box centre at
                            // (37/16+1)*16+16 = 64.
                            hr.chtr_x = ((((hr.chtr_x - dropX + HrImgArea[HrAct[hr.actState][hr.actStep][0]][2] + HrImgArea[HrAct[hr.actState][hr.actStep][0]][4] / 2) / cell_w + 1) * cell_w)
                                    + cell_w - HrImgArea[HrAct[hr.actState][hr.actStep][0]][4] / 2 - HrImgArea[HrAct[hr.actState][hr.actStep][0]][2]);
                            if (CheckNeverPass(0, (hr.chtr_x + HrImgArea[HrAct[hr.actState][hr.actStep][0]][2] + HrImgArea[HrAct[hr.actState][hr.actStep][0]][4] / 2), (hr.chtr_y + hr.dy[hr.actStep] + HrImgArea[HrAct[hr.actState][hr.actStep][0]][3]
                                    + HrImgArea[HrAct[hr.actState][hr.actStep][0]][5] / 2))) {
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
                            hr.chtr_x += dropX;
                        } else {
                            // With cell_w 16, a probe x of 37 puts the hit-box centre at
                            // (37/16)*16-8 = 24.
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


            drawItemScore();
            HeroDrawChtrAction();
            shootProcess();

            drawBackMap_front();

            // hrAttCnt runs from 1 to 30 and then resets. It only counts once something sets it
            // above 0.
            if (hrAttCnt > 0) {
                hrAttCnt++;
                if (hrAttCnt > 30) {
                    hrAttCnt = 0;
                }
            }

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
                // lifeCondition makes sure each death costs only one life, however many frames the
                // death state lasts.
                if (lifeCondition == 0) {
                    heroineLife -= 1;
                    lifeCondition = 1;
                }

                // With no lives left, the game is saved and the game-over mosaic (step 6000) is
                // shown.
                if (heroineLife < 1) {
                    saveGame(0, 1);
                    CSystem_game_step = 6000;

                } else {

                    tempCount++;
                    // The respawn waits 20 frames. It then restores the last checkpoint position,
                    // camera and states, and resets power and shot levels.
                    if (tempCount > 20) {
                        tempCount = 0;
                        lifeCondition = 0;
                        hr.dir = 1;
                        hr.power = 5;
                        hrAttCnt = 0;
                        hrShtKnd = 0;
                        shtlevel_1 = 0;
                        shtlevel_2 = 0;

                        cam_x = lastCam_x;
                        cam_y = lastCam_y;
                        hr.chtr_x = lastHr_x;
                        hr.chtr_y = lastHr_y;
                        hr.actState = lastHeroActState;
                        heroState = lastHeroState;

                        switch (CSystem_game_step) {
                            case 100:
                                // The map size is recomputed from the tile grid, for example 100 x
                                // 15 tiles of 16 px giving 1600 x 240.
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


                        // The respawn starts the startCount run, which counts to 50 and then
                        // stops.
                        startCount++;
                    }

                }
            }

            // Stages 100..400 end when the hero walks past the right edge of the map. The loading
            // screen (1111) then moves on to the next stage.
            if ((CSystem_game_step == 100 || CSystem_game_step == 200 || CSystem_game_step == 300 || CSystem_game_step == 400) && hr.chtr_x > mapWidth) {
                loadingtempStage = CSystem_game_step;
                CSystem_game_step = 1111;
            } else if ((CSystem_game_step == 1000 && hr.chtr_x >= mapWidth - swwidth) && hr.chtr_y < 10) {
                loadingtempStage = CSystem_game_step;
                CSystem_game_step = 1111;
            }

            // Stages advance in the order 100, 200, 300, 400, 1000, 1100. After 1100 the game is
            // saved and the ending talk (596) plays.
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
                for (int j = 0; j < 9; j++) {
                    drawImages(shopImg[0], -8 + i * 32, 20 + j * 32, 0);
                }
            }
            for (int i = 0; i < 5; i++) {
                drawImages(shopImg[1], i * 48, 0, 0);
                drawImages(shopImg[2], i * 48, swheight - 28, 0);
            }
            setcolor(255, 255, 255);
            frontgraphics.fillRoundRect(10, 30 + Round_y, 120 + Round_x, 90, 20, 20);
            setcolor(255, 226, 237);
            frontgraphics.fillRoundRect(15, 35 + Round_y, 110 + Round_x, 80, 10, 10);
            setcolor(255, 255, 255);
            frontgraphics.fillRoundRect(10, 120 + Round_y, 120 + Round_x, 80, 20, 20);
            setcolor(255, 226, 237);
            frontgraphics.fillRoundRect(15, 125 + Round_y, 110 + Round_x, 70, 10, 10);
            // The animation cycles through images 12, 11, 13, 11, each for 2 frames.
            if (timerCount / 2 % 4 == 0) {
                drawImages(shopImg[12], swwidth - 45, 60, 0);
            } else if (timerCount / 2 % 4 == 1) {
                drawImages(shopImg[11], swwidth - 45, 60, 0);
            } else if (timerCount / 2 % 4 == 2) {
                drawImages(shopImg[13], swwidth - 45, 60, 0);
            } else if (timerCount / 2 % 4 == 3) {
                drawImages(shopImg[11], swwidth - 45, 60, 0);
            }
            // The cursor moves 25 px per SolveSelect, matching the rows of images 4 and 5.
            drawImages(shopImg[6], swwidth - 40 - 3, 130 + SolveSelect * 25, 0);
            drawImages(shopImg[3], swwidth - 40 - 3 + 16, 132 + SolveSelect * 25, 0);
            drawImages(shopImg[4], swwidth - 40, 132, 0);
            drawImages(shopImg[5], swwidth - 40, 157, 0);
            load_Question(roomNum, queNum);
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
            // The answer result stays on screen for 10 frames before it is acted on.
            if (viewCnt > 0) {
                viewCnt++;
                if (viewCnt > 10) {
                    viewCnt = 0;
                    if (OkState == 1) {
                        // A right answer moves on to the next question. Only after the third one
                        // (queNum 0..2) is the reward given and play resumed.
                        queNum++;
                        OkState = 0;
                        SolveSelect = 0;
                        if (queNum > 2) {
                            queNum = 0;
                            roomNum++;
                            // Each room takes 6 entries of String_Answer. For example, a length of
                            // 36 gives rooms 0..5 before wrapping to 0.
                            if (roomNum > String_Answer.length / 6 - 1) {
                                roomNum = 0;
                            }
                            // Clearing the shop tile means it is not entered again.
                            m_mapdata[shopTile_x][shopTile_y] = 0;
                            InitItemScore(shopTile_x * cell_w, shopTile_y * cell_h, shopScore);
                            // shopScore indexes iScore, so it must stay in 0..10.
                            totalNum += iScore[shopScore];
                            lifeNum += iScore[shopScore];
                            // Crossing lifeNumLimit gives one extra life, up to 5, and drops any
                            // excess. For example, 49900 + 200 sets lifeNum to 0.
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
                        // A wrong answer ends the room at once but still pays iScore[shopScore].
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
            for (int i = 0; i < 7; i++) {
                // Score slots holding 0 are skipped, and each row is 22 px apart.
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
            // The text scrolls 2 px per frame up to 320. It then holds for 21 frames before
            // loading starts with wait reset.
            gMesNum += 2;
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
            // The ending scrolls 1 px per frame up to 180 and holds for 31 frames. Game state is
            // then reset for the title.
            gMesNum++;
            if (gMesNum > 180) {
                gMesNum = 180;
                talkStep++;
                if (talkStep > 30) {
                    gMesNum = 0;
                    talkStep = 0;
                    talkIndex = 0;
                    cancelState = 0;
                    stop_sound(sound_num);
                    repeatCondition = 0;
                    hr = null;
                    // A fresh CHero brings every hero field back to its initial value.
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
            }
        } else if (CSystem_game_step == 6000) {
            mosaicCount++;
            // mosaicCount grows each frame, driving the mosaic size.
            draw_mosaic_a(0, 0, 16, 16, 16, 21, mosaicCount, mosaicCount, 255, 226, 237);
            setcolor(0, 0, 0);
            frontgraphics.drawString("\u6e38\u620f\u7ed3\u675f",
                    (swwidth - getStringWidth("\u6e38\u620f\u7ed3\u675f")) / 2, swheight / 2, 0);
        }


        timerCount++;

        // timerCount stays in 0..200.
        if (timerCount > 200) {
            timerCount = 0;
        }

        if (CSystem_game_step == 100 || CSystem_game_step == 200 || CSystem_game_step == 300 || CSystem_game_step == 400 || CSystem_game_step == 1000 || CSystem_game_step == 1100 || CSystem_game_step == 5000) {
            g.translate(0, -moveGame_Y);
        }
    }
}

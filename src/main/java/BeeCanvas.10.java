import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Game canvas. keyPressed dispatches on CSystem_game_step. While CALL is set, all input instead
 * goes through Called(), and only -5 is acted on.
 */
public class BeeCanvas extends Canvas implements Runnable {

    Graphics frontgraphics;

    public int s_option = 1;
    public int swwidth;
    public int swheight;

    int wait = 0;
    byte keyCondition = 0;
    byte keyPress = 0;
    int heroState = 0;
    byte hrShtKnd = 0;

    int shtlevel_1 = 0;
    int shtlevel_2 = 0;


    byte dropMove = 0;
    /**
     * Pixels per sideways nudge in the first key group. It is set back to 3 on every press.
     */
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
    byte OkState = 0;
    byte viewCnt = 0;
    int menu_num = 0;
    int help_p;
    int about_p;
    int cancelState = 0;
    int pop_num;
    int sound_num = 0;

    public CHero hr;



    /**
     * Hero state. dy is indexed by actStep, so actions may have at most 20 steps. force is copied
     * from the enclosing heroForce when a CHero is constructed, so a new hero takes whatever value
     * heroForce holds at that moment.
     */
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
        int force = heroForce;

        int bloodDecrease = 0;

        int shadowState = 0;
        int shadow_x = 0;
        int shadow_y = 0;

        byte bombPos = 1;
    }

    /**
     * Read at HeroGetShtIndx(kind) + 1 and + 2 to decide whether a shot may start.
     */
    int[] shtCtrl = {0, 1,
            0, 1, 1,
            0, 2, 4,
            0, 3, 1,
            0, 7, 1,
            0};


    short[][] m_mapdata = null;
    int cell_w = 16;
    int cell_h = 16;

    public int speed = 1;
    boolean CALL;

    /**
     * Option codes. The switch statements on OPTIONSELECT use the literals 321 and 123, so these
     * values and those cases must change together.
     */
    int SOUND = 123;
    int SPEED = 321;
    int OPTIONSELECT = SOUND;


    /**
     * Starts at 80 until speed is first changed. After that it is 55 + (6 - speed) * 15, one of
     * 55, 70, 85, 100, 115 or 130.
     */
    int MAIN_SLEEP = 60 + 20;


    /**
     * Ten rooms of three answers each, all 0 or 1, read as solve[roomNum * 3 + queNum].
     */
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

    byte bossDeathCount = 0;
    public int tempCount = 0;
    public int mosaicCount = 0;

    /**
     * loadConfig fills 21 entries. Menu entry 4 sums indices 14..20 (saveCount onward).
     */
    int[] savedata = new int[22];
    int saveCount = 14;

    int repeatCondition = 0;

    /**
     * Awards indexed by shopScore, which must stay within 0..10.
     */
    int[] iScore = {50, 100, 150, 200, 250, 300, 500, 1000, 2000, 5000, 10000};

    int talkStep = 0;
    boolean StateFlag = false;
    int talkIndex = 0;


    public void keyPressed(int keyCode) {
        System.out.println("tempStage:" + tempStage);

        if (CALL) {
            if (keyCode == -5) {
                Called();
                if (CSystem_game_step == 5000) {
                    // To repaint the play field under the pause menu, the step and cancelState are
                    // switched to play values for the draw calls, then restored to 5000 and 1. The
                    // call order is the layer order: back map first, front map last.
                    cancelState = 0;
                    CSystem_game_step = tempStage;
                    drawBackMap_back();
                    // Graphics.translate is cumulative. The play field is drawn moveGame_Y (100)
                    // pixels lower, and the matching translate(0, -moveGame_Y) must run
                    // afterwards, or every later draw stays shifted.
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
                    // From the logo, -6 enters the menu with sound on and -7 with sound off.
                    if (keyCode == -6) {
                        menu_num = 0;
                        CSystem_game_step = 0;
                        s_option = 1;
                    } else if (keyCode == -7) {
                        menu_num = 0;
                        CSystem_game_step = 0;
                        s_option = 0;
                    }
                    break;
                case 1:
                    if (keyCode == -5) {
                        CSystem_game_step = 2;
                    }
                    // releaseskt runs on every key here, not only on -5.
                    gl.releaseskt();
                    break;

                case 2:
                    wait = 0;
                    // Arrow codes are paired with digit codes 50, 56, 52, 54 and 53 (keys 2, 8, 4,
                    // 6 and 5), so both act alike.
                    if (keyCode == -2 || keyCode == 56) {
                        // Eight menu entries. Adding 8 before subtracting keeps the result
                        // non-negative, so up from 0 lands on 7.
                        menu_num = ((menu_num + 1) % 8);
                    } else if (keyCode == -1 || keyCode == 50) {
                        menu_num = ((8 + menu_num - 1) % 8);
                    } else if (keyCode == -5 || keyCode == 53) {
                        switch (menu_num) {
                            case 0:
                                stop_sound(sound_num);
                                loadConfig(savedata, 21);
                                // A save counts only when slot 0 holds one of the play step codes
                                // (100, 200, 300, 400, 1000, 1100), the same codes the play case
                                // handles. Anything else starts a new game at step 10. A valid
                                // save goes to the overwrite prompt at 2000.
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
                                // Same save check as entry 0: no valid save leads to 20, a valid
                                // one to 4321.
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
                                // Sums savedata[14..20], the seven entries from saveCount. All
                                // zero selects 20, anything else 30. savedata has 22 slots, so
                                // saveCount + 7 must not exceed 22.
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
                    if (keyCode == -7) {
                        stop_sound(sound_num);
                        sound_num = 0;
                        playSound(sound_num, 3);

                        CSystem_game_step = 2;
                    }
                    if (keyCode == -4 || keyCode == 54) {
                        // Help pages clamp to 1..3. The about pages below use the same bounds.
                        if (help_p < 3) {
                            help_p++;
                        }
                    } else if (keyCode == -3 || keyCode == 52) {
                        if (help_p > 1) {
                            help_p--;
                        }
                    }
                    break;

                case 5: {
                    if (keyCode == -7) {
                        stop_sound(sound_num);
                        sound_num = 0;
                        playSound(sound_num, 3);
                        CSystem_game_step = 2;
                    }
                    if (keyCode == -4 || keyCode == 54) {
                        if (about_p < 3) {
                            about_p++;
                        }
                    } else if (keyCode == -3 || keyCode == 52) {
                        if (about_p > 1) {
                            about_p--;
                        }
                    }
                    break;
                }
                case 10:
                    if (keyCode == -5 || keyCode == 53) {
                        // The talk cannot be skipped once gMesNum reaches 320.
                        if (gMesNum >= 320) {
                            break;
                        }
                        // Talk state restarts from its first line before step 1234.
                        talkStep = 0;
                        talkIndex = 0;
                        CSystem_game_step = 1234;
                        gMesNum = 0;
                        wait = 0;
                        break;
                    }
                    break;
                case 20:
                    if (keyCode == -5 || keyCode == 53 || keyCode == -7) {
                        stop_sound(sound_num);
                        sound_num = 0;
                        playSound(sound_num, 3);

                        CSystem_game_step = 2;
                    }
                    break;
                case 30:
                    if (keyCode == -7) {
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
                    // -6 overwrites the save with saveGame(0, 0) and starts a new game. loadConfig
                    // then reloads savedata from that write.
                    if (keyCode == -6) {
                        CSystem_game_step = 10;
                        saveGame(0, 0);
                        repeatCondition = 0;
                        totalNum = 0;
                        loadConfig(savedata, 21);

                    } else if (keyCode == -7) {
                        CSystem_game_step = 2;
                        playSound(sound_num, 3);
                    }
                    break;
                case 33:
                    // 321 is SPEED and 123 is SOUND. Up and down swap between them, and left and
                    // right change the selected one.
                    switch (OPTIONSELECT) {
                        case 321:
                            if (keyCode == -3 || keyCode == 52) {

                                // Speed wraps within 1..6 in both directions: below 1 becomes 6,
                                // above 6 becomes 1.
                                if (--speed < 1) {
                                    speed = 6;
                                }
                                // Frame delay from speed 1..6. Speed 1 gives 55 + 5 * 15 = 130,
                                // speed 6 gives 55, so higher speed means a shorter sleep.
                                MAIN_SLEEP = 55 +
                                        (6 - speed) * 15;
                            } else if (keyCode == -4 || keyCode == 54) {
                                if (++speed > 6) {
                                    speed = 1;
                                }
                                MAIN_SLEEP = 55 +
                                        (6 - speed) * 15;
                            } else if (keyCode == -7) {

                                stop_sound(sound_num);
                                sound_num = 0;
                                playSound(sound_num, 3);
                                CSystem_game_step = 2;
                            }
                            else if (keyCode == -1 || keyCode == 50 ||
                                    keyCode == -2 || keyCode == 56) {
                                if (OPTIONSELECT == SOUND) {
                                    OPTIONSELECT = SPEED;
                                } else {
                                    OPTIONSELECT = SOUND;
                                }
                                break;
                            }
                            break;
                        case 123:
                            if (keyCode == -3 || keyCode == 52 ||
                                    keyCode == -4 || keyCode == 54) {
                                if (s_option == 1) {
                                    stop_sound(sound_num);
                                    s_option = 0;
                                } else {
                                    s_option = 1;
                                }
                                break;
                            } else if (keyCode == -1 || keyCode == 50 ||
                                    keyCode == -2 || keyCode == 56) {
                                if (OPTIONSELECT == SOUND) {
                                    OPTIONSELECT = SPEED;
                                } else {
                                    OPTIONSELECT = SOUND;
                                }
                                break;
                            } else if (keyCode == -7) {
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
                    // First group, states 8, 9, 20, 21, 27 and 28. Left and right nudge the hero
                    // sideways by dropX pixels instead of starting a new action; only heroState 2
                    // switches to 22 or 24.
                    if ((keyCondition == 0) && (hr.actState == 8 || hr.actState == 9
                            || hr.actState == 20 || hr.actState == 21 || hr.actState == 27
                            || hr.actState == 28)) {
                        if (keyCode == -5 || keyCode == 53) {
                            // A shot starts only while the shtCtrl value at offset +2 is below the
                            // one at +1, at the offset HeroGetShtIndx gives for the current kind.
                            if ((heroState == 0 || heroState == 2)
                                    && shtCtrl[HeroGetShtIndx(hrShtKnd) + 2] + 1 <= shtCtrl[HeroGetShtIndx(hrShtKnd) + 1]) {
                                keyPress = 1;
                                // The shot is created from the hero's current position and facing
                                // before the action switches to 11.
                                shootCreate(0, hrShtKnd, hr.chtr_x, hr.chtr_y, hr.dir);
                                hr.actState = 11;
                                HeroInitAction();
                            }
                        } else if (keyCode == -3 || keyCode == 52 || keyCode == 49) {
                            keyPress = 1;
                            hr.dir = -1;
                            if (heroState == 0 || heroState == 1) {
                                dropMove = -1;
                                dropX = 3;
                                // The probe is the horizontal centre of the hit box from
                                // HrImgArea. Columns 2 and 4 are used as the x offset and width, 3
                                // and 5 as the y offset and height. The hero moves by dropX only
                                // where CheckNeverPass returns true.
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
                                        // The mid-height probe failed, so x is set to a position
                                        // derived from the cell_w column of the probe instead of
                                        // moving by dropX. y then advances by this step's dy only
                                        // if the new centre passes the check.
                                        hr.chtr_x = ((hr.chtr_x - dropX + HrImgArea[HrAct[hr.actState][hr.actStep][0]][2] + HrImgArea[HrAct[hr.actState][hr.actStep][0]][4] / 2) / cell_w + 1) * cell_w + cell_w - HrImgArea[HrAct[hr.actState][hr.actStep][0]][4] / 2 - HrImgArea[HrAct[hr.actState][hr.actStep][0]][2];
                                        if (CheckNeverPass(0,
                                                hr.chtr_x + HrImgArea[HrAct[hr.actState][hr.actStep][0]][2] + HrImgArea[HrAct[hr.actState][hr.actStep][0]][4] / 2
                                                , hr.chtr_y + hr.dy[hr.actStep] + HrImgArea[HrAct[hr.actState][hr.actStep][0]][3] + HrImgArea[HrAct[hr.actState][hr.actStep][0]][5] / 2)) {
                                            hr.chtr_y += hr.dy[hr.actStep];
                                        }
                                    }
                                }
                            } else if (heroState == 2) {
                                // Arrow keys take state 22, keys 1 and 3 take 24.
                                if (keyCode == -3 || keyCode == 52) {
                                    hr.actState = 22;
                                } else {
                                    hr.actState = 24;
                                }
                                HeroInitAction();
                            }
                        } else if (keyCode == -4 || keyCode == 54 || keyCode == 51) {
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
                                if (keyCode == -4 || keyCode == 54) {
                                    hr.actState = 22;
                                } else {
                                    hr.actState = 24;
                                }
                                HeroInitAction();
                            }
                        } else if (keyCode == -1 || keyCode == 50) {
                            if (heroState == 2) {
                                keyPress = 1;
                                hr.actState = 23;

                                HeroInitAction();
                            }

                        } else if (keyCode == 35) {
                            // Key # flips the shot kind between 0 and 1. Any other kind is left
                            // unchanged.
                            if (hrShtKnd == 0) {
                                hrShtKnd = 1;
                            } else if (hrShtKnd == 1) {
                                hrShtKnd = 0;
                            }
                        } else if (keyCode == -6) {
                            pop_num = 0;
                            // -6 requests the pause menu: pop_num returns to the first entry and
                            // cancelState becomes 1.
                            cancelState = 1;
                        }
                    } else if ((keyCondition == 0) &&
                            (hr.actState == 0 || hr.actState == 1 || hr.actState == 5 || hr.actState == 12
                                    || hr.actState == 13 || hr.actState == 17
                                    || (hr.actState > 21 && hr.actState < 27))) {
                        if (keyCode == -5 || keyCode == 53) {
                            if (heroState == 0 || heroState == 2) {
                                keyPress = 1;

                                hr.actState = 11;
                                shootCreate(0, hrShtKnd, hr.chtr_x, hr.chtr_y, hr.dir);

                                HeroInitAction();
                            }
                        } else if (keyCode == -3 || keyCode == 52) {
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
                        } else if (keyCode == -4 || keyCode == 54) {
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
                        } else if (keyCode == -1 || keyCode == 50) {
                            keyPress = 1;

                            // Up uses 6, 23 or 18 and sets updir. For heroState 0 and 1 the start
                            // position is copied into the shadow fields with shadowState 2.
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

                        } else if (keyCode == 49) {
                            keyPress = 1;

                            hr.updir = 1;
                            hr.dir = -1;
                            // Key 1 is the up action facing left (dir -1). Key 3 below is the same
                            // facing right (dir 1).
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

                        } else if (keyCode == 51) {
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

                        } else if (keyCode == 35) {
                            if (hrShtKnd == 0) {
                                hrShtKnd = 1;
                            } else if (hrShtKnd == 1) {
                                hrShtKnd = 0;
                            }
                        } else if (keyCode == 42) {

                            // Key * toggles heroState 0 and 1 together with actState 0 and 12, and
                            // only from those two resting states.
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
                        } else if (keyCode == -6) {
                            pop_num = 0;
                            cancelState = 1;
                        }
                    } else if ((keyCondition == 0) && (hr.actState == 2 || hr.actState == 3
                            || hr.actState == 4 || hr.actState == 14 || hr.actState == 15
                            || hr.actState == 16 || hr.actState == -1)) {
                        if (keyCode == -6) {
                            pop_num = 0;
                            cancelState = 1;
                        }
                    } else if ((keyCondition == 1) && (hr.actStep == hr.actCount)
                            && (hr.actState != 4 && hr.actState != 6 && hr.actState != 7 &&
                            hr.actState != 16 && hr.actState != 18 && hr.actState != 19 && hr.actState != -1)) {
                        if (keyCode == -5 || keyCode == 53) {
                            if (heroState == 0 || heroState == 2) {
                                if (shtCtrl[HeroGetShtIndx(hrShtKnd) + 2] + 1 <= shtCtrl[HeroGetShtIndx(hrShtKnd) + 1]) {
                                    keyPress = 1;
                                }
                                hr.actState = 11;
                                shootCreate(0, hrShtKnd, hr.chtr_x, hr.chtr_y, hr.dir);
                                HeroInitAction();
                            }
                        } else if (keyCode == -3 || keyCode == 52) {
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
                        } else if (keyCode == -4 || keyCode == 54) {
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
                        } else if (keyCode == 49) {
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

                        } else if (keyCode == 51) {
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

                        } else if (keyCode == -1 || keyCode == 50) {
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

                        } else if (keyCode == 35) {
                            if (hrShtKnd == 0) {
                                hrShtKnd = 1;
                            } else if (hrShtKnd == 1) {
                                hrShtKnd = 0;
                            }
                        } else if (keyCode == 42) {

                            if (hr.actState == 0) {
                                heroState = 1;
                                hr.actState = 12;

                                HeroInitAction();
                            } else if (hr.actState == 12) {
                                heroState = 0;
                                hr.actState = 0;

                                HeroInitAction();
                            }
                        } else if (keyCode == -6) {
                            pop_num = 0;
                            cancelState = 1;
                        }
                    }
                }
                break;

                case 596:
                    if (keyCode == -5) {
                        CSystem_game_step = 597;
                    }
                    break;

                case 597:
                    if (keyCode == -5) {
                        // Restart after 597: a fresh hero, five lives, shot kind and levels
                        // cleared, then step -2 is processed once through GameStepProcess.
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
                            if (keyCode == -3 || keyCode == 52) {
                                if (--speed < 1) {
                                    speed = 6;
                                }
                                MAIN_SLEEP = 55 +
                                        (6 - speed) * 15;
                            } else if (keyCode == -4 || keyCode == 54) {
                                if (++speed > 6) {
                                    speed = 1;
                                }
                                MAIN_SLEEP = 55 +
                                        (6 - speed) * 15;
                            } else if (keyCode == -7) {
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
                            } else if (keyCode == -1 || keyCode == 50 ||
                                    keyCode == -2 || keyCode == 56) {
                                if (OPTIONSELECT == SOUND) {
                                    OPTIONSELECT = SPEED;
                                } else {
                                    OPTIONSELECT = SOUND;
                                }
                                break;
                            }
                            break;
                        case 123:
                            if (keyCode == -3 || keyCode == 52 ||
                                    keyCode == -4 || keyCode == 54) {
                                if (s_option == 1) {
                                    stop_sound(sound_num);
                                    s_option = 0;
                                } else {
                                    s_option = 1;
                                }

                                break;
                            } else if (keyCode == -1 || keyCode == 50 ||
                                    keyCode == -2 || keyCode == 56) {
                                if (OPTIONSELECT == SOUND) {
                                    OPTIONSELECT = SPEED;
                                } else {
                                    OPTIONSELECT = SOUND;
                                }
                                break;
                            } else if (keyCode == -7) {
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
                    if (keyCode == -1 || keyCode == 50 || keyCode == -2 || keyCode == 56) {
                        if (viewCnt == 0) {
                            // The choice can be toggled only before the first confirm, while
                            // viewCnt is 0. Each confirm raises viewCnt and sets OkState again.
                            if (SolveSelect == 0) {
                                SolveSelect = 1;
                            } else {
                                SolveSelect = 0;
                            }
                        }
                    } else if (keyCode == -5 || keyCode == 53) {
                        // The expected answer for room r and question q is solve[r * 3 + q], 0 or
                        // 1, compared with the toggled SolveSelect.
                        if (SolveSelect == solve[roomNum * 3 + queNum]) {
                            OkState = 1;
                            // shopScore indexes iScore, so questions 0, 1 and 2 award 1000, 2000
                            // and 5000. A wrong answer leaves shopScore as it is; at its reset
                            // value 0 that awards iScore[0] = 50.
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
                    } else if (keyCode == -7) {
                        viewCnt = 0;
                        SolveSelect = 0;
                        OkState = 0;
                        queNum = 0;
                        roomNum++;
                        // Rooms wrap after String_Answer.length / 6 of them. solve holds 30
                        // entries, three per room, so roomNum * 3 + 2 must stay below 30.
                        if (roomNum > String_Answer.length / 6 - 1) {
                            roomNum = 0;
                        }

                        // Clears the shop tile, then shows the award at that tile's pixel
                        // position: tile index times cell_w or cell_h, e.g. tile 5 is at x 80.
                        m_mapdata[shopTile_x][shopTile_y] = 0;
                        InitItemScore(shopTile_x * cell_w, shopTile_y * cell_h, shopScore);

                        totalNum = totalNum + iScore[shopScore];

                        // Example: lifeNum 49500 plus 1000 gives 50500, over the 50000 limit.
                        // lifeNum restarts at 0, dropping the 500 excess, and one life is added,
                        // capped at 5. Exactly 50000 does not trigger it.
                        lifeNum += iScore[shopScore];
                        if (lifeNum > lifeNumLimit) {
                            lifeNum = 0;
                            heroineLife++;
                            if (heroineLife > 5) {
                                heroineLife = 5;
                            }
                        }

                        shopScore = 0;

                        // heroState 1 pairs with actState 12 (see key 42), so the resting state
                        // after the shop matches heroState.
                        if (heroState == 0 || heroState == 2) {
                            hr.actState = 0;
                        } else if (heroState == 1) {
                            hr.actState = 12;
                        }
                        HeroInitAction();

                        // Returns to the play step stored in beforeShopStage.
                        CSystem_game_step = beforeShopStage;
                    }
                    break;

                case 4234:
                    if (keyCode == -7) {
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
                    } else if (keyCode == -6) {
                        // Quit. The hero and every run counter are reset, step -2 is processed
                        // once through GameStepProcess, then the music restarts and the main menu
                        // (2) is shown.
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
                    if (keyCode == -7) {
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
                    if (keyCode == -1 || keyCode == 50) {
                        // Adding 4 modulo 5 steps back one entry with wrap-around: 0 goes to 4, 3
                        // goes to 2.
                        pop_num = ((pop_num + 4) % 5);
                    } else if (keyCode == -2 || keyCode == 56) {
                        pop_num = ((pop_num + 1) % 5);
                    } else if (keyCode == -7) {
                        // Resumes play. cancelState 0 hands input back to the play case.
                        playSound(sound_num, 3);
                        cancelState = 0;
                        CSystem_game_step = tempStage;
                    } else if (keyCode == -5 || keyCode == -6 || keyCode == 53) {
                        // Pause entries: 0 resumes, 1 saves then shows 4444, 2 opens options 3333,
                        // 3 opens help 5004, 4 asks to quit at 4234. cancelState 2 marks a screen
                        // opened from the menu.
                        switch (pop_num) {
                            case 0:
                                playSound(sound_num, 3);
                                cancelState = 0;
                                CSystem_game_step = tempStage;
                                break;
                            case 1:
                                // Saves with tempStage, the play step being paused, so slot 0
                                // later holds a play code that the menu accepts.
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
                    if (keyCode == -7) {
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
                    } else if (keyCode == -4 || keyCode == 54) {
                        // Pages stay within 1..3.
                        if (help_p < 3) {
                            help_p++;
                        }

                        // The help page is cleared to black and drawn again here in the key
                        // handler, after the page number changes.
                        setcolor(0, 0, 0);
                        frontgraphics.fillRect(0, 0, swwidth, swheight);
                        load_help(help_p);
                    } else if (keyCode == -3 || keyCode == 52) {
                        if (help_p > 1) {
                            help_p--;
                        }

                        setcolor(0, 0, 0);
                        frontgraphics.fillRect(0, 0, swwidth, swheight);
                        load_help(help_p);
                    }
                    break;
                case 6000:
                    if (keyCode == -5 || keyCode == -6 || keyCode == 53) {
                        cancelState = 0;

                        stop_sound(sound_num);

                        // Same reset as the quit path, without changing the step after
                        // GameStepProcess.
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

    int gMesNum = 0;

    int totalNum = 0;

    int lifeNum = 0;
    /**
     * lifeNum above this value grants one extra life, up to heroineLife 5.
     */
    int lifeNumLimit = 50000;

    int heroineLife = 5;

    int lifeCondition = 0;

    GLogo gl;
    /**
     * Vertical offset in pixels, applied with translate while the play field is drawn.
     */
    int moveGame_Y = 100;
}

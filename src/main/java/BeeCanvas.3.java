import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

public class BeeCanvas extends Canvas implements Runnable {
    public int mapWidth;
    public int mapHeight;
    public int cam_x;
    public int cam_y;
    byte keyCondition = 0;
    byte keyPress = 0;
    int heroState = 0;
    /**
     * Each pickup raises this by one, up to a cap of 2.
     */
    int shtlevel_1 = 0;
    int shtlevel_2 = 0;
    int startCount = 0;
    int CSystem_game_step = 0;

    public CHero hr;
    Image[] heroImg = new Image[39];

    //生命显示分
    int heroineLife = 5;
    //应该现实的分数
    int totalNum = 0;
    /**
     * This counts toward the next extra life and goes back to 0 when a life is granted. totalNum
     * keeps the full score.
     */
    int lifeNum = 0;
    int lifeNumLimit = 50000;
    //无敌状态的计数
    int strongCount = 0;
    //全局时间
    public int timerCount = 0;
    //主角存档点地图分布
    public int RoadMap[][] = null;
    //地图配置信息
    short m_mapdata[][] = null;
    /**
     * Tile size in pixels. Pixel coordinates are divided by it to index m_mapdata as column, then
     * row.
     */
    int cell_w = 16;
    int cell_h = 16;
    //拾取道具的分值
    int iScore[] = {50, 100, 150, 200, 250, 300, 500, 1000, 2000,
                          5000, 10000};

    /**
     * Keeps the hero on the road segments and picks a ground or air action each frame. This only
     * runs in play steps 100, 200, 300, 400, 1000 and 1100, and not while actState is -1, 4 or 16.
     */
    public void HeroDownActionCondition() {
        if (CSystem_game_step == 100 || CSystem_game_step == 200 ||
            CSystem_game_step == 300 || CSystem_game_step == 400 ||
            CSystem_game_step == 1000 || CSystem_game_step == 1100) {
            if (hr.actState != -1 && hr.actState != 4 && hr.actState != 16) {
                byte kk = 0;
                // Each RoadMap row is a segment given as x0, y0, x1, y1. The hero counts as
                // standing on it when chtr_x lies inside the span and chtr_y is less than 8 pixels
                // from the line. When several segments match, the last one in the array decides
                // the snapped y.
                for (int i = 0; i < RoadMap.length; i++) {
                    if (hr.chtr_x >= RoadMap[i][0] &&
                        hr.chtr_x <= RoadMap[i][2] &&
                        abs(hr.chtr_y - Line_y(RoadMap[i][0], RoadMap[i][1],
                                RoadMap[i][2], RoadMap[i][3], hr.chtr_x)) < 8) {
                        kk++;
                        hr.chtr_y = Line_y(RoadMap[i][0], RoadMap[i][1],
                                           RoadMap[i][2], RoadMap[i][3],
                                           hr.chtr_x);
                        // Each grounded frame also saves the position, camera and pose as the
                        // latest restore point.
                        lastHr_x = hr.chtr_x;
                        lastHr_y = hr.chtr_y;
                        lastCam_x = cam_x;
                        lastCam_y = cam_y;
                        lastHeroState = heroState;
                        if (heroState == 0 || heroState == 2) {
                            lastHeroActState = 0;
                        }
                        else {
                            lastHeroActState = 12;
                        }
                    }
                }
                if (kk > 0) {
                    // Unless keyPress is 0, a grounded hero already in states 1, 5, 13, 17 or 22
                    // to 26 keeps that state.
                    if (hr.actState != 1 && hr.actState != 5 &&
                        hr.actState != 13 && hr.actState != 17 &&
                        hr.actState != 22 && hr.actState != 23 &&
                        hr.actState != 24 && hr.actState != 25 &&
                        hr.actState != 26
                        || keyPress == 0) {
                        // These self-assignments only stop the chain while an action is still
                        // animating, so states 11, 2, 3, 14, 15 and 10 are not reset mid-sequence.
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
                    hr.shadowState = 1;
                    hr.shadow_x = hr.chtr_x;
                    hr.shadow_y = hr.chtr_y;
                    hr.updir = 0;
                    // keyCondition becomes 1 only after the current action has played its last
                    // step.
                    if (hr.actStep > hr.actCount - 1) {
                        keyCondition = 1;
                    }
                }
                else {
                    hr.shadowState = 0;
                    if (hr.actState != 8 && hr.actState != 9 &&
                        hr.actState != 20 &&
                        hr.actState != 21 && hr.actState != 27 &&
                        hr.actState != 28) {
                        keyPress = 0;
                    }
                    hr.updir = -1;
                    keyCondition = 0;
                    if (hr.actState != 0 && hr.actState != 5 &&
                        hr.actState != 12 &&
                        hr.actState != 17 && hr.actState != 23 &&
                        hr.actState != 25) {
                        if (hr.actState != 1 && hr.actState != 13 &&
                            hr.actState != 22 && hr.actState != 24 &&
                            hr.actState != 26) {
                            // A finished action switches to a fall state. States that are already
                            // falling (8, 9, 20, 21, 27, 28) or still mid-action keep going.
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
     * Returns true when the point may be entered. It also has side effects. With master 0 it
     * collects an item or opens the shop. With master 2 it turns a container tile into an item
     * tile and returns false. Any other master only gets the pass test.
     */
    public boolean CheckNeverPass(int master, int x, int y) {
        short pp = 0;
        int score = 0;
        // Points outside the map, including x or y equal to 0, read as tile 0 and so never block.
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
            // Master 2 skips the blocking-tile test. Any other master is stopped by the listed
            // tiles, and kk becomes false.
            if (master == 2 || pp != 1 && pp != 2 && pp != 5 &&
                pp != 6 && pp != 7 && pp != 10 && pp != 11 && pp != 12 &&
                pp != 14 && pp != 16 && pp != 17 && pp != 18) {
                if (master == 0) {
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
                            strongCount++;
                            score = 7;
                            break;
                        case 27:
                            score = 6;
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
                            hr.power += 2;
                            if (hr.power > 5) {
                                hr.power = 5;
                            }
                            break;
                        }
                        // The tile is cleared before the score is added, so each item pays only
                        // once.
                        m_mapdata[x / cell_w][y / cell_h] = 0;
                        // The score popup is placed at the tile's top-left corner. For example, x
                        // = 37 with 16-pixel cells gives 32.
                        InitItemScore(x / cell_w * cell_w,
                                      y / cell_h * cell_h, score);
                        // The score is an index into iScore, not points. Tile 20 gives index 10
                        // and adds 10000 to both counters.
                        totalNum += iScore[score];
                        lifeNum += iScore[score];
                        // This test is strictly greater, so exactly 50000 grants nothing yet.
                        // Resetting to 0 drops any excess: 49900 plus 200 gives 50100, then 0, and
                        // the extra 100 is lost. Lives are capped at 5.
                        if (lifeNum > lifeNumLimit) {
                            lifeNum = 0;
                            heroineLife++;
                            if (heroineLife > 5) {
                                heroineLife = 5;
                            }
                        }
                    }
                    else if (pp == -1) {
                        // Touching a shop tile records the current step and the tile cell, resets
                        // the shop selection state, and switches to step 3000. The point still
                        // counts as passable.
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
                        // The tile now holds the revealed item or shop code. Returning false tells
                        // the caller that this point was hit.
                        kk = false;
                    }
                }
            }
            else {
                kk = false;
            }
            break;
        // Step 1000 uses its own tile codes. Only tile 2 blocks. Items and containers map to the
        // same scores and effects as in the other steps.
        case 1000:
            if (master == 2 || pp != 2) {
                if (master == 0) {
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
            // In any other game step nothing blocks, and every point returns true.
            break;
        }
        return kk;
    }

    public void CreatShopImage() {}

    /**
     * These are set by CheckNeverPass when a shop tile is touched.
     */
    int beforeShopStage = 0;
    int shopTile_x = 0;
    int shopTile_y = 0;
    int queNum = 0;
    int shopScore = 0;
    byte SolveSelect = 0;
    byte OkState = 0;

    /**
     * Moves and draws the hero for one frame, then advances its animation. Facing right uses the
     * frame index from HrAct. Facing left uses the next index, in both heroImg and HrImgArea.
     */
    public void HeroDrawChtrAction() {
        if (strongCount > 0) {
            drawStrong();
        }
        if (hr.actState != -1) {
            if (hr.dir == 1) {
                // In each HrImgArea row, fields 0 and 1 are the draw offset, 2 and 3 the box
                // offset, and 4 and 5 the box width and height. The first test checks the
                // top-centre point of the box after the move. Fall states and 4 and 16 skip it.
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
                    // The second test checks the box centre after the move. States 4 and 16 move
                    // freely without any tile test.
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
                        // Blocked ahead while facing right: the box centre is placed half a cell
                        // left of the blocked tile's left edge. For example, with a centre of 70
                        // and 16-pixel cells the tile starts at 64, so the centre goes to 56 and
                        // chtr_x becomes 56 minus half the box width minus the box x offset.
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
                        // The vertical step is tested again at the snapped x, so the hero can
                        // still fall or rise along a wall after being pushed out of it.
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
                // While startCount is above 0 the hero is drawn only on even timerCount ticks, so
                // it flashes.
                if (startCount == 0 || (startCount > 0 && timerCount % 2 == 0)) {
                    drawImages(heroImg[HrAct[hr.actState][hr.actStep][0]],
                               hr.chtr_x +
                               HrImgArea[HrAct[hr.actState][hr.actStep][0]][0] -
                               cam_x,
                               hr.chtr_y +
                               HrImgArea[HrAct[hr.actState][hr.actStep][0]][1] -
                               cam_y);
                }
                if (hr.actState == 2 || hr.actState == 3 || hr.actState == 14 ||
                    hr.actState == 15) {
                    drawBomb(heroImg[HrAct[hr.actState][hr.actStep][0]],
                             hr.chtr_x, hr.chtr_y, hr.bombPos);
                }
            }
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
                        // Facing left is the mirror case: the centre goes half a cell right of the
                        // blocked tile's right edge. A centre of 70 gives (4 + 1) * 16 + 8 = 88.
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
            // HrAct field 3 is the number of ticks each step is shown. With a value of 3, actStep
            // advances on every third call.
            hr.actStepCount++;
            if (hr.actStepCount > HrAct[hr.actState][hr.actStep][3] - 1) {
                hr.actStepCount = 0;
                hr.actStep++;
                if (hr.actStep > hr.actCount - 1) {
                    // Holding the key at the end of state 1, 5, 13 or 17 loops back into 1 or 13,
                    // depending on heroState.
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
                    if (hr.actState == 2 || hr.actState == 10 ||
                        hr.actState == 11 ||
                        hr.actState == 14) {
                        if (heroState == 0 || heroState == 2) {
                            hr.actState = 0;
                        }
                        else {
                            hr.actState = 20;
                        }
                    }
                    else if (hr.actState == 3 || hr.actState == 6 ||
                             hr.actState == 8 ||
                             hr.actState == 15 || hr.actState == 18 ||
                             hr.actState == 20 || hr.actState == 27) {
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
                    // This runs at the end of every sequence, even when the state is unchanged, so
                    // the action restarts from its first step.
                    HeroInitAction();
                }
            }
        }
    }

    /**
     * These are written by HeroDownActionCondition on every frame the hero stands on a road
     * segment.
     */
    int lastHr_x = 0;
    int lastHr_y = 0;
    int lastCam_x = 0;
    int lastCam_y = 0;
    int lastHeroState = 0;
    int lastHeroActState = 0;

    /**
     * Inclusive box overlap test between the hero's current frame box and the given rectangle, so
     * edges that only touch count as a hit. It returns false once actStep has run past the last
     * step, and in that case HrImgArea is not read.
     */
    public boolean Hero_Bump(int rx, int ry, int rw, int rh) {
        int pp;
        boolean kk = false;
        pp = 0;
        if (hr.dir == -1) {
            pp = 1;
        }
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
     * Read in groups of three through HeroGetShtIndx.
     */
    int[] shtCtrl = new int[] {
            0, 1, 0, 1, 1, 0, 2, 4, 0, 3, 1, 0, 7, 1, 0};

    /**
     * Maps a shot kind to its start in shtCtrl, which has three entries per kind. Kinds 0, 1, 2, 3
     * and 7 give 0, 3, 6, 9 and 12. Any other kind returns 0, the same as kind 0.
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

}

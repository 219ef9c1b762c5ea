import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class BeeCanvas extends Canvas implements Runnable {
	Graphics frontgraphics;
	public int swwidth;
	public int swheight;
	public int cam_x, cam_y;
	byte keyCondition = 0;
	int heroState = 0;
	int shtlevel_1 = 0;
	int shtlevel_2 = 0;
	int startCount = 0;
	byte hrAttCnt = 0;
	int CSystem_game_step = 0;
	public CHero hr;
	int heroineLife = 5;
	int heroForce = 1;
	int totalNum = 0;
	int lifeNum = 0;
	int lifeNumLimit = 50000;
	int strongCount = 0;
	/*
	 * ************************************************************************** ***
	 * ** monster-为怪物相关
	 * ***********************************************************
	 * *****************************
	 */
	int MonsterNum = 0; // 怪的总数、
	public CMonster mstr[] = new CMonster[50]; // 怪物
	/*
	 * ************************************************************************** ***
	 * ** shoot-为子弹相关
	 * ***********************************************************
	 * *********************************
	 */
	int shtNum = 100; // 屏幕上最多可出现的子弹数、
	/**
	 * shtNum must be declared above this line, because field initialisers run in order and the
	 * array length is read here.
	 */
	public CShoot sht[] = new CShoot[shtNum]; // 子弹
	int moveGame_Y = 100;

	Image shootImg[] = new Image[27];

	/**
	 * Each row is a run of triples (dx, dy, hold). Row 0 gives 4 triples. Its first triple moves 4
	 * right and 8 up, and is held while spFrameStep stays at or below 1, so for 2 ticks.
	 */
	public int shootSpeed[][] = {
			{ 4, -8, 1, 4, 0, 1, 2, 7, 3, 1,
					7, 1 }, // 主角攻击
			{ 7, -3, 2, 6, 0, 2, 5, 3, 2, 5,
					5, 2, 4, 7, 1 }, // 主角攻击
			{ 0, 0, 1 }, { 5, 0, 1 } };
	public byte shootProperty[][][] = { { { 10, -20, 0 } }, { { 10, -20, 1 } }, { { 0, 0, 2 } }, { { 0, 0, 3 } }, { { 0, 0, 1 } },
			{ { 0, 0, 1 } }, { { 0, 0, 1 } }, { { 0, 0, 3 } }, { { 0, 0, 1 } } };
	/**
	 * Triples of (kind, cap, live count), one per hero bullet kind: kind 0 cap 1, kind 1 cap 1,
	 * kind 2 cap 4, kind 3 cap 1, kind 7 cap 1. The +1 and +2 offsets used elsewhere reach the cap
	 * and the count.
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

	byte[][] MstrImgArea0 = { { -8, -24, -7, -22, 14, 20, 16, 24 }, { -8, -24, -7, -22, 14, 20, 16, 24 },
			{ -8, -21, -7, -19, 14, 18, 16, 21 }, { -8, -21, -7, -19, 14, 18, 16, 21 } };
	byte[][] MstrImgArea8 = { { -15, -30, -12, -28, 24, 26, 30, 30 }, { -15, -30, -12, -28, 24, 26, 30, 30 },
			{ -16, -28, -12, -27, 24, 26, 32, 28 }, { -16, -28, -12, -27, 24, 26, 32, 28 } };
	byte[][] MstrImgArea9 = { { -13, -30, -12, -27, 24, 26, 26, 30 }, { -13, -30, -12, -27, 24, 26, 26, 30 },
			{ -15, -26, -12, -25, 24, 24, 30, 26 }, { -15, -26, -12, -25, 24, 24, 30, 26 } };
	byte[][] MstrImgArea11 = { { -12, -29, -10, -28, 20, 27, 24, 29 }, { -12, -29, -10, -28, 20, 27, 24, 29 },
			{ -9, -28, -8, -27, 16, 26, 19, 28 }, { -9, -28, -8, -27, 16, 26, 19, 28 } };

	/*
	 * initShoot()--初始化子弹的动作数据参数
	 * *********************************************************
	 * **********
	 * 
	 * @paras CShoot SHT---子弹对象 kind---子弹类别 step---第几回合
	 */
	public void initShoot(CShoot SHT, int kind, int step) {
		// Right-facing bullets use the even row kind*2 and left-facing ones use kind*2+1. Any
		// other sDir falls back to row 0.
		int kk = 0;
		if (SHT.sDir == 1)
			kk = kind * 2;
		else if (SHT.sDir == -1)
			kk = kind * 2 + 1;
		// Each row is pairs of (start step, image index). Past the last start step the last image
		// stays. Otherwise the pair whose step range holds the current step is used. Setting j to
		// the loop end stops the search.
		for (int i = 0; i < SHT.sAmount; i++) {
			for (int j = 0; j < shootImgIndex[kk][i].length / 2; j++) {
				if (step >= shootImgIndex[kk][i][shootImgIndex[kk][i].length - 2]) {
					SHT.sImg[i] = shootImg[shootImgIndex[kk][i][shootImgIndex[kk][i].length - 1]];
					j = shootImgIndex[kk][i].length / 2;
				} else if (step >= shootImgIndex[kk][i][j * 2] && step < shootImgIndex[kk][i][j * 2 + 2]) {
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
		// sStep -1 marks a finished bullet. It is skipped here and freed by shootProcess.
		if (SHT.sStep != -1) {
			for (int i = 0; i < SHT.sAmount; i++) {
				if (SHT.sState[i] != 0) {
					// The clip reaches moveGame_Y pixels above the screen top, so bullets above
					// row 0 can still be drawn.
					frontgraphics.setClip(0, -moveGame_Y, swwidth, swheight
							+ moveGame_Y);
					drawAbsImages(SHT.sImg[i], SHT.sx[i], SHT.sy[i], 5);
					// The bullet is drawn first and moved after, so a hit test in this tick uses
					// the new position. Left-facing bullets mirror only dx; dy is shared.
					if (SHT.sDir == 1)
						SHT.sx[i] += shootSpeed[shootProperty[SHT.sKind][i][2]][SHT.spFrame[i] * 3];
					if (SHT.sDir == -1) {
						SHT.sx[i] -= shootSpeed[shootProperty[SHT.sKind][i][2]][SHT.spFrame[i] * 3];
					}
					SHT.sy[i] += shootSpeed[shootProperty[SHT.sKind][i][2]][SHT.spFrame[i] * 3 + 1];
					if (SHT.sMaster == 0) {
						// Hero bullets hurt monsters only during these game steps. A monster must
						// also be on screen and not in state -1, 2 or 3.
						if ((CSystem_game_step == 100
								|| CSystem_game_step == 200
								|| CSystem_game_step == 300
								|| CSystem_game_step == 400
								|| CSystem_game_step == 1000
						|| CSystem_game_step == 1100) && MonsterNum > 0) {

							for (int j = 0; j < MonsterNum; j++) {
								if (mstr[j] != null && mstr[j].actState != -1
										&& mstr[j].actState != 2 && mstr[j].actState != 3 && mstr[j].mstr_x > cam_x
										&& mstr[j].mstr_x < cam_x + swwidth && mstr[j].mstr_y > cam_y + 10 && mstr[j].mstr_y < cam_y + swheight + 10) {

									byte MstrAct[][][] = null;
									byte MstrImgArea[][] = null;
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
									// Bullet coordinates are the centre of the box, so half the
									// image size is taken off to get its top-left corner.
									if (NPC_Bump(mstr[j], MstrAct, MstrImgArea,
											SHT.sx[i] - SHT.sImg[i].getWidth()
													/ 2,
											SHT.sy[i] - SHT.sImg[i].getHeight()
													/ 2, SHT.sImg[i].getWidth(),
											SHT.sImg[i].getHeight())) {
										mstr[j].power -= SHT.sPower;

										// The hit monster turns to face the hero.
										if (hr.chtr_x > mstr[j].mstr_x)
											mstr[j].dir = 1;
										else
											mstr[j].dir = -1;
										if (mstr[j].power < 1) {
											mstr[j].actState = 3;
											NPC_initAction(mstr[j], MstrAct);
											InitItemScore(SHT.sx[i], SHT.sy[i],
													mstr[j].score);

											// mstr.score indexes iScore, so it must stay within
											// 0..10.
											totalNum += iScore[mstr[j].score];
											lifeNum += iScore[mstr[j].score];
											// Past 50000 the life counter starts again at 0 and
											// adds one life. At 5 lives the life is dropped, but
											// the counter still resets.
											if (lifeNum > lifeNumLimit) {
												lifeNum = 0;
												heroineLife++;
												if (heroineLife > 5)
													heroineLife = 5;
											}
										} else {
											mstr[j].actState = 2;
											NPC_initAction(mstr[j], MstrAct);
										}
										// Kind 2 goes through monsters and walls. All other kinds
										// end on their first hit.
										if (SHT.sKind != 2) {
											SHT.sState[i] = 0;
										}
										// Kind 1 breaks into kind 2 bullets at the point of
										// impact. Level 0 makes one, level 1 makes two spaced ±15
										// in x, and level 2 makes four.
										if (SHT.sKind == 1) {
											if (shtlevel_2 == 0)

												shootCreate(

														0,

														2,

														SHT.sx[i],

														SHT.sy[i],

														SHT.sDir);

											else if (shtlevel_2 == 1) {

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
						if (Hero_Bump(SHT.sx[i] - SHT.sImg[i].getWidth() / 2,
								SHT.sy[i] - SHT.sImg[i].getHeight() / 2,
								SHT.sImg[i].getWidth(), SHT.sImg[i].getHeight())) {
							hr.power -= SHT.sPower;
							// bombPos is set to the side facing away from the bullet and sets the
							// direction of knockback.
							if (hr.chtr_x > SHT.sx[i]) {
								hr.bombPos = -1;
							} else {
								hr.bombPos = 1;
							}
							hr.bloodDecrease = 1;
							// heroState 0 and 2 use the states 2, 3 and 4. heroState 1 uses the
							// parallel states 14, 15 and 16.
							if (hr.power < 1) {
								if (heroState == 0 || heroState == 2) {
									hr.actState = 4;
								} else if (heroState == 1) {
									hr.actState = 16;
								}
							} else {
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
								// hrAttCnt is now non-zero, which blocks further bullet hits until
								// it is cleared.
								hrAttCnt++;
							}
						}
					}// 主角动作
					// 子弹速度帧的推进
					SHT.spFrameStep[i]++;
					// After the last triple the frame index is clamped, so the bullet keeps its
					// final velocity.
					if (SHT.spFrameStep[i] > shootSpeed[shootProperty[SHT.sKind][i][2]][SHT.spFrame[i] * 3 + 2]) {
						SHT.spFrameStep[i] = 0;
						SHT.spFrame[i]++;
						if (SHT.spFrame[i] >= shootSpeed[shootProperty[SHT.sKind][i][2]].length / 3)
							SHT.spFrame[i] = shootSpeed[shootProperty[SHT.sKind][i][2]].length / 3 - 1;
					}
					if (SHT.sState[i] != 0 && SHT.sMaster == 0
							&& SHT.sKind != 2) {
						// Wall type 2 stops only hero bullets. A kind 1 bullet still bursts when
						// it hits one.
						if (!CheckNeverPass(2, SHT.sx[i], SHT.sy[i])) {
							SHT.sState[i] = 0;
							if (SHT.sKind == 1) // 双利器
								shootCreate(0, 2, SHT.sx[i], SHT.sy[i],
										SHT.sDir);
						}
					}
					if (SHT.sState[i] != 0 && SHT.sKind != 2) // 钢铁管
					{
						if (!CheckNeverPass(3, SHT.sx[i], SHT.sy[i])) {
							SHT.sState[i] = 0;
							// Only a kind 0 bullet that has lived more than 4 steps spawns a
							// follow-up, of kind 3 or kind 7 depending on shtlevel_1.
							if (SHT.sKind == 0 && SHT.sStep > 4) // 木管
							{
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
					// 50 pixels of margin above the camera are allowed before a bullet is dropped;
					// the other edges have none.
					if (SHT.sx[i] < cam_x
							|| SHT.sx[i] > cam_x + swwidth
							|| (SHT.sy[i] < cam_y - 50 || SHT.sy[i] > cam_y
									+ swheight))
						SHT.sState[i] = 0;
				}
			}
			SHT.sStep++;
			// The bullet ends when it reaches sCount steps, or earlier once every one of its parts
			// is inactive.
			if (SHT.sStep > SHT.sCount - 1) {
				for (int i = 0; i < SHT.sAmount; i++)
					SHT.sState[i] = 0;
				SHT.sStep = -1;
			} else { // 判断是否停止动作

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
		for (int i = 0; i < shtNum; i++) {
			// A slot is freed one tick after its bullet ends. Hero bullets also give back their
			// slot in the live count, which never goes below 0.
			if (sht[i] != null && sht[i].sStep == -1) {

				if (sht[i].sMaster == 0) {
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
		// Only the first empty slot is tried. If the hero cap for the kind is full, nothing is
		// created, and no later slot is tried.
		for (int i = 0; i < shtNum; i++) {
			if (sht[i] == null) {
				if (master == 0) {
					if (shtCtrl[HeroGetShtIndx(kind) + 2] + 1 <= shtCtrl[HeroGetShtIndx(kind) + 1]) {
						sht[i] = new CShoot(master, kind, xx, yy, dir);
					}
				} else
					sht[i] = new CShoot(master, kind, xx, yy, dir);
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

	/**
	 * force is copied from heroForce when the hero is built. Later changes to heroForce do not
	 * reach an existing CHero.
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
		int updir = 0;
		int power = 5; // 角色体力
		int mPower = 0; // 角色魔力
		int force = heroForce; // 角色攻击力
		int bloodDecrease = 0;
		int shadowState = 0; // 影子（摩奴）出现
		int shadow_x = 0; // 影子（摩奴）x
		int shadow_y = 0; // 影子（摩奴）y
		byte bombPos = 1;// 角色受伤后击到那个方向！！
	}

	/*
	 * ************************************************************************** ***
	 * ** HeroInitAction()-主角的动作数据参数初始化
	 * *************************************
	 * ******************************************
	 */
	public void HeroInitAction() {
		if (hr.actState != -1) {
			// Starting any action clears the pending key state and restarts at the action's first
			// frame.
			keyCondition = 0;
			hr.actStep = 0; // 走过的总格数
			hr.actStepCount = 0; // 走某一格的进度
			// dx and dy hold 20 entries, so an action may have at most 20 frames.
			hr.actCount = HrAct[hr.actState].length;
			for (int i = 0; i < hr.actCount; i++) {
				hr.dx[i] = HrAct[hr.actState][i][1];
				hr.dy[i] = HrAct[hr.actState][i][2];
			}
		}

	}

	/**
	 * Linear interpolation in integer maths, truncated toward zero. For example, (0,0) to (10,20)
	 * at x=5 gives 10. If x1 == x2 it throws ArithmeticException.
	 */
	public int Line_y(int x1, int y1, int x2, int y2, int x) {
		return y1 + (y2 - y1) * (x - x1) / (x2 - x1);
	}

}

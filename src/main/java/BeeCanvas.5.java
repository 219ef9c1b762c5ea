import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

public class BeeCanvas extends Canvas implements Runnable
{
	// swwidth, swheight
	public int swwidth, swheight; 
	// Map width, height
	public int mapWidth, mapHeight; 	
	// the position of the buffer(camera)
	public int cam_x,cam_y;	    
	// heroine state
	int heroState = 0;
	// heroine invincible
	int startCount = 0;
	
	// Heroine hit counter
	byte hrAttCnt = 0;

	int CSystem_game_step = 0;
	// Stage finished flag
	int stageEnd = 0;
	
	public CHero hr;
	int heroineLife = 5;
	int totalNum = 0; // total score
	int lifeNum = 0;
	int lifeNumLimit = 50000; // Above 50000 points, increases by 1 life value

	int strongCount = 0;
	
	// Enemy image arrays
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

	byte bossDeathCount = 0;
	
	int MonsterNum = 0; // Save the number of enemy in each level
	public CMonster[] mstr = new CMonster[50]; // To save enemy
	
	public CMAP_12 map_12;
	
	// Monster placement data of the current map
	public int[][] MonsterMap = null;
	
	int[] iScore = new int[]{50, 100, 150, 200, 250, 300, 500, 1000, 2000, 5000, 10000};
	
	// Infos of enemy - 4 directions,the origin of the image (x, y) and width and height
	byte[][] MstrImgArea0 = {{-8, -24, -7, -22, 14, 20, 16, 24},
	                         {-8, -24, -7, -22, 14, 20, 16, 24},
			                 {-8, -21, -7, -19, 14, 18 ,16, 21},
			                 {-8, -21, -7, -19, 14, 18 ,16, 21} };	
	byte[][] MstrImgArea8 = {{-15, -30, -12, -28, 24, 26, 30 ,30},
				             {-15, -30, -12, -28, 24, 26, 30, 30},
				             {-16, -28, -12, -27, 24, 26, 32 ,28},
				             {-16, -28, -12, -27, 24, 26, 32, 28} };
	byte[][] MstrImgArea9 = {{-13, -30, -12, -27, 24, 26, 26 ,30},
				             {-13, -30, -12, -27, 24, 26, 26, 30},
				             {-15, -26, -12, -25, 24, 24, 30 ,26},
				             {-15, -26, -12, -25, 24, 24, 30, 26} };
	byte[][] MstrImgArea11 = {{-12, -29, -10, -28, 20, 27, 24, 29},
			                  {-12, -29, -10, -28, 20, 27, 24, 29},
			                  {-9, -28, -8, -27, 16, 26, 19, 28},
			                  {-9, -28, -8, -27, 16, 26, 19, 28}};
	
	// Process all monsters' actions and behavior
	// For level 12 we need to remove all enemy and link map
	public void NPC_Process()
	{
		// Number of dead minions in level 12
		int deadCount = 0;
		if(MonsterNum > 0)
		{	
			for (int i = 0; i < MonsterNum; i++) 
			{
				// Slots at or above MonsterNum are never visited, and null slots are skipped, so a
				// null minion never counts toward deadCount.
				if(mstr[i] != null)
				{		
						// Process diffrent enemy
					byte[][][] MstrAct = null;
					byte[][] MstrImgArea = null;
					Image[] MstrImg = null;
					// MonsterIndex must be 0 to 13. Any other value leaves all three tables null
					// for the AI and drawing calls below.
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

					// Once a monster is -1 it stays -1 here. A dying monster (state 3) is retired
					// as soon as it leaves the camera rectangle. Any monster is retired when it
					// passes the map edges with a 20 px margin at the sides.
					if(mstr[i].actState == -1 || (mstr[i].actState == 3 
							&& (mstr[i].mstr_x < cam_x || mstr[i].mstr_x> cam_x+swwidth
									|| mstr[i].mstr_y < cam_y|| mstr[i].mstr_y > cam_y+swheight))
														|| mstr[i].mstr_y > mapHeight || mstr[i].mstr_x > mapWidth + 20
														|| mstr[i].mstr_x < -20)
					{
						mstr[i].actState = -1;
					}
					
					// The boss uses a stricter bottom limit of mapHeight - 70 and also dies at
					// exactly zero power. This check runs once per loop pass, so mstr[0] must be
					// non-null on level 12.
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
						
						// The boss at index 0 is excluded, so deadCount can reach at most
						// MonsterNum - 1.
						if(i > 0 && mstr[i].actState == -1)
						{
							deadCount += 1;
						}
					}

					// Only monsters within 50 px of the camera rectangle think and draw; ones
					// farther away are frozen in place.
					if( (mstr[i].mstr_x >= (cam_x - 50)) && (mstr[i].mstr_x <= (cam_x + swwidth +50)) &&
					        (mstr[i].mstr_y >= (cam_y - 50)) && (mstr[i].mstr_y <= (cam_y+swheight+50)) )
					{		
						// Enemy action AI
						NPC_AI(mstr[i], MstrAct);
						// Determine the enemy falling to the ground
						if(mstr[i].actState !=4 && mstr[i].actState !=5)
						{
							NPC_DownActionCondition(mstr[i], MstrAct);
						}
						
						// Determine the monster on the ground whether to encounter a road boundary
						if((mstr[i].actState == 0 || mstr[i].actState == 1 || mstr[i].actState == 10
								|| mstr[i].actState == 11 || mstr[i].actState == 12)
								&& (mstr[i].mstr_x <MonsterMap[i][3] || mstr[i].mstr_x >MonsterMap[i][4]))
						{
							// The direction flips only while the monster is still heading out of
							// its patrol range [column 3, column 4]. This way a monster already
							// walking back is not flipped again on the next frame.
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
							// Column 2 of the monster's map row is its start height; rising above
							// it snaps the monster back and sets state 10.
							if((mstr[i].MonsterIndex == 8 || mstr[i].MonsterIndex == 9
									|| mstr[i].MonsterIndex == 10 || mstr[i].MonsterIndex == 11
									|| mstr[i].MonsterIndex == 12 || mstr[i].MonsterIndex == 13)
									&& mstr[i].mstr_y < MonsterMap[i][2])
							{
								mstr[i].mstr_y = MonsterMap[i][2];
								mstr[i].actState = 10;
								NPC_initAction(mstr[i], MstrAct);
							}
						}
						// Monsters 8-13 turn back up once they drop too far below their start height
						if(mstr[i].actState != -1 && mstr[i].actState != 3)
						{
							// Types 8 to 10 may sink 100 px below their start height and types 11
							// to 13 only 50 px before switching to state 11.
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
				for (int i = 0; i < MonsterMap.length; i++) 
				{
					if(i == 0)
					{
						mstr[i].actState = 9;
					}
					else
					{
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
						// On respawn, columns 1 and 2 of each minion row are added to the boss
						// position rather than used as absolute coordinates.
						mstr[i].mstr_x = mstr[0].mstr_x + MonsterMap[i][1];
						mstr[i].mstr_y = mstr[0].mstr_y + MonsterMap[i][2];
					}	

					// This lookup must stay in step with the one at the top of the loop, or
					// respawned monsters start with the wrong action table.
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
					NPC_initAction(mstr[i], MstrAct);
					
					MstrAct = null;
				}
			}
				
		} // The end of  if(MonsterNum > 0)

		// Level 12 - load the second monster set once the boss is dead
		if(CSystem_game_step == 1100)
		{
			// bossDeathCount rises every frame the boss at index 0 is -1. The first death swaps in
			// the second monster set, whose new boss keeps the count at 1 while alive. The next
			// boss death raises it to 2 and ends the stage.
			if(mstr[0].actState == -1)
			{
				bossDeathCount += 1;
			}
			
			if(bossDeathCount == 1 && mstr[0].actState == -1)
			{
				if(MonsterNum > 0)
				{
					for (int i = 0; i < MonsterNum; i++)
					{
						// Only the old MonsterNum slots are cleared; mstr holds 50, so
						// monsterMap_2 must have at most 50 rows.
						mstr[i] = null;
					}
				}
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
						// On level 12 only the boss starts active; minions stay retired until the
						// respawn above brings them in.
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
	
		int heroOffset = 0;
		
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
			if(MSTR.mstr_x>hr.chtr_x)
			{
				MSTR.dir = 1;
			}
			else
			{
				MSTR.dir = -1;
			}
			
			// With startCount set and strongCount zero, contact does nothing at all.
			if(startCount == 0 && strongCount == 0)
			{
				hr.power -= MSTR.force;
				if(hr.chtr_x > MSTR.mstr_x)
		       	{
					hr.bombPos = -1; //the starting point for the bombed 
		       	}
				else
				{
					hr.bombPos = 1;
				}
				// A heroState other than 0, 1 or 2 leaves actState unchanged, yet HeroInitAction
				// still runs.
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
					// Grounded states take the hurt state 2 or 14; every other state takes 3 or
					// 15.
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
			
	       		hrAttCnt += 1;
			}
			else if(strongCount > 0)
			{
				MSTR.power -= hr.force;
				if(MSTR.power < 1)
				{
					MSTR.actState = 3;
					NPC_initAction(MSTR, MstrAct);
					// MSTR.score indexes iScore, so it must be 0 to 10.
					InitItemScore(MSTR.mstr_x, MSTR.mstr_y-20, MSTR.score);
					//Get point
					totalNum += iScore[MSTR.score];
					lifeNum += iScore[MSTR.score];
					// The test is strictly greater, and the surplus is dropped. For example,
					// 49,900 + 200 = 50,100 gives one life and resets lifeNum to 0, losing 100
					// points toward the next life. Lives are capped at 5.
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
       	boolean hit = false;

       	int mstrOffset = 0;
       	if(MSTR.dir == -1)
		{
       		mstrOffset = 1;
		}
       	
       	// actStep must be checked first so MstrAct is never indexed past the frames of the current
       	// action. Edges that only touch count as a hit.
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
	
}

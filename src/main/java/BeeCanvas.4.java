import javax.microedition.lcdui.Canvas;

public class BeeCanvas extends Canvas implements Runnable {
	public int swwidth;
	public int swheight;
	public int cam_x;
	public int cam_y;
	int CSystem_game_step = 0;
	public CHero hr;
	public int timerCount = 0;
	public int[][] RoadMap = (int[][]) null;

	//怪兽属性
	class CMonster{
		int MonsterIndex;
		int actState;
		int actStep	 				= 0;
		int actStepCount		= 0;
		int actCount	 			= 1;
		int imgCount[]				= new int[20];
		int mstr_x;
		int mstr_y;
		int dx[] 	= new int[20];
		int dy[] 	= new int[20];
		int dir;
		int power;
		int force;
		byte bombPos = 1;
		int score;

		/**
		 * Indices 8 to 13 start in state 10. An index outside 0 to 13 keeps power 0, score 0 and
		 * state 0.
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
		if(MSTR.actState!=-1){
		    MSTR.actStep				= 0;
		    MSTR.actStepCount		= 0;
		    // dx and dy hold 20 entries, so an action for this state may have at most 20 frames.
		    // Each frame keeps dx at position 1 and dy at position 2.
		    MSTR.actCount				= MstrAct[MSTR.actState].length;

		    for(int i = 0;i<MSTR.actCount;i++){
					MSTR.dx[i]	= MstrAct[MSTR.actState][i][1];
					MSTR.dy[i]	= MstrAct[MSTR.actState][i][2];
		    }
		}
	}

	public void NPC_DownActionCondition(CMonster MSTR, byte[][][] MstrAct){
		// This runs only in these game steps. Removed monsters (-1) are skipped, and so is state
		// 3, which ends in removal.
		if((CSystem_game_step==100||CSystem_game_step==200||CSystem_game_step==300||CSystem_game_step==400||CSystem_game_step==1000||CSystem_game_step==1100)&& MSTR.actState!=-1 && MSTR.actState!=3){

			byte roadFlag = 0;

			for(int i = 0;i<RoadMap.length;i++){
				// A road row is x1, y1, x2, y2 with x1 not above x2. A monster is on the road when
				// its y is within 8 pixels of the line's height at its x. RoadMap must be set
				// before this runs.
				if(MSTR.mstr_x>=RoadMap[i][0] && MSTR.mstr_x<=RoadMap[i][2] && abs(MSTR.mstr_y - Line_y(RoadMap[i][0],RoadMap[i][1],RoadMap[i][2],RoadMap[i][3] , MSTR.mstr_x))<8){
					// Ground monsters snap onto the road, while indices 8 to 13 switch to state 11
					// when they touch one.
					if(MSTR.MonsterIndex!=8 && MSTR.MonsterIndex!=9 && MSTR.MonsterIndex!=10 && MSTR.MonsterIndex!=11 && MSTR.MonsterIndex!=12 && MSTR.MonsterIndex!=13){
						roadFlag++;
						MSTR.mstr_y = Line_y(RoadMap[i][0],RoadMap[i][1],RoadMap[i][2],RoadMap[i][3] , MSTR.mstr_x);
					}else{
						MSTR.actState	= 11;
						NPC_initAction(MSTR,MstrAct);
					}
				}
			}

			if(roadFlag>0){
				if(MSTR.actState!=1){
					// Unfinished actions 9, 2 and 8 keep playing, and states 6 and 7 switch to 8.
					if(MSTR.actState ==9 && MSTR.actStep<MSTR.actCount){
						MSTR.actState = 9;
					}else if(MSTR.actState ==2 && MSTR.actStep<MSTR.actCount){
						MSTR.actState = 2;
					}else if(MSTR.actState ==8 && MSTR.actStep<MSTR.actCount){
						MSTR.actState = 8;
					}else if(MSTR.actState ==6 || MSTR.actState ==7){
						MSTR.actState = 8;
						NPC_initAction(MSTR,MstrAct);
					}else if(MSTR.actState !=0){
						MSTR.actState = 0;
						NPC_initAction(MSTR,MstrAct);
					}
				}
			}else if(MSTR.MonsterIndex!=8 && MSTR.MonsterIndex!=9 && MSTR.MonsterIndex!=10 && MSTR.MonsterIndex!=11 && MSTR.MonsterIndex!=12 && MSTR.MonsterIndex!=13){
				if(MSTR.actState ==0 || MSTR.actState ==9){
					MSTR.actState = 6;
					NPC_initAction(MSTR,MstrAct);
				}else if(MSTR.actState ==1){
					MSTR.actState = 7;
					NPC_initAction(MSTR,MstrAct);
				}else if(MSTR.actStep>MSTR.actCount-1&&(MSTR.actState ==2||MSTR.actState ==4||MSTR.actState ==6)){
						MSTR.actState = 6;
						NPC_initAction(MSTR,MstrAct);
				}else if(MSTR.actStep>MSTR.actCount-1&&(MSTR.actState ==5||MSTR.actState ==7)){
						MSTR.actState = 7;
						NPC_initAction(MSTR,MstrAct);
				}else if(MSTR.actState != 2 && MSTR.actState != 6 && MSTR.actState != 7){
					MSTR.actState 	= 6;
					NPC_initAction(MSTR,MstrAct);
				}
			}
		}
	}

	public void NPC_AI(CMonster MSTR,byte[][][] MstrAct){
		// This acts only once the current action has played past its last frame.
		if(MSTR.actState!=-1&&MSTR.actStep>MSTR.actCount-1){
			if(MSTR.actState ==3){
				MSTR.actState 	= -1; 	//将怪兽删除
			}else{
				switch(MSTR.MonsterIndex){
	//地上定点怪物
					case 0:

					case 2:
						if(MSTR.actState 			== 0){					//怪兽没有动作时，播放静态动作
								MSTR.actState 		= 5;
						}else if(MSTR.actState 			== 8){
								MSTR.actState		= 0;
								// A shot needs the hero within 100 pixels vertically and between
								// 50 and 100 pixels horizontally. The monster must also be on
								// screen below its top 20 pixels and facing the hero.
								if(MSTR.MonsterIndex ==2 && abs(MSTR.mstr_y - hr.chtr_y)<100 && abs(MSTR.mstr_x - hr.chtr_x)<100 && abs(MSTR.mstr_x - hr.chtr_x)>50 && MSTR.mstr_x>cam_x && MSTR.mstr_x<cam_x+swwidth &&  MSTR.mstr_y>cam_y+20 && MSTR.mstr_y<cam_y+swheight && ((MSTR.mstr_x<hr.chtr_x&&MSTR.dir==1)||(MSTR.mstr_x>hr.chtr_x&&MSTR.dir==-1))){
									if(MSTR.dir==1){
											shootCreate(1,4,MSTR.mstr_x+14,MSTR.mstr_y-8,MSTR.dir);
									}else if(MSTR.dir==-1){
											shootCreate(1,4,MSTR.mstr_x-14,MSTR.mstr_y-8,MSTR.dir);
									}
								}
						}else if(MSTR.actState 			== 2||MSTR.actState 			== 4||MSTR.actState 			== 6){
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
						if(MSTR.actState 			== 0){					//怪兽没有动作时，播放静态动作
								MSTR.actState 		= 1;
						}else if(MSTR.actState 			== 1){
								// This is the same test as for index 2, with a horizontal gap
								// between 30 and 100, and it passes only on every fifth timer
								// tick.
								if((MSTR.MonsterIndex==4 || MSTR.MonsterIndex==5) && timerCount%5==0 && abs(MSTR.mstr_y - hr.chtr_y)<100 && abs(MSTR.mstr_x - hr.chtr_x)<100 && abs(MSTR.mstr_x - hr.chtr_x)>30 && MSTR.mstr_x>cam_x && MSTR.mstr_x<cam_x+swwidth &&  MSTR.mstr_y>cam_y+20 && MSTR.mstr_y<cam_y+swheight && ((MSTR.mstr_x<hr.chtr_x&&MSTR.dir==1)||(MSTR.mstr_x>hr.chtr_x&&MSTR.dir==-1))){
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
						if(MSTR.actState 			== 2||MSTR.actState 			== 11){
								MSTR.actState 		= 11;
						}
						if(MSTR.actState 			== 9){
								MSTR.actState		= 11;
						}
						// && binds tighter than ||, so index 11 uses a 50-pixel vertical reach and
						// the other indices use 100. In both cases the monster must be above the
						// hero.
						if((MSTR.actState 			== 10||MSTR.actState 			== 12)  && MSTR.mstr_y<hr.chtr_y && ((MSTR.MonsterIndex==8 || MSTR.MonsterIndex==9 || MSTR.MonsterIndex==10 || MSTR.MonsterIndex==12 || MSTR.MonsterIndex==13)&&abs(MSTR.mstr_y - hr.chtr_y)<100 || MSTR.MonsterIndex==11&&abs(MSTR.mstr_y - hr.chtr_y)<50)){

								// The guard above rules out division by zero. Integer division
								// truncates, so this holds when the vertical gap is at least the
								// horizontal gap but less than twice it: a gap of 30 over 20 gives
								// 1, while 40 over 20 gives 2.
								if(MSTR.mstr_x-hr.chtr_x!=0 && abs((MSTR.mstr_y - hr.chtr_y)/(MSTR.mstr_x-hr.chtr_x))==1){
										if(MSTR.mstr_x<hr.chtr_x){
											MSTR.dir 		= 1;
										}else {
											MSTR.dir 		= -1;
										}

										MSTR.actState		= 12;
								}
						}

						if(MSTR.MonsterIndex ==11&&timerCount%5==0  && abs(MSTR.mstr_y - hr.chtr_y)<100 && abs(MSTR.mstr_x - hr.chtr_x)<100 && abs(MSTR.mstr_x - hr.chtr_x)>30 && MSTR.mstr_x>cam_x && MSTR.mstr_x<cam_x+swwidth &&  MSTR.mstr_y>cam_y+20 && MSTR.mstr_y<cam_y+swheight && ((MSTR.mstr_x<hr.chtr_x&&MSTR.dir==1)||(MSTR.mstr_x>hr.chtr_x&&MSTR.dir==-1))){
								shootCreate(1,8,MSTR.mstr_x,MSTR.mstr_y-15,MSTR.dir);
						}
						break;
				}

				// This runs even when the state did not change, so a finished action restarts from
				// frame 0.
				NPC_initAction(MSTR,MstrAct);
			}

		}
	}

}

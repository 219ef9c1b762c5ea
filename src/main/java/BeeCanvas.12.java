import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Game canvas that also runs as a Runnable. Every draw helper below paints through frontgraphics.
 * World positions become screen positions by subtracting cam_x and cam_y.
 */
public class BeeCanvas extends Canvas implements Runnable
{
	/**
	 * This is null until it is assigned, so it must be set before any draw method runs.
	 */
	Graphics frontgraphics;

	public int swwidth;
	public int swheight;
	public int cam_x, cam_y;

	int rNum;

	private Random random = new Random();

	/**
	 * Slot 38 is used as the digit strip for score popups. Glyph n starts at x = n * 8, so the
	 * strip must hold ten 8x11 glyphs.
	 */
	Image[] heroImg = new Image[39];

	public int timerCount = 0;

	int gMesNum = 0;

	// bonus score
	int[] iScore = { 50, 100, 150, 200, 250, 300, 500, 1000, 2000, 5000, 10000 };

	/**
	 * The popup arrays below are sized from iNumber when the object is built. Changing iNumber
	 * later does not resize them.
	 */
	int iNumber = 10;
	/**
	 * Popup lifetime per slot: 0 means the slot is free, and 1..10 means the popup is still
	 * showing.
	 */
	byte[] iCnt = new byte[iNumber];
	int[] iValue = new int[iNumber];
	int[] ix = new int[iNumber];
	int[] iy = new int[iNumber];

	Image[] bloodImg = new Image[5];
	Image[] bombImg = new Image[3];

	/**
	 * Two pages of scrolling text. drawStageTalk takes the page index, so m must be 0 or 1.
	 */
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

	/**
	 * Throws the usual substring exceptions when begin or end is out of range. end is exclusive.
	 */
	public String getSubString(String str, int begin, int end)
	{
		String tmpStr = null;
		tmpStr = str.substring(begin, end);
		return tmpStr;
	}

	// draw the scrolling stage message
	public void drawStageTalk(int m)
	{
		// Centres a block nine "佳" glyphs wide. Lines sit 24 px apart, starting gMesNum px above
		// the bottom edge, so a growing gMesNum scrolls the text upward. Anchor 0 is treated by
		// MIDP as TOP|LEFT.
		for (int i = 0; i < gameMessage[m].length; i++)
		{
			frontgraphics.drawString(gameMessage[m][i], (swwidth - getStringWidth("佳")
					* 9) / 2, swheight - gMesNum + i * 24, 0);
		}
	}

	/**
	 * Draws the panel 46 px above the bottom, then the icon for wpn 0..4 14 px lower (17 px for
	 * 4). Any other wpn draws only the panel.
	 */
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

	/**
	 * Nothing is drawn if img is null or pos is not -1 or 1, and both accepted directions draw the
	 * same thing. The flash is raised by two thirds of the target's height; for a 30 px image that
	 * is 20 px.
	 */
	public void drawBomb(Image img, int x, int y, int pos)
	{

		if (img != null)
		{
			if (pos == -1)
			{
				// Alternates the two bomb frames every tick. This needs a non-negative timerCount,
				// because a negative odd count gives -1 and matches neither branch.
				if (timerCount % 2 == 0)
				{
					drawAbsImages(bombImg[0], x, y - img.getHeight() * 2 / 3, 5);
				}
				if (timerCount % 2 == 1)
				{
					drawAbsImages(bombImg[1], x, y - img.getHeight() * 2 / 3, 5);
				}

			}
			else if (pos == 1)
			{
				if (timerCount % 2 == 0)
				{
					drawAbsImages(bombImg[0], x, y - img.getHeight() * 2 / 3, 5);
				}
				if (timerCount % 2 == 1)
				{
					drawAbsImages(bombImg[1], x, y - img.getHeight() * 2 / 3, 5);
				}
			}
		}
	}

	/**
	 * Claims the first free popup slot. If all iNumber slots are busy, the popup is dropped.
	 * scoreKind must be 0..10 to index iScore.
	 */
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
				// Ends the loop so only one slot is claimed.
				i = iNumber;
			}
		}
	}

	/**
	 * Advances every active popup by one frame and draws it relative to the camera.
	 */
	public void drawItemScore()
	{
		for (int i = 0; i < iNumber; i++)
		{
			// draw powerup score
			if (iCnt[i] > 0)
			{
				// iy is moved in place, so each frame lifts the popup 2 px. Over its 10 frames it
				// rises 20 px. Glyphs are 8x11 with 1 px between digits.
				draw_number_normal(ix[i] - cam_x, (iy[i] -= 2) - cam_y, iValue[i], 8, 11, heroImg[38], 1);
				iCnt[i]++;
				// A slot set to 1 is drawn at counts 1..10. On the tenth draw the count reaches 11
				// and the slot is freed.
				if (iCnt[i] > 10)
				{
					iCnt[i] = 0;
				}
			}
		}
	}

	/**
	 * Draws number with one nW-wide glyph per digit and val px of extra spacing. Multi-digit
	 * values recurse once per digit, and each call takes the single-digit path.
	 */
	public void draw_number_normal(int nx, int ny, int number, int nW, int nH, Image img, int val)
	{
		// value shouldn't be less than 0
		if (number < 10)
		{
			// Picks glyph number from the strip by clipping at x = number * nW.
			drawClipImage(nx, ny, img, number * nW, 0, nW, nH);

		} else
		{
			int unitcount = 0;
			int m;
			// count the digits
			for (int n = number; n > 0; n /= 10)
				unitcount++;

			// Digits come out lowest first, so each one is placed from the right. For 205 with nW
			// 8 and val 1: 5 at nx+18, 0 at nx+9, 2 at nx.
			for (int n = number; n > 0; n /= 10)
			{
				m = n % 10;
				draw_number_normal(nx + (unitcount - 1) * (nW + val), ny, m, nW, nH, img, val);
				unitcount -= 1;
			}
		}
	}

	/**
	 * As with Math.abs, Integer.MIN_VALUE comes back unchanged and still negative.
	 */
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
		// The unsigned shift clears the sign bit, so the result is 0..limit-1 for a positive
		// limit. A limit of 0 throws ArithmeticException. The value is also kept in rNum.
		return rNum = (random.nextInt() >>> 1) % limit;
	}

	/**
	 * Fills an xCount by yCount grid of w x h blocks, each centred on (x + i*dx, y + j*dy). Counts
	 * of 0 or less draw nothing.
	 */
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
	
	/**
	 * Draws xCount bars dw wide, centred on x + i*dx and top-aligned at y. Then draws yCount bars
	 * dh tall, centred on y + i*dy and left-aligned at x. The two loops are independent.
	 */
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
	
	/**
	 * Each table is indexed [action][step] and every step holds 4 values. An action may have one
	 * or several steps. All values must fit in a signed byte.
	 */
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
	
	/**
	 * Each image-area table holds rows of 8 values. Its row count is independent of the number of
	 * actions in the matching action table.
	 */
	byte[][] MstrImgArea0 =
	{ 
	    {-8,-24,-7,-22,14,20,16,24}, 		// 基本画像
	    {-8,-24,-7,-22,14,20,16,24}, 		// 基本画像 e1
	    {-8,-21,-7,-19,14,18,16,21}, 		// 通常画像
	    {-8,-21,-7,-19,14,18,16,21} 		// 通常画像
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
	
	byte[][] MstrImgArea8 =
	{
	   {-15,-30,-12,-28,24,26,30,30},		//動き画像
	   {-15,-30,-12,-28,24,26,30,30},		//動き画像
	   {-16,-28,-12,-27,24,26,32,28},		//動き画像
	   {-16,-28,-12,-27,24,26,32,28},		//動き画像
	   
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
	
	byte[][] MstrImgArea9 =
	{
	   {-13,-30,-12,-27,24,26,26,30},		//動き画像
	   {-13,-30,-12,-27,24,26,26,30},		//動き画像
	   {-15,-26,-12,-25,24,24,30,26},		//動き画像
	   {-15,-26,-12,-25,24,24,30,26},		//動き画像
	 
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
	
	byte[][] MstrImgArea11 =
	{
	   {-12,-29,-10,-28,20,27,24,29},		//動き画像
	   {-12,-29,-10,-28,20,27,24,29},		//動き画像
	   {-9,-28,-8,-27,16,26,19,28},		    //動き画像
	   {-9,-28,-8,-27,16,26,19,28},		    //動き画像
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
}

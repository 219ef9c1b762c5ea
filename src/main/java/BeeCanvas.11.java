import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

// Record-store persistence, drawing helpers, the title/menu/popup/pause screens,
// the quiz and the help/about text pages.
public class BeeCanvas extends Canvas implements Runnable {

	Graphics frontgraphics;
	Image[] menuImg = new Image[7];
	Image[] popImg = new Image[6];

	byte keyPress = 0;
	
	int shtlevel_1 = 0;	
	int shtlevel_2 = 0;
	
	int lastHr_x = 0;
	int lastHr_y = 0;
	
	int lastCam_x = 0;
	int lastCam_y = 0;
	
	int lastHeroState = 0;
	int lastHeroActState = 0;
	
	byte dropMove = 0;
	
	int CSystem_game_step = 0;	
	int tempStage = 0;
	int roomNum = 0;

	int[] savedata = new int[22];	
	int saveCount = 14;
	public CHero hr;
	int heroineLife = 5;
	int totalNum = 0;
	int lifeNum = 0;
	int strongCount = 0; 
	public int timerCount = 0;
	Image[] strongImg = new Image[2];
	Image Img007;
	
	
	public void keyRepeated(int keyCode) {
		
	}
	
	public boolean sureExit(int keyCode) {
		if(keyCode == -6) {
			return true;
		}
		return false;
	}
	
	/**
	 * Key state is cleared only in these steps; in all other steps it survives a key release.
	 */
	public void keyReleased(int keyCode) {
        if (CSystem_game_step == 100||
        	CSystem_game_step == 200||
        	CSystem_game_step == 300||
        	CSystem_game_step == 400||
        	CSystem_game_step == 1000||   	
        	CSystem_game_step == 1100){
            keyPress = 0;
            dropMove = 0;

        }
	}

	/**
	 * Overwrites record 1 with the first count ints, each as 4 big-endian bytes. Errors are
	 * ignored, so a failed save is silent.
	 */
	public void saveConfig(int[] values,int count) {                
		try {  
   	     db = RecordStore.openRecordStore("HoneyBee", true);  
   	     ByteArrayOutputStream baos = new ByteArrayOutputStream();  
   	     DataOutputStream dos = new DataOutputStream(baos); 
   	     for (int i=0; i<count; i++){
   	    	dos.writeInt(values[i]); 	 
   	     }
   	     byte[] buf = baos.toByteArray();  
   	     db.setRecord(1, buf, 0, buf.length);                          
   	     db.closeRecordStore();  
		} catch (Exception e) {
	     
	    }  
	}
	
	/**
	 * Fills values[0..count-1] from record 1. If the store is empty it creates record 1 instead,
	 * so later setRecord(1, ...) calls have a target. Any exception leaves the remaining values
	 * unchanged.
	 */
	public void loadConfig(int[] values,int count) {                
		try {    
	    	db = RecordStore.openRecordStore("HoneyBee", true);   	     
	    	if (db.getNumRecords() > 0) {  
	    		ByteArrayInputStream bais = new ByteArrayInputStream(db.getRecord(1));  
	    		DataInputStream dis = new DataInputStream(bais);
	    		for (int i=0; i<count; i++){
	    			values[i] = dis.readInt();
	    		}	 	    		
	    	} else {
	    		byte[] buf = new byte[count*2];
	    		for (int i=0; i<buf.length; i++) buf[i] = 0;
	    		db.addRecord(buf, 0, buf.length);		
	    	}
	    	db.closeRecordStore();
		} catch (Exception e) {}
	}
	
	// pp == 0：保存当前进度；pp == 1：把当前得分插入排行榜并按降序排列
	public void saveGame(int stageNum, int pp){ 
		if (pp == 0){
			savedata[0] = stageNum;
	        savedata[1] = heroineLife;
	        
	 	    savedata[2] = roomNum;
	 	    savedata[3] = totalNum;
	 	    savedata[4] = lifeNum;
	 	    
	 	    savedata[5] = hr.power;
	 	    
	 	    savedata[6] = lastHr_x;
	 	    savedata[7] = lastHr_y;
	 	   
	 	   	savedata[8] = lastCam_x;
	 	   	savedata[9] = lastCam_y;
	 	   
	 	   	savedata[10] = lastHeroState;
	 	   	savedata[11] = lastHeroActState;

	 	   	savedata[12] = shtlevel_1;
	 	   	savedata[13] = shtlevel_2;
		}else if (pp == 1){
			savedata[21] = totalNum; 
			// Must come after the slot 21 write: it overwrites slots 0..20 only, so the new score
			// survives the reload.
			loadConfig(savedata, 21);
			// Sorts slots saveCount..saveCount+7, which is 14..21, highest first.
			for (int i = 0; i < 7; i++)
				for (int j = i+1; j < 8; j++){
					if (savedata[saveCount+i] < savedata[saveCount+j]){
						int temp = savedata[saveCount+i];
						savedata[saveCount+i] = savedata[saveCount+j];
						savedata[saveCount+j] = temp;
					}	
				}				
		}	 	
		// Only slots 0..20 are written, 4 bytes each, 84 bytes in all; slot 21 is never persisted.
		saveConfig(savedata, 21);
	
	}
	
	/**
	 * Shows the width x height window of the image starting at (tx, ty), placed at (x, y).
	 * Afterwards the clip is reset to the play area, which sits shifted by moveGame_Y.
	 */
	public void drawClipImage(int x,int y,Image temp_img,int tx,int ty,int width,int height) {            
        if (temp_img == null) {
            return;
        }
        if ((x >= swwidth) || (y >= swheight)) {
            return;
        }
        frontgraphics.setClip(x,y,width,height);
        frontgraphics.drawImage(temp_img,x - tx,y - ty, 0);
        frontgraphics.setClip(0, -moveGame_Y, swwidth, swheight);
    }	
	
	/**
	 * The low two bits of nAlign choose horizontal alignment: 1 centres, 2 aligns the right edge.
	 * Bits 4 and 8 do the same vertically. For example, width 40 with nAlign 5 gives x-=20 and
	 * y-=height/2.
	 */
	void drawImages(Image img, int x, int y, int nAlign) {
        if(img==null) return;
        int width = img.getWidth();
        int height = img.getHeight();       
        switch (nAlign & 3) {
        case 1:
            x -= width>>1;
            break;
        case 2:
            x -= width;
            break;
        }
        switch (nAlign & 12) {
        case 4:
            y -= height>>1;
            break;
        case 8:
            y -= height;
            break;
        }
        // The position is already converted to top-left, so anchor 20 (TOP|LEFT) is always used.
        frontgraphics.drawImage(img,x,y, 20);
    }

	void drawImages(Image img, int x, int y){
        if(img==null) return;
        frontgraphics.drawImage(img,x,y, 20);
    }    
	
	/**
	 * Takes world coordinates and skips images wholly outside the camera view. Only anchors 0, 2,
	 * 5 and 9 draw; any other value draws nothing.
	 */
	public void drawAbsImages(Image temp_img,int abs_x,int abs_y,int anchor) {          
        switch (anchor){
        case 0:
            if ((abs_x > cam_x+swwidth) || (abs_x+temp_img.getWidth() < cam_x) || (abs_y > cam_y+swheight) || (abs_y+temp_img.getHeight() < cam_y)){
                return;
            }
            drawImages(temp_img, abs_x-cam_x, abs_y-cam_y, 0);
            break;
        case 2:
            if ((abs_x < cam_x) || (abs_x-temp_img.getWidth() > cam_x+swwidth) || (abs_y > cam_y+swheight) || (abs_y+temp_img.getHeight()<cam_y)){
                return;
            }
            drawImages(temp_img, abs_x-cam_x, abs_y-cam_y, 2);
            break;
        case 5:
            if ((abs_x-temp_img.getWidth()/2 > cam_x+swwidth) || (abs_x+temp_img.getWidth()/2 < cam_x) || (abs_y-temp_img.getHeight()/2 > cam_y+swheight)|| (abs_y+temp_img.getHeight()*2 < cam_y)){
                return;
            }
            drawImages(temp_img, abs_x-cam_x, abs_y-cam_y, 5);
            break;
        case 9:
            if ((abs_x-temp_img.getWidth()/2 > cam_x+swwidth) || (abs_x+temp_img.getWidth()/2 < cam_x) || (abs_y-temp_img.getHeight() > cam_y+swheight)||(abs_y < cam_y)){
                return;
            }
            drawImages(temp_img, abs_x-cam_x, abs_y-cam_y, 9);
            break;
        }
    }	
	
	   public void drawStrong(){
	      // Runs while strongCount is above zero, alternating the two images each tick. Reaching
	      // 200 resets the count to 0, which ends the effect.
	      if (strongCount > 0){
	          int pp = 0;
	          if (hr.dir == -1) pp = 1;
	          // The row is chosen by the hero frame, plus one when facing -1. Each axis uses the
	          // row offset plus half its extent.
	          drawAbsImages(strongImg[timerCount%2], hr.chtr_x+HrImgArea[HrAct[hr.actState][hr.actStep][0]+pp][2]+HrImgArea[HrAct[hr.actState][hr.actStep][0]+pp][4]/2, hr.chtr_y+HrImgArea[HrAct[hr.actState][hr.actStep][0]+pp][3]+HrImgArea[HrAct[hr.actState][hr.actStep][0]+pp][5]/2, 5);	          
	          strongCount ++;
	          if (strongCount > 200) strongCount = 0;
	      }
	   }
	
	
	
	//设置画笔颜色
	public void setcolor(int r, int g, int b) {
		frontgraphics.setColor(r, g, b);
	}

	//加载标题界面
	public void load_title() {
		drawImages(menuImg[0], 0, 0, 0);
		frontgraphics.setColor(0,0,0);
		frontgraphics.drawImage(Img007, swwidth/2, swheight/2+120, 17);
	}
	RecordStore db;
	int Round_y = 20;
	public int swwidth,swheight,cam_x,cam_y;
	
	int moveGame_Y = 100;
	
	public void load_menu(int m) {
		for (int i = 0; i < 8; i++) {
			for (int j = 0; j < 10; j++) {
				drawImages(menuImg[2], -8+i*32, 20+j*32, 0);
			}
		}
		
		for (int i = 0; i < 5; i++){
			drawImages(menuImg[3], i*48, 0, 0);
			drawImages(menuImg[4], i*48, swheight-28, 0);
		}
		int x = swwidth/2 - 23;
		int y = swheight/2 - 53;
		drawImages(menuImg[1], x, y, 0);
		
		if (CSystem_game_step == 2||CSystem_game_step == -2){ 
			if (m == 2) drawImages(menuImg[6], x, y, 0);
			else drawImages(menuImg[1], x, y, 0);
		}	
		//闪烁的选择光标
		if (timerCount%2 == 0){
			// Blinks on even ticks. Each menu item is 18 pixels lower.
			drawImages(menuImg[5], x-16, y+3+m*18, 0);
		}
	}
	
	//弹出层
	public void load_popup(int m) {
		drawImages(popImg[0], (swwidth-popImg[0].getWidth())/2, 60, 0);
		// m picks popImg[m+1], so only 0..4 is valid.
		drawImages(popImg[m+1], (swwidth-popImg[0].getWidth())/2+4, 67+m*15, 0);
	}
	Image img_pause;
	//加载暂停
	public void load_pause() {
		frontgraphics.setClip(0, 0, swwidth, swheight+moveGame_Y);
		drawBackMap_back_pause();		
		// Must be undone by the matching translate below, or later drawing is shifted.
		frontgraphics.translate(0, moveGame_Y);
		// Restores the step kept in tempStage before the map layers draw. It stays restored after
		// this call.
		CSystem_game_step = tempStage;
		drawBackMap_back();
		
        drawMapTile();
        
        drawBackMap_front();			
		frontgraphics.translate(0, -moveGame_Y);
		frontgraphics.drawImage(img_pause, (swwidth-img_pause.getWidth())/2, (swheight-img_pause.getHeight())/2, 0);
		repaint(0,0,swwidth, swheight+moveGame_Y);
	}
	
	
	String[] String_Question ={
			"蜜蜂之间是如", "何交流的?", "",
			"叫声最大的昆", "虫是什么?", "",
			"飞的最快的昆", "虫是什么?", "",
			"跳的最高的昆", "虫是什么?", "",
			"最凶猛的昆虫", "是什么?", "",
			"瓢虫身上的星", "数量都相同吗?", "",
			"蝗虫的头部被", "放到水中,它", "会被淹死吗?",
			"蝙蝠是瞎子吗?", "", "",
			"白蚁对什么危", "害最大?", "",
			"雄性蜜蜂会采", "蜜吗?", "",
			"世界上最早的", "动物是昆虫吗?", "",
			"'蜻蜓点水'是", "指么?", "",
			"知了是用什么", "发出叫声的?", "",
			
			"最凶猛的昆虫", "是什么?", "",
			"瓢虫身上的星", "数量都相同吗?", "",
			"世界上最早的", "动物是昆虫吗?", "",
			"蚊子的幼虫叫", "什么名字?", "",
			"'蜻蜓点水'是", "指什么?", "",
			"雄性蜜蜂会采", "蜜吗?", "",
			"蜜蜂之间是如", "何交流的?", "",
			"白蚁对什么危", "害最大?", "",
			
			"雌螳螂为什么", "吃雄螳螂?", "",
			"蝙蝠是瞎子吗?", "","",
			"冬虫夏草是动", "物还是植物?", "",
			"蚂蚁睡觉吗?", "","",
			"蜜蜂有五只眼", "睛对吗?", "",
			"最具团队精神", "的昆虫是什么?", "",
			"昆虫的耳朵都", "长在头上吗?", "",
			"生命力最长的", "昆虫是什么?", "",
			"蝴蝶用什么器", "官品尝味道?", "",

	};
	
	String[] String_Answer = {
			"A. 触角接触", "B. 空中跳舞", 
			"A. 蝉", "B. 蝈蝈.", 
			"A. 苍蝇", "B. 蜻蜓", 
			"A. 蝗虫", "B. 跳蚤.", 
			"A. 螳螂", "B. 蜘蛛.", 
			"A. 不同", "B. 相同.", 
			"A. 会", "B. 不会", 
			"A. 是", "B. 不是", 
			"A. 建筑物", "B. 庄稼", 
			"A. 会", "B. 不会", 
			"A. 是", "B. 不是", 
			
			"A. 蜻蜓产卵", "B. 蜻蜓戏水", 
			"A. 嘴", "B. 腹部", 
			"A. 螳螂", "B. 蜘蛛", 
			"A. 不同", "B. 相同", 
			"A. 是", "B. 不是",  
			
			"A. 水虿", "B. 孑孓.", 
			"A. 蜻蜓产卵", "B. 蜻蜓戏水", 
			"A. 会", "B. 不会", 
			"A. 空中跳舞", "B. 触角接触", 
			"A. 庄稼", "B. 建筑物", 
			
			
			"A. 养育下一代", "B. 饥饿.", 
			"A. 是", "B. 不是",   
			"A. 动物", "B. 植物", 
			"A. 不睡", "B. 睡觉",  
			"A. 不对", "B. 对", 
			"A. 蚂蚁", "B. 蝗虫", 
			"A. 是", "B. 不是 ", 
			"A. 蟑螂", "B. 苍蝇",  
			"A. 嘴", "B. 后腿",  
			};
	
	byte[] solve =       {1,0,0,          1,0,0,         1,1,0,             1,0,0,       1,0,0,      0,1,0,              1,0,1,              0,1,0,             0,1,1, 
						 1,0,1};
	
	
	int Ytemp;
	/**
	 * Each round holds 3 questions of 3 lines, 9 strings, and 2 answers each, 6 strings. For
	 * rNum=1 and qNum=2 that gives question strings 15..17 and answers 10..11.
	 */
	public void load_Question(int rNum, int qNum) {
		setcolor(0, 0, 0);
		for (int i = 0; i < 3; i++){
			frontgraphics.drawString(String_Question[rNum*9+qNum*3+i], 18, 40+i*25+Round_y, 0);		
		}		
		for (int i = 0; i < 2; i++){
			frontgraphics.drawString(String_Answer[rNum*6+qNum*2+i], 18, 130+i*25+Round_y, 0);
		}
	}
	
	public void load_help(int m) {
		String[] String_Help = {"       游戏介绍", "小蜜蜂汉尼，是一个", "天生具有超能力的蜜", "蜂，平时的他为了蜜", "蜂家族的兴盛而整天", "忙碌着。直到有一天,", "一群小人国的小人儿", "打破了这里宁静的生", "活，他们想占领整个", "", "花园王国。汉尼作", "为一个热血青年在危", "急时刻挺身而出，捍", "卫了领土的尊严。", "", "", "", "", "      游戏控制", "左软键：回游戏菜单","右软键：返回", "数字键4：向后移动",
        "数字键6：向前移动","数字键1、2、3跳跃","数字键5：攻击","*号键：人物变身","#号键：切换武器",""};

	    setcolor(255, 226, 237);
	    frontgraphics.fillRect(0, 0, swwidth, swheight);
		setcolor(0, 0, 255);
		for (int i = 0; i < 9; i++){
			if (i == 0){
				Ytemp = 0;
			}else{
				Ytemp = 20;
			}			
			// Page m (1..3) shows strings (m-1)*9 to (m-1)*9+8. Lines after the first are pushed
			// 20 pixels lower, and the block is centred on the width of nine wide characters.
			frontgraphics.drawString(String_Help[i+(m-1)*9], (swwidth-getStringWidth("佳")*9)/2, 20+i*24+Ytemp, 0);
		}
		if (m != 1) frontgraphics.drawString("<-", swwidth/3+4, swheight-24, 0);
		if (m != 3) frontgraphics.drawString("->", swwidth*2/3-4, swheight-24, 0);
        right_bottom(frontgraphics);
	}
	
    private void right_bottom(Graphics g) {
        // Resets the clip to the full screen so the label in the bottom-right corner is not cut
        // off.
        g.setClip(0, 0, swwidth, swheight);
    	frontgraphics.drawString("返回", swwidth-2, swheight-2, Graphics.RIGHT|Graphics.BOTTOM);   	
    }
	
	public void load_about(int m) {
		String[] String_about = {"发行商：", " 星河示例网络", " 科技股份公司", "", "简称：", "      星河示例", "", "客服电话：", "      400-0000000", "", "客服EMAIL：", "      support@publisher.example", "", "公司网址：", "wap.publisher.example", "","开发商：", "晨光示例游戏", "工作室", "", "网址：", "      www.developer.example", "", "客服邮箱：", "      game@developer.example", "", "客服电话：", "      000-00000000", "      -000", ""};

	    setcolor(255, 226, 237);
	    frontgraphics.fillRect(0, 0, swwidth, swheight);
		setcolor(0, 0, 255);
		for (int i = 0; i < 10; i++){
			// Page m (1..3) shows strings (m-1)*10 to (m-1)*10+9.
			frontgraphics.drawString(String_about[i+(m-1)*10], (swwidth-getStringWidth("佳")*9)/2, 20+i*24+10, 0);			
			if (m != 1) frontgraphics.drawString("<-", swwidth/3+4, swheight-24, 0);
			if (m != 3) frontgraphics.drawString("->", swwidth*2/3-4, swheight-24, 0);
	        right_bottom(frontgraphics);		 
		}
	}
	
	

}

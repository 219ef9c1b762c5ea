/*
 * Runs the splash and intro for the canvas and draws exit screens. DrawLogoIntro draws a title
 * image and two captions. A left or right soft key then picks sound on or off, loads the animation
 * images and sets gFlag to LEVEL. Each draw_skt call draws one frame, chosen by a counter. Once
 * the counter reaches 65, draw_skt hands control to gm by setting CSystem_game_step. The release
 * methods drop image references, and the load methods reload only fields that are null.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

class GLogo
{	
	Graphics g;
	BeeCanvas gm;    
    public final int LOGO = 1;
    public final int LEVEL = 2;
    public final int EXIT = 999;
    int gFlag = 0;
    int WS = 0;		//屏幕的宽度
    int HS = 0;		//屏幕的高度
    int menuChgVal = EXIT;
    int logoCnt = 0;
    boolean[] logoSound = {false, false};
    Image sjmTitleImage = null;
    int cx = 240;
    int cy = 320;
	Player g_Player_fy = null;
	Player mPlayerLogo = null;
    static final int SCREEN_1 = 0;
    static final int SCREEN_2 = 1;
    int m_nNetWorkScreen;
    Image m_imgNetWork;
    Image[] m_imgButton;
    int keyCode = 0;
    Image m_imgBg;
    Image[] m_imgStatic;
    Image[] m_imgDynamic;
    /**
     * Two caption images that drawLogoTitle draws under the title; init_logotitle fills them.
     */
    Image[] m_imgLogoTitle = new Image[2];
    /**
     * Indices into m_imgDynamic that start at 0, 1 and 2, so the three slots always show different
     * frames; each advance rotates them mod 3, so 2 becomes 0.
     */
    int bianhua = 0;
	int bianhua1 = 1;
	int bianhua2 = 2;
	/**
	 * Number of draw_skt calls since init_skt last reset it.
	 */
	int re_count;
	
   
    public GLogo(BeeCanvas gm, int ws, int hs)
    {
		this.gm = gm;
		WS = ws;
		HS = hs;
		// Screen centre used as the anchor point; for example, a 240x320 screen gives cx=120 and
		// cy=160.
		cx = WS / 2;
		cy = HS / 2;
		System.out.println("cx===" + cx);
		System.out.println("cy====" + cy);
    }   
	public void setFlag(int flag)
	{
		gFlag = flag;
	}
    public void setImgLoad()
    {
       	initLOGOINTRO();
    }   
    void LOGOINTRO_KEYPRESS(int keyCode)
    {
		System.out.println("keyCode===" + keyCode);
	    // KEY_SOFTL plays the click sound and sets s_option to 1, which makes the end of the splash
	    // start music through playSound. KEY_SOFTR sets 0. Both load the splash images and switch
	    // to LEVEL.
	    if(keyCode == BeeCanvas.KEY_SOFTL)	//1为音效选择，0为声音选择
		{			
    		playSnd_fy();
    		gm.s_option = 1;
    		// Loads the animation images and resets re_count, so draw_skt starts again from its
    		// first phase.
    		init_skt();
			logoCnt = 0;
			setFlag(LEVEL);
		}
	    else if(keyCode == BeeCanvas.KEY_SOFTR)
	    {
	    	gm.s_option = 0;
    		init_skt();
			logoCnt = 0;
			setFlag(LEVEL);
		}
    }
    
    void DrawLogoIntro(Graphics g)
    {
        g.setColor(0x000000);
        g.fillRect(0, 0, gm.swwidth, gm.swheight);
        // The title hangs from a point 100 px above the centre, centred horizontally.
        g.drawImage(sjmTitleImage , gm.swwidth/2 , gm.swheight/2 - 100  , Graphics.HCENTER | Graphics.TOP);
		//标题
		drawLogoTitle(g);
    }
    public void initLOGOINTRO()
    {
    	// The image is loaded once; an IOException is ignored and leaves the field null.
    	if(sjmTitleImage == null)
    	{
            try {
                sjmTitleImage = Image.createImage("/sjm/3.png");
            } catch (IOException ex) {
            }
        }
		//编写logo下面的文字
		init_logotitle();
    }
	public void draw_skt(Graphics g)
	{
		// Incremented before the phase checks, so the first call sees 1.
		re_count++;

        g.drawImage(m_imgBg , cx, cy, Graphics.HCENTER | Graphics.VCENTER);
        // Phases by call count: 1-19 show three static images, 20-39 show cycling dynamic frames,
        // 40-64 show another static set, and 65 or more finish the splash. Timing therefore
        // depends on how often draw_skt is called.
        if(re_count < 20){
        	// Three images sit left, centre and right of cx, 12 px below the centre.
        	g.drawImage(m_imgStatic[0], cx - m_imgStatic[0].getWidth() - 2, cy + 12, Graphics.HCENTER | Graphics.VCENTER);
        	g.drawImage(m_imgStatic[1], cx + 2, cy + 12, Graphics.HCENTER | Graphics.VCENTER);
	        g.drawImage(m_imgStatic[2], cx + m_imgStatic[2].getWidth() + 6, cy + 12, Graphics.HCENTER | Graphics.VCENTER);

        }else if(re_count < 40){
        	g.drawImage(m_imgDynamic[bianhua], cx - m_imgDynamic[0].getWidth() - 2, cy + 12, Graphics.HCENTER | Graphics.VCENTER);
        	g.drawImage(m_imgDynamic[bianhua1], cx + 2, cy + 12, Graphics.HCENTER | Graphics.VCENTER);
	        g.drawImage(m_imgDynamic[bianhua2], cx + m_imgDynamic[0].getWidth() + 6, cy + 12, Graphics.HCENTER | Graphics.VCENTER);

					// Each slot moves forward one frame per call, so every frame shows a new set
					// of images.
					bianhua = (bianhua+1) % 3;
					if(bianhua == 0)
					{
						bianhua = 0;
					}
					bianhua1 = (bianhua1+1) %3;
					if(bianhua1 == 0)
						bianhua1 = 0;
					bianhua2 = (bianhua2+1) %3;
					if(bianhua2 == 0)
						bianhua2 = 0;

        }else if(re_count < 65){
        	g.drawImage(m_imgStatic[3], cx - m_imgStatic[3].getWidth() - 20, cy + 12, Graphics.HCENTER | Graphics.VCENTER);
	    	g.drawImage(m_imgStatic[0], cx + 2, cy + 12, Graphics.HCENTER | Graphics.VCENTER);
	    	g.drawImage(m_imgStatic[4], cx + m_imgStatic[4].getWidth() + 7, cy + 12, Graphics.HCENTER | Graphics.VCENTER);
		
        }else if(re_count >= 65){
        	// This branch runs again on every call at 65 or beyond, each time reloading Img007 and
        	// setting the step.
        	playStopLogo();
        	mPlayerLogo = null;
			try {
                gm.Img007 = Image.createImage("/sjm/007.png");
            } catch (IOException ex) {
            }
        	gm.CSystem_game_step = 1;   
			
        	// Music starts only when the left soft key chose sound (s_option 1).
        	if(gm.s_option == 1){
        		gm.playSound(gm.sound_num,3);
        	}
	    }
	}
    public void playSnd_fy()
    {
    	try
        {
        	// The player is created and prefetched once, then restarted on each call; any failure
        	// is only logged.
        	if(g_Player_fy==null){
            	g_Player_fy = Manager.createPlayer(getClass().getResourceAsStream("sound/g.mid"), "audio/midi");
            	g_Player_fy.prefetch();
			}
			g_Player_fy.start();
		}
		catch(Exception exception)
        {
			System.out.println("G+.mid,声音文件没有导入");
        }
    }
	/**
	 * Always stops g_Player_fy first. When Sound is positive and mPlayerLogo exists, it plays that
	 * player once at volume 25*Sound, so Sound 4 gives the VolumeControl maximum of 100.
	 */
	public synchronized void playLogo(int Sound)
	{
	    if(Sound>0)
	    {
	    	try
	        {
	    		playStopLogo();
	        }
	        catch(Exception n)
	        {
	        	n.printStackTrace();
	        }
	    	try
	    	{
			    if(mPlayerLogo!=null)
			    {
					mPlayerLogo.realize();
					mPlayerLogo.prefetch();
			    	VolumeControl w = (VolumeControl)mPlayerLogo.getControl("VolumeControl");
			        w.setLevel(25*Sound);
			        mPlayerLogo.setLoopCount(1);
					mPlayerLogo.start();
			    }
			} catch (MediaException ex) {
			}
	    }
	    else
	    {
	    	playStopLogo();
	    }
	}
	/**
	 * Frees the player and sets it to null, so the next playSnd_fy builds a new one.
	 */
	public void MoStopSound_fy() 
	{
		try {
			if(g_Player_fy!=null)
			{
				g_Player_fy.stop();
				g_Player_fy.deallocate();
				g_Player_fy.close();
				g_Player_fy = null;
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
	/**
	 * Creates the player only when none exists, and does not prefetch it here.
	 */
	private void loadResourceLogo(){
		try{
			if(mPlayerLogo==null){
				mPlayerLogo = Manager.createPlayer(getClass(). getResourceAsStream("/sound/g.mid"),"audio/midi");
			}
		}catch(Exception e){
            e.printStackTrace();
		}
	} 
    /**
     * Draws the exit image centred on black, with button 1 at bottom-left and button 0 at
     * bottom-right.
     */
    public void drawNetWork1(Graphics g)
	{
		g.setColor(0,0,0);
		g.fillRect(0,0,gm.swwidth,gm.swheight);
    	g.setColor(255,255, 255);
    	g.drawImage(m_imgNetWork, gm.swwidth/2, gm.swheight/2, Graphics.HCENTER | Graphics.VCENTER);
 
        g.drawImage(m_imgButton[1], 0 ,gm.swheight, Graphics.BOTTOM | Graphics.LEFT);
        g.drawImage(m_imgButton[0], gm.swwidth, gm.swheight, Graphics.BOTTOM | Graphics.RIGHT);
    
	}
    public void drawNetWork(Graphics g)
	{
		// The background is filled through gm.frontgraphics, not through the g passed in.
		gm.setcolor( 0,0,0);
		gm.frontgraphics.fillRect(0,0,gm.swwidth,gm.swheight);
        
        switch( m_nNetWorkScreen )
        {
	        // SCREEN_1 shows a confirm-exit text with buttons 0 and 1, and SCREEN_2 shows the exit
	        // image with buttons 3 and 2.
	        case SCREEN_1: 
                gm.setcolor(255,255, 255);
                g.drawString("确认退出" , gm.swwidth/2 , gm.swheight/2  -10, Graphics.HCENTER | Graphics.TOP);
		        g.drawImage(m_imgButton[0], 0 ,gm.swheight, Graphics.BOTTOM | Graphics.LEFT);
		        g.drawImage(m_imgButton[1], gm.swwidth, gm.swheight, Graphics.BOTTOM | Graphics.RIGHT);
	            break;
	            
	        case SCREEN_2:
	        	g.drawImage(m_imgNetWork, gm.swwidth/2, gm.swheight/2, Graphics.HCENTER | Graphics.VCENTER);
		        g.drawImage(m_imgButton[3], 0 ,gm.swheight, Graphics.BOTTOM | Graphics.LEFT);
		        g.drawImage(m_imgButton[2], gm.swwidth, gm.swheight, Graphics.BOTTOM | Graphics.RIGHT);
	        	break;
	       
        }
	}
	
    /**
     * The right soft key restarts track 0, moves gm to step 2 and drops the exit images; the left
     * soft key only clears connectNet.
     */
    public void keyNetWork1( final int keyCode )
    {
        switch ( keyCode )
        {
            case BeeCanvas.KEY_SOFTR:
                gm.stop_sound(gm.sound_num);
  			gm.sound_num=0;
  			gm.playSound(gm.sound_num,3);
                gm.CSystem_game_step= 2;
        		releaseNetWork();
                break;           
            case BeeCanvas.KEY_SOFTL:
            	gm.connectNet = false;
            	break;
        }
    }
    
    
    public void keyNetWork( int keyCode )
    {
        switch ( keyCode )
        {
            case BeeCanvas.KEY_SOFTR:
                // Exit takes two presses: KEY_SOFTR on SCREEN_1 moves to SCREEN_2, and again on
                // SCREEN_2 ends the MIDlet.
                switch( m_nNetWorkScreen )
                {
	              case SCREEN_1: 
	            	  m_nNetWorkScreen = SCREEN_2;
	            	  keyCode = 0;
	            	  break;
	              case SCREEN_2:
                      gm.bGame.notifyDestroyed();
	            	  break;
                }
                break;           
            case BeeCanvas.KEY_SOFTL:
            	switch( m_nNetWorkScreen )
                {
	              // Does the same as the right soft key in keyNetWork1: it restarts track 0,
	              // returns to step 2 and releases the images.
	              case SCREEN_1: 
	  			  gm.stop_sound(gm.sound_num);
	  			  gm.sound_num=0;
	  			  gm.playSound(gm.sound_num,3);
              	  gm.CSystem_game_step= 2;
              	  releaseNetWork();
              	  break;
            	// The left soft key on the second screen only clears connectNet and keeps the
            	// screen as it is.
            	case SCREEN_2:
                  gm.connectNet = false;
	              break;
                }
            	break;
        }
    }

    public void loadNetWork()
    {
    	// Each image is loaded lazily, so after releaseNetWork the next call reloads both.
    	if(m_imgNetWork == null)m_imgNetWork =load_Image("exit");
    	if(m_imgButton==null)
	    {
	    	m_imgButton = new Image[4];
	        for(int i =0 ; i<4; i++)
	        {
	        	// Names run "00" to "03".
	        	m_imgButton[i] = load_Image("0"+i);
	        }
	        
	    }
    }

    public void releaseNetWork()
    {
    	m_imgNetWork = null;
    	m_imgButton = null;
    }

	public void drawLogoTitle(Graphics g){

		// Limits drawing to the bottom 100 px; the clip stays set on g after return.
		g.setClip(0, gm.swheight-100, gm.swwidth, 100);
		//标题
		g.drawImage(m_imgLogoTitle[0], (cx-m_imgLogoTitle[0].getWidth()/2), gm.swheight-55, Graphics.TOP|Graphics.LEFT);
		g.drawImage(m_imgLogoTitle[1], (cx-m_imgLogoTitle[1].getWidth()/2), gm.swheight-100, Graphics.TOP|Graphics.LEFT);	
	}
	public void init_logotitle(){
	 	try{
			for(int i=0; i<2; i++){
				// Loads "s0" and "s1"; a failed load leaves null, because load_Image catches its
				// own errors.
				m_imgLogoTitle[i] = load_Image("s"+i);
			}
		}catch(Exception e){
		}
	}
	public void releaselogotitle(){
		sjmTitleImage = null;
		m_imgLogoTitle = null;
	}
    /**
     * Reads /logo/<name>.png and returns null after logging on any failure.
     */
    public Image load_Image(String imgName)
    {
		try{
            return   Image.createImage("/logo/"+imgName+".png") ;
        }
        catch(Exception e)
        {
            System.out.println("load_Image:" + imgName + " don't exist!");
            return null;
        }
    } 
    public void init_skt(){
    	try{
		m_imgBg = load_Image("bg");

		// Static frames are images "0" to "4", and dynamic frames are "5" to "7".
		m_imgStatic = new Image[5];
		for (int i = 0; i < m_imgStatic.length; i++)
		{
			m_imgStatic[i] = load_Image(""+i);
		}
		m_imgDynamic = new Image[3];
		for (int i = 0; i < m_imgDynamic.length; i++)
		{
			m_imgDynamic[i] = load_Image(""+(i+5));
		}
		}catch(Exception e){
		}
		// Reset outside the try, so the animation restarts even if loading throws.
		re_count = 0;
	}

	public void releaseskt(){
		m_imgBg = null;
		m_imgStatic = null;
		m_imgDynamic = null;
	}
	public void playStopLogo()
	{
		try
        {
			// Only stops g_Player_fy and leaves it allocated, so playSnd_fy can start it again
			// without building a new one.
			if(g_Player_fy!=null) g_Player_fy.stop();
        }
        catch(Exception ioexception)
        {
            ioexception.printStackTrace();
        }
	}

}

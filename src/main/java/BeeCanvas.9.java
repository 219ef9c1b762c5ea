import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

/**
 * Canvas that draws the option screens and plays looping MIDI tracks; the Player array has seven
 * slots, but load_Sounds fills only slots 0 and 1.
 */
public class BeeCanvas extends Canvas implements Runnable{
    Graphics frontgraphics;
////////////////////////////////////////////////////////////////////////////////
	
    Player[] mPlayer = new Player[7];
    public int s_option=1;//sound_flag;  1开启   0关闭
    public int swwidth,swheight;
    /**
     * Builds a new player for track s each time it is called; any other value of s leaves its slot
     * unchanged.
     */
    public final void load_Sounds( int s )
    {
        try{
           switch( s )
           {
            case 0:
               mPlayer[0] = Manager.createPlayer( getClass().getResourceAsStream("/res/Sound/start.mid"), "audio/midi");
               break;
            case 1:
               mPlayer[1] = Manager.createPlayer( getClass().getResourceAsStream("/res/Sound/game.mid"), "audio/midi");
               break;
           }
        }
        catch(Exception e){}
    }

    public final void playSound( int s,int volume )
    {
        if(s_option==1)
        {
            load_Sounds( s );
            // The loop count is set while the player is still new; -1 makes the track repeat until
            // it is closed.
            mPlayer[s].setLoopCount(-1);
            try{
                mPlayer[s].prefetch();
                VolumeControl vc = (VolumeControl)mPlayer[s].getControl("VolumeControl");
                // Volume steps map to the 0 to 100 level range; volume 3 gives 60, and values
                // outside the range are clamped.
                vc.setLevel(20*volume);
                mPlayer[s].start();
            }
            catch (MediaException pe)
            {
            }
        }
    }
    /**
     * Acts only while sound is on, matching playSound.
     */
    public final void stop_sound(int s)
    {
        if(s_option==1)
        {

            try{
                if ( mPlayer[s] != null ) mPlayer[s].close();
            }
            catch(Exception e){}
        }
    }
///////////////////////////////////////
/////////  设置选项    ////////////////
//////////////////////////////////////
   public int speed=1;
   int SOUND=123;
   int SPEED=321;
   /**
    * SOUND and SPEED are only distinct tags for the selected row; their values mean nothing else.
    */
   int OPTIONSELECT=SOUND;
   int MAIN_SLEEP = 80;
   /**
    * Indexed by the sound state, so s_state must be 0 or 1.
    */
   String ss[]={"关","开"};

   public void sound_option(int s_state,int speed)
   {
      this.speed=speed;
      setcolor(255,226,237);
      frontgraphics.fillRect(0,0,swwidth,swheight);
      if(OPTIONSELECT==SOUND)
      {
          if(s_state==1)
          {
              setcolor(0,0,255);
              // An anchor of 0 is treated as TOP|LEFT, so positions are offsets of the text's
              // top-left corner from the screen centre.
              frontgraphics.drawString("声 音",swwidth/2-60,swheight/2-30,0);
              frontgraphics.drawString(">",swwidth/2+40,swheight/2-30,0);
              frontgraphics.drawString(ss[s_state],swwidth/2+53,swheight/2-30,0);
              frontgraphics.drawString("<",swwidth/2+78,swheight/2-30,0);
              frontgraphics.drawString("速 度",swwidth/2-60,swheight/2+30,0);
              frontgraphics.drawString(""+speed+"",swwidth/2+60,swheight/2+30,0);
          }
          else
          {
              setcolor(0,0,255);
              frontgraphics.drawString("声 音",swwidth/2-60,swheight/2-30,0);
              frontgraphics.drawString(">",swwidth/2+40,swheight/2-30,0);
              frontgraphics.drawString(ss[s_state],swwidth/2+53,swheight/2-30,0);
              frontgraphics.drawString("<",swwidth/2+78,swheight/2-30,0);
              frontgraphics.drawString("速 度",swwidth/2-60,swheight/2+30,0);
              frontgraphics.drawString(""+speed+"",swwidth/2+60,swheight/2+30,0);
          }
      }
      else if(OPTIONSELECT==SPEED)
      {
          setcolor(0,0,255);
          frontgraphics.drawString("声 音",swwidth/2-60,swheight/2-30,0);
          frontgraphics.drawString(ss[s_state],swwidth/2+53,swheight/2-30,0);
          frontgraphics.drawString("速 度",swwidth/2-60,swheight/2+30,0);
          frontgraphics.drawString(">",swwidth/2+50,swheight/2+30,0);
          frontgraphics.drawString(""+speed+"",swwidth/2+60,swheight/2+30,0);
          frontgraphics.drawString("<",swwidth/2+70,swheight/2+30,0);
      }
      right_bottom(frontgraphics);
   }

   /**
    * The parameter hides the OPTIONSELECT field, so only the caller's value picks which row gets
    * the arrows.
    */
   public void play_option(int OPTIONSELECT)
   {
      if(OPTIONSELECT==SOUND)
      {
          setcolor(255,226,237);
          frontgraphics.fillRect(0,0,swwidth,swheight);
          setcolor(0,0,255);
          frontgraphics.drawString( ">" ,swwidth/2-40,swheight/2+30,0);
          frontgraphics.drawString(  "声音设置" ,swwidth/2-30,swheight/2+30,0);
          frontgraphics.drawString(  "<" ,swwidth/2+30,swheight/2+30,0);
          frontgraphics.drawString(  "速度设置" ,swwidth/2-30,swheight/2-30,0);
      }
      else
      {
          setcolor(255,226,237);
          frontgraphics.fillRect(0,0,swwidth,swheight);
          setcolor(0,0,255);
          frontgraphics.drawString(  "声音设置" ,swwidth/2-30,swheight/2+30,0);
          frontgraphics.drawString( ">" ,swwidth/2-40,swheight/2-30,0);
          frontgraphics.drawString(  "速度设置" ,swwidth/2-30,swheight/2-30,0);
          frontgraphics.drawString(  "<" ,swwidth/2+30,swheight/2-30,0);
      }
      right_bottom(frontgraphics);
   }
/////////////////////////////////////////////////////////////////////////////////////////////////
   static final byte ALIGN_LEFT=0;           //left justified
   static final byte ALIGN_HCENTER=1;        //horizontally centered
   static final byte ALIGN_RIGHT=2;          //right justified
   static final byte ALIGN_TOP=0;            //top-justified
   static final byte ALIGN_VCENTER=4;        //vertically centered
   static final byte ALIGN_BOTTOM=8;         //bottom-justified
}

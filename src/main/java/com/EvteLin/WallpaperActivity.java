/*
 * Runs an animated live wallpaper: a background picture chosen in shared preferences, with a list
 * of sprite elements drawn over it that move, spin, change size and fade. The service works out a
 * density factor in onCreate, and each engine it creates builds its element list and then drives a
 * loop. In that loop drawFrame locks the surface, drawAll paints the background and the sprites,
 * update advances every sprite one step, and the frame reposts itself 20 ms later while visible.
 * Visibility, offset and surface callbacks start or stop that loop, and surface changes switch
 * between portrait and landscape backgrounds. The background, size, preference, visibility and
 * firstTime fields belong to the service, so every engine it creates shares them.
 */
package com.EvteLin;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.util.ArrayList;
import java.util.Random;

public class WallpaperActivity  extends WallpaperService{
    /**
     * Queues mDraw for the frame loop; a Handler built this way posts to the looper of the thread
     * that creates the service, so drawFrame runs there.
     */
    private final Handler mHandler = new Handler();
    public static String SHARED_PREFS_NAME;
	private SharedPreferences mPrefs;
	/**
	 * Decides whether drawFrame reschedules itself. Visibility and offset callbacks set it, and
	 * destroying the surface clears it.
	 */
	private boolean mVisible;
	/**
	 * Current background. It is chosen by preference and orientation, and drawAll stretches it
	 * over the whole canvas.
	 */
	Bitmap bg;
	/**
	 * Surface size from the last onSurfaceChanged, 0 until then. update uses it for off-screen
	 * tests and random placement.
	 */
	int height;
	int width;
	Random randomGenerator;


	/**
	 * Pixels per density-independent unit, doubled on screens with diagonals over 9 inches. Sprite
	 * speeds and offsets are multiplied by it.
	 */
	public float scale;
	@Override
	public void onCreate() {
		super.onCreate();
		scale = getResources().getDisplayMetrics().density;
		randomGenerator = new Random();	
		
options=new BitmapFactory.Options();
options.inPreferredConfig = Bitmap.Config.ARGB_4444 ;
options.inPurgeable = true;
options.inInputShareable =true;

  scale = getResources().getDisplayMetrics().density; 
  

  DisplayMetrics displayMetrics = getBaseContext().getResources().getDisplayMetrics();
  // These locals hide the width and height fields, which stay 0 until onSurfaceChanged sets them.
  int width=displayMetrics.widthPixels;
  int height=displayMetrics.heightPixels;
  double diagonalWidth = Math.sqrt((width*width)+(height*height));
  // The screen diagonal in inches. At 1080x1920 and 480 dpi the diagonal is about 2203 px, and
  // 2203 / 480 is about 4.6, so scale stays as is. Only diagonals above 9 inches double it.
  double diagonalInches = diagonalWidth/ displayMetrics.densityDpi;
  // large screens get doubled element sizes
  if(diagonalInches>9)
	  scale*=2;
 
	} 
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public Engine onCreateEngine() {
		return new CubeEngine();
	}



	/**
	 * One wallpaper surface. It owns the sprite list and the draw runnable, and it rebuilds both
	 * background and sprites when any preference changes.
	 */
	class CubeEngine extends Engine implements
			SharedPreferences.OnSharedPreferenceChangeListener {
		Canvas c;
		SurfaceHolder holder;
		private final Paint mPaint = new Paint();
		private final Paint mPaintBG = new Paint();

		int time = 120;
		
				private final Runnable mDraw = new Runnable() {
			public void run() {
				drawFrame();
			}
		};
		/**
		 * Sprites in draw order: index 0 is painted first, so later entries cover earlier ones.
		 */
		ArrayList<Elements> elements= new ArrayList<Elements>();
		Matrix m=new Matrix();
		public float eventX;
		public float eventY;
		/**
		 * Copy of the optionEight preference. When it is true, the settings sprite is added and
		 * the corner tap opens settings.
		 */
		public boolean SettShort;
CubeEngine() {
		mPaint.setTextSize(72);
		mPaint.setAntiAlias(true);
		mPaint.setFilterBitmap(true);
		mPaint.setDither(false);
		mPaintBG.setAntiAlias(true);
		mPaintBG.setFilterBitmap(true);
		mPaintBG.setDither(true);

		// The listener is registered before the manual call below, so later edits rebuild too. The
		// key is ignored, so passing null still gives a full rebuild.
		mPrefs = WallpaperActivity.this.getSharedPreferences(SHARED_PREFS_NAME, MODE_PRIVATE);
		mPrefs.registerOnSharedPreferenceChangeListener(this);
		onSharedPreferenceChanged(mPrefs, null);
		String s = mPrefs.getString("optionOne",getString(R.string.firstPicture));
		SettShort=mPrefs.getBoolean("optionEight", false);
		// The preference value names a drawable. getIdentifier resolves it at run time, taking the
		// portrait name because no surface size is known yet.
		int resID = getResources().getIdentifier(s , "drawable", getPackageName());
		bg=BitmapFactory.decodeResource(getResources(),resID);
		
		if(elements!=null){
			elements=null;
		}
		// This list replaces the one onSharedPreferenceChanged just built, so it holds only the
		// seven sprites below, with no settings sprite.
		elements = new ArrayList<Elements>();
		Elements el1 =new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e1));
		el1.randomNastavak(false);
		// Values are scaled by density and rounded by adding 0.5 before the int cast. At scale 3,
		// 6*3+0.5 = 18.5 gives 18, while -30*3+0.5 = -89.5 truncates toward zero to -89.
		el1.kretanje(false, -15, (int)(6*scale+0.5f), (int)(-30*scale+0.5f), (int)(30*scale+0.5f),true);
		el1.alfa(true, 10000, 255, 0);
		el1.scale(false, 3000, 1f, 2);
		el1.rotacija(false, 2000, 0,false);
		
		Elements el2 =new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e2));
		el2.randomNastavak(false);
		el2.kretanje(false, 0, (int)(1.1*scale+0.5f), (int)(-140*scale+0.5f), (int)(-50*scale+0.5f),false);
		el2.alfa(true, 10000, 255, 0);
		el2.scale(false, 3000, 2, 2);
		el2.rotacija(true, 50000, 0,false);
		
		Elements el3 =new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e8));
		el3.randomNastavak(false);
		// Here the sign is applied after rounding. At scale 3, -(450*3+0.5) = -1350.5 gives -1350.
		el3.kretanje(true, 0, (int)(1.1*scale+0.5f), (int)-(450*scale+0.5f), (int)(500*scale+0.5f),false);
		el3.alfa(false, 10000, 255, 1);
		el3.scale(false, 3000, 2, 2);
		el3.rotacija(false, 9000, 0,false);
		
		Elements el4 =new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e9));
		el4.randomNastavak(false);
		el4.kretanje(true, 0, (int)(1*scale+0.5f), (int)-(350*scale+0.5f), (int)(500*scale+0.5f),false);
		el4.alfa(false, 10000, 255, 1);
		el4.scale(false, 3000, 2, 2);
		el4.rotacija(false, 9000, 0,false);
		
		Elements el5 =new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e5));
		el5.randomNastavak(false);
		el5.kretanje(true, 0, (int)(0.8*scale+0.5f), (int)-(300*scale+0.5f), (int)(500*scale+0.5f),false);
		el5.alfa(false, 10000, 255, 1);
		el5.scale(false, 3000, 2, 2);
		el5.rotacija(false, 9000, 0,false);
		
		Elements el6 =new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e6));
		el6.randomNastavak(false);
		el6.kretanje(true, 0, (int)(1.2*scale+0.5f), (int)-(400*scale+0.5f), (int)(500*scale+0.5f),false);
		el6.alfa(false, 10000, 255, 1);
		el6.scale(false, 3000, 2, 2);
		el6.rotacija(false, 9000, 0,false);
		
		Elements el7 =new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e7));
		el7.randomNastavak(false);
		el7.kretanje(true, 0, (int)(1.6*scale+0.5f), (int)(-330*scale+0.5f), (int)(400*scale+0.5f),false);
		el7.alfa(false, 10000, 255, 1);
		el7.scale(false, 1000, 2, 2);
		el7.rotacija(false, 9000, 0,false);
		
		// el2 is added before el1, so drawAll paints el2 underneath it.
		elements.add(el2);
		elements.add(el1);
		elements.add(el3);
		elements.add(el4);
		elements.add(el5);
		elements.add(el6);
		elements.add(el7);

		// This draws once while the engine is built; later frames are scheduled only if mVisible
		// is already true.
		drawFrame();
		
	} 

		

	
			@Override
			public void onTouchEvent (MotionEvent event) 
			{
				// Only the release of a touch has an effect; down and move fall through with no
				// action.
				switch (event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
						break;

					case MotionEvent.ACTION_MOVE:
						break;                

					case MotionEvent.ACTION_UP:                	

						 // The preference is re-read on each release, so the corner shortcut
						 // follows its current value.
						 SettShort=mPrefs.getBoolean("optionEight", false);
						eventX = event.getX();
						eventY = event.getY();
						// a tap in the top-left corner opens the settings
						if(eventX<=155 && eventY<=155 && SettShort){	

							klik = true;
							
							Intent myIntent =new Intent(WallpaperActivity.this, WallpaperSettings.class);
							// A service has no task of its own, so starting an activity from it
							// needs FLAG_ACTIVITY_NEW_TASK.
							myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

							startActivity(myIntent);

						}

						break;
				}
				     
        
			}
	    
		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			
			// Without this the engine gets no onTouchEvent calls, and the settings corner never
			// responds.
			setTouchEventsEnabled(true);
			
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			// The queued frame is removed before the sprite bitmaps are recycled below, since
			// drawing a recycled bitmap throws.
			mHandler.removeCallbacks(mDraw);
			mPrefs.unregisterOnSharedPreferenceChangeListener(this);
			// Only sprite bitmaps are released here. Each one is set to null so a second pass
			// skips it.
			for(int i=0;i<elements.size();i++){
				if(elements.get(i).b!=null){
					elements.get(i).b.recycle();
					elements.get(i).b=null;
				}
			}
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			// Becoming visible restarts the loop through drawFrame. Hiding drops the queued frame,
			// so no more updates run.
			mVisible = visible;
			if (visible)
				
				drawFrame();
				
			else
			
				mHandler.removeCallbacks(mDraw);
		}

	
		

		
		// Store updated geometry when our surface changed.
		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int w, int h)
			{
   
    		super.onSurfaceChanged(holder, format, w, h);
    		String s="";
    		
    		  s = mPrefs.getString("optionOne",getString(R.string.firstPicture));
    		  SettShort=mPrefs.getBoolean("optionEight", false);
    		  int resID ;
    		  // A surface counts as landscape only when w > h, and then the drawable name gets an
    		  // l prefix; a square surface uses the portrait image.
    		  if(w>h){
    			  resID = getResources().getIdentifier(  "l"+s, "drawable", getPackageName());
    			  bg=BitmapFactory.decodeResource(getResources(),resID);
    			// The first surface change only sets firstTime, so sprite positions are kept as
    			// built. After that, each landscape call doubles startX and each portrait call
    			// halves it, for example 100 to 200 on turning and back to 100. Two landscape
    			// calls in a row give four times the value.
    			if(firstTime){
    				for(int i=0;i<elements.size();i++){
    					elements.get(i).startX=elements.get(i).startX*2.0f;
    					elements.get(i).x=elements.get(i).startX;
    				}
    			}else{
    				firstTime=true;
    			}
    		  }
    		  else
    		  {
    			  resID = getResources().getIdentifier(  s, "drawable", getPackageName());
    			  bg=BitmapFactory.decodeResource(getResources(),resID);
    			if(firstTime){
        			for(int i=0;i<elements.size();i++){
						elements.get(i).startX=elements.get(i).startX/2.0f;
						elements.get(i).x=elements.get(i).startX;
					}
				}else{
					firstTime=true;
				}
    		  }
    		
    		  
			// update uses these for bounds and random positions, and onSharedPreferenceChanged
			// uses them for its orientation test.
			height=h;
			width=w;
			holder = getSurfaceHolder();
			c = null;
			
			
		}
		
 
		 @Override
         public void onSurfaceCreated(SurfaceHolder holder) {
                 super.onSurfaceCreated(holder);  
         }
		
		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			super.onSurfaceDestroyed(holder);
			// Clearing the flag stops drawFrame from rescheduling, even from a frame that is
			// already running.
			mVisible = false;
			mHandler.removeCallbacks(mDraw);
		}

		
		@Override
		public void onOffsetsChanged(float xOffset, float yOffset,
				float xOffsetStep, float yOffsetStep, int xPixelOffset,
				int yPixelOffset) {
			// Offset changes, such as home-screen scrolling, restart a stopped loop. The offset
			// values are not used, so the picture never pans.
			if (! mVisible ) {
				mVisible = true;
				drawFrame();
				
			}
			
		}
  
		
		void drawFrame() 
		{

		
									// The canvas is locked, painted and posted inside try/finally,
									// so it is unlocked even when painting throws. A null canvas
									// skips painting but the loop still goes on.
									holder = getSurfaceHolder();
									c = null;
									
									
									
									try {
										c = holder.lockCanvas();
										
										if (c != null)  {
											
												drawAll(c);
												drawTouchPoint(c);
												
										}
									}catch (Exception e) {
										e.printStackTrace();
									} finally {                    
									 if (c != null) {
										 try {
											 // An IllegalArgumentException from unlocking is
											 // ignored, so one bad frame does not end the loop.
											 holder.unlockCanvasAndPost(c);
										 } catch (IllegalArgumentException e) {
											
										 }
									 }
									}
									// Any queued mDraw is cleared before posting, so only one
									// frame is ever pending, even when several callbacks call
									// drawFrame.
									mHandler.removeCallbacks(mDraw);

									
										if (mVisible) {
										// Sprite state advances after the frame is posted, so each
										// frame shows the state from the end of the previous one;
										// update does not use its canvas argument. The 20 ms delay
										// caps the loop near 50 frames a second.
										update(c);
										mHandler.postDelayed(mDraw, 20);
										}
									
			} // end of Draw Scene

		 
		  
		
		
		/**
		 * A solid color is filled first, so any transparent parts of the background show it. The
		 * whole background bitmap is then stretched to the canvas size, whatever its aspect ratio.
		 */
		void drawAll(Canvas c) {
            

            c.save();
          
            c.drawColor(Color.parseColor("#F772A7"));
            c.drawBitmap(bg, new Rect(0, 0, bg.getWidth(), bg.getHeight()), new Rect(0,0,c.getWidth(),c.getHeight()), mPaintBG);
            for(int i=0;i<elements.size();i++){
            	// Each sprite is scaled and rotated about its bitmap center, then translated by x
            	// and y. A 100 px bitmap at scale 0.5 with x 40 spans 65 to 115.
            	Matrix m=new Matrix();
            	m.postScale(elements.get(i).scale,elements.get(i).scale, elements.get(i).b.getWidth()/2,elements.get(i).b.getHeight()/2);
            	m.postRotate(elements.get(i).rotacija, elements.get(i).b.getWidth()/2, elements.get(i).b.getHeight()/2);
            	m.postTranslate(elements.get(i).x, elements.get(i).y);
            	// The shared paint takes each sprite's alfa as its opacity just before that sprite
            	// is drawn.
            	mPaint.setAlpha(elements.get(i).alfa);
            	c.drawBitmap(elements.get(i).b,m , mPaint);
        
            }
            
           
            c.restore();
        
        }
         
		/**
		 * Advances every sprite one step. Sprites with vremenskaPromena only jump to random spots
		 * on a timer; the others may move, rotate, scale and fade, each part switched on by its
		 * own flag.
		 */
		public void update(Canvas c) {
			for (int i=0;i<elements.size();i++){
				if(!elements.get(i).vremenskaPromena){
				if(elements.get(i).kretanje){
		        
					// Math.PI / 180 turns ugao from degrees to radians. With ugao -15
					// and brzina 12, dx is about 11.6 and dy about -3.1, so the element moves
					// right and up, since canvas y grows downward.
					float brzinax=(float)Math.cos(elements.get(i).ugao * (Math.PI / 180)) * elements.get(i).brzina;
					float brzinay=(float)Math.sin(elements.get(i).ugao * (Math.PI / 180)) * elements.get(i).brzina;
					
					elements.get(i).x+=brzinax;
					elements.get(i).y+=brzinay;
					
					
					
					// A sprite counts as gone once it is a full unscaled bitmap width or height
					// past an edge.
					if(elements.get(i).x>=width+elements.get(i).b.getWidth() || elements.get(i).y>=height+elements.get(i).b.getHeight() || elements.get(i).x <0-elements.get(i).b.getWidth() || elements.get(i).y <0-elements.get(i).b.getHeight()){//bitmap is beyond the screen
						
						// Only sprites that have been seen on screen are placed again. Ones still
						// coming in from outside keep moving, and the else branch marks them as
						// seen once they enter.
						if (elements.get(i).bioNaEkranu){
							
							if(elements.get(i).randomNastavak){//bira random lokaciju u ekranu
								
								// nextInt needs a positive bound, so the scaled bitmap must be
								// smaller than the surface in both directions, or this throws.
								elements.get(i).x=randomGenerator.nextInt((int)(width-elements.get(i).scale*elements.get(i).b.getWidth()));
								elements.get(i).y=randomGenerator.nextInt((int)(height-elements.get(i).scale*elements.get(i).b.getHeight()));
								
								elements.get(i).bioNaEkranu=true;
								
								
							}
							else{
								//u slucaju kad resim da nastavi sa istog mesta nestajuci ga ponovo stavi u ekran 
								elements.get(i).x=elements.get(i).startX;
								elements.get(i).y=elements.get(i).startY;
								// If the start point is itself off-screen, the sprite is marked
								// unseen, so it has to fly in again before the next reset.
								if(elements.get(i).x>=width+elements.get(i).b.getWidth() || elements.get(i).y>=height+elements.get(i).b.getHeight() || elements.get(i).x <0-elements.get(i).b.getWidth() || elements.get(i).y <0-elements.get(i).b.getHeight())
									elements.get(i).bioNaEkranu=false;
								else
								
									elements.get(i).bioNaEkranu=true;
								
								
							}
						}
  
						// Every exit restores the start rotation, scale and alfa. The seen flag is
						// also reset to its start value, which overrides what was set above.
						elements.get(i).rotacija=elements.get(i).startRotacija;
						
						elements.get(i).scale=elements.get(i).startScale;
						
						elements.get(i).alfa=elements.get(i).startAlfa;
						
						elements.get(i).bioNaEkranu=elements.get(i).startBioNaEkranu;
							
					}
					else elements.get(i).bioNaEkranu=true;
					
				}
				
				// Rotation grows without wrapping; postRotate takes angles in degrees of any size.
				if(elements.get(i).rotacijaF){
					
					if(elements.get(i).smerRotacijePozitivan){//in positive angle
						elements.get(i).rotacija+=elements.get(i).brzinaRotacije;
					}else{//in negative angle
						elements.get(i).rotacija-=elements.get(i).brzinaRotacije;
					}
					
					
					
				}
				if(elements.get(i).scaleF){
					
					// scaleType picks the cycle. Type 1 shrinks from 1 to 0 and snaps back to 1,
					// type 2 grows from 0 to 1 and snaps back to 0, and any other value goes back
					// and forth between them. With a step of 0.25 and type 2, scale runs 0.25,
					// 0.5, 0.75, 1, then resets to 0 and steps to 0.25.
					if(elements.get(i).scale<=0){
						if(elements.get(i).randomNastavak){//nastaviti sa nekog random mesta
							elements.get(i).x=randomGenerator.nextInt((int)(width-elements.get(i).scale*elements.get(i).b.getWidth()));
							elements.get(i).y=randomGenerator.nextInt((int)(height-elements.get(i).scale*elements.get(i).b.getHeight()));
							
							
						}
						elements.get(i).scaleTag=true;
						if(elements.get(i).scaleType==1){
							elements.get(i).scaleTag=false;
							elements.get(i).scale=1;
						}
					}else if (elements.get(i).scale>=1){
						elements.get(i).scaleTag=false;
						if(elements.get(i).scaleType==2){
							elements.get(i).scaleTag=true;
							elements.get(i).scale=0;
						}
					}
					if(elements.get(i).scaleTag){//elements growing
						elements.get(i).scale+=elements.get(i).brzinaScale;
					}else{//elements shrinking
						elements.get(i).scale-=elements.get(i).brzinaScale;
					}
					
				}
				
				
				if(elements.get(i).alfaF){
					// The limits sit one step inside the range, so alfa turns before it crosses 0
					// or startAlfa. With startAlfa 255, brzinaAlfa 51 and type 0, alfa runs 204,
					// 153, 102, 51, 102, 153, 204, 153. Type 1 jumps back to startAlfa after
					// fading out, and type 2 jumps to 0 after reaching the top.
					if(elements.get(i).alfa<=elements.get(i).brzinaAlfa){
						
						if(elements.get(i).randomNastavak){//nastaviti sa nekog random mesta
							elements.get(i).x=randomGenerator.nextInt((int)(width-elements.get(i).scale*elements.get(i).b.getWidth()));
							elements.get(i).y=randomGenerator.nextInt((int)(height-elements.get(i).scale*elements.get(i).b.getHeight()));
							
						}
						elements.get(i).alfaTag=true;
						
						if(elements.get(i).alfaType==1){
							elements.get(i).alfaTag=false;
							elements.get(i).alfa=elements.get(i).startAlfa;
						}
					}else if (elements.get(i).alfa>=(elements.get(i).startAlfa-elements.get(i).brzinaAlfa)){
						elements.get(i).alfaTag=false;
						if(elements.get(i).alfaType==2){
							elements.get(i).alfaTag=true;
							elements.get(i).alfa=0;
						}
					}
					if(elements.get(i).alfaTag){//elements appearing
						elements.get(i).alfa+=elements.get(i).brzinaAlfa;
					}else{//elements fading
						elements.get(i).alfa-=elements.get(i).brzinaAlfa;
					}
				}
			
				
				}else{
					// Timed sprites count down in 20 ms steps to match the frame delay. With
					// brzinaVremenskePromene 1000, a sprite jumps once every 50 frames.
					if(elements.get(i).vremenskiPeriod<=0){

						elements.get(i).x=randomGenerator.nextInt((int)(width-elements.get(i).scale*elements.get(i).b.getWidth()));
						elements.get(i).y=randomGenerator.nextInt((int)(height-elements.get(i).scale*elements.get(i).b.getHeight()));
						elements.get(i).vremenskiPeriod=elements.get(i).brzinaVremenskePromene;
					}					
					elements.get(i).vremenskiPeriod-=20;
				}
			}
			
		}
		
		
		
		
       
		
		 /**
		  * Runs after drawAll on every frame but has an empty body, so each frame shows only what
		  * drawAll paints.
		  */
		 void drawTouchPoint(Canvas c) {
			
			 
			
			
		}
		
		
					
		
		
		/**
		 * Any change rebuilds everything: the background and every sprite are decoded again, so
		 * all animation starts over from its start values.
		 */
		@Override
		public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
			 String s = sharedPreferences.getString("optionOne",getString(R.string.firstPicture));
			 SettShort=sharedPreferences.getBoolean("optionEight", false);
			if(elements!=null){
				elements=null;
			}
			elements = new ArrayList<Elements>();
			
			  // In landscape the change keeps the landscape background, as onSurfaceChanged picks it.
			  int resID = getResources().getIdentifier(  (width>height ? "l" : "")+s, "drawable", getPackageName());
			  bg=BitmapFactory.decodeResource(getResources(),resID);
			  // The settings sprite goes first in the list, so every other sprite is drawn over
			  // it.
			  if(SettShort){
				Elements l =new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.settings));
			  	l.randomNastavak(false);
			  	l.kretanje(false, 0, 0, 5f, 55f,true);					
			  	l.alfa(false, 5000, 180, 1);
			  	l.scale(false, 5000, 1f, 0);
			  	l.rotacija(false, 2000, 0f,false);
				elements.add(l);
          }
			   Elements el1 =new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e1));
				el1.randomNastavak(false);
				el1.kretanje(true, 70, (int)(1.4*scale+0.5f), (int)(0f*scale+0.5f), (int)(-50*scale+0.5f),true);
				el1.alfa(false, 10000, 255, 1);
				el1.scale(false, 3000, 0.6f, 2);
				el1.rotacija(true, 5000, 30,false);
				
				el1=null;
				 el1 =new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e1));
				el1.randomNastavak(false);
				el1.kretanje(false, -15, (int)(6*scale+0.5f), (int)(-30*scale+0.5f), (int)(30*scale+0.5f),true);
				el1.alfa(true, 10000, 255, 0);
				el1.scale(false, 3000, 1f, 2);
				el1.rotacija(false, 2000, 0,false);
				
				Elements el2 =new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e2));
				el2.randomNastavak(false);
				el2.kretanje(false, 0, (int)(1.1*scale+0.5f), (int)(-140*scale+0.5f), (int)(-50*scale+0.5f),false);
				el2.alfa(true, 10000, 255, 0);
				el2.scale(false, 3000, 2, 2);
				el2.rotacija(true, 50000, 0,false);
				
				Elements el3 =new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e8));
				el3.randomNastavak(false);
				el3.kretanje(true, 0, (int)(1.1*scale+0.5f), (int)-(450*scale+0.5f), (int)(500*scale+0.5f),false);
				el3.alfa(false, 10000, 255, 1);
				el3.scale(false, 3000, 2, 2);
				el3.rotacija(false, 9000, 0,false);
				
				Elements el4 =new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e9));
				el4.randomNastavak(false);
				el4.kretanje(true, 0, (int)(1*scale+0.5f), (int)-(350*scale+0.5f), (int)(500*scale+0.5f),false);
				el4.alfa(false, 10000, 255, 1);
				el4.scale(false, 3000, 2, 2);
				el4.rotacija(false, 9000, 0,false);
				
				Elements el5 =new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e5));
				el5.randomNastavak(false);
				el5.kretanje(true, 0, (int)(0.8*scale+0.5f), (int)-(300*scale+0.5f), (int)(500*scale+0.5f),false);
				el5.alfa(false, 10000, 255, 1);
				el5.scale(false, 3000, 2, 2);
				el5.rotacija(false, 9000, 0,false);
				
				Elements el6 =new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e6));
				el6.randomNastavak(false);
				el6.kretanje(true, 0, (int)(1.2*scale+0.5f), (int)-(400*scale+0.5f), (int)(500*scale+0.5f),false);
				el6.alfa(false, 10000, 255, 1);
				el6.scale(false, 3000, 2, 2);
				el6.rotacija(false, 9000, 0,false);
				
				Elements el7 =new Elements(BitmapFactory.decodeResource(getResources(), R.drawable.e7));
				el7.randomNastavak(false);
				el7.kretanje(true, 0, (int)(1.6*scale+0.5f), (int)(-330*scale+0.5f), (int)(400*scale+0.5f),false);
				el7.alfa(false, 10000, 255, 1);
				el7.scale(false, 1000, 2, 2);
				el7.rotacija(false, 9000, 0,false);
				
				elements.add(el2);
				elements.add(el1);
				elements.add(el3);
				elements.add(el4);
				elements.add(el5);
				elements.add(el6);
				elements.add(el7);
				// The rebuilt elements take the doubled landscape startX, as onSurfaceChanged gives them.
				if(width>height){
					for(int i=0;i<elements.size();i++){
						elements.get(i).startX=elements.get(i).startX*2.0f;
						elements.get(i).x=elements.get(i).startX;
					}
				}
		}
			
		
	

		
		
	} 
  /**
   * Static, so it is shared by all engines and can be read from other classes; the corner tap sets
   * it to true.
   */
  public static boolean klik = false;

    // was_i_clicked
        
        
   boolean firstTime=false;
    double inches = 0;
	 BitmapFactory.Options options;
 


}

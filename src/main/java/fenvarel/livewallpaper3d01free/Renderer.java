/*
 * Builds and animates a 3D space scene on the Rajawali engine: a textured galaxy with star layers,
 * a planet with atmosphere, moon, ring and hat, a station, asteroids, comets, star clusters and
 * several craft that cross the view. initScene creates every object once with default textures and
 * poses. onDrawFrame advances all motion from the elapsed milliseconds. Whenever the shared
 * Settings.actualizarPreferencias counter differs from the copy held here, onDrawFrame calls
 * actualizarPreferencias, which swaps textures, lighting, scales and visibility from the stored
 * preferences. Touch drags and accelerometer tilt write raw offsets that onDrawFrame smooths into
 * the camera position, and a tap in the central area starts or stops one of two tracks through a
 * single MediaPlayer.
 */
package fenvarel.livewallpaper3d01free;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.opengl.GLES20;
import android.view.Display;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.WindowManager;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import rajawali.BaseObject3D;
import rajawali.lights.AmbientLight;
import rajawali.lights.DirectionalLight;
import rajawali.materials.DiffuseMaterial;
import rajawali.materials.PhongMaterial;
import rajawali.materials.SimpleMaterial;
import rajawali.materials.TextureInfo;
import rajawali.parser.ObjParser;
import rajawali.primitives.Plane;
import rajawali.primitives.Sphere;
import rajawali.renderer.RajawaliRenderer;

/**
 * Also acts as its own accelerometer listener. It is registered only while the wallpaper is
 * visible, so tilt input stops arriving while it is hidden.
 */
public class Renderer extends RajawaliRenderer  implements SensorEventListener {
    
	/**
	 * Read on every sensor event so that tilt axes follow the current screen rotation.
	 */
	Display display = null;
	private SensorManager mSensorManager;
    private Sensor mSensor;
	public boolean esVisible = false;
    public static boolean deluxeVersion;
     public static boolean otrasApps = true;
	/**
	 * True from a successful playMusic until stopMusic runs. It guards stop and release, so the
	 * player is never stopped twice.
	 */
	private  volatile Boolean musicplaying = false;
	/**
	 * Music preference code: "2" makes a tap play slot 1 and "3" plays slot 2. Any other value,
	 * including the default "1", makes a tap start nothing.
	 */
	private volatile String tipoMusic = "1";
	/**
	 * Maps a small slot id to a raw resource id. The constructor fills slots 1 and 2, and the
	 * length of 5 bounds which ids loadMusic accepts.
	 */
	private int[] Music = new int[5];
	/**
	 * Pixels dragged since the last ACTION_DOWN, summed as |dx|+|dy| per move. A release counts as
	 * a tap only while this is below 15.
	 */
	private volatile int activarMusica = 0;
	/**
	 * These booleans mirror stored preferences. The initial values apply only until the first
	 * actualizarPreferencias call overwrites them.
	 */
	private volatile boolean miniGalaxias =  true;
	private volatile boolean showPlaneta =  true;
	private volatile boolean atmosfera =  true;
	private volatile boolean luna =  true;
	private volatile boolean nave =  false;
	private volatile boolean tardis =  false;
	private volatile boolean accelerometer=  true;
	private volatile boolean scroll =  true;
	private volatile boolean galaxiaStars =  false;
	private volatile boolean spaceStars =  true;
	private volatile boolean santaHat =  false;
	private volatile boolean voyager =  true;
	private volatile boolean sputnik =  true;
	/**
	 * When true, actualizarPreferencias replaces several of the codes below with random values.
	 * Each time the wallpaper becomes hidden, onVisibilityChanged bumps the shared counter so a
	 * new random set is drawn.
	 */
	private volatile boolean random =  false;
	/**
	 * Preference codes are kept as strings and matched with equals. An unmatched code falls to
	 * each branch's default or leaves that setting untouched.
	 */
	private volatile String galaxiaBackground = "20";
	private volatile String planeta = "11";
	private volatile String sizeplaneta= "2";  
	private volatile String asteroides = "1"; 
	private volatile String asteroidesSize = "2"; 
	private volatile String speed= "2";  
	private volatile String luz= "2";  
	private volatile String tipoCamera= "1";  
	private volatile String distance= "2"; 
    private volatile String ring= "3"; 
    private volatile String estacion = "1";
	/**
	 * Speed multiplier derived from speed: 0.5, 1 or 2. It scales galaxy rotation, asteroid drift
	 * and craft movement, but not comets.
	 */
	private volatile float speedF= 1.0f; 
	/**
	 * Last value of Settings.actualizarPreferencias already applied. Starting at -1 means the
	 * first frame applies preferences unless the shared counter also equals -1.
	 */
	private  int actualizarPreferencias= -1;
	/**
	 * Wall-clock time of the previous frame in milliseconds. It is reset at the end of initScene
	 * so the first frame's step stays small.
	 */
	private volatile long lastTime= 0L;

	/**
	 * The two lights are shared: every lit object adds both. Changing their power, colour or
	 * direction in actualizarPreferencias relights all of those objects at once.
	 */
	DirectionalLight light = null;
	AmbientLight light2= null;
	
	 /**
	  * Background galaxy plane. Its texture is replaced by actualizarPreferencias, and its z
	  * rotation follows giroGalaxia every frame.
	  */
	 Plane mGalaxia= null;
	 Plane mMiniGalaxia= null;
	 Plane mStar= null;
	 Plane mStar2= null;
	 BaseObject3D mMiniGalaxia2= null;
	 BaseObject3D mMiniGalaxia3= null;
	 BaseObject3D mAsteroide1 = null;
	 BaseObject3D mAsteroide2 = null;
	 /**
	  * Star clusters built from clones of mStar2, with capacity 300. starsGroup1Contador counts
	  * the filled slots, and only those slots are scaled for twinkling or toggled.
	  */
	 BaseObject3D starsGroup1[] = null;
	 BaseObject3D mEstacion1;
	 BaseObject3D mNave = null;
	 BaseObject3D mTardis = null;
	 BaseObject3D mAnillo = null;
	 BaseObject3D mGorro = null;
	
	 Sphere mPlaneta= null;
	 Sphere mAtmosfera= null;
	 Sphere mLuna= null;
	 Sphere mPlanetaNulo= null;
	
	 /**
	  * Twenty child planes of mGalaxia, each spun at its own rate. Their children (stars and mini
	  * galaxies) inherit that spin, so inner layers turn faster than outer ones.
	  */
	 Plane mSubGalaxia[];
	 int nSubGalaxias= 20;
    
	 BaseObject3D mVoyager[];
	 BaseObject3D mSputnik[];
	 /**
	  * Parallel per-asteroid arrays, all indexed by the same i and sized nAsteroides: position,
	  * current angles, drift velocity in units per second and spin rate.
	  */
	 BaseObject3D mAsteroides[];
	 int nAsteroides= 50;
	 float asteroidX[];
	 float asteroidY[];
	 float asteroidZ[];
	 float asteroidAngleX[];
	 float asteroidAngleY[];
	 float asteroidAngleZ[];
	 float asteroidVelX[];
	 float asteroidVelY[];
	 float asteroidVelZ[];
	 float asteroidSpinX[];
	 float asteroidSpinY[];
	 float asteroidSpinZ[];
	 
	 /**
	  * Number of slots in starsGroup1 that hold a star.
	  */
	 int starsGroup1Contador = 0;
    
	 /**
	  * Crossing-craft state. A Direccion of 0 moves toward negative x and 1 toward positive x. For
	  * the ship and the TARDIS, Giro also sets a slow z drift. A start x outside the range makes
	  * the first animated frame respawn the craft at an edge.
	  */
	 float naveX= -100;
	 float naveY= 0;
	 float naveZ= 0;
	 float naveGiro= 0;
	 float naveDireccion= 0; 
	 float voyagerX= -100;
	 float voyagerY= 0;
	 float voyagerZ= 0;
	 float voyagerGiro= 0;
	 float voyagerDireccion= 0; 
	 
	 float sputnikX= 100;
	 float sputnikY= 0;
	 float sputnikZ= 0;
	 float sputnikGiro= 0;
	 float sputnikDireccion= 1; 

	 float tardisX= -100;
	 float tardisY= 0;
	 float tardisZ= 0;
	 float tardisGiro= 0;
	 float tardisDireccion= 0; 
	
	
	/**
	 * Previous touch position. Each move adds the difference from it to the scroll offset.
	 */
	private float lastX= 0;
	private float lastY= 0; 
	/**
	 * cieloX/cieloY are the raw drag offsets, clamped by limitesScroll, and cieloX2/cieloY2 are
	 * their smoothed copies. The Ace pair holds raw tilt and the Ace2 pair the smoothed tilt.
	 * Input callbacks write these and onDrawFrame reads them.
	 */
	private volatile float cieloX= 0;
	private volatile float cieloY= 0;
	private volatile float cieloX2= 0;
	private volatile float cieloY2= 0;
	private volatile float cieloXAce= 0;
	private volatile float cieloYAce= 0;
	private volatile float cieloXAce2= 0;
	private volatile float cieloYAce2= 0;
    /**
     * Master animation angle. It only decreases and is wrapped by adding 3600 once it passes
     * -3600. Galaxy, layer, planet, moon, ring, station and craft rotations are all multiples of
     * it.
     */
    private volatile float giroGalaxia= 0;

    /**
     * Current TextureInfo handles, kept so that actualizarPreferencias can remove the previous
     * texture from both the object and the texture manager before adding a new one.
     */
    TextureInfo texturaGalaxiaInfo= null;
    TextureInfo texturaPlanetaInfo= null;
    TextureInfo texturaAtmosferaInfo= null;
    TextureInfo texturaPublicidadInfo= null;
    TextureInfo tAnillo= null;
    
    /**
     * Comet spawn box in x, y and z, plus the fixed per-frame velocity. COMETA_C is the z
     * rotation, in degrees, given to every comet clone.
     */
    final float COMETA_MIN_X= -220.0f;
	final float COMETA_MAX_X= 220.0f;
	final float COMETA_MIN_Y= 10.0f;
	final float COMETA_MAX_Y= 110.0f; 
	final float COMETA_MIN_Z= 125.0f;
	final float COMETA_MAX_Z= 225.0f; 
	final float COMETA_C= 80.0f;
	final float COMETA_VX= 0.15f; 
	final float COMETA_VY= -0.04f;
	final float COMETA_VZ= 0.0f; 
	
	private volatile String comets_cantidad=  "2";
	private volatile String comets_color=  "1";
	private volatile String comets_size=  "2";
	private volatile String comets_speed=  "2";
	/**
	 * Template comet, parked at (1000, 1000, 0). actualizarPreferencias swaps its texture when the
	 * comet colour changes.
	 */
	Plane mCometa= null;
	BaseObject3D mCometas[];
	float cometX[];
    float cometY[];
    float cometZ[];
    float cometVelX[];
    float cometVelY[];
    float cometVelZ[];
    /**
     * Fixed pool of comet clones. The quantity preference only changes how many of the first
     * entries are visible.
     */
    final int nCometas= 24;
    TextureInfo texturaCometaInfo= null;
    /**
     * Frame counter that drives the four-step star twinkle.
     */
    private int contadorCiclos= 0;			  
	Context mContext;
	
    /**
     * Fetches the display (for rotation), the sensor manager and the default accelerometer, then
     * registers two tracks in music slots 1 and 2. The listener itself is not registered until the
     * wallpaper becomes visible.
     */
    public Renderer(Context context) {
		super(context);
		mContext = context;
		
		display = ((WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        mSensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		
		loadMusic(1, R.raw.musica);   loadMusic(2, R.raw.musica2);   
		
	}

    
    // Manejo de los sensores para saber si se mueve el movil    
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {}

    /**
     * Stores tilt for onDrawFrame to smooth. At 90 and 270 degrees of display rotation the axes
     * swap, so horizontal tilt is taken from values[1] instead of values[0]; at 180 and 270 the
     * signs of 0 and 90 flip.
     */
    public final void onSensorChanged(SensorEvent event) {
    	
        switch(display.getRotation()) {
            // Example at rotation 0: values[0]=2 and values[1]=-1 give cieloXAce=-2 and
            // cieloYAce=-1. onDrawFrame then subtracts these from the camera position.
            case Surface.ROTATION_0: cieloXAce= -event.values[0];cieloYAce= event.values[1]; break;
            case Surface.ROTATION_90: cieloXAce= event.values[1];cieloYAce= event.values[0]; break;
            case Surface.ROTATION_180: cieloXAce= event.values[0];cieloYAce= -event.values[1]; break;
            case Surface.ROTATION_270: cieloXAce= -event.values[1]; cieloYAce= -event.values[0]; break;
        }
    }
 

	/**
	 * Any visibility change stops music that is playing. Showing the wallpaper registers the
	 * accelerometer at game rate, and hiding it unregisters the listener.
	 */
	@Override
	public void onVisibilityChanged(boolean visible) {
		super.onVisibilityChanged(visible);
		esVisible = visible;
		if(musicplaying)
			stopMusic();
		
		if (visible) {
			mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_GAME);
		}else{mSensorManager.unregisterListener(this);}
		
		
		// In random mode, each hide bumps the shared counter. The next drawn frame then sees a
		// mismatch and rebuilds the scene with new random choices.
		if (random==true && visible==false) {Settings.actualizarPreferencias++; }
		 
	}

	/**
	 * Builds the scene graph once, in this order: camera, lights, galaxy and its layers, stars,
	 * comets, planet group, station, asteroids and craft. Layers must exist before the mini
	 * galaxies and stars are attached to them. Textures set here are placeholders or defaults
	 * until actualizarPreferencias runs.
	 */
	@Override
	public void initScene() {
		//Fondo de la pantalla
		
		setBackgroundColor(0xff000000);
		// The camera sits at the origin looking toward +z. With a far plane of 500, objects as
		// deep as the galaxy at z 260 stay inside the view volume.
		mCamera.setFarPlane(500.0f);
		mCamera.setNearPlane(1.0f);
        mCamera.setPosition(0, 0, 0.0f);
        mCamera.setLookAt(0, 0, 20.0f);
  
        light= new DirectionalLight(0.3f, -0.3f, 1.0f);
        light.setPower(1.2f);
		light.setColor(1,1,1);
		
		light2= new AmbientLight();		
		// The ambient light starts at zero power. Only lighting presets 4 to 7 raise it.
		light2.setPower(0.0f);
		light2.setColor(1,1,1);
		
		
		//Galaxia
		mGalaxia = new Plane(100, 100, 1, 1, 1);
		// A 100x100 plane scaled by 4, tilted -40 degrees about x and placed at z 260. Additive
		// blending (SRC_ALPHA, ONE) with depth writes off lets overlapping translucent layers add
		// light without hiding each other.
		SimpleMaterial elgaMaterial = new SimpleMaterial();
		elgaMaterial.setUseColor(false);
		mGalaxia.setMaterial(elgaMaterial);
			
		// Placeholder texture. Its handle is stored so that actualizarPreferencias can remove it
		// when it loads the chosen galaxy image.
		Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.nada);
		texturaGalaxiaInfo = mTextureManager.addTexture(bitmap);
		mGalaxia.addTexture(texturaGalaxiaInfo);

		mGalaxia.setRotation(-40, 0, 0);
        mGalaxia.setPosition(0, 5, 260.0f);
		mGalaxia.setDepthMaskEnabled(false);
        mGalaxia.setBlendingEnabled(true);
        mGalaxia.setBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
		mGalaxia.setScale(4);
		
		
		addChild(mGalaxia);
        
		//Capas de la galaxia
        
        mSubGalaxia = new Plane[nSubGalaxias];
        SimpleMaterial subGalaxiaMaterial = new SimpleMaterial(); 
        subGalaxiaMaterial.setUseColor(false);

        Bitmap subGalaxiaBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.negro);
        TextureInfo subGalaxiaInfo = mTextureManager.addTexture(subGalaxiaBitmap);

		for(int i=0; i<nSubGalaxias; ++i){
			// Each layer is a 1x1 plane at the galaxy's origin. What shows is mostly its children,
			// which rotate with it.
			mSubGalaxia[i] = new Plane(1, 1, 1, 1, 1);
			mSubGalaxia[i].setMaterial(subGalaxiaMaterial);
			mSubGalaxia[i].addTexture(subGalaxiaInfo);
	
			mSubGalaxia[i].setPosition(0, 0, 0.0f);
			mSubGalaxia[i].setDepthMaskEnabled(false);
	        mSubGalaxia[i].setBlendingEnabled(true);
	        mSubGalaxia[i].setBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
	        
	        mGalaxia.addChild(mSubGalaxia[i]);
		}
		
		
		//Mini galaxia
		mMiniGalaxia = new Plane(20, 20, 1, 1, 1);
		SimpleMaterial miniElipseMaterial = new SimpleMaterial();
		miniElipseMaterial.setUseColor(false);
		mMiniGalaxia.setMaterial(miniElipseMaterial);
		
		Bitmap miniElipseBitmap = BitmapFactory.decodeResource(mContext.getResources(),	R.drawable.minigalaxia);
		mMiniGalaxia.addTexture(mTextureManager.addTexture(miniElipseBitmap));

		mMiniGalaxia.setPosition(0, 0, 0.0f);
		mMiniGalaxia.setDepthMaskEnabled(false);
		mMiniGalaxia.setBlendingEnabled(true);
		mMiniGalaxia.setBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
		mMiniGalaxia.setScale(1.2f);

        mMiniGalaxia.setPosition(7, 17, 3.0f);
		mMiniGalaxia.setRotation(0, 0, 0);
        
        
        // The first mini galaxy hangs on layer 6, and the two clones hang on layers 4 and 8. Each
        // also gets its own spin multiplier in onDrawFrame.
        mSubGalaxia[6].addChild(mMiniGalaxia);
		
        
        mMiniGalaxia2= mMiniGalaxia.clone();
        mMiniGalaxia2.setScale(1.4f);
        mMiniGalaxia2.setPosition(5, -11, 2.0f);
        mMiniGalaxia2.setRotation(0, 0, 0);
        mSubGalaxia[4].addChild(mMiniGalaxia2);
        
        mMiniGalaxia3= mMiniGalaxia.clone();
        mMiniGalaxia3.setScale(1);
        mMiniGalaxia3.setPosition(-20, 11, 4.0f);
        mMiniGalaxia3.setRotation(0, 0, 0);
        mSubGalaxia[8].addChild(mMiniGalaxia3);
        
        
        //Estrella 1
        mStar = new Plane(1.5f, 1.5f, 1, 1, 1);
        SimpleMaterial subStarMaterial = new SimpleMaterial();
        subStarMaterial.setUseColor(false);
        mStar.setMaterial(subStarMaterial);

        Bitmap substarBitmap = BitmapFactory.decodeResource(mContext.getResources(),	R.drawable.particula64);
        mStar.addTexture(mTextureManager.addTexture(substarBitmap));

        mStar.setPosition(0, 0, 0.0f);
        mStar.setDepthMaskEnabled(false);
        mStar.setBlendingEnabled(true);
        mStar.setBlendFunc( GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
        
        // Stars go to a layer chosen by distance from the galaxy centre. Example: (10, -5, 3)
        // gives factor 18/45 = 0.4, layer int(20*0.4) = 8 and scale 1.3. The farthest corner, (20,
        // 20, 15), gives factor about 1.22, which is clamped to layer 19 with scale about 0.48.
        float factor= 0;
        int zcapa =0;
        for( int s=0;s<50;++s){
        	BaseObject3D starClone= mStar.clone();
        	float sx= -20+(float)(Math.random()*40);
        	float sy= -20+(float)(Math.random()*40);
        	float sz= -15+(float)(Math.random()*25);
        	// Las estrellas mas alejadas del centro van a capas exteriores y son mas pequenas
        	factor= (Math.abs(sx)+Math.abs(sy)+Math.abs(sz)) /45;
        	zcapa = (int)(nSubGalaxias*factor);
        	if(zcapa<0){ zcapa=0; }
        	if(zcapa>=nSubGalaxias){ zcapa = nSubGalaxias-1; }
        	starClone.setScale( 1.7f-factor ); 
        	starClone.setPosition( sx, sy, sz );
        	starClone.setRotation(0.0f, 0.0f, 0.0f);
        	mSubGalaxia[zcapa].addChild(starClone);
        }
        //Estrella 2
		mStar2 = new Plane(3, 3, 1, 1, 1);
		SimpleMaterial subStar2Material = new SimpleMaterial();
		subStar2Material.setUseColor(false);
		mStar2.setMaterial(subStar2Material);

		Bitmap substar2Bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.star2);
		mStar2.addTexture(mTextureManager.addTexture(substar2Bitmap));

		// The template itself is added at z 200 and stays visible as one more star.
		mStar2.setPosition(0, 0, 200.0f);
        mStar2.setRotation(0, 0, 0);
		mStar2.setDepthMaskEnabled(false);
		mStar2.setBlendingEnabled(true);
		mStar2.setBlendFunc( GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
		addChild(mStar2);

        // 100 single stars scattered in a box with x from -130 to 130, y from -70 to 70 and z from
        // 100 to 200.
        for( int s=0;s<100;++s){
        	BaseObject3D star2Clone= mStar2.clone();
        	star2Clone.setPosition( -130+(float)(Math.random()*260),-70+(float)(Math.random()*140), 100+(float)(Math.random()*100));
        	star2Clone.setRotation(0, 0, 0);
        	addChild(star2Clone);
        }
        
        
        // 16 clusters of 3 to 5 stars each, so at most 80 of the 300 slots are filled.
        starsGroup1= new BaseObject3D[300];
        starsGroup1Contador= 0;
        
        for( int s=0;s<16;++s){
        	float x= -130+( (float)(Math.random()*260) );
        	float y= -70+( (float)(Math.random()*140) );
        	float z= 120+( (float)(Math.random()*120) );
        	// int(3 + random*3) yields 3, 4 or 5. Example: random 0.7 gives int(5.1) = 5 stars.
        	int maxgrupo= (int)(3+(Math.random()*3));
        	int g2 = 0;
        	for( g2=0; g2<maxgrupo; ++g2){
        		// Cada estrella del grupo se desplaza un poco respecto a la anterior
        		x += (float)( (Math.random()*8) - 4 );
            	y += (float)( (Math.random()*8) - 4 );
            	z += (float)( (Math.random()*8) - 4 );
            	BaseObject3D star2Clone= mStar2.clone();
            	// Only these cluster stars are tracked in starsGroup1, so only they twinkle and
            	// follow the spaceStars preference. The 100 single stars above are not affected.
            	starsGroup1[starsGroup1Contador]= star2Clone;
            	if(starsGroup1Contador<starsGroup1.length) starsGroup1Contador++;
        		star2Clone.setPosition( x, y, z );
            	star2Clone.setRotation(0, 0, 0);
            	addChild(star2Clone);
        	}
        }
        
        //COMETAS
        
        float cometaSize= 12;
        // A 1x12 strip for each comet. Clones are scaled every frame, so this sets only the base
        // proportions.
        mCometa = new Plane(1.0f, cometaSize, 1, 1, 1);
        SimpleMaterial subCometaMaterial = new SimpleMaterial();
        subCometaMaterial.setUseColor(false);
        mCometa.setMaterial(subCometaMaterial);

    	bitmap = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.cometa_512x128_verde);
        texturaCometaInfo = mTextureManager.addTexture(bitmap);
        mCometa.addTexture(texturaCometaInfo);
        
        mCometa.setPosition( 1000.0f, 1000.0f, 0.0f);
        mCometa.setRotation(0, 0, 0);
        mCometa.setDepthMaskEnabled(false);
        mCometa.setBlendingEnabled(true);
        mCometa.setBlendFunc( GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
        addChild(mCometa);
        
        mCometas = new BaseObject3D[nCometas];
        cometX= new float[nCometas];
        cometY= new float[nCometas];
        cometZ= new float[nCometas];
        cometVelX= new float[nCometas];
        cometVelY= new float[nCometas];
        cometVelZ= new float[nCometas];
        // Each comet starts at a random point in the spawn box and moves with the same base
        // velocity. The per-comet variation comes from the scale factors applied in onDrawFrame.
        for(int i=0; i<nCometas; ++i){
        	mCometas[i] = mCometa.clone();
        	
        	cometX[i] = COMETA_MIN_X + (float)(Math.random() * (COMETA_MAX_X - COMETA_MIN_X));
        	cometY[i] = COMETA_MIN_Y + (float)(Math.random() * (COMETA_MAX_Y - COMETA_MIN_Y));
        	cometZ[i] = COMETA_MIN_Z + (float)(Math.random() * (COMETA_MAX_Z - COMETA_MIN_Z));
            cometVelX[i] = COMETA_VX;
        	cometVelY[i] = COMETA_VY;
        	cometVelZ[i] = COMETA_VZ;
        	
        	mCometas[i].setScale(1);
        	mCometas[i].setPosition(cometX[i],cometY[i], cometZ[i]);
        	mCometas[i].setRotation(0, 0, COMETA_C);
        	mCometas[i].setVisible(true);
        	addChild(mCometas[i]);
        }
		
		
		//Planeta
		
		mPlaneta= new Sphere(5, 26, 26);
		DiffuseMaterial planetaMaterial = new DiffuseMaterial();
		mPlaneta.setMaterial(planetaMaterial);
		mPlaneta.addLight(light);
		mPlaneta.addLight(light2);
		
		bitmap = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.nada);
		texturaPlanetaInfo = mTextureManager.addTexture(bitmap);
		mPlaneta.addTexture(texturaPlanetaInfo);

		mPlaneta.setRotation(0, 0, 0);
		mPlaneta.setPosition(-5, 4.5f, 37.0f);
		addChild(mPlaneta);
		
		// A slightly larger sphere (5.24) drawn additively with depth test and depth writes off.
		// It glows over the planet instead of being hidden by it.
		mAtmosfera= new Sphere(5.24f, 26, 26);
		DiffuseMaterial atmosferaMaterial = new DiffuseMaterial();
		atmosferaMaterial.setAmbientColor(0);
		atmosferaMaterial.setAmbientIntensity(0.0f);
		mAtmosfera.setMaterial(atmosferaMaterial);
		mAtmosfera.addLight(light);
		mAtmosfera.addLight(light2);
		
		bitmap = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.atmosfera2);
		texturaAtmosferaInfo = mTextureManager.addTexture(bitmap);
		mAtmosfera.addTexture(texturaAtmosferaInfo);
				
		mAtmosfera.setRotation(0, 0, 0);
		mAtmosfera.setPosition(-5, 4.5f, 37.0f);
		mAtmosfera.setDepthMaskEnabled(false);
        mAtmosfera.setDepthTestEnabled(false);
        mAtmosfera.setBlendingEnabled(true);
		mAtmosfera.setBlendFunc( GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
		addChild(mAtmosfera);
		
		// Small pivot sphere at the planet centre. onDrawFrame turns it with the planet, so its
		// child moon, offset 15 units, circles the planet.
		mPlanetaNulo= new Sphere(1, 4, 4);
		SimpleMaterial planetaNuloMaterial = new SimpleMaterial();
		mPlanetaNulo.setMaterial(planetaNuloMaterial);
		
		
		Bitmap planetaNuloBitmap = BitmapFactory.decodeResource(mContext.getResources(),	R.drawable.azul1);
		mPlanetaNulo.addTexture(mTextureManager.addTexture(planetaNuloBitmap));

		mPlanetaNulo.setRotation(0, 0, 0);
		mPlanetaNulo.setPosition(-5, 4.5f, 37.0f);
		addChild(mPlanetaNulo);
		
		//Luna
		mLuna= new Sphere(2, 18, 18);
		DiffuseMaterial lunaMaterial = new DiffuseMaterial();
		mLuna.setMaterial(lunaMaterial);
		mLuna.addLight(light);
		mLuna.addLight(light2);
		
		Bitmap lunaBitmap = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.luna);
		mLuna.addTexture(mTextureManager.addTexture(lunaBitmap));

		mLuna.setRotation(0, 0, 0);
		mLuna.setPosition(15, 0, 0);
		mPlanetaNulo.addChild(mLuna);
		
		//Anillo del planeta
		DiffuseMaterial anilloMaterial= new DiffuseMaterial();
		Bitmap bAnillo= BitmapFactory.decodeResource(mContext.getResources(),R.drawable.saturno_ring);
		tAnillo= mTextureManager.addTexture(bAnillo);
						
		// The ring mesh is loaded from an OBJ resource, drawn double-sided with constant-alpha
		// blending and starts hidden. The ring preference later sets its blend strength and
		// texture.
		ObjParser mAnilloObjParser= new ObjParser(mContext.getResources(), mTextureManager, R.raw.saturno_ring);
		mAnilloObjParser.parse();
        
		mAnillo= mAnilloObjParser.getParsedObject();
		mAnillo.setMaterial(anilloMaterial);
		mAnillo.addLight(light);
		mAnillo.addLight(light2);
		mAnillo.addTexture(tAnillo);
		mAnillo.setDoubleSided(true);
		
		mAnillo.setScale(3);
		mAnillo.setRotation(30, 0, 0);
		mAnillo.setPosition(-5, 4.5f, 37.0f);
		mAnillo.setTransparent(true);
		mAnillo.setConstantBlend(0.6f, 0.6f, 0.6f, 0.6f);
		mAnillo.setBlendFunc( GLES20.GL_CONSTANT_ALPHA, GLES20.GL_ONE_MINUS_CONSTANT_ALPHA);
		mAnillo.setVisible(false);
		addChild(mAnillo);
		
		//Estacion espacial
        PhongMaterial mtl = new PhongMaterial();
        mtl.setShininess( 40 );

        Bitmap bmap = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.estacionespacial_512_2);
        TextureInfo texture = mTextureManager.addTexture(bmap);
        ObjParser objParser = new ObjParser(mContext.getResources(), mTextureManager, R.raw.estacion1);
		objParser.parse();
        
		// Space station with a Phong material. The estacion preference can hide it or rescale it,
		// and onDrawFrame spins it about y.
		mEstacion1= objParser.getParsedObject();
		mEstacion1.setMaterial(mtl);
		mEstacion1.addLight(light);
		mEstacion1.addLight(light2);
		mEstacion1.addTexture(texture);
		
        mEstacion1.setScale( 0.8f );
        mEstacion1.setRotation( 20, 0, 0);
        mEstacion1.setPosition( 12, 5, 30);
        addChild(mEstacion1);
		
		
		//Asteroides_principales
        
        DiffuseMaterial asteroideMaterial = new DiffuseMaterial();
        
        Bitmap bmap2 = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.asteroide1);
        TextureInfo texture2 = mTextureManager.addTexture(bmap2);
        
        ObjParser objParser2= new ObjParser(mContext.getResources(), mTextureManager, R.raw.asteroide3);
		objParser2.parse();
        
        // Two asteroid meshes act as hidden templates. They share one material and texture, and
        // the visible asteroids are clones of them.
        mAsteroide1= objParser2.getParsedObject();
        mAsteroide1.setMaterial( asteroideMaterial );
        mAsteroide1.addLight( light );
        mAsteroide1.addLight( light2 );
        mAsteroide1.addTexture( texture2 );
        
        mAsteroide1.setRotation(0, 0, 0);
        mAsteroide1.setPosition(0, 0, 20);
        mAsteroide1.setVisible(false);
        addChild(mAsteroide1);

        objParser2= new ObjParser(mContext.getResources(), mTextureManager, R.raw.asteroide2);
		objParser2.parse();
        
        mAsteroide2= objParser2.getParsedObject();
        mAsteroide2.setMaterial( asteroideMaterial );
        mAsteroide2.addLight( light );
        mAsteroide2.addLight( light2 );
        mAsteroide2.addTexture( texture2 );
        
        mAsteroide2.setRotation(0, 0, 0);
        mAsteroide2.setPosition(0, 0, 20);
        mAsteroide2.setVisible(false);
        addChild(mAsteroide2);
        
        //Asteroides
        mAsteroides = new BaseObject3D[nAsteroides];
        asteroidX= new float[nAsteroides];
        asteroidY= new float[nAsteroides];
        asteroidZ= new float[nAsteroides];
        asteroidAngleX= new float[nAsteroides];
        asteroidAngleY= new float[nAsteroides];
        asteroidAngleZ= new float[nAsteroides];
        asteroidVelX= new float[nAsteroides];
        asteroidVelY= new float[nAsteroides];
        asteroidVelZ= new float[nAsteroides];
        asteroidSpinX= new float[nAsteroides]; 
        asteroidSpinY= new float[nAsteroides];
        asteroidSpinZ= new float[nAsteroides];
        
        for(int i=0; i<nAsteroides; ++i){
        	// Even indices clone the first mesh and odd indices the second, so the two shapes
        	// alternate.
        	if(i%2==0) mAsteroides[i] = mAsteroide1.clone();
        	else if(i%2==1) mAsteroides[i] = mAsteroide2.clone();
        	
        	// x from -30 to 30 and y from -15 to 15. Depth steps 0.5 per index, from 13 to 37.5,
        	// so each asteroid keeps a distinct z for its whole life.
        	asteroidX[i] = -30+(float)(Math.random()*60);
        	asteroidY[i] = -15+(float)(Math.random()*30);
        	asteroidZ[i] = 13+(i*0.5f);
            
        	asteroidAngleX[i] = (float)(Math.random() * 360.0f);
        	asteroidAngleY[i] = (float)(Math.random() * 360.0f);
        	asteroidAngleZ[i] = (float)(Math.random() * 360.0f);
        	
            // Drift is always rightward at 1 to 2 units per second with an upward 0.3 to 0.6. z
            // never moves.
            asteroidVelX[i] = 1+(float)Math.random();
  			asteroidVelY[i] = 0.3f+(float)(Math.random()*0.3);
  			asteroidVelZ[i] = 0;	
          
  			asteroidAngleX[0] = 0;
            asteroidAngleY[0] = 0;
            asteroidAngleZ[0] = 0;
            
            // Spin between 0.1 and 1.1 per axis. onDrawFrame multiplies it by 50, giving 5 to 55
            // degrees per second at speed 1.
            asteroidSpinX[i] = 0.1f + (float)Math.random(); 
            asteroidSpinY[i] = 0.1f + (float)Math.random();
            asteroidSpinZ[i] = 0.1f + (float)Math.random();
                  
        	// Base scale only. actualizarPreferencias overwrites it from asteroidesSize.
        	mAsteroides[i].setScale(0.4f);
            mAsteroides[i].setPosition(asteroidX[i], asteroidY[i], asteroidZ[i]);
            mAsteroides[i].setRotation(asteroidAngleX[i], asteroidAngleY[i], asteroidAngleZ[i]);
            mAsteroides[i].setVisible(true);
        	addChild(mAsteroides[i]);
        }
        
        //Voyager
        mVoyager = new BaseObject3D[4];
        PhongMaterial mtl2[] = new PhongMaterial[mVoyager.length];
        int texturas[]= new int[]{R.drawable.oro1, R.drawable.oro2, R.drawable.azul1, R.drawable.blanco1};
        int objetos[]=  new int[]{R.raw.voyager_oro1, R.raw.voyager_oro2, R.raw.voyager_azul1, R.raw.voyager_blanco1};
        
        for( int i=0; i<mVoyager.length; ++i){
            mtl2[i] = new PhongMaterial();
            mtl2[i].setShininess( 40 );
            
            bmap = BitmapFactory.decodeResource(mContext.getResources(),texturas[i]);
            texture = mTextureManager.addTexture(bmap);
     
            objParser2= new ObjParser(mContext.getResources(), mTextureManager, objetos[i]);
    		objParser2.parse();
            
            mVoyager[i]= objParser2.getParsedObject();
            mVoyager[i].setMaterial( mtl2[i] );
            mVoyager[i].addLight( light );
            mVoyager[i].addLight( light2 );
            mVoyager[i].addTexture( texture );
            
            mVoyager[i].setScale( 0.06f );
            mVoyager[i].setRotation(0, 0, 0);
            mVoyager[i].setPosition(-1000, 0, 0);
            addChild(mVoyager[i]);
        }
        
       //Sputnik
        mSputnik = new BaseObject3D[2];
        PhongMaterial mtl3[] = new PhongMaterial[mSputnik.length];
        int texturas2[]= new int[]{R.drawable.blanco1, R.drawable.oro2};
        int objetos3[]=  new int[]{R.raw.sputnik_cuerpo, R.raw.sputnik_patas};
      
        for( int i=0; i<mSputnik.length; ++i){
            mtl3[i] = new PhongMaterial();
            mtl3[i].setShininess( 40 );
            
            bmap = BitmapFactory.decodeResource(mContext.getResources(),texturas2[i]);
            texture = mTextureManager.addTexture(bmap);
     
            objParser2= new ObjParser(mContext.getResources(), mTextureManager, objetos3[i]);
    		objParser2.parse();
            
            mSputnik[i]= objParser2.getParsedObject();
            mSputnik[i].setMaterial( mtl3[i] );
            mSputnik[i].addLight( light );
            mSputnik[i].addLight( light2 );
            mSputnik[i].addTexture( texture );
            
            mSputnik[i].setScale( 0.07f );
            mSputnik[i].setRotation(0, 0, 0);
            mSputnik[i].setPosition(-1000, 0, 0);
            addChild(mSputnik[i]);
        }
        
        //Nave
      
        mtl = new PhongMaterial();
        mtl.setShininess( 40 );

        Bitmap bmap3 = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.textura_nave_3c);
        TextureInfo texture3 = mTextureManager.addTexture(bmap3);
        ObjParser objParser3 = new ObjParser(mContext.getResources(), mTextureManager, R.raw.nave_3);
		objParser3.parse();
        
        mNave= objParser3.getParsedObject();
        mNave.setMaterial(mtl);
        mNave.addLight(light);
        mNave.addLight(light2);
        mNave.addTexture(texture3);
        
        mNave.setScale( 0.3f );
        mNave.setRotation( 0, 0, 0);
        // Parked far off to the side. colocaTardis and the respawn rules in onDrawFrame bring the
        // craft into view.
        mNave.setPosition( -1000, 0, 10);
        addChild(mNave);

        
	// TARDIS
        DiffuseMaterial tardisMaterial = new DiffuseMaterial();
        
        Bitmap bmap4 = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.tardis_roja_reducida);
        TextureInfo texture4 = mTextureManager.addTexture(bmap4);
        
        ObjParser objParser4= new ObjParser(mContext.getResources(), mTextureManager, R.raw.tardis);
        objParser4.parse();
        
        mTardis= objParser4.getParsedObject();
        mTardis.setMaterial( tardisMaterial );
        mTardis.addLight( light );
        mTardis.addLight( light2 );
        mTardis.addTexture( texture4 );
        
        mTardis.setScale( 0.07f );
        mTardis.setRotation(0, 0, 0);
        mTardis.setPosition(-10000, 0, 13);
        addChild(mTardis);
        
        // santahat
        DiffuseMaterial gorroMaterial = new DiffuseMaterial();
        
        Bitmap gorroBitmap= BitmapFactory.decodeResource(mContext.getResources(),R.drawable.santa_gorro);
        TextureInfo gorroTexture = mTextureManager.addTexture(gorroBitmap);
        
        ObjParser gorroObjParser= new ObjParser(mContext.getResources(), mTextureManager, R.raw.gorro_santa);
        gorroObjParser.parse();
        
        mGorro= gorroObjParser.getParsedObject();
        mGorro.setMaterial(gorroMaterial);
        mGorro.addLight(light);
        mGorro.addLight(light2);
        mGorro.addTexture(gorroTexture);
        mGorro.setDoubleSided(true);
        
        // Hat scale 0.72 matches planet scale 1. actualizarPreferencias keeps the same ratio:
        // 0.504 for planet 0.7 and 1.008 for 1.4.
        mGorro.setScale( 0.72f );
        mGorro.setRotation( 0, 190, 0);
        mGorro.setPosition( -5, 4.5f, 37);
        mGorro.setTransparent(true);
        mGorro.setDepthMaskEnabled( false );
        addChild(mGorro);
        mGorro.setVisible(false);

		lastTime= System.currentTimeMillis();


	}

	// Al crear la superficie
	
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config){
		super.onSurfaceCreated(gl, config);
	}
	
	@Override
	public void onSurfaceDestroyed(){
		super.onSurfaceDestroyed();
	}
	
	 
     /**
      * Clamps the drag offset. In landscape, x is limited to ±700; in portrait the wider ±1300
      * applies. y is always limited to ±300.
      */
     void limitesScroll(){
       if(getViewportWidth()>getViewportHeight()){
    	   if(cieloX<-700) cieloX=-700;
           if(cieloX>700) cieloX=700;
       }else{
           if(cieloX<-1300) cieloX=-1300;
           if(cieloX>1300) cieloX=1300;
       }
       if(cieloY<-300) cieloY=-300;
       if(cieloY>300) cieloY=300;
           
     }
		
	@Override
	public void onTouchEvent(MotionEvent event) {
    		
    			
   			// The tap area is the central box, 5% to 95% of the width and 22% to 78% of the
   			// height. Example: on a 1080x1920 viewport a tap must land in x 54..1026 and y about
   			// 422..1498.
   			float x= event.getX();
   			float y= event.getY();
   			
   			float px1= getViewportWidth()*0.05f;
   			float px2= getViewportWidth()*0.95f;
   			float py1= getViewportHeight()*0.22f;
   			float py2= getViewportHeight()*0.78f;
   			
   			switch(event.getAction()){
   			case MotionEvent.ACTION_MOVE:    				
   				// Deltas are taken from the previous event. lastX/lastY are updated after every
   				// action, so ACTION_DOWN sets the base before the first move.
   				float deltaX = x - lastX;
   				float deltaY = y - lastY;
   				
   				cieloX+= deltaX;
   				cieloY+= deltaY;
   				
   				limitesScroll();
   				
   				// Adds the Manhattan distance of this move. A drag of 10 px right and 8 px down
   				// adds 18 and disqualifies the release as a tap.
   				activarMusica+= (int)(Math.abs(x - lastX)+Math.abs(y - lastY));
   				break;
   			case MotionEvent.ACTION_DOWN:
   				activarMusica= 0;
			break;
  			case MotionEvent.ACTION_UP:
				// A release counts as a tap only after less than 15 px of total movement inside
				// the central box. It stops music that is playing, or starts the track chosen by
				// tipoMusic.
				if(activarMusica<15){
					if(x>px1 && x<px2 && y>py1 && y<py2){ 
						if(musicplaying){ stopMusic(); }
						else{
							if(tipoMusic.equals("2")){ playMusic(1, false, 155); }
							else if(tipoMusic.equals("3")){ playMusic(2, false, 155); }
						}
					}
				}
			break;
   			}
   			
   			lastX= x;
   			lastY= y;
   			
        
	}
	
	
	@Override
	public void onDrawFrame(GL10 gl) {
		// Per-frame update: measure the elapsed time, smooth the camera inputs, rotate everything
		// from giroGalaxia, move the asteroids and craft, twinkle the stars, move the comets, and
		// finally apply changed preferences.
		super.onDrawFrame(gl);
		
		long currentTime= System.currentTimeMillis();
		long deltaTime= currentTime-lastTime;
		lastTime= currentTime;
		// The step is capped at 250 ms, so a long pause, for example while hidden, cannot throw
		// objects far along their paths.
		if(deltaTime>250) deltaTime = 250;
		
      if(scroll==false){cieloX = 0; cieloY = 0;}
	  limitesScroll();

		// The number of smoothing passes grows with elapsed time: deltaTime/30 + 2 in integer
		// division. A 16 ms frame gets 2 passes, 100 ms gets 5 and 250 ms gets 10, so easing speed
		// roughly tracks real time.
		for(int frame=0;frame<((deltaTime/30)+2);++frame){
            	
           // In camera mode "1", the drag offset also decays by 0.9992 per pass, so the view
           // slowly drifts back to centre. Each pass moves the smoothed value 1/20 of the way.
           // Example: cieloX 100 and cieloX2 0 give 5 after one pass.
           if(tipoCamera.equals("1")){
             cieloX*= 0.9992f; //factor de desacelerar
             cieloY*= 0.9992f;
             cieloX2 = ( ((cieloX2*19)+(cieloX*1)) / 20 );	
        	 cieloY2 = ( ((cieloY2*19)+(cieloY*1)) / 20 );
           }else{
        	 cieloX2 = ( ((cieloX2*19)+(cieloX*1)) / 20 );	
          	 cieloY2 = ( ((cieloY2*19)+(cieloY*1)) / 20 );
           }
       	
		
      	// Tilt is eased twice as slowly, by 1/40 of the gap per pass.
      	cieloXAce2= ( ((cieloXAce2*39)+(cieloXAce*1)) / 40 );	
      	cieloYAce2= ( ((cieloYAce2*39)+(cieloYAce*1)) / 40 );

    }
         
      // With the accelerometer off, raw and smoothed tilt are zeroed every frame, so any stale
      // value left from the sensor has no effect.
      if(accelerometer==false){cieloXAce=0; cieloYAce=0; cieloXAce2=0; cieloYAce2=0;}   
        float camX = 0; 
  	    float camY = 0;
    	 
      	// camX = cieloX2*0.04 - cieloXAce2 and camY = -cieloY2*0.04 - cieloYAce2. Example: cieloX2
      	// 500 and tilt 2 give camX 20 - 2 = 18. Dragging down (positive screen y) lowers the
      	// camera.
      	camX+= (0+(cieloX2*0.04f));
  		camY-=	(0+(cieloY2*0.04f)); 
  			
        camX+= -(cieloXAce2);
        camY+= -(cieloYAce2);
  		
  		// Mode "3" keeps the camera at the origin and swings the look-at point by 1.5 times the
  		// offset. The other modes move the camera and keep looking at (0, 0, 120).
  		if(tipoCamera.equals("3")){
  			mCamera.setPosition(0, 0, 0);
  			mCamera.setLookAt(camX*1.5f, camY*1.5f, 120);
  		}else{
  			mCamera.setPosition(camX, camY, 0);
  			mCamera.setLookAt(0, 0, 120);
  		}
  			
  		
  		//Cambiamos la posicion de la galaxia
  		  
    		giroGalaxia-=(0.0012f*speedF)*deltaTime;
    		if(giroGalaxia<-3600) giroGalaxia+=3600;

           
    		mGalaxia.setRotation(-40, 0, giroGalaxia);
    		mMiniGalaxia.setRotation( 0, 0, giroGalaxia*6);
    		mMiniGalaxia2.setRotation( 0, 0, giroGalaxia*10);
    		mMiniGalaxia3.setRotation( 0, 0, giroGalaxia*3);
    		// Per-layer spin factors, multiplied by 4 below. Layer 0, which holds the central
    		// stars, turns at 20 times giroGalaxia, and layer 19 at 0.8 times.
    		float subGalFactor[] = {5, 3, 2, 1.4f, 1.1f, 0.9f, 0.75f, 0.62f, 0.56f, 0.50f, 0.45f, 0.4f, 0.36f, 0.33f, 0.30f, 0.28f, 0.26f, 0.24f, 0.22f, 0.20f};
    	    for(int s=0;s<nSubGalaxias;++s){
    	    	mSubGalaxia[s].setRotation( 0, 0, (giroGalaxia*subGalFactor[s])*4 );
    	    }
          
    		// There are two planet poses: tilted 30 degrees about x when the ring shows, or
    		// leaning -15 degrees about z otherwise. The pivot copies the planet's pose so the
    		// moon's orbit follows. The atmosphere turns at half the planet's rate.
    		if(mAnillo.isVisible()){
    			mPlaneta.setRotation(30, giroGalaxia*4, 0);
    			mPlanetaNulo.setRotation(30, giroGalaxia*4, 0);
    			mAtmosfera.setRotation(30, giroGalaxia*2, 0);
    		}else{
    			mPlaneta.setRotation(0, giroGalaxia*4, -15);
    			mPlanetaNulo.setRotation(0, giroGalaxia*4, -15);
    			mAtmosfera.setRotation(0, giroGalaxia*2, -15);
    		}
    		
    		mLuna.setRotation(0, giroGalaxia*8, 0);
    		mAnillo.setRotation(40, giroGalaxia*4, 0);
    		mEstacion1.setRotY(-giroGalaxia*2);
    		
    		//Cambiamos la posicion de los asteroides
    		float deltaTime2= (deltaTime*0.001f);
    		
    		for(int i=0; i<nAsteroides; ++i){
    			
             	// Example: velX 1.5, a 16 ms frame and speedF 1 move an asteroid 0.024 units
             	// right.
             	asteroidX[i] += asteroidVelX[i]*deltaTime2*speedF;
                asteroidY[i] += asteroidVelY[i]*deltaTime2*speedF;
             	
               	asteroidAngleX[i] += asteroidSpinX[i]*deltaTime2*50*speedF;
               	asteroidAngleY[i] += asteroidSpinY[i]*deltaTime2*50*speedF;
               	asteroidAngleZ[i] += asteroidSpinZ[i]*deltaTime2*50*speedF;
            	
             	// An asteroid that leaves past x 35 re-enters at x -35 with a new y between -20
             	// and 0, new velocities and zeroed angles. Its z stays, so its depth slot is kept.
             	if(asteroidX[i] > 35.0f){
             		asteroidX[i] = -35.0f;
             		asteroidY[i] = -20+(float)(Math.random()*20);
            		asteroidVelX[i] = 1.0f+(float)Math.random();
            		asteroidVelY[i] = 0.3f+(float)(Math.random()*0.3);
            		asteroidVelZ[i] = 0;
            		asteroidAngleX[i] = 0;
            		asteroidAngleY[i] = 0;
            		asteroidAngleZ[i] = 0;
            	}
             	
             	mAsteroides[i].setPosition(asteroidX[i], asteroidY[i], asteroidZ[i]);
             	mAsteroides[i].setRotation(asteroidAngleX[i], asteroidAngleY[i], asteroidAngleZ[i]);
          
             }
    	
    		
    	//NAVE
    	if(nave){
    		// The ship moves 1 unit per second times speedF along x. z drifts by naveGiro*0.01 per
    		// second, independent of speedF.
    		if(naveDireccion==0) naveX = naveX-(1*deltaTime2*speedF);
    		else naveX = naveX+(1*deltaTime2*speedF);
    		naveZ += ((naveGiro*0.01f) * deltaTime2);
    		
    		// Leaving the ±24 band respawns the ship on a random side: direction 0 starts between
    		// x 20 and 23 heading left, and direction 1 starts between -20 and -23 heading right.
    		// A fresh height, depth and heading angle are drawn.
    		if(naveX<-24 || naveX>24){
    			if(Math.random()<0.5){
    				naveDireccion=0;
    				naveX= 20.0f+((float)(Math.random()*3));
    			}else{
    				naveDireccion=1;
    				naveX= -20.0f-((float)(Math.random()*3));
    			}
    			
    			naveY= -1.0f+((float)(Math.random()*2));
    			naveZ = 10.0f+((float)(Math.random()*3));
    			naveGiro = -20.0f+((float)(Math.random()*40)); }
        	
        		mNave.setPosition(naveX, naveY, naveZ);
        		// Faces the travel direction (yaw +90 or -90, offset by naveGiro) and wobbles by
        		// ±2 degrees about x through sin(giroGalaxia).
        		if(naveDireccion==0) mNave.setRotation( 2*(float)Math.sin(giroGalaxia), naveGiro+90, 0);
        		else mNave.setRotation( 2*(float)Math.sin(giroGalaxia), -90-naveGiro, 0);
    	
    	}
    
    	// Same crossing scheme as the ship, at 1.5 units per second within ±29, respawning between
    	// 25 and 28 on either side.
    	if(tardis){
    		if(tardisDireccion==0) tardisX = tardisX-((1.5f)*deltaTime2*speedF);
    		else tardisX = tardisX+((1.5f)*deltaTime2*speedF);
    		tardisZ += ((tardisGiro*0.01f) * deltaTime2);
    		
    		if(tardisX<-29 || tardisX>29){
    			if(Math.random()<0.5){
    				tardisDireccion=0;
    				tardisX= 25.0f+((float)(Math.random()*3));
    			}else{
    				tardisDireccion=1;
    				tardisX= -25.0f-((float)(Math.random()*3));
    			}
    			
    			tardisY= -1.0f+((float)(Math.random()*2));
    			tardisZ = 10.0f+((float)(Math.random()*6));
    			tardisGiro = -20.0f+((float)(Math.random()*40)); }
        	
    			// Adds ±1 unit of bobbing in y and z from sines of giroGalaxia. The spin about y
    			// is the same in both directions.
    			mTardis.setPosition(tardisX, 
						tardisY+(float)(Math.sin(giroGalaxia*1)*1),
						tardisZ+(float)(Math.sin(giroGalaxia*0.7f)*1));
    			if(tardisDireccion==0) mTardis.setRotation( 0, giroGalaxia*80, 0);
        		else mTardis.setRotation( 0, giroGalaxia*80, 0);
    	
    	}
   
		   	
		//VOYAGER
			
			if(voyager){
        		// Crosses at 0.6 units per second within ±39, respawning between 35 and 38 on
        		// either side with no z drift.
        		if(voyagerDireccion==0) voyagerX = voyagerX-(0.6f*deltaTime2*speedF);
        		else voyagerX = voyagerX+(0.6f*deltaTime2*speedF);
        		
        		if(voyagerX<-39 || voyagerX>39){
        			if(Math.random()<0.5){
        				voyagerDireccion=0;
        				voyagerX= 35.0f+((float)(Math.random()*3));
        			}else{
        				voyagerDireccion=1;
        				voyagerX= -35.0f-((float)(Math.random()*3));
        			}
        			
        			voyagerY= -1.0f+((float)(Math.random()*2));
        			voyagerZ = 9.0f+((float)(Math.random()*5));
        			voyagerGiro = 50.0f+((float)(Math.random()*80)); }
        	
        		// Every part gets the same pose, so the parts stay assembled.
        		for(int i=0; i<mVoyager.length; ++i){
            		mVoyager[i].setPosition(voyagerX, voyagerY, voyagerZ);
        			mVoyager[i].setRotation( giroGalaxia*3.0f, giroGalaxia*20.0f, 0);
        		}
        	
        	}
        	
	//SPUTNIK
        
				if(sputnik){
        		// Same as the Voyager crossing, at 0.7 units per second and with a faster spin.
        		if(sputnikDireccion==0) sputnikX = sputnikX-(0.7f*deltaTime2*speedF);
        		else sputnikX = sputnikX+(0.7f*deltaTime2*speedF);
        		
        		if(sputnikX<-39 || sputnikX>39){
        			if(Math.random()<0.5){
        				sputnikDireccion=0;
        				sputnikX= 35.0f+((float)(Math.random()*3));
        			}else{
        				sputnikDireccion=1;
        				sputnikX= -35.0f-((float)(Math.random()*3));
        			}
        			
        			sputnikY= -1.0f+((float)(Math.random()*2));
        			sputnikZ = 9.0f+((float)(Math.random()*5));
        			sputnikGiro = 50.0f+((float)(Math.random()*80)); }
        	
        		for(int i=0; i<mSputnik.length; ++i){
            		mSputnik[i].setPosition(sputnikX, sputnikY, sputnikZ);
        			mSputnik[i].setRotation( giroGalaxia*4.0f, giroGalaxia*80.0f, 0);
        		}
        	
        	}
				
				
	//COMETAS
    	
        contadorCiclos++;
        
        //Animar las estrellas
    	if(spaceStars){
        	// Scale cycles 0.85, 0.92, 0.99, 1.06 as the counter advances. Adding s offsets
        	// neighbouring stars so they twinkle out of step.
        	for( int s=0; s<starsGroup1Contador; ++s){
        		if(starsGroup1[s]!=null)  
        		starsGroup1[s].setScale( (((s+contadorCiclos)%4)*0.07f)+0.85f );
        	}
        }

        // Size code "1" gives 0.6 and "3" gives 1.6. Speed code "1" gives 0.5, "3" gives 2.5 and
        // "4" gives 7. Any other code keeps 1.
        float sizeC = 1; 
        if(comets_size.equals("1")) sizeC = 0.6f;
        if(comets_size.equals("3")) sizeC = 1.6f;
        float speedC = 1;
        if(comets_speed.equals("1")) speedC = 0.5f;
        if(comets_speed.equals("3")) speedC = 2.5f;
        if(comets_speed.equals("4")) speedC = 7.0f;
        
        // Comets move a fixed step per frame rather than per millisecond. Per comet, rsx runs 0.8
        // to 1.2 by n%5 and rsy 0.7 to 1.3 by n%7, changing both shape and speed. Example: n=3
        // gives rsx 1.1 and rsy 1.0, so at speed 1 it moves +0.165 x and -0.04 y. rx adds a random
        // flicker of up to 11%.
        for(int n=0; n<nCometas;++n){
        	float rx = 1+(float)Math.random()*0.11f;
        	float rsx = (8+(n%5))*0.1f;
        	float rsy = (7+(n%7))*0.1f;
        	mCometas[n].setScale(rx*sizeC*rsx, rx*sizeC*rsy, sizeC);
        	cometX[n] += (cometVelX[n]*speedC)*rsx;
        	cometY[n] += (cometVelY[n]*speedC)*rsy;
        	cometZ[n] += (cometVelZ[n]*speedC);
        	// Only x is checked. Leaving past either x limit by more than 1 unit sends the comet
        	// back to the left edge with a new y and z. Hidden comets keep moving as well.
        	if(cometX[n]<COMETA_MIN_X-1 || cometX[n]>COMETA_MAX_X+1){
        		cometX[n] = COMETA_MIN_X;
            	cometY[n] = COMETA_MIN_Y + (float)(Math.random() * (COMETA_MAX_Y - COMETA_MIN_Y));
            	cometZ[n] = COMETA_MIN_Z + (float)(Math.random() * (COMETA_MAX_Z - COMETA_MIN_Z));         
            	cometVelX[n] = COMETA_VX;
            	cometVelY[n] = COMETA_VY;
            	cometVelZ[n] = COMETA_VZ;
        	}
        	mCometas[n].setPosition(cometX[n], cometY[n], cometZ[n]);
        	
        }
        
  		// Preferences are applied after the frame's animation, on the drawing thread. This keeps
  		// texture swaps and visibility changes from interleaving with the updates above.
  		if(Settings.actualizarPreferencias != actualizarPreferencias){
  			actualizarPreferencias= Settings.actualizarPreferencias;
  			actualizarPreferencias();
  		}
        
	}
	
	/**
	 * Puts the Voyager near the centre (x 5 to 8) heading left, so it is on screen as soon as
	 * preferences are applied instead of entering from an edge.
	 */
	void colocaVoyager(){
    	voyagerDireccion=0;
		voyagerX= 5.0f+((float)(Math.random()*3));
		
		voyagerY= -1.0f+((float)(Math.random()*2));
		voyagerZ = 9.0f+((float)(Math.random()*5));
		voyagerGiro = 50.0f+((float)(Math.random()*80)); 	
	}
	
	/**
	 * Puts the Sputnik just left of centre (x -5 to -8) heading right, the opposite way to the
	 * Voyager.
	 */
	void colocaSputnik(){
    	sputnikDireccion=1;
		sputnikX= -5.0f-((float)(Math.random()*3));
		sputnikY= -1.0f+((float)(Math.random()*2));
		sputnikZ = 9.0f+((float)(Math.random()*5));
		sputnikGiro = 50.0f+((float)(Math.random()*80)); 	
	}

	/**
	 * Puts the TARDIS at x 0 to 3 heading left, with a fresh height, depth and drift angle.
	 */
	void colocaTardis(){
    	tardisDireccion=0;
		tardisX= 0.0f+((float)(Math.random()*3));
		tardisY= -1.0f+((float)(Math.random()*2));
		tardisZ = 10.0f+((float)(Math.random()*6));
		tardisGiro = -20.0f+((float)(Math.random()*40)); 	
	}
	
	
    //preferencias
    void actualizarPreferencias(){
     // Any exception aborts the rest of this method silently. Settings applied before the failing
     // step remain, and later ones keep their previous state.
     try{
    	
		// Reads every setting with its default. The stored key names include "estacion2" for the
		// station and "music2" for the music choice.
		miniGalaxias = preferences.getBoolean("minigalaxias", true);
		showPlaneta= preferences.getBoolean("showplaneta", true);
		atmosfera = preferences.getBoolean("atmosfera", true);
		luna = preferences.getBoolean("luna", true);
		nave = preferences.getBoolean("nave", false);
		tardis = preferences.getBoolean("tardis", false);
	    voyager = preferences.getBoolean("voyager", true);
		sputnik = preferences.getBoolean("sputnik", true);
	    estacion = preferences.getString("estacion2", "1");
		
		galaxiaStars = preferences.getBoolean("galaxiastars", false);
		spaceStars = preferences.getBoolean("spacestars", true);
		
		accelerometer = preferences.getBoolean("accelerometer", true);
		scroll= preferences.getBoolean("scroll", true);
		galaxiaBackground= preferences.getString("galaxiabackground", "20");
		planeta= preferences.getString("planeta", "11");
		sizeplaneta= preferences.getString("sizeplaneta", "2");
		asteroides= preferences.getString("asteroides", "1");
		asteroidesSize= preferences.getString("asteroidessize", "2");
		speed= preferences.getString("speed", "2");
		luz= preferences.getString("luz", "2");
		tipoMusic= preferences.getString("music2", "1");
	 
		tipoCamera= preferences.getString("camera", "1");
		distance= preferences.getString("distance", "2");
		ring= preferences.getString("ring", "3");
		
		santaHat = preferences.getBoolean("santahat", false);
		
		comets_cantidad = preferences.getString("comets_cantidad", "2");
		comets_color = preferences.getString("comets_color", "1");
		comets_size = preferences.getString("comets_size", "2");
		comets_speed = preferences.getString("comets_speed", "2");
		
		
		 //RANDOM
		
			random= preferences.getBoolean("random", false);
			
			// Random mode overrides the stored codes. int(1 + random*24.95) gives a background
			// from 1 to 25 (random 0.5 gives 13). Light gives 1 to 7, size 1 or 2 only, and planet
			// 1 to 19 with 10 replaced by 11.
			if(random){
				galaxiaBackground= (""+((int)(1+(Math.random()*24.95)))).trim();
				luz= (""+((int)(1+(Math.random()*6.95)))).trim();
				
				sizeplaneta= (""+((int)(1+(Math.random()*1.95)))).trim();			
				planeta= (""+((int)(1+(Math.random()*18.95)))).trim();
				if(planeta.equals("10")) planeta= "11";
				// Planet "12" always drops the atmosphere, and every planet except "11" drops the
				// moon.
				if(planeta.equals("12")) {atmosfera=false;}
				
				// The ring is first drawn from 3 to 7, then set to "1" (no ring) with 80%
				// probability.
				ring= (""+((int)(3+(Math.random()*4.95)))).trim();
				if(Math.random()<0.8) ring="1";
				
				if(!planeta.equals("11")) luna=false;
				
				// Comet quantity is drawn from 1 to 5, then forced to "1" (none) half the time.
				// Colour is drawn from 1 to 3, size from 1 to 3 and speed from 1 to 4.
				comets_cantidad = (""+((int)(1+(Math.random()*4.95)))).trim();
				if(Math.random()<0.5f) comets_cantidad = "1";
				comets_color = (""+((int)(1+(Math.random()*2.95)))).trim();
				comets_size = (""+((int)(1+(Math.random()*2.95)))).trim();
				comets_speed = (""+((int)(1+(Math.random()*3.95)))).trim();
			
			}
			
	
     // All comets are hidden first so that a lower count takes effect. Then the first ccCometas
     // are shown.
     for(int n=0; n<nCometas;++n){
    	mCometas[n].setVisible(false);
     }
			int ccCometas= 0;
			// Quantity codes map 1→0, 2→3, 3→6, 4→12 and 5→all 24. An unknown code leaves none
			// visible.
			if(comets_cantidad.equals("1")) ccCometas= 0;
			else if(comets_cantidad.equals("2")) ccCometas= 3;
			else if(comets_cantidad.equals("3")) ccCometas= 6;
			else if(comets_cantidad.equals("4")) ccCometas= 12;
			else if(comets_cantidad.equals("5")) ccCometas= nCometas;
	
				if(ccCometas>0){
					for(int n=0; n<ccCometas;++n){
						mCometas[n].setVisible(true);
					}
				}
			    
			   
			
	//COMETA
			
		mCometa.removeTexture(texturaCometaInfo);
        mTextureManager.removeTexture(texturaCometaInfo);
        Bitmap bbitmap = null;
        
		if(comets_color.equals("1")) bbitmap = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.cometa_512x128_azul);
		if(comets_color.equals("2")) bbitmap = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.cometa_512x128_verde);
		if(comets_color.equals("3")) bbitmap = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.cometa_512x128_rojo);
		texturaCometaInfo = mTextureManager.addTexture(bbitmap);
        mCometa.addTexture(texturaCometaInfo);
    	
    	// Backgrounds ending in "8" or "9" are drawn at 0.8. Codes 10 to 19 override that with
    	// 0.7, so "18" ends at 0.7. Example: background "13" at distance "2" gives a galaxy scale
    	// of 2.8*0.7 = 1.96, and "20" at distance "1" gives 4.
    	float factorEscala = 1.0f;
		if(galaxiaBackground.endsWith("8") || galaxiaBackground.endsWith("9") ) factorEscala=0.80f;
		if (galaxiaBackground.endsWith("10")||galaxiaBackground.endsWith("11")||galaxiaBackground.endsWith("12")||
		galaxiaBackground.endsWith("13")||galaxiaBackground.endsWith("14")||
		galaxiaBackground.endsWith("15")||
		galaxiaBackground.endsWith("16")||
		galaxiaBackground.endsWith("17")||
		galaxiaBackground.endsWith("18")||galaxiaBackground.endsWith("19")
		){ factorEscala=0.70f; }
		
    			if(distance.equals("1")) mGalaxia.setScale(4*factorEscala);
    			else mGalaxia.setScale(2.8f*factorEscala);
    			
		//Formas de iluminar
			
		if(luz.equals("1")){
			// Each lighting preset sets the direction, power and colour of both shared lights. A
			// code outside 1 to 7 leaves the lights as they were.
			light.setDirection(0.3f, -0.3f, 1.0f);
			light.setPower(1.4f);
			light.setColor(1,1,1);
			
			light2.setPower(0.0f);
			light2.setColor(1,1,1);
					
		}else if(luz.equals("2")){	
			light.setDirection(0.3f, -0.3f, 1.0f);
			light.setPower(1.15f);
			light.setColor(1,1,1);
			
			light2.setPower(0.0f);
			light2.setColor(1,1,1);
		}else if(luz.equals("3")){	
			light.setDirection(0.7f, -0.3f, 0.3f);
			light.setPower(1.5f);
			light.setColor(1,1,1);
					
			light2.setPower(0.0f);
			light2.setColor(1,1,1);
		}else if(luz.equals("4")){
			light.setDirection(0.1f, -1.0f, 0.4f);
			light.setPower(1.4f);
			light.setColor(1,1,1);
					
			light2.setPower(0.1f);
			light2.setColor(0.5f,0.5f,1);
		}else if(luz.equals("5")){
			light.setDirection(0.6f, -0.3f, 0.8f);
			light.setPower(1.6f);
			light.setColor(1,0.8f,0.6f);
					
			light2.setPower(0.2f);
			light2.setColor(0.2f,0.4f,1);
		}else if(luz.equals("6")){
			light.setDirection(0.6f, -0.3f, 0.2f);
			light.setPower(1.5f);
			light.setColor(1,0.3f,0);
					
			light2.setPower(1.0f);
			light2.setColor(0.4f,0.7f,1);
		}else if(luz.equals("7")){
			light.setDirection(0.6f, -0.3f, 0.2f);
			light.setPower(1.8f);
			light.setColor(0,0.8f,1);
					
			light2.setPower(0.5f);
			light2.setColor(0.7f,0.4f,0.4f);
		}
		
		//mostrar u ocultar Mini Galaxias
		
		if(miniGalaxias){ 
			// All three mini galaxies follow one setting.
			mMiniGalaxia.setVisible(true);
        	mMiniGalaxia2.setVisible(true);
        	mMiniGalaxia3.setVisible(true);
		}else{
			mMiniGalaxia.setVisible(false);
        	mMiniGalaxia2.setVisible(false);
        	mMiniGalaxia3.setVisible(false);
		}
		
		//mostrar u ocultar Estrellas de la Galaxia
				
		if(galaxiaStars){ 
			// Hiding a layer plane is how the galaxy's own stars are switched off.
			for(int i=0; i<nSubGalaxias; ++i){
				mSubGalaxia[i].setVisible(true);
			}
		}else{
			for(int i=0; i<nSubGalaxias; ++i){
				mSubGalaxia[i].setVisible(false);
			}
		}
		// Only the tracked cluster stars follow this setting. The 100 single stars stay visible.
		if(spaceStars){
		for( int s=0;s<starsGroup1Contador;++s){
			if(starsGroup1[s]!=null) 
			starsGroup1[s].setVisible(true);
		}
		}else{
			for( int s=0;s<starsGroup1Contador;++s){
				if(starsGroup1[s]!=null) 
				starsGroup1[s].setVisible(false);
			}
		}
		
		// Anillo del planeta
		
    		mAnillo.setVisible(false);
    		mAnillo.removeTexture(tAnillo); //Eliminamos la textura previa
    		mTextureManager.removeTexture(tAnillo);
    		Bitmap bbitmap2= null;
    		if(ring.equals("1")) bbitmap2= BitmapFactory.decodeResource(mContext.getResources(),R.drawable.saturno_ring);
    		
    		if(ring.equals("2")){ mAnillo.setVisible(true); 
    		mAnillo.setConstantBlend(1, 1, 1, 1);
    		bbitmap2 = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.saturno_ring); }
    		
    		if(ring.equals("3")){ mAnillo.setVisible(true); 
    		mAnillo.setConstantBlend(0.7f, 0.7f, 0.7f, 0.7f); 
    		bbitmap2= BitmapFactory.decodeResource(mContext.getResources(),R.drawable.saturno_ring); }
    		
    		if(ring.equals("4")){ mAnillo.setVisible(true); 
    		mAnillo.setConstantBlend(0.4f, 0.4f, 0.4f, 0.4f); 
    		bbitmap2 = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.saturno_ring); }
    		
    		if(ring.equals("5")){ mAnillo.setVisible(true); 
    		mAnillo.setConstantBlend(0.5f, 0.5f, 0.5f, 0.5f); 
    		bbitmap2= BitmapFactory.decodeResource(mContext.getResources(),R.drawable.saturno_ring2); }
    		
    		if(ring.equals("6")){ mAnillo.setVisible(true); 
    		mAnillo.setConstantBlend(0.6f, 0.6f, 0.6f, 0.6f); 
    		bbitmap2= BitmapFactory.decodeResource(mContext.getResources(),R.drawable.saturno_ring3); }
    		
    		if(ring.equals("7")){ mAnillo.setVisible(true); 
    		mAnillo.setConstantBlend(0.4f, 0.4f, 0.4f, 0.4f);
    		bbitmap2= BitmapFactory.decodeResource(mContext.getResources(),R.drawable.saturno_ring4); }
    		
    		tAnillo= mTextureManager.addTexture(bbitmap2);
    		mAnillo.addTexture(tAnillo);

    		//Galaxias
			mGalaxia.removeTexture(texturaGalaxiaInfo); //Eliminamos la textura previa
			mTextureManager.removeTexture(texturaGalaxiaInfo);

			Bitmap bmap2 = null;
			
			// Nuevo formato
			 if(galaxiaBackground.equals("20")) bmap2 = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.galaxia2015_1024);
			 else if(galaxiaBackground.equals("21")) bmap2 = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.galaxia2015_1024_blue);
			 else if(galaxiaBackground.equals("22")) bmap2 = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.galaxia2015_1024_green);
			 
			 else if(galaxiaBackground.equals("23")) bmap2 = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.galaxia1_2016);
			 else if(galaxiaBackground.equals("24")) bmap2 = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.galaxia2_2016);
			 else if(galaxiaBackground.equals("25")) bmap2 = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.galaxia3_2016);
			 
			 if(galaxiaBackground.equals("1")) bmap2 = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.galaxiaalfa3_1024);
			else if(galaxiaBackground.equals("2")) bmap2 = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.galaxiaalfa2_1024);
			else if(galaxiaBackground.equals("3")) bmap2 = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.galaxiaalfa_1024);
			else if(galaxiaBackground.equals("4")) bmap2 = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.galaxiaalfa2_1024_azul);
			else if(galaxiaBackground.equals("5")) bmap2 = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.galaxiaalfa2_1024_verde);
			else if(galaxiaBackground.equals("6")) bmap2 = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.galaxiaalfa3_1024_azul);
			else if(galaxiaBackground.equals("7")) bmap2 = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.galaxiaalfa3_1024_naranja);
			else if(galaxiaBackground.equals("8")) bmap2 = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.nebulosa4);
			else if(galaxiaBackground.equals("9")) bmap2 = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.nebulosa4_blue);
			else if(galaxiaBackground.equals("10")) bmap2 = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.nebulosa3);
			else if(galaxiaBackground.equals("11")) bmap2 = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.nebulosa3_yellow);
			else if(galaxiaBackground.equals("12")) bmap2 = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.nebulosa3_red);
			else if(galaxiaBackground.equals("13")) bmap2 = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.colorful_nebula_1024);
			else if(galaxiaBackground.equals("14")) bmap2 = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.colorful_nebula_1024_blue);
			else if(galaxiaBackground.equals("15")) bmap2 = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.colorful_nebula_1024_purple);
			else if(galaxiaBackground.equals("16")) bmap2 = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.colorful_nebula_1024_green);
			else if(galaxiaBackground.equals("17")) bmap2 = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.nebulosa_nueva_1024_orange);
			else if(galaxiaBackground.equals("18")) bmap2 = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.nebulosa_nueva_1024_blue);
			else if(galaxiaBackground.equals("19")) bmap2 = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.nebulosa_nueva_1024_green);
			
			else if(galaxiaBackground.equals("99")) bmap2 = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.negro);
			texturaGalaxiaInfo = mTextureManager.addTexture(bmap2);
			mGalaxia.addTexture(texturaGalaxiaInfo);

			// Planeta
			mPlaneta.removeTexture(texturaPlanetaInfo);
			mAtmosfera.removeTexture(texturaAtmosferaInfo);
            mTextureManager.removeTexture(texturaPlanetaInfo);
            mTextureManager.removeTexture(texturaAtmosferaInfo);
            
            Bitmap bb;
            Bitmap bb2;
 
			if(planeta.equals("1")){ 
				bb= BitmapFactory.decodeResource(mContext.getResources(),R.drawable.planeta3);
				bb2= BitmapFactory.decodeResource(mContext.getResources(),R.drawable.atmosfera2); 
			}else if(planeta.equals("2")){
				bb= BitmapFactory.decodeResource(mContext.getResources(),R.drawable.planeta2);
				bb2= BitmapFactory.decodeResource(mContext.getResources(),R.drawable.atmosfera2); 
			}else if(planeta.equals("3")){ 
				bb= BitmapFactory.decodeResource(mContext.getResources(),R.drawable.planeta1);
				bb2= BitmapFactory.decodeResource(mContext.getResources(),R.drawable.atmosfera1); 
			}else if(planeta.equals("4")){ 
				bb= BitmapFactory.decodeResource(mContext.getResources(),R.drawable.planeta4);
				bb2= BitmapFactory.decodeResource(mContext.getResources(),R.drawable.atmosfera1); 
			}else if(planeta.equals("5")){
				bb= BitmapFactory.decodeResource(mContext.getResources(),R.drawable.planeta5);
				bb2= BitmapFactory.decodeResource(mContext.getResources(),R.drawable.atmosfera2); 
			}else if(planeta.equals("6")){
				bb= BitmapFactory.decodeResource(mContext.getResources(),R.drawable.planeta6);
				bb2= BitmapFactory.decodeResource(mContext.getResources(),R.drawable.atmosfera2); 
			}else if(planeta.equals("7")){ 
				bb= BitmapFactory.decodeResource(mContext.getResources(),R.drawable.planeta7);
				bb2= BitmapFactory.decodeResource(mContext.getResources(),R.drawable.atmosfera1); 
			}else if(planeta.equals("8")){
				bb= BitmapFactory.decodeResource(mContext.getResources(),R.drawable.planeta8);
				bb2= BitmapFactory.decodeResource(mContext.getResources(),R.drawable.atmosfera2); 
			}else if(planeta.equals("9")){ 
				bb= BitmapFactory.decodeResource(mContext.getResources(),R.drawable.planeta9);
				bb2= BitmapFactory.decodeResource(mContext.getResources(),R.drawable.atmosfera1); 
			
			
			}else if(planeta.equals("13")){ 
				bb= BitmapFactory.decodeResource(mContext.getResources(),R.drawable.planeta_venus_512);
				bb2= BitmapFactory.decodeResource(mContext.getResources(),R.drawable.atmosfera1); 
				mAnillo.setVisible(false);
			}else if(planeta.equals("14")){ 
				bb= BitmapFactory.decodeResource(mContext.getResources(),R.drawable.planeta_mars_512);
				bb2= BitmapFactory.decodeResource(mContext.getResources(),R.drawable.atmosfera1); 
				mAnillo.setVisible(false);
			}else if(planeta.equals("15")){ 
				bb= BitmapFactory.decodeResource(mContext.getResources(),R.drawable.planeta_jupiter_512);
				bb2= BitmapFactory.decodeResource(mContext.getResources(),R.drawable.atmosfera2); 
				mAnillo.setVisible(false);
			}else if(planeta.equals("16")){ 
				bb= BitmapFactory.decodeResource(mContext.getResources(),R.drawable.planeta_saturn_512);
				bb2= BitmapFactory.decodeResource(mContext.getResources(),R.drawable.atmosfera1); 
				
			}else if(planeta.equals("17")){ 
				bb= BitmapFactory.decodeResource(mContext.getResources(),R.drawable.planeta_uranus_512);
				bb2= BitmapFactory.decodeResource(mContext.getResources(),R.drawable.negro); 
				mAnillo.setVisible(false);
			}else if(planeta.equals("18")){ 
				bb= BitmapFactory.decodeResource(mContext.getResources(),R.drawable.planeta_neptune_512);
				bb2= BitmapFactory.decodeResource(mContext.getResources(),R.drawable.atmosfera2); 
				mAnillo.setVisible(false);
			}else if(planeta.equals("19")){ 
				bb= BitmapFactory.decodeResource(mContext.getResources(),R.drawable.planeta_pluto_512);
				bb2= BitmapFactory.decodeResource(mContext.getResources(),R.drawable.negro); 
				mAnillo.setVisible(false);
				
			}else if(planeta.equals("10")){
				bb= BitmapFactory.decodeResource(mContext.getResources(),R.drawable.tierra);
				bb2= BitmapFactory.decodeResource(mContext.getResources(),R.drawable.atmosfera2);
				mAnillo.setVisible(false);
			}else if(planeta.equals("11")){ 
				bb= BitmapFactory.decodeResource(mContext.getResources(),R.drawable.tierrareal1024);
				bb2= BitmapFactory.decodeResource(mContext.getResources(),R.drawable.atmosfera2); 
				mAnillo.setVisible(false);
			}else {
				bb= BitmapFactory.decodeResource(mContext.getResources(),R.drawable.tierranoche1024);
				bb2= BitmapFactory.decodeResource(mContext.getResources(),R.drawable.atmosfera2); 
				mAnillo.setVisible(false);
			} 
			
			texturaPlanetaInfo = mTextureManager.addTexture(bb);
			mPlaneta.addTexture(texturaPlanetaInfo);
			
			texturaAtmosferaInfo = mTextureManager.addTexture(bb2);
			mAtmosfera.addTexture(texturaAtmosferaInfo);
			// Planet size "1" scales the group by 0.7 and "3" by 1.4, and anything else uses 1.
			// The ring stays at 3 times the planet scale and the hat at 0.72 times, so both still
			// fit the resized sphere.
			if(sizeplaneta.equals("1")){
				mPlaneta.setScale( 0.7f );
				mPlanetaNulo.setScale( 0.7f );
				mAtmosfera.setScale( 0.7f );
				mAnillo.setScale(2.1f);
				mGorro.setScale(0.504f);
			}else if(sizeplaneta.equals("3")){	
				mPlaneta.setScale( 1.4f );
				mPlanetaNulo.setScale( 1.4f );
				mAtmosfera.setScale( 1.4f );
				mAnillo.setScale(4.2f);
				mGorro.setScale(1.008f);
			}else{
				mPlaneta.setScale( 1f );
				mPlanetaNulo.setScale( 1f );
				mAtmosfera.setScale( 1f );
				mAnillo.setScale(3);
				mGorro.setScale(0.720f);
			}
			
			// Hiding the planet also hides the pivot, atmosphere and ring. The atmosphere shows
			// only when both the planet and the atmosphere setting are on.
			if(showPlaneta){ 
				mPlaneta.setVisible(true);
				mPlanetaNulo.setVisible(true);
				if(atmosfera) mAtmosfera.setVisible(true);
				else mAtmosfera.setVisible(false);
			}else{
				
     				mPlaneta.setVisible(false);
    				mPlanetaNulo.setVisible(false);
     				mAtmosfera.setVisible(false);
     				mAnillo.setVisible(false);
    		}
			
			if(luna){
     				mLuna.setVisible(true);
			}else{
     				mLuna.setVisible(false);
    		}
			
			if(nave){ mNave.setVisible(true); }
			else{ mNave.setVisible(false); }
			
			if(tardis){ mTardis.setVisible(true); }
			else{ mTardis.setVisible(false); }
			
			if(voyager){ 
				for(int i=0; i<mVoyager.length; ++i){
					mVoyager[i].setVisible(true); }
			}else{ 
				for(int i=0; i<mVoyager.length; ++i){
					mVoyager[i].setVisible(false); }
			}
			
			if(sputnik){ 
				for(int i=0; i<mSputnik.length; ++i){
					mSputnik[i].setVisible(true); }
			}else{ 
				for(int i=0; i<mSputnik.length; ++i){
					mSputnik[i].setVisible(false); }
			}
			// The crossing craft are re-placed near the centre on every preferences pass, so a
			// newly enabled craft appears right away.
			colocaVoyager();
			colocaSputnik();
			colocaTardis();
			
			// Station code "1" hides it, and "2", "3" and "4" show it at scale 0.8, 0.6 and 0.4.
			// Another code shows it at whatever scale it last had.
			if(estacion.equals("1")){
				mEstacion1.setVisible(false);
			} else{
				mEstacion1.setVisible(true);
				if(estacion.equals("2")) mEstacion1.setScale(0.8f);
				if(estacion.equals("3")) mEstacion1.setScale(0.6f);
				if(estacion.equals("4")) mEstacion1.setScale(0.4f);
			}
			
			//Asteroides
			for(int i=0; i<nAsteroides; ++i){
					mAsteroides[i].setVisible(false);
			}
			
			// The count uses integer division of 50: code 2 → 7, code 3 → 14, code 4 → 28, code 5
			// → 50. The visible ones are the lowest indices, which are nearest the camera in z.
			int ccAsteroides= 0;
			
     		if(asteroides.equals("1")) ccAsteroides= 0;
			else if(asteroides.equals("2")) ccAsteroides= nAsteroides/7;
			else if(asteroides.equals("3")) ccAsteroides= (nAsteroides*2)/7;
			else if(asteroides.equals("4")) ccAsteroides= (nAsteroides*4)/7;
			else if(asteroides.equals("5")) ccAsteroides= nAsteroides;
			if(ccAsteroides>0){
				for(int i=0; i<ccAsteroides; ++i){
					mAsteroides[i].setVisible(true);
				}
			}
			
				// Size applies to every asteroid, hidden ones included: "1" gives 0.15, "2" gives
				// 0.3, and anything else gives 0.6.
				float ccAstSize= 0.3f;
				if(asteroidesSize.equals("1")) ccAstSize= 0.15f;
				else if(asteroidesSize.equals("2")) ccAstSize= 0.3f;
				else ccAstSize= 0.6f;
				
				for(int i=0; i<nAsteroides; ++i){
					mAsteroides[i].setScale(ccAstSize);
				}	
			
			// Speed "1" halves and any code other than "1" or "2" doubles the base rate. Example:
			// "3" turns the galaxy at 2.4 degrees per second.
			if(speed.equals("1")) speedF= 0.5f;
			else if(speed.equals("2")) speedF= 1;
			else speedF= 2;
			if(santaHat){ mGorro.setVisible(true); }
			else{ mGorro.setVisible(false); }
			 
     }catch(Exception e){}
     
    }
    
	// M U S I C A
	// method to loadup music into an id
	public boolean loadMusic(int id, int nfileId)
	{
		// Stores the resource id in the given slot. An id outside 0 to 4 throws an index
		// exception, which is caught and reported as false.
		try {
			Music[id] = nfileId;
		} catch (Exception ex) { return false; }
		return true;
	}
  
	// method to play a music loaded with loadMusic
	public void playMusic(int id, boolean looping, int lowvolume)
	{			  
		// in case another music is running, a single player instance is used
		if(musicplaying)  stopMusic();
		
		// Only one player is kept. If music is playing, the previous one is stopped and released
		// above before this reference is replaced.
		mPlayer = MediaPlayer.create(mContext, Music[id]);
		// The volume is passed straight through, and the tap handler always sends 155 and looping
		// false. musicplaying is only cleared by stopMusic, so after a track ends on its own the
		// next tap calls stopMusic rather than starting playback.
		mPlayer.setVolume(lowvolume, lowvolume);
		mPlayer.setLooping(looping);
		mPlayer.start();
		musicplaying = true;
  
		
	}
  // Method to stop music
	  public void stopMusic()
		{
			// Stop and release run only while musicplaying is true. The released player is never
			// reused, because playMusic always creates a new one.
			if(musicplaying)  { mPlayer.stop(); mPlayer.release(); }
			musicplaying = false;
			 
		}
	  
      /**
       * The single player shared by playMusic and stopMusic. It stays null until the first
       * playMusic call.
       */
      private MediaPlayer mPlayer;


}

/*
 * Places static round Box2D pins of radius 4 for both halves of the field, mirrored about x = 400.
 * Each side keeps 11 pins in its array: index 0 is the goal-center pin, 1 and 2 the small box, 3
 * to 5 the large box and 6 to 10 the attack line. The four goal-post pins are added to the world
 * but not stored in the arrays.
 */
package simulation;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.World;

public class Piuneze {

	/**
	 * Only half the height, 240, is used here, as the vertical center that every column of pins is
	 * laid out around.
	 */
	public static final float LATIME_ECRAN = 800f;
	public static final float INALTIME_ECRAN = 480f;

	private final float RAZA_PIUNEZA = 4f;
	private Body cuiPoarta;
	public static final float DELTA_X = 30f;
	public static final float DELTA_Y = 40f;
	public static final float DELTA_X_CAREU_MARE = 75f;
	public static final float DELTA_Y_CAREU_MARE = 75f;
	public static final float DELTA_X_LINIE_ATAC = 75f;
	public static final float DELTA_X_CAREU_MIC = 42f;
	public static final float DELTA_Y_CAREU_MIC = 170f;
	public static final float DELTA_X_POARTA = 60f;
	public static final float DELTA_Y_POARTA = 100f;
	public static final float DELTA_Y_ATAC = 65f;
	/**
	 * The constructor fills every slot from 0 to 10, and the same index on both sides names
	 * mirrored pins.
	 */
	public Body[] piuStanga = new Body[11];
	public Body[] piuDreapta = new Body[11];
	
	public Piuneze(World lume) {

		// One definition and one shape serve every pin, with only the position changed, and a
		// default BodyDef yields static bodies.
		BodyDef groundBodyDef = new BodyDef();
		CircleShape cerc = new CircleShape();
		cerc.setRadius(RAZA_PIUNEZA);
		
		int i;
		/*Piunezele pentru linia de atac*/ 
		for (i = 0; i < 5; i++) {
			// Five pins 65 apart, centered on 240, at y = 110, 175, 240, 305 and 370, go to
			// indices 6 to 10.
			groundBodyDef.position.set(new Vector2(282, 
					INALTIME_ECRAN/2-2*DELTA_Y_ATAC + i*DELTA_Y_ATAC));
			piuStanga[i + 6] = lume.createBody(groundBodyDef);
			piuStanga[i + 6].createFixture(cerc, 0.0f);
		}
		for (i = 0; i < 5; i++) {
			groundBodyDef.position.set(new Vector2(518, 
					INALTIME_ECRAN/2-2*DELTA_Y_ATAC + i*DELTA_Y_ATAC));
			piuDreapta[i + 6] = lume.createBody(groundBodyDef);
			piuDreapta[i + 6].createFixture(cerc, 0.0f);
		}
		
		/*Piunezele pentru careu mare*/ 
		for (i = 0; i < 3; i++) {
			// Three pins at y = 165, 240 and 315 go to indices 3 to 5.
			groundBodyDef.position.set(new Vector2(207, 
					INALTIME_ECRAN/2-DELTA_Y_CAREU_MARE + i*DELTA_Y_CAREU_MARE));
			piuStanga[i + 3] = lume.createBody(groundBodyDef);
			piuStanga[i + 3].createFixture(cerc, 0.0f);
		}
		
		for (i = 0; i < 3; i++) {
			groundBodyDef.position.set(new Vector2(593, 
					INALTIME_ECRAN/2-DELTA_Y_CAREU_MARE + i*DELTA_Y_CAREU_MARE));
			piuDreapta[i + 3] = lume.createBody(groundBodyDef);
			piuDreapta[i + 3].createFixture(cerc, 0.0f);
		}
		
		/*Cuiele portii */
		groundBodyDef.position.set(new Vector2(90, 
				INALTIME_ECRAN/2-DELTA_Y_POARTA/2));
		// Goal posts sit 50 above and below center, at y = 190 and 290; cuiPoarta is reassigned
		// for each, so it ends up holding only the last one.
		cuiPoarta = lume.createBody(groundBodyDef);
		cuiPoarta.createFixture(cerc, 0.0f);
		
		groundBodyDef.position.set(new Vector2(90, 
				INALTIME_ECRAN/2+DELTA_Y_POARTA/2));
		cuiPoarta = lume.createBody(groundBodyDef);
		cuiPoarta.createFixture(cerc, 0.0f);
		
		groundBodyDef.position.set(new Vector2(90, 
				INALTIME_ECRAN/2));
		piuStanga[0] = lume.createBody(groundBodyDef);
		piuStanga[0].createFixture(cerc, 0.0f);
		
		groundBodyDef.position.set(new Vector2(710, 
				INALTIME_ECRAN/2-DELTA_Y_POARTA/2));
		cuiPoarta = lume.createBody(groundBodyDef);
		cuiPoarta.createFixture(cerc, 0.0f);
		
		groundBodyDef.position.set(new Vector2(710, 
				INALTIME_ECRAN/2+DELTA_Y_POARTA/2));
		cuiPoarta = lume.createBody(groundBodyDef);
		cuiPoarta.createFixture(cerc, 0.0f);
		
		groundBodyDef.position.set(new Vector2(710, 
				INALTIME_ECRAN/2));
		piuDreapta[0] = lume.createBody(groundBodyDef);
		piuDreapta[0].createFixture(cerc, 0.0f);
		
		/*Cuiele pentru careu mic */
		groundBodyDef.position.set(new Vector2(90+DELTA_X_CAREU_MIC, 
				INALTIME_ECRAN/2-30));
		// At x = 90 + 42 = 132, index 2 takes the lower pin at y = 210 and index 1 the upper one
		// at y = 270.
		piuStanga[2] = lume.createBody(groundBodyDef);
		piuStanga[2].createFixture(cerc, 0.0f);
		
		groundBodyDef.position.set(new Vector2(90+DELTA_X_CAREU_MIC, 
				INALTIME_ECRAN/2+30));
		piuStanga[1] = lume.createBody(groundBodyDef);
		piuStanga[1].createFixture(cerc, 0.0f);
		
		groundBodyDef.position.set(new Vector2(710-DELTA_X_CAREU_MIC, 
				INALTIME_ECRAN/2-30));
		piuDreapta[2] = lume.createBody(groundBodyDef);
		piuDreapta[2].createFixture(cerc, 0.0f);
		
		groundBodyDef.position.set(new Vector2(710-DELTA_X_CAREU_MIC, 
				INALTIME_ECRAN/2+30));
		piuDreapta[1] = lume.createBody(groundBodyDef);
		piuDreapta[1].createFixture(cerc, 0.0f);
		/*Despunerea tuturor obiectelor*/
		cerc.dispose();
	}
}

package simulation;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

import ro.dralera.fotbal_piu.Asseturi;

public class PeretiElastic {

	private Body perete;
	public static final float LATIME_PERETE = 4f;

	public PeretiElastic(World lume) {
		//PEREZII
		BodyDef groundBodyDef = new BodyDef();  
		
		/*Peretele de sus*/
		groundBodyDef.position.set(new Vector2(400, 40));  
		// createBody copies the definition, so one BodyDef can be moved and reused for every wall;
		// perete ends up holding only the last body made.
		perete = lume.createBody(groundBodyDef);  
		PolygonShape groundBox = new PolygonShape();  
		// Half-extents: a 620 x 4 box centred on x 400 spans x 90 to 710, meeting the side walls
		// at x 90 and 710.
		groundBox.setAsBox(310, 2);  
		perete.createFixture(groundBox, 0.0f);
		
		/*Peretele de jos*/
		groundBodyDef.position.set(new Vector2(400, 440));  
		// Reuses the 310 x 2 shape, so this must come before it is resized below.
		perete = lume.createBody(groundBodyDef);  
		perete.createFixture(groundBox, 0.0f);  
		
		/*Peretele lateral stanga fara gaura*/
		groundBodyDef.position.set(new Vector2(90, 365));  
		perete = lume.createBody(groundBodyDef);  
		// Half-height 75: centred on y 365 it covers 290 to 440, and on y 115 it covers 40 to 190,
		// leaving 190 to 290 open on each side for the goal.
		groundBox.setAsBox(2, 75);  
		perete.createFixture(groundBox, 0.0f);
		
		/*Peretele lateral stanga fara gaura*/
		groundBodyDef.position.set(new Vector2(90, 115));  
		perete = lume.createBody(groundBodyDef);  
		perete.createFixture(groundBox, 0.0f);
		
		/*Peretele lateral dreapta fara gaura*/
		groundBodyDef.position.set(new Vector2(710, 365));  
		perete = lume.createBody(groundBodyDef);  
		perete.createFixture(groundBox, 0.0f);
		
		/*Peretele lateral dreapta fara gaura*/
		groundBodyDef.position.set(new Vector2(710, 115));  
		perete = lume.createBody(groundBodyDef);  
		perete.createFixture(groundBox, 0.0f);
		
		if (Asseturi.tipTeren == Asseturi.TEREN_CLASIC) {
			/*Peretii pentru teren cu zid*/
			
			/*Peretii stanga sus*/
			groundBodyDef.position.set(new Vector2(72, 302));
			perete = lume.createBody(groundBodyDef);
			// This tilted shape is reused for the opposite corner at 726,179; the next setAsBox
			// replaces it for the other pair.
			groundBox.setAsBox(2, 18, new Vector2(), 45 * MathUtils.degreesToRadians);
			perete.createFixture(groundBox, 0.0f);
			
			/*Peretii dreapta jos*/
			groundBodyDef.position.set(new Vector2(726, 179));
			perete = lume.createBody(groundBodyDef);
			perete.createFixture(groundBox, 0.0f);
			
			/*Peretii stanga jos*/
			groundBodyDef.position.set(new Vector2(72, 179));
			perete = lume.createBody(groundBodyDef);
			groundBox.setAsBox(2, 18, new Vector2(), -45 * MathUtils.degreesToRadians);
			perete.createFixture(groundBox, 0.0f);
			
			/*Peretii dreapta sus*/
			groundBodyDef.position.set(new Vector2(726, 302));
			perete = lume.createBody(groundBodyDef);
			perete.createFixture(groundBox, 0.0f);
			
		} else {
			/*Peretele stanga sus inguhiat*/
			groundBodyDef.position.set(new Vector2(74, 295));
			perete = lume.createBody(groundBodyDef);
			// A 30 x 2 horizontal piece at y 295 and y 184, near the edges of the side opening.
			groundBox.setAsBox(15, 2);
			perete.createFixture(groundBox, 0.0f);
			
			/*Peretele dreapta sus inguhiat*/
			groundBodyDef.position.set(new Vector2(726, 295));
			perete = lume.createBody(groundBodyDef);
			perete.createFixture(groundBox, 0.0f);
			
			/*Peretele stanga jos inguhiat*/
			groundBodyDef.position.set(new Vector2(74, 184));
			perete = lume.createBody(groundBodyDef);
			perete.createFixture(groundBox, 0.0f);
			
			/*Peretele dreapta jos inghiat*/
			groundBodyDef.position.set(new Vector2(726, 184));
			perete = lume.createBody(groundBodyDef);
			perete.createFixture(groundBox, 0.0f);
		}
		
		/*Despunerea tuturor obiectelor*/
		groundBox.dispose();
	}

}

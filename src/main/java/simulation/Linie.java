/*
 * Keeps the angle, in degrees, from a touch point toward the ball.
 */
package simulation;

import com.badlogic.gdx.math.Vector2;

public class Linie {

	private Vector2 startVector = new Vector2();
	private Vector2 stopVector = new Vector2();
	public boolean drawEnabled;
	private float unghi;
	
	public void setLinie(float touchX, float touchY, float bilaX, float bilaY){
		startVector.x = touchX;
		startVector.y = touchY;
		stopVector.x = bilaX;
		stopVector.y = bilaY;
		// sub overwrites stopVector with the offset; touch (0,0) and ball (1,1) give 45.
		unghi = stopVector.sub(startVector).angle();
	}
	
	public float getUnghi(){
		return unghi;
	}
}

// Stand-in for the rajawali 3D library: it keeps the state that the calls set, and draws nothing.
package rajawali;

/** Position, rotation and scale of a thing in the scene. */
public abstract class ATransformable3D {

	protected float mX, mY, mZ;
	protected float mRotX, mRotY, mRotZ;
	protected float mScaleX = 1, mScaleY = 1, mScaleZ = 1;

	public void setPosition(float x, float y, float z) {
		mX = x;
		mY = y;
		mZ = z;
	}

	public void setRotation(float x, float y, float z) {
		mRotX = x;
		mRotY = y;
		mRotZ = z;
	}

	public void setRotY(float y) {
		mRotY = y;
	}

	public void setScale(float scale) {
		setScale(scale, scale, scale);
	}

	public void setScale(float x, float y, float z) {
		mScaleX = x;
		mScaleY = y;
		mScaleZ = z;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public float getRotZ() {
		return mRotZ;
	}

	public float getScaleX() {
		return mScaleX;
	}
}

// Stand-in for the rajawali 3D library: it keeps the state that the calls set, and draws nothing.
package rajawali.materials;

import android.graphics.Bitmap;

/** A texture and the Bitmap it was made from. */
public class TextureInfo {

	protected final Bitmap mBitmap;

	public TextureInfo(Bitmap bitmap) {
		mBitmap = bitmap;
	}

	public Bitmap getBitmap() {
		return mBitmap;
	}
}

// Stand-in for the rajawali 3D library: it keeps the state that the calls set, and draws nothing.
package rajawali.materials;

import java.util.ArrayList;
import java.util.List;

import android.graphics.Bitmap;

/** The textures in use. */
public class TextureManager {

	protected final List<TextureInfo> mTextures = new ArrayList<TextureInfo>();

	public TextureInfo addTexture(Bitmap bitmap) {
		TextureInfo texture = new TextureInfo(bitmap);
		mTextures.add(texture);
		return texture;
	}

	public void removeTexture(TextureInfo texture) {
		mTextures.remove(texture);
	}
}

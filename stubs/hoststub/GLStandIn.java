// Stand-in for the GL10 that Android lends a renderer (no GL runs here): draws nothing, hands out
// texture names, and records the calls that matter: binds, colours and draws.
package hoststub;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import de.norlerix.livewallpaper.mountainsummer.R;

public final class GLStandIn implements InvocationHandler
{
	/** One draw call: the texture bound and the colour in force. */
	public static final class Draw
	{
		public int texture;
		public String drawable;
		public float red, green, blue, alpha;
	}

	public final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class[] { GL10.class }, this);
	public final ArrayList<Draw> draws = new ArrayList<>();
	private final HashMap<Integer, String> drawableByPixels = new HashMap<>();
	private final HashMap<Integer, String> drawableByTexture = new HashMap<>();
	private int nextName = 1, bound;
	private float[] colour = { 1, 1, 1, 1 };

	/** The context decodes each drawable of the app, so that uploads can be named. */
	public GLStandIn(Context context) throws IllegalAccessException
	{
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		options.inScaled = false;
		for (Field field : R.drawable.class.getFields()) {
			Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), field.getInt(null), options);
			ByteBuffer buffer = ByteBuffer.allocateDirect(bitmap.getByteCount());
			bitmap.copyPixelsToBuffer(buffer);
			drawableByPixels.put(hash(buffer), field.getName());
		}
	}

	public String drawableOf(int texture)
	{
		return drawableByTexture.get(texture);
	}

	public List<String> drawnNames()
	{
		ArrayList<String> names = new ArrayList<>();
		for (Draw draw : draws) {
			names.add(draw.drawable);
		}
		return names;
	}

	private static int hash(ByteBuffer buffer)
	{
		ByteBuffer copy = buffer.duplicate();
		copy.position(0);
		return copy.hashCode();
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] args)
	{
		switch (method.getName()) {
			case "glGenTextures":
				int[] names = (int[]) args[1];
				for (int i = 0; i < (Integer) args[0]; i++) {
					names[(Integer) args[2] + i] = nextName++;
				}
				break;
			case "glBindTexture":
				bound = (Integer) args[1];
				break;
			case "glTexImage2D":
				// Nothing is uploaded here, unlike in real GL, which stores the image for the
				// bound texture; only the name of the drawable whose decoded pixels hash the same
				// is kept, or null if none matches.
				drawableByTexture.put(bound, drawableByPixels.get(hash((ByteBuffer) args[8])));
				break;
			case "glColor4f":
				colour = new float[] { (Float) args[0], (Float) args[1], (Float) args[2], (Float) args[3] };
				break;
			case "glDrawArrays":
			case "glDrawElements":
				Draw draw = new Draw();
				draw.texture = bound;
				draw.drawable = drawableOf(bound);
				draw.red = colour[0];
				draw.green = colour[1];
				draw.blue = colour[2];
				draw.alpha = colour[3];
				draws.add(draw);
				break;
		}
		Class type = method.getReturnType();
		// Every other call draws nothing and has no effect; glGetString gives an empty string
		// here, whereas a real GL10 gives the implementation's vendor, renderer or version text.
		return type == int.class ? (Object) 0 : type == boolean.class ? (Object) false : type == String.class ? "" : null;
	}
}

package ads.mediation;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import app.util.MultiRoleWrapper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import t0.g0_2;

import x0.e0_2;
import x0.w_2;
import x0.x_2;

public final class MultiTypeFactory implements l1.c, v0.a_2, w0.c, x_2, r0.c, x0.m_2 {
	/**
	 * kind chooses the loader returned by g().
	 */
	public MultiTypeFactory(int src_type) {
		this.kind = src_type;
	}

	@Override
	public final void a(r0.j_2 key, t0.k_2 writer) {
	}

	@Override
	public final Object b() {
		return new g0_2();
	}

	@Override
	public final File c(r0.j_2 key) {
		return null;
	}

	@Override
	public final boolean f(Object obj, File file, r0.m_2 options) {
		// Returns false only when writing the buffer to the file throws an IOException; that
		// failure is logged at debug level when loggable.
		boolean z = true;
		try {
			k1.b_2.d((ByteBuffer) obj, file);
			z = true;
		} catch (IOException e) {
			String tag = "ByteBufferEncoder";
			if (Log.isLoggable(tag, 3)) {
				Log.d(tag, "Failed to write data", e);
			}
			z = false;
		}
		return z;
	}

	@Override
	public final w_2 g(e0_2 multiModelLoaderFactory) {
		// Any kind not listed falls back to a Uri to InputStream loader.
		switch (kind) {
			case 21:
				return new x0.f_2(new MultiRoleWrapper(this, 18), 0);
			case 22:
				return new x0.f_2(new MultiRoleWrapper(this, 19), 0);
			case 24:
				return new x0.h_2(0);
			case 27:
				return new x0.g0_2(multiModelLoaderFactory.c(Uri.class, AssetFileDescriptor.class), 0);
			case 28:
				return new x0.g0_2(multiModelLoaderFactory.c(Uri.class, ParcelFileDescriptor.class), 0);
			default:
				return new x0.g0_2(multiModelLoaderFactory.c(Uri.class, InputStream.class), 0);
		}
	}

	public MultiTypeFactory(int src_type, int unused) {
		// Every type other than 3 is created as type 2.
		this(src_type != 3 ? 2 : 3);
	}

	public int kind;

}

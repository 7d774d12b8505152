/*
 * One Glide helper object that plays three roles, depending on which interface is called. As a
 * DiskCache it keeps nothing: put, delete and clear do nothing and get always returns null, so
 * every lookup misses. As an Encoder it writes a ByteBuffer to a file. As a ModelLoaderFactory,
 * build() picks a loader from kind; the constructors set kind, but it is also a public field that
 * can be changed later.
 */
package ads.mediation;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.model.ByteArrayLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.StringLoader;
import com.bumptech.glide.load.model.UnitModelLoader;
import com.bumptech.glide.util.ByteBufferUtil;

public final class MultiTypeFactory implements DiskCache, ModelLoaderFactory, Encoder {
	/**
	 * kind chooses the loader returned by build().
	 */
	public MultiTypeFactory(int src_type) {
		this.kind = src_type;
	}

	@Override
	public final void put(Key key, DiskCache.Writer writer) {
	}

	@Override
	public final File get(Key key) {
		return null;
	}

	@Override
	public final void delete(Key key) {
	}

	@Override
	public final void clear() {
	}

	@Override
	public final boolean encode(Object obj, File file, Options options) {
		boolean z = true;
		try {
			ByteBufferUtil.toFile((ByteBuffer) obj, file);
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
	public final ModelLoader build(MultiModelLoaderFactory multiModelLoaderFactory) {
		// Code 21 gives a ByteBuffer loader for byte arrays, 22 an InputStream loader for byte
		// arrays, and 24 the unit loader. Codes 27, 28 and every other value wrap a Uri loader in
		// StringLoader, which parses a String model as a Uri, so the data type comes from the Uri
		// loader requested.
		switch (kind) {
			case 21:
				return new ByteArrayLoader.ByteBufferFactory().build(multiModelLoaderFactory);
			case 22:
				return new ByteArrayLoader.StreamFactory().build(multiModelLoaderFactory);
			case 24:
				return UnitModelLoader.getInstance();
			case 27:
				return new StringLoader(multiModelLoaderFactory.build(Uri.class, AssetFileDescriptor.class));
			case 28:
				return new StringLoader(multiModelLoaderFactory.build(Uri.class, ParcelFileDescriptor.class));
			default:
				return new StringLoader(multiModelLoaderFactory.build(Uri.class, InputStream.class));
		}
	}

	@Override
	public final void teardown() {
	}

	/**
	 * For example, (5, 0) stores kind 2 and (3, 0) stores 3, and both values reach build()'s
	 * default branch, the String-to-InputStream loader.
	 */
	public MultiTypeFactory(int src_type, int unused) {
		// Every type other than 3 is created as type 2.
		this(src_type != 3 ? 2 : 3);
	}

	public int kind;

}

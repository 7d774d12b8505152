/*
 * Picks ThreadLocalRandomSource when VersionInfo.version is set and below 34, and
 * ThreadLocalRandomProvider otherwise, including when the version is null.
 */
package app.media2;

import media.BaseSourceFactory;
import app.random.RandomSource;
import app.random.ThreadLocalRandomSource;
import random.ThreadLocalRandomProvider;

public class ImageSourceFactory extends BaseSourceFactory {
	@Override
	public final RandomSource createSource() {
		boolean b = VersionInfo.version != null && VersionInfo.version < 34;
		return b ? new ThreadLocalRandomSource() : new ThreadLocalRandomProvider();
	}
}

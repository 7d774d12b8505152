/*
 * Immutable pairing of an int status with a Uri, both set at construction; uri is stored without a
 * check.
 */
package app.coroutine;

import android.net.Uri;

import format.StateFormatter;

public final class UriStatus {
	
	public final int status;
	public final Uri uri;
	
	public UriStatus( int status, Uri uri ) {
		StateFormatter.checkNotNull( status, "status" );
		this.status = status;
		this.uri = uri;
	}
	
}

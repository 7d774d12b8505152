/*
 * Holds a resume label and the last result for FactoryService.create, and on resumption calls
 * create again with itself as the continuation.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
	
	public final FactoryService owner;
	public FactoryService delegate;
	public int label;
	public Object value;
	
	public SuspendContinuation( FactoryService owner, Continuation completion ) {
		super( completion );
		this.owner = owner;
	}
	@Override
	public final Object invokeSuspend( Object result ) {
		value = result;
		// Sets the sign bit but keeps the low bits, so label still carries the resume point.
		label |= Integer.MIN_VALUE;
		return owner.create( null, this );
	}
}

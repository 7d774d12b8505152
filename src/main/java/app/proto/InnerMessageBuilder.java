package app.proto;

/**
 * Builder whose prototype is ItemList.DEFAULT_INSTANCE.
 */
public final class InnerMessageBuilder extends runtime.ProtoBuilder {
	public InnerMessageBuilder() {
		super(ItemList.DEFAULT_INSTANCE);
	}
}

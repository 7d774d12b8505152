package app.proto;

/**
 * Builder whose prototype is ItemList.defaultInstance.
 */
public final class InnerMessageBuilder extends runtime.ProtoBuilder {
	public InnerMessageBuilder() {
		super(ItemList.defaultInstance);
	}
}

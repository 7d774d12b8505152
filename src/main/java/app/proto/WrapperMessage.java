/*
 * Wraps a single optional ItemList in field 1, with its presence tracked by bit 1 of bitField.
 * Stream parsing stores or merges the nested list and sets the bit. getSerializedSize and writeTo
 * emit the list only when the bit is set, then the unknown fields, and the size is cached in
 * memoizedSize.
 */
package app.proto;

import java.io.IOException;

public final class WrapperMessage extends runtime.ProtoParser {
	public static final WrapperMessage DEFAULT_INSTANCE;
	public static volatile runtime.ParserWrapper PARSER;
	public int bitField;
	/**
	 * Null until parsing or a merge supplies a list; serialization substitutes
	 * ItemList.DEFAULT_INSTANCE when it is null.
	 */
	public ItemList inner;

	static {
		WrapperMessage message = new WrapperMessage();
		DEFAULT_INSTANCE = message;
		message.makeImmutable();
	}

	@Override
	public final int getSerializedSize() {
		int metadata = this.memoizedSize;
		if (metadata != -1) {
			return metadata;
		}
		int size = 0;
		if ((bitField & 1) == 1) {
			// A null inner with its bit set is written as ItemList.DEFAULT_INSTANCE, giving a
			// zero-length submessage.
			size = 0 + runtime.ProtoWriter.computeMessageSize(1, inner == null ? ItemList.DEFAULT_INSTANCE : inner);
		}
		size += unknownFields.getSerializedSize();
		metadata = size;
		memoizedSize = size;
		return metadata;
	}

	@Override
	public final void writeTo(runtime.ProtoWriter writer) throws IOException {
		if ((bitField & 1) == 1) {
			writer.writeMessage(1, inner == null ? ItemList.DEFAULT_INSTANCE : inner);
		}
		unknownFields.writeTo(writer);
	}

	@Override
	public final Object dynamicMethod(runtime.MethodToInvoke method, Object input, Object extra) {
		switch (method) {
			case NEW_MUTABLE_INSTANCE:
				return new WrapperMessage();
			case IS_INITIALIZED:
				return DEFAULT_INSTANCE;
			case MAKE_IMMUTABLE:
				return null;
			case NEW_BUILDER:
				return new ads.mediation.MultiTypeBuilder(2, 0);
			case VISIT: {
				runtime.Visitor visitor = (runtime.Visitor) input;
				WrapperMessage other = (WrapperMessage) extra;
				// The visitor receives both nested lists and returns the merged one; bit 1 carries
				// over only through the bit union below.
				inner = (ItemList) visitor.visitMessage(inner, other.inner);
				if (visitor == runtime.VisitorDefaults.DEFAULT) {
					bitField = bitField | other.bitField;
				}
				return this;
			}
			case MERGE_FROM_STREAM: {
				boolean flag = false;

				while (!flag) {
					try {
						int tag = ((runtime.ProtoReader) input).readTag();
						if (tag != 0) {
							i0.u_2 builder;
							if (tag == 10) {
								// A second field-1 record merges into the list already held rather
								// than replacing it.
								if ((bitField & 1) == 1) {
									builder = inner.toBuilder();
								} else {
									builder = null;
								}
								// The freshly parsed list is stored first, then replaced by the
								// merged build when an earlier list existed.
								ItemList item = inner = (ItemList) ((runtime.ProtoReader) input).readMessage(ItemList.DEFAULT_INSTANCE.getParserForType(), (runtime.ExtensionRegistry) extra);
								if (builder != null) {
									builder.mergeFrom(item);
									inner = (ItemList) builder.build();
								}
								bitField = bitField | 1;
								continue;
							}
							// Any other tag is kept as an unknown field; a false return or a zero
							// tag ends parsing.
							if (parseUnknownField(tag, (runtime.ProtoReader) input)) {
								continue;
							}
						}
						flag = true;
					} catch (com.appbrain.html.ProtoException e) {
						throw new RuntimeException(e);
					} catch (IOException e) {
						throw new RuntimeException(new com.appbrain.html.ProtoException(e.getMessage()));
					}
				}
				break;
			}
			case GET_DEFAULT_INSTANCE:
				break;
			case GET_PARSER:
				if (PARSER == null) {
					synchronized (WrapperMessage.class) {
						if (PARSER == null) {
							PARSER = new runtime.ParserWrapper(DEFAULT_INSTANCE);
						}
					}
				}
				return PARSER;
			default:
				throw new UnsupportedOperationException();
		}
		return DEFAULT_INSTANCE;
	}
}

/*
 * Holds an optional nested SettingsMessage2 in field 1 plus six scalar fields numbered 6 to 11,
 * with presence tracked by bits 1 through 64 of bitField. Stream parsing sets those bits.
 * getSerializedSize and writeTo emit only set fields, in field-number order, then the unknown
 * fields, and the size is cached in memoizedSize. A repeated field-1 record merges into the nested
 * message already held instead of replacing it. newBuilder derives a RequestMessageBuilder from
 * the frozen DEFAULT_INSTANCE.
 */
package app.proto;

import java.io.IOException;

public final class RequestMessage extends runtime.ProtoParser {
	public static final RequestMessage DEFAULT_INSTANCE;
	public static volatile runtime.ParserWrapper PARSER;
	/**
	 * Presence bits: 1 request, 2 mode, 4 offset, 8 enabled, 16 title, 32 priority, 64 size.
	 */
	public int bitField;
	public boolean enabled;
	/**
	 * Starts at -1, not 0, so an unset mode reads as -1 until parsing stores a value accepted by
	 * AdFormat.forNumber.
	 */
	public int mode = -1;
	public int offset;
	public int priority;
	public SettingsMessage2 request;
	public int size;
	public String title = "";

	static {
		RequestMessage instance = new RequestMessage();
		DEFAULT_INSTANCE = instance;
		instance.makeImmutable();
	}

	/**
	 * The cast relies on toBuilder yielding a RequestMessageBuilder, the type the NEW_BUILDER case
	 * creates.
	 */
	public static RequestMessageBuilder newBuilder() {
		return (RequestMessageBuilder) DEFAULT_INSTANCE.toBuilder();
	}

	@Override
	public final int getSerializedSize() {
		// -1 means no size has been computed yet; any other value is the cached result.
		int metadata = this.memoizedSize;
		if (metadata != -1) {
			return metadata;
		}

		int size = 0;
		if ((bitField & 1) == 1) {
			// An unset request is sized and written as SettingsMessage2.defaultInstance, so a set bit
			// with a null field still produces an empty submessage rather than a null dereference.
			size = runtime.ProtoWriter.computeMessageSize(1, request == null ? SettingsMessage2.defaultInstance : request) + 0;
		}

		if ((bitField & 2) == 2) {
			size += runtime.ProtoWriter.computeEnumSize(6, mode);
		}

		if ((bitField & 4) == 4) {
			size += runtime.ProtoWriter.computeInt32Size(7, offset);
		}

		if ((bitField & 8) == 8) {
			size += runtime.ProtoWriter.computeBoolSize(8);
		}

		if ((bitField & 16) == 16) {
			size += runtime.ProtoWriter.computeStringSize(9, title);
		}

		if ((bitField & 32) == 32) {
			size += runtime.ProtoWriter.computeInt32Size(10, priority);
		}

		if ((bitField & 64) == 64) {
			// this.size is the field; the bare name in this method is the local accumulator
			// declared above.
			size += runtime.ProtoWriter.computeInt32Size(11, this.size);
		}

		size += unknownFields.getSerializedSize();
		metadata = size;
		memoizedSize = size;
		return metadata;
	}

	@Override
	public final void writeTo(runtime.ProtoWriter writer) throws IOException {
		if ((bitField & 1) == 1) {
			writer.writeMessage(1, request == null ? SettingsMessage2.defaultInstance : request);
		}

		if ((bitField & 2) == 2) {
			writer.writeInt32(6, mode);
		}

		if ((bitField & 4) == 4) {
			writer.writeInt32(7, offset);
		}

		if ((bitField & 8) == 8) {
			writer.writeBool(8, enabled);
		}

		if ((bitField & 16) == 16) {
			writer.writeString(9, title);
		}

		if ((bitField & 32) == 32) {
			writer.writeInt32(10, priority);
		}

		if ((bitField & 64) == 64) {
			// Here size is the field, since writeTo has no local variable of that name.
			writer.writeInt32(11, size);
		}

		unknownFields.writeTo(writer);
	}

	@Override
	public final Object dynamicMethod(runtime.MethodToInvoke method, Object input, Object extra) {
		switch (method) {
			case NEW_MUTABLE_INSTANCE:
				return new RequestMessage();
			case IS_INITIALIZED:
				return DEFAULT_INSTANCE;
			case MAKE_IMMUTABLE:
				return null;
			case NEW_BUILDER:
				return new RequestMessageBuilder();
			case VISIT: {
				runtime.Visitor visitor = (runtime.Visitor) input;
				RequestMessage other = (RequestMessage) extra;
				// request gets no presence test here: the visitor receives only the two references
				// and decides the merged message, and bit 1 carries over only through the bit
				// union below.
				request = (SettingsMessage2) visitor.visitMessage(request, other.request);
				boolean hasValue;
				if ((bitField & 2) == 2) {
					hasValue = true;
				} else {
					hasValue = false;
				}

				int value = mode;
				boolean otherHasValue;
				if ((other.bitField & 2) == 2) {
					otherHasValue = true;
				} else {
					otherHasValue = false;
				}

				mode = visitor.visitInt(value, other.mode, hasValue, otherHasValue);
				if ((bitField & 4) == 4) {
					hasValue = true;
				} else {
					hasValue = false;
				}

				value = offset;
				if ((other.bitField & 4) == 4) {
					otherHasValue = true;
				} else {
					otherHasValue = false;
				}

				offset = visitor.visitInt(value, other.offset, hasValue, otherHasValue);
				if ((bitField & 8) == 8) {
					hasValue = true;
				} else {
					hasValue = false;
				}

				enabled = visitor.visitBoolean(hasValue, enabled, (other.bitField & 8) == 8, other.enabled);
				if ((bitField & 16) == 16) {
					hasValue = true;
				} else {
					hasValue = false;
				}

				String text = title;
				if ((other.bitField & 16) == 16) {
					otherHasValue = true;
				} else {
					otherHasValue = false;
				}

				title = visitor.visitString(hasValue, text, otherHasValue, other.title);
				if ((bitField & 32) == 32) {
					hasValue = true;
				} else {
					hasValue = false;
				}

				value = priority;
				if ((other.bitField & 32) == 32) {
					otherHasValue = true;
				} else {
					otherHasValue = false;
				}

				priority = visitor.visitInt(value, other.priority, hasValue, otherHasValue);
				if ((bitField & 64) == 64) {
					hasValue = true;
				} else {
					hasValue = false;
				}

				value = size;
				if ((other.bitField & 64) == 64) {
					otherHasValue = true;
				} else {
					otherHasValue = false;
				}

				size = visitor.visitInt(value, other.size, hasValue, otherHasValue);
				// The default visitor ORs in other's presence bits, so a field set on either side
				// counts as set afterwards.
				if (visitor == runtime.VisitorDefaults.DEFAULT) {
					bitField = bitField | other.bitField;
				}
				return this;
			}
			case MERGE_FROM_STREAM: {
				boolean done = false;

				while (!done) {
					try {
						// Tag 10 is field 1 length-delimited, and 74 is field 9 length-delimited;
						// 48, 56, 64, 80 and 88 are varint fields 6, 7, 8, 10 and 11.
						int tag = ((runtime.ProtoReader) input).readTag();
						if (tag != 0) {
							i0.u_2 builder;
							if (tag == 10) {
								// When a request was already parsed, its builder is kept so the
								// new record merges into it. A first record setting one nested
								// field and a second setting another leave a request with both.
								if ((bitField & 1) == 1) {
									builder = request.toBuilder();
								} else {
									builder = null;
								}

								// extra carries the extension registry, which is passed through to
								// the nested parse.
								SettingsMessage2 message = (SettingsMessage2) ((runtime.ProtoReader) input).readMessage(SettingsMessage2.defaultInstance.getParserForType(), (runtime.ExtensionRegistry) extra);
								request = message;
								if (builder != null) {
									builder.mergeFrom(message);
									request = (SettingsMessage2) builder.build();
								}

								bitField = bitField | 1;
								continue;
							}

							if (tag == 48) {
								int value = ((runtime.ProtoReader) input).readInt32();
								// Values that AdFormat.forNumber rejects are kept as unknown field
								// 6 and leave mode and bit 2 untouched.
								if (AdFormat.forNumber(value) == null) {
									storeUnknownEnumValue(6, value);
									continue;
								}

								bitField = bitField | 2;
								mode = value;
								continue;
							}

							if (tag == 56) {
								bitField = bitField | 4;
								offset = ((runtime.ProtoReader) input).readInt32();
								continue;
							}

							if (tag == 64) {
								bitField = bitField | 8;
								enabled = ((runtime.ProtoReader) input).readBool();
								continue;
							}

							if (tag == 74) {
								String value = ((runtime.ProtoReader) input).readString();
								bitField = bitField | 16;
								title = value;
								continue;
							}

							if (tag == 80) {
								bitField = bitField | 32;
								priority = ((runtime.ProtoReader) input).readInt32();
								continue;
							}

							if (tag == 88) {
								bitField = bitField | 64;
								size = ((runtime.ProtoReader) input).readInt32();
								continue;
							}

							// Unrecognized tags are kept as unknown fields; a false return or tag
							// 0 stops the loop.
							if (parseUnknownField(tag, (runtime.ProtoReader) input)) {
								continue;
							}
						}

						done = true;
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
				// Lazy, double-checked creation of the shared parser around the volatile PARSER.
				if (PARSER == null) {
					synchronized (RequestMessage.class) {
						if (PARSER == null) {
							PARSER = new runtime.ParserWrapper(DEFAULT_INSTANCE);
						}
					}
				}

				return PARSER;
			default:
				throw new UnsupportedOperationException();
		}

		// Returned after stream merging and for GET_DEFAULT_INSTANCE.
		return DEFAULT_INSTANCE;
	}
}

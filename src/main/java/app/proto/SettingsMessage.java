/*
 * Holds five optional fields with one presence bit each in bitField, 1, 2, 4, 8 and 16 in field
 * order: the name and label strings, int32 code and level, and an int64 timestamp. Stream parsing
 * sets a field's bit as it stores the value. getSerializedSize and writeTo emit only fields whose
 * bit is set, in field-number order, followed by unknown fields. The computed size is cached in
 * memoizedSize. DEFAULT_INSTANCE is frozen in the static block and is the prototype for the lazily
 * created PARSER.
 */
package app.proto;

import java.io.IOException;

public final class SettingsMessage extends runtime.ProtoParser {
	public static final SettingsMessage DEFAULT_INSTANCE;
	public static volatile runtime.ParserWrapper PARSER;
	public int bitField;
	public int code;
	public int level;
	/**
	 * Strings start empty, so unset string fields read as empty, not null.
	 */
	public String name = "";
	public String label = "";
	public long timestamp;

	static {
		SettingsMessage instance = new SettingsMessage();
		DEFAULT_INSTANCE = instance;
		instance.makeImmutable();
	}

	@Override
	public final int getSerializedSize() {
		// A value other than -1 is a size cached by an earlier call.
		int medtadata = this.memoizedSize;
		if (medtadata != -1) {
			return medtadata;
		}
		int size = 0;
		if ((bitField & 1) == 1) {
			// For example, with bitField 5 only name and timestamp count: the string size of field
			// 1 plus the int64 size of field 3, plus unknown fields.
			size = 0 + runtime.ProtoWriter.computeStringSize(1, name);
		}
		if ((bitField & 2) == 2) {
			size += runtime.ProtoWriter.computeInt32Size(2, code);
		}
		if ((bitField & 4) == 4) {
			size += runtime.ProtoWriter.computeInt64Size(3, timestamp);
		}
		if ((bitField & 8) == 8) {
			size += runtime.ProtoWriter.computeInt32Size(4, level);
		}
		if ((bitField & 16) == 16) {
			size += runtime.ProtoWriter.computeStringSize(5, label);
		}
		size += unknownFields.getSerializedSize();
		medtadata = size;
		memoizedSize = size;
		return medtadata;
	}

	@Override
	public final void writeTo(runtime.ProtoWriter writer) throws IOException {
		if ((bitField & 1) == 1) {
			writer.writeString(1, name);
		}
		if ((bitField & 2) == 2) {
			writer.writeInt32(2, code);
		}
		if ((bitField & 4) == 4) {
			writer.writeInt64(3, timestamp);
		}
		if ((bitField & 8) == 8) {
			writer.writeInt32(4, level);
		}
		if ((bitField & 16) == 16) {
			writer.writeString(5, label);
		}
		unknownFields.writeTo(writer);
	}

	@Override
	public final Object dynamicMethod(runtime.MethodToInvoke method, Object input, Object extra) {
		switch (method) {
			case NEW_MUTABLE_INSTANCE:
				return new SettingsMessage();
			case IS_INITIALIZED:
				return DEFAULT_INSTANCE;
			case MAKE_IMMUTABLE:
				return null;
			case NEW_BUILDER:
				return new ErrorReportBuilder();
			case VISIT: {
				runtime.Visitor visitor = (runtime.Visitor) input;
				SettingsMessage other = (SettingsMessage) extra;
				// Presence flags for name and timestamp are passed inline, while the other fields
				// compute them into hasValue and otherHasValue first; in both cases the visitor
				// chooses each merged value.
				name = visitor.visitString((bitField & 1) == 1, name, (other.bitField & 1) == 1, other.name);
				boolean hasValue;
				if ((bitField & 2) == 2) {
					hasValue = true;
				} else {
					hasValue = false;
				}
				int value = code;
				boolean otherHasValue;
				if ((other.bitField & 2) == 2) {
					otherHasValue = true;
				} else {
					otherHasValue = false;
				}
				code = visitor.visitInt(value, other.code, hasValue, otherHasValue);
				timestamp = visitor.visitLong((bitField & 4) == 4, timestamp, (other.bitField & 4) == 4, other.timestamp);
				if ((bitField & 8) == 8) {
					hasValue = true;
				} else {
					hasValue = false;
				}
				value = level;
				if ((other.bitField & 8) == 8) {
					otherHasValue = true;
				} else {
					otherHasValue = false;
				}
				level = visitor.visitInt(value, other.level, hasValue, otherHasValue);
				if ((bitField & 16) == 16) {
					hasValue = true;
				} else {
					hasValue = false;
				}
				String text = label;
				if ((other.bitField & 16) == 16) {
					otherHasValue = true;
				} else {
					otherHasValue = false;
				}
				label = visitor.visitString(hasValue, text, otherHasValue, other.label);
				// Only the default visitor unions presence bits; other visitors leave bitField as
				// it was.
				if (visitor == runtime.VisitorDefaults.DEFAULT) {
					bitField = bitField | other.bitField;
				}

				return this;
			}
			case MERGE_FROM_STREAM: {
				boolean done = false;

				while (!done) {
					try {
						// Tags 10 and 42 are length-delimited strings for fields 1 and 5; 16, 24
						// and 32 are varints for fields 2, 3 and 4.
						int tag = ((runtime.ProtoReader) input).readTag();
						if (tag != 0) {
							if (tag == 10) {
								String value = ((runtime.ProtoReader) input).readString();
								bitField = 1 | bitField;
								name = value;
								continue;
							}

							if (tag == 16) {
								bitField = 2 | bitField;
								code = ((runtime.ProtoReader) input).readInt32();
								continue;
							}

							if (tag == 24) {
								bitField = 4 | bitField;
								timestamp = ((runtime.ProtoReader) input).readInt64();
								continue;
							}

							if (tag == 32) {
								bitField = 8 | bitField;
								level = ((runtime.ProtoReader) input).readInt32();
								continue;
							}

							if (tag == 42) {
								String value = ((runtime.ProtoReader) input).readString();
								bitField = 16 | bitField;
								label = value;
								continue;
							}

							// Other tags are kept as unknown fields; a false return or a zero tag
							// ends the loop.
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
				// Double-checked lazy creation; PARSER is volatile, so other threads see the
				// published wrapper fully built.
				if (PARSER == null) {
					synchronized (SettingsMessage.class) {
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

/*
 * Holds a flat message of ten optional fields: three int32 numbers, four strings, a range-checked
 * mode and two booleans. Each field's presence is tracked by one bit in bitField, from 1 for
 * number up to 512 for secure. Stream parsing in dynamicMethod sets a field's bit as it stores the
 * value. getSerializedSize and writeTo emit only fields whose bit is set, in field-number order,
 * followed by the unknown fields. The size is cached in memoizedSize and never reset here, so it
 * should be asked for only once the fields have stopped changing. DEFAULT_INSTANCE is built and
 * frozen in the static block and backs the lazily created PARSER.
 */
package app.proto;

import java.io.IOException;

public final class ProfileMessage extends runtime.ProtoParser {
	/**
	 * Shared empty prototype, made immutable in the static block before any parser wraps it.
	 */
	public static final ProfileMessage DEFAULT_INSTANCE;
	/**
	 * Created on the first GET_PARSER request; volatile so the double-checked lock in
	 * dynamicMethod publishes a fully built wrapper.
	 */
	public static volatile runtime.ParserWrapper PARSER;
	public boolean active;
	public String alias;
	/**
	 * Presence bits: 1 number, 2 alias, 4 token, 8 host, 16 region, 32 mode, 64 page, 128 active,
	 * 256 port, 512 secure.
	 */
	public int bitField;
	public String host;
	public int mode;
	public int number;
	public int page;
	public int port;
	public String region;
	public boolean secure;
	public String token;

	static {
		ProfileMessage instance = new ProfileMessage();
		DEFAULT_INSTANCE = instance;
		instance.makeImmutable();
	}

	/**
	 * Strings start empty rather than null, so reading an unset string field yields an empty
	 * string.
	 */
	public ProfileMessage() {
		alias = "";
		token = "";
		host = "";
		region = "";
	}

	@Override
	public final int getSerializedSize() {
		// memoizedSize holds -1 until a size has been computed; any other value is returned as is.
		int metadata = memoizedSize;
		int size = metadata;
		if (metadata != -1) {
			return size;
		} else {
			// Each present field adds its tag-plus-value length. For example, with only bits 1 and
			// 2 set, the result is the int32 size of number plus the string size of alias, plus
			// any unknown fields.
			size = 0;
			if ((bitField & 1) == 1) {
				size = runtime.ProtoWriter.computeInt32Size(1, number) + 0;
			}

			if ((bitField & 2) == 2) {
				size += runtime.ProtoWriter.computeStringSize(2, alias);
			}

			if ((bitField & 4) == 4) {
				size += runtime.ProtoWriter.computeStringSize(3, token);
			}

			if ((bitField & 8) == 8) {
				size += runtime.ProtoWriter.computeStringSize(4, host);
			}

			if ((bitField & 16) == 16) {
				size += runtime.ProtoWriter.computeStringSize(5, region);
			}

			if ((bitField & 32) == 32) {
				size += runtime.ProtoWriter.computeEnumSize(6, mode);
			}

			if ((bitField & 64) == 64) {
				size += runtime.ProtoWriter.computeInt32Size(7, page);
			}

			if ((bitField & 128) == 128) {
				size += runtime.ProtoWriter.computeBoolSize(8);
			}

			if ((bitField & 256) == 256) {
				size += runtime.ProtoWriter.computeInt32Size(9, port);
			}

			if ((bitField & 512) == 512) {
				size += runtime.ProtoWriter.computeBoolSize(10);
			}

			// Unknown fields kept from parsing count toward the size, matching their output at the
			// end of writeTo.
			size += unknownFields.getSerializedSize();
			metadata = size;
			memoizedSize = size;
			return metadata;
		}
	}

	@Override
	public final void writeTo(runtime.ProtoWriter writer) throws IOException {
		// Fields are written in ascending field-number order, each only when its presence bit is
		// set, so a field holding a value without its bit is not emitted.
		if ((bitField & 1) == 1) {
			writer.writeInt32(1, number);
		}

		if ((bitField & 2) == 2) {
			writer.writeString(2, alias);
		}

		if ((bitField & 4) == 4) {
			writer.writeString(3, token);
		}

		if ((bitField & 8) == 8) {
			writer.writeString(4, host);
		}

		if ((bitField & 16) == 16) {
			writer.writeString(5, region);
		}

		if ((bitField & 32) == 32) {
			writer.writeInt32(6, mode);
		}

		if ((bitField & 64) == 64) {
			writer.writeInt32(7, page);
		}

		if ((bitField & 128) == 128) {
			writer.writeBool(8, active);
		}

		if ((bitField & 256) == 256) {
			writer.writeInt32(9, port);
		}

		if ((bitField & 512) == 512) {
			writer.writeBool(10, secure);
		}

		unknownFields.writeTo(writer);
	}

	@Override
	public final Object dynamicMethod(runtime.MethodToInvoke method, Object input, Object extra) {
		// Single dispatch point for creation, merging, parsing and parser lookup; cases that break
		// instead of returning fall through to return DEFAULT_INSTANCE.
		switch (method) {
			case NEW_MUTABLE_INSTANCE:
				return new ProfileMessage();
			case IS_INITIALIZED:
				return DEFAULT_INSTANCE;
			case MAKE_IMMUTABLE:
				return null;
			case NEW_BUILDER:
				return new ads.mediation.MultiTypeBuilder(7, 0);
			case VISIT: {
				// Merges other into this field by field: each visit call gets both values and both
				// presence flags, and the visitor decides the resulting value.
				runtime.Visitor visitor = (runtime.Visitor) input;
				ProfileMessage other = (ProfileMessage) extra;
				boolean hasValue;
				if ((bitField & 1) == 1) {
					hasValue = true;
				} else {
					hasValue = false;
				}

				int value = number;
				boolean otherHasValue;
				if ((other.bitField & 1) == 1) {
					otherHasValue = true;
				} else {
					otherHasValue = false;
				}

				number = visitor.visitInt(value, other.number, hasValue, otherHasValue);
				if ((bitField & 2) == 2) {
					hasValue = true;
				} else {
					hasValue = false;
				}

				String text = alias;
				if ((other.bitField & 2) == 2) {
					otherHasValue = true;
				} else {
					otherHasValue = false;
				}

				alias = visitor.visitString(hasValue, text, otherHasValue, other.alias);
				if ((bitField & 4) == 4) {
					hasValue = true;
				} else {
					hasValue = false;
				}

				text = token;
				if ((other.bitField & 4) == 4) {
					otherHasValue = true;
				} else {
					otherHasValue = false;
				}

				token = visitor.visitString(hasValue, text, otherHasValue, other.token);
				if ((bitField & 8) == 8) {
					hasValue = true;
				} else {
					hasValue = false;
				}

				text = host;
				if ((other.bitField & 8) == 8) {
					otherHasValue = true;
				} else {
					otherHasValue = false;
				}

				host = visitor.visitString(hasValue, text, otherHasValue, other.host);
				// Follows the same pattern as the fields above, but reads this side's presence
				// through hasRegion, which tests bit 16.
				region = visitor.visitString(hasRegion(), region, other.hasRegion(), other.region);
				if ((bitField & 32) == 32) {
					hasValue = true;
				} else {
					hasValue = false;
				}

				value = mode;
				if ((other.bitField & 32) == 32) {
					otherHasValue = true;
				} else {
					otherHasValue = false;
				}

				mode = visitor.visitInt(value, other.mode, hasValue, otherHasValue);
				if ((bitField & 64) == 64) {
					hasValue = true;
				} else {
					hasValue = false;
				}

				value = page;
				if ((other.bitField & 64) == 64) {
					otherHasValue = true;
				} else {
					otherHasValue = false;
				}

				page = visitor.visitInt(value, other.page, hasValue, otherHasValue);
				if ((bitField & 128) == 128) {
					hasValue = true;
				} else {
					hasValue = false;
				}

				active = visitor.visitBoolean(hasValue, active, (other.bitField & 128) == 128, other.active);
				if ((bitField & 256) == 256) {
					hasValue = true;
				} else {
					hasValue = false;
				}

				value = port;
				if ((other.bitField & 256) == 256) {
					otherHasValue = true;
				} else {
					otherHasValue = false;
				}

				port = visitor.visitInt(value, other.port, hasValue, otherHasValue);
				if ((bitField & 512) == 512) {
					hasValue = true;
				} else {
					hasValue = false;
				}

				secure = visitor.visitBoolean(hasValue, secure, (other.bitField & 512) == 512, other.secure);
				// Only the default visitor unions the presence bits; for example, bitField 3
				// merged with other.bitField 12 becomes 15.
				if (visitor == runtime.VisitorDefaults.DEFAULT) {
					bitField = bitField | other.bitField;
				}

				return this;
			}
			case MERGE_FROM_STREAM: {
				// Reads tag after tag until a zero tag or an unknown field that parseUnknownField
				// declines ends the loop.
				boolean done = false;

				while (!done) {
					try {
						// Each tag is the field number shifted left by three, ORed with the wire
						// type. So 8 is field 1 as a varint, 18 is field 2 length-delimited, and
						// 80 is field 10 as a varint.
						int tag = ((runtime.ProtoReader) input).readTag();
						if (tag != 0) {
							if (tag == 8) {
								bitField = 1 | bitField;
								number = ((runtime.ProtoReader) input).readInt32();
								// continue skips past done = true, so the next tag is read.
								continue;
							}

							String text;
							if (tag == 18) {
								text = ((runtime.ProtoReader) input).readString();
								bitField = 2 | bitField;
								alias = text;
								continue;
							}

							if (tag == 26) {
								text = ((runtime.ProtoReader) input).readString();
								bitField = 4 | bitField;
								token = text;
								continue;
							}

							if (tag == 34) {
								text = ((runtime.ProtoReader) input).readString();
								bitField = 8 | bitField;
								host = text;
								continue;
							}

							if (tag == 42) {
								text = ((runtime.ProtoReader) input).readString();
								bitField = 16 | bitField;
								region = text;
								continue;
							}

							if (tag == 48) {
								// For example, a wire value of 2 maps knownMode to 0, so it goes
								// to the unknown fields while bit 32 and mode stay as they were; a
								// value of 3 maps to 3 and is stored.
								int value = ((runtime.ProtoReader) input).readInt32();
								// Only 0, 1, 3 and 4 are known mode values; anything else is kept as an unknown field.
								int knownMode;
								if (value != 0) {
									if (value != 1) {
										if (value != 3) {
											if (value != 4) {
												knownMode = 0;
											} else {
												knownMode = 4;
											}
										} else {
											knownMode = 3;
										}
									} else {
										knownMode = 2;
									}
								} else {
									knownMode = 1;
								}

								if (knownMode == 0) {
									storeUnknownEnumValue(6, value);
									continue;
								}

								bitField = bitField | 32;
								mode = value;
								continue;
							}

							if (tag == 56) {
								bitField = bitField | 64;
								page = ((runtime.ProtoReader) input).readInt32();
								continue;
							}

							if (tag == 64) {
								bitField = bitField | 128;
								active = ((runtime.ProtoReader) input).readBool();
								continue;
							}

							if (tag == 72) {
								bitField = bitField | 256;
								port = ((runtime.ProtoReader) input).readInt32();
								continue;
							}

							if (tag == 80) {
								bitField = bitField | 512;
								secure = ((runtime.ProtoReader) input).readBool();
								continue;
							}

							// Any other tag goes to the unknown-field store; a false return ends
							// parsing, as does tag 0.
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
				// Double-checked locking: the second null test under the class lock keeps two
				// racing threads from each creating a wrapper.
				if (PARSER == null) {
					synchronized (ProfileMessage.class) {
						if (PARSER == null) {
							PARSER = new runtime.ParserWrapper(DEFAULT_INSTANCE);
						}
					}
				}

				return PARSER;
			default:
				throw new UnsupportedOperationException();
		}
		// Reached after stream merging and for GET_DEFAULT_INSTANCE.
		return DEFAULT_INSTANCE;
	}

	/**
	 * Reports whether region was set by parsing or merging, independent of its string value; an
	 * empty region with bit 16 set still counts as present.
	 */
	public final boolean hasRegion() {
		boolean result;
		if ((bitField & 16) == 16) {
			result = true;
		} else {
			result = false;
		}

		return result;
	}
}

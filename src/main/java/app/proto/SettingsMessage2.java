/*
 * Keeps a flat record of device, app, session and counter values, with 61 optional fields and two
 * repeated lists, and converts it to and from a tagged binary form whose tags match the protocol
 * buffer wire format. Each optional field has one presence bit in hasBits0 or hasBits1. a()
 * computes the encoded size, b(q_2) writes the fields, and case 6 of j parses them. All three use
 * the same field numbers and bits, so a change to one field must be made in all three places and
 * in the merge in case 5. The size is cached in c_2 after the first call to a(). j also covers the
 * other per-message actions: new instance, shared default, builder, merge and lazy parser.
 */
package app.proto;

import com.appbrain.e.o_2;
import i0.a0_2;
import i0.b0_2;
import i0.c0_2;
import i0.d0_2;
import i0.f0_2;
import i0.g0_2;
import i0.j_2;
import i0.k0_2;
import i0.n_2;
import i0.q_2;
import i0.v_2;
import i0.z_2;
import java.io.IOException;

/**
 * Overrides a(), b(q_2) and j(...) of c0_2; the fields c_2 and b read below are not declared here,
 * so they come from that superclass.
 */
public final class SettingsMessage2 extends c0_2 {
	/**
	 * Built once when the class loads. Case 2 of j returns it, case 7 and the end of parsing
	 * return it, and the parser created in case 8 is handed it.
	 */
	public static final SettingsMessage2 defaultInstance;
	/**
	 * Bit k, with value 2^k, marks one optional field as set, from sequenceNumber_ at bit 0 to
	 * installTime_ at bit 31 (Integer.MIN_VALUE). Size, write and merge skip a field whose bit is
	 * clear, so a value assigned without setting its bit is left out of the output.
	 */
	public int hasBits0;
	/**
	 * Same scheme for the later fields: optOut_ at bit 0 through cacheLimit_ at bit 28. Nothing in
	 * this file uses bits 29 to 31.
	 */
	public int hasBits1;
	public long sequenceNumber_;
	public long sessionId_;
	public String deviceModel_;
	public String osVersion_;
	public String appVersion_;
	public String locale_;
	public String countryCode_;
	public int screenWidth_;
	public int screenHeight_;
	public String carrier_;
	public String manufacturer_;
	public String brand_;
	public String packageName_;
	public String installSource_;
	public String networkType_;
	public int batteryLevel_;
	public String advertisingKey_;
	public int ramMegabytes_;
	public int storageMegabytes_;
	public long uptimeSeconds_;
	public int cpuCount_;
	public int cpuSpeed_;
	public int processCount_;
	public int sdkLevel_;
	public int densityDpi_;
	public int touchscreenType_;
	public int keyboardType_;
	public String buildFingerprint_;
	public String cohortTag_;
	public int sessionCounter_;
	public int launchCount_;
	public long installTime_;
	public boolean optOut_;
	public String gaidToken_;
	public boolean limitAdTracking_;
	public String userAgent_;
	/**
	 * Repeated string field 48. It has no presence bit; an empty list writes nothing and a
	 * non-empty one writes one entry per element.
	 */
	public g0_2 featureFlags_;
	public long lastSeenTime_;
	public boolean enabled_;
	/**
	 * Encoded as the raw 32-bit pattern from Float.floatToRawIntBits, four bytes on the wire, as
	 * is fontScale_ below.
	 */
	public float scaleFactor_;
	public float fontScale_;
	public boolean darkMode_;
	public String experimentName_;
	public long firstOpenTime_;
	public long lastOpenTime_;
	public long totalOpenTime_;
	public int restartCount_;
	public int retryCount_;
	public int pendingCount_;
	public int errorCount_;
	public int dropCount_;
	public int batchSize_;
	public int flushIntervalSec_;
	public int maxQueueSize_;
	public int sampleRate_;
	public int priority_;
	public String configVersion_;
	public int shardIndex_;
	public int bucketIndex_;
	/**
	 * Unlike the other long fields, this is sized as a fixed eight bytes and is read and written
	 * through its own pair of calls (l and p).
	 */
	public long startupLatency_;
	public int pollIntervalSec_;
	public int cacheLimit_;
	/**
	 * Repeated int field 74. Like featureFlags_ it has no presence bit, and it is cast to d0_2 to
	 * read and append entries.
	 */
	public f0_2 reasonCodes_;
	/**
	 * Volatile so that the double-checked creation in case 8 of j publishes a fully built parser
	 * to other threads.
	 */
	public static volatile v_2 PARSER;

	static {
		// The default instance is created and q() is called on it before any action of j can hand
		// it out.
		defaultInstance = new SettingsMessage2();
		defaultInstance.q();
	}

	/**
	 * String fields start as the empty string rather than null, so the size and write paths get a
	 * non-null value. The two lists start as k0_2.f and d0_2.g, and parsing replaces them through
	 * h(...) or g(...) before adding to them whenever a() on the list reports false.
	 */
	public SettingsMessage2() {
		deviceModel_ = "";
		osVersion_ = "";
		appVersion_ = "";
		locale_ = "";
		countryCode_ = "";
		carrier_ = "";
		manufacturer_ = "";
		brand_ = "";
		packageName_ = "";
		installSource_ = "";
		networkType_ = "";
		advertisingKey_ = "";
		buildFingerprint_ = "";
		cohortTag_ = "";
		gaidToken_ = "";
		userAgent_ = "";
		featureFlags_ = k0_2.f;
		experimentName_ = "";
		configVersion_ = "";
		reasonCodes_ = d0_2.g;
	}

	/**
	 * Sums the contribution of every optional field whose presence bit is set, then the two
	 * repeated lists, then the amount from b.e(). The total is stored in c_2, so later calls
	 * return it without rescanning. The value therefore reflects the fields as they were at the
	 * first call.
	 */
	@Override
	public final int a() {
		// serialized size is cached after the first computation
		int size = this.c_2;
		// -1 marks that no size has been computed yet; any other value is returned as it is.
		if (size != -1) {
			return size;
		}

		size = 0;
		// Each block tests one presence bit and adds that field's cost under its field number. The
		// order and field numbers match the writes in b(q_2) one for one.
		if ((this.hasBits0 & 1) == 1) {
			size += q_2.q(1, this.sequenceNumber_);
		}

		if ((this.hasBits0 & 2) == 2) {
			size += q_2.q(2, this.sessionId_);
		}

		if ((this.hasBits0 & 4) == 4) {
			size += q_2.k(3, this.deviceModel_);
		}

		if ((this.hasBits0 & 8) == 8) {
			size += q_2.k(4, this.osVersion_);
		}

		if ((this.hasBits0 & 16) == 16) {
			size += q_2.k(5, this.appVersion_);
		}

		if ((this.hasBits0 & 32) == 32) {
			size += q_2.k(6, this.locale_);
		}

		if ((this.hasBits0 & 64) == 64) {
			size += q_2.k(7, this.countryCode_);
		}

		// Field numbers are not contiguous: 8 and 9 are skipped, so screenWidth_ goes on the wire
		// as field 10, and parsing reads it from tag 80 = 10*8.
		if ((this.hasBits0 & 128) == 128) {
			size += q_2.s(10, this.screenWidth_);
		}

		if ((this.hasBits0 & 256) == 256) {
			size += q_2.s(11, this.screenHeight_);
		}

		if ((this.hasBits0 & 512) == 512) {
			size += q_2.k(14, this.carrier_);
		}

		if ((this.hasBits0 & 1024) == 1024) {
			size += q_2.k(15, this.manufacturer_);
		}

		if ((this.hasBits0 & 2048) == 2048) {
			size += q_2.k(16, this.brand_);
		}

		if ((this.hasBits0 & 4096) == 4096) {
			size += q_2.k(20, this.packageName_);
		}

		if ((this.hasBits0 & 8192) == 8192) {
			size += q_2.k(21, this.installSource_);
		}

		if ((this.hasBits0 & 16384) == 16384) {
			size += q_2.k(22, this.networkType_);
		}

		if ((this.hasBits0 & 32768) == 32768) {
			size += q_2.s(23, this.batteryLevel_);
		}

		if ((this.hasBits0 & 65536) == 65536) {
			size += q_2.k(25, this.advertisingKey_);
		}

		if ((this.hasBits0 & 131072) == 131072) {
			size += q_2.s(26, this.ramMegabytes_);
		}

		if ((this.hasBits0 & 262144) == 262144) {
			size += q_2.s(27, this.storageMegabytes_);
		}

		if ((this.hasBits0 & 524288) == 524288) {
			size += q_2.q(28, this.uptimeSeconds_);
		}

		if ((this.hasBits0 & 1048576) == 1048576) {
			size += q_2.s(29, this.cpuCount_);
		}

		if ((this.hasBits0 & 2097152) == 2097152) {
			size += q_2.s(30, this.cpuSpeed_);
		}

		if ((this.hasBits0 & 4194304) == 4194304) {
			size += q_2.s(31, this.processCount_);
		}

		if ((this.hasBits0 & 8388608) == 8388608) {
			size += q_2.s(32, this.sdkLevel_);
		}

		if ((this.hasBits0 & 16777216) == 16777216) {
			size += q_2.s(33, this.densityDpi_);
		}

		if ((this.hasBits0 & 33554432) == 33554432) {
			size += q_2.s(34, this.touchscreenType_);
		}

		if ((this.hasBits0 & 67108864) == 67108864) {
			size += q_2.s(35, this.keyboardType_);
		}

		if ((this.hasBits0 & 134217728) == 134217728) {
			size += q_2.k(36, this.buildFingerprint_);
		}

		if ((this.hasBits0 & 268435456) == 268435456) {
			size += q_2.k(38, this.cohortTag_);
		}

		if ((this.hasBits0 & 536870912) == 536870912) {
			size += q_2.s(41, this.sessionCounter_);
		}

		if ((this.hasBits0 & 1073741824) == 1073741824) {
			size += q_2.s(42, this.launchCount_);
		}

		// Bit 31 of hasBits0 is the sign bit, so the mask and the expected value are both
		// Integer.MIN_VALUE, which keeps the test correct for a negative int.
		if ((this.hasBits0 & Integer.MIN_VALUE) == Integer.MIN_VALUE) {
			size += q_2.q(43, this.installTime_);
		}

		// Boolean fields pass only the field number, since their encoded size does not depend on
		// whether the value is true or false.
		if ((this.hasBits1 & 1) == 1) {
			size += q_2.u(44);
		}

		if ((this.hasBits1 & 2) == 2) {
			size += q_2.k(45, this.gaidToken_);
		}

		if ((this.hasBits1 & 4) == 4) {
			size += q_2.u(46);
		}

		if ((this.hasBits1 & 8) == 8) {
			size += q_2.k(47, this.userAgent_);
		}

		// The string lengths of the flag entries are summed first; their tags are added in one
		// step below.
		int flagsSize = 0;
		for (int i = 0; i < this.featureFlags_.size(); ++i) {
			flagsSize += q_2.m((String) this.featureFlags_.get(i));
		}
		// Each entry costs 2 extra bytes for its tag: 386 = 48*8+2 takes two bytes in base-128
		// varint form because it lies between 128 and 16383. For example, two flags add 4 tag
		// bytes plus the two amounts from m(...).
		size = this.featureFlags_.size() * 2 + (size + flagsSize);

		if ((this.hasBits1 & 16) == 16) {
			size += q_2.q(49, this.lastSeenTime_);
		}

		if ((this.hasBits1 & 32) == 32) {
			size += q_2.u(50);
		}

		if ((this.hasBits1 & 64) == 64) {
			size += q_2.v(51) + 4;
		}

		if ((this.hasBits1 & 128) == 128) {
			size += q_2.v(52) + 4;
		}

		if ((this.hasBits1 & 256) == 256) {
			size += q_2.u(53);
		}

		if ((this.hasBits1 & 512) == 512) {
			size += q_2.k(54, this.experimentName_);
		}

		if ((this.hasBits1 & 1024) == 1024) {
			size += q_2.q(55, this.firstOpenTime_);
		}

		if ((this.hasBits1 & 2048) == 2048) {
			size += q_2.q(56, this.lastOpenTime_);
		}

		if ((this.hasBits1 & 4096) == 4096) {
			size += q_2.q(57, this.totalOpenTime_);
		}

		if ((this.hasBits1 & 8192) == 8192) {
			size += q_2.s(58, this.restartCount_);
		}

		if ((this.hasBits1 & 16384) == 16384) {
			size += q_2.s(59, this.retryCount_);
		}

		if ((this.hasBits1 & 32768) == 32768) {
			size += q_2.s(60, this.pendingCount_);
		}

		if ((this.hasBits1 & 65536) == 65536) {
			size += q_2.s(61, this.errorCount_);
		}

		if ((this.hasBits1 & 131072) == 131072) {
			size += q_2.s(62, this.dropCount_);
		}

		if ((this.hasBits1 & 262144) == 262144) {
			size += q_2.s(63, this.batchSize_);
		}

		if ((this.hasBits1 & 524288) == 524288) {
			size += q_2.s(64, this.flushIntervalSec_);
		}

		if ((this.hasBits1 & 1048576) == 1048576) {
			size += q_2.s(65, this.maxQueueSize_);
		}

		if ((this.hasBits1 & 2097152) == 2097152) {
			size += q_2.s(66, this.sampleRate_);
		}

		if ((this.hasBits1 & 4194304) == 4194304) {
			size += q_2.s(67, this.priority_);
		}

		if ((this.hasBits1 & 8388608) == 8388608) {
			size += q_2.k(68, this.configVersion_);
		}

		if ((this.hasBits1 & 16777216) == 16777216) {
			size += q_2.s(69, this.shardIndex_);
		}

		if ((this.hasBits1 & 33554432) == 33554432) {
			size += q_2.s(70, this.bucketIndex_);
		}

		if ((this.hasBits1 & 67108864) == 67108864) {
			size += q_2.v(71) + 8;
		}

		if ((this.hasBits1 & 134217728) == 134217728) {
			size += q_2.s(72, this.pollIntervalSec_);
		}

		if ((this.hasBits1 & 268435456) == 268435456) {
			size += q_2.s(73, this.cacheLimit_);
		}

		// Adds the value cost of each reason code; the tags are counted in one step on the next
		// statement.
		int codesSize = 0;
		for (int i = 0; i < this.reasonCodes_.size(); ++i) {
			codesSize = q_2.w(((d0_2) this.reasonCodes_).f(i)) + codesSize;
		}
		// Each code is sized with its own 2-byte tag (592 = 74*8+0, also two varint bytes). This
		// matches the writer, which emits every element separately and not as one packed block.
		// For example, three codes add 6 tag bytes plus their three w(...) amounts.
		size = this.reasonCodes_.size() * 2 + (size + codesSize);

		// The term from b is added last, and the writer also ends by passing the output to b, so
		// the cached size and the bytes written cover the same content.
		this.c_2 = this.b.e() + size;
		return this.c_2;
	}

	/**
	 * Writes the set fields in increasing field number, the same order as a(). The repeated flags
	 * are emitted between fields 47 and 49 to keep that order. Nothing here reads or updates c_2,
	 * so the caller must use a() for the length.
	 */
	@Override
	public final void b(q_2 out) throws IOException {
		if((this.hasBits0 & 1) == 1) {
			out.c(1, this.sequenceNumber_);
		}

		if((this.hasBits0 & 2) == 2) {
			out.c(2, this.sessionId_);
		}

		if((this.hasBits0 & 4) == 4) {
			out.f(3, this.deviceModel_);
		}

		if((this.hasBits0 & 8) == 8) {
			out.f(4, this.osVersion_);
		}

		if((this.hasBits0 & 16) == 16) {
			out.f(5, this.appVersion_);
		}

		if((this.hasBits0 & 32) == 32) {
			out.f(6, this.locale_);
		}

		if((this.hasBits0 & 64) == 64) {
			out.f(7, this.countryCode_);
		}

		if((this.hasBits0 & 128) == 128) {
			out.o(10, this.screenWidth_);
		}

		if((this.hasBits0 & 256) == 256) {
			out.o(11, this.screenHeight_);
		}

		if((this.hasBits0 & 512) == 512) {
			out.f(14, this.carrier_);
		}

		if((this.hasBits0 & 1024) == 1024) {
			out.f(15, this.manufacturer_);
		}

		if((this.hasBits0 & 2048) == 2048) {
			out.f(16, this.brand_);
		}

		if((this.hasBits0 & 4096) == 4096) {
			out.f(20, this.packageName_);
		}

		if((this.hasBits0 & 8192) == 8192) {
			out.f(21, this.installSource_);
		}

		if((this.hasBits0 & 16384) == 16384) {
			out.f(22, this.networkType_);
		}

		if((this.hasBits0 & 32768) == 32768) {
			out.o(23, this.batteryLevel_);
		}

		if((this.hasBits0 & 65536) == 65536) {
			out.f(25, this.advertisingKey_);
		}

		if((this.hasBits0 & 131072) == 131072) {
			out.o(26, this.ramMegabytes_);
		}

		if((this.hasBits0 & 262144) == 262144) {
			out.o(27, this.storageMegabytes_);
		}

		if((this.hasBits0 & 524288) == 524288) {
			out.c(28, this.uptimeSeconds_);
		}

		if((this.hasBits0 & 1048576) == 1048576) {
			out.o(29, this.cpuCount_);
		}

		if((this.hasBits0 & 2097152) == 2097152) {
			out.o(30, this.cpuSpeed_);
		}

		if((this.hasBits0 & 4194304) == 4194304) {
			out.o(31, this.processCount_);
		}

		if((this.hasBits0 & 8388608) == 8388608) {
			out.o(32, this.sdkLevel_);
		}

		if((this.hasBits0 & 16777216) == 16777216) {
			out.o(33, this.densityDpi_);
		}

		if((this.hasBits0 & 33554432) == 33554432) {
			out.o(34, this.touchscreenType_);
		}

		if((this.hasBits0 & 67108864) == 67108864) {
			out.o(35, this.keyboardType_);
		}

		if((this.hasBits0 & 134217728) == 134217728) {
			out.f(36, this.buildFingerprint_);
		}

		if((this.hasBits0 & 268435456) == 268435456) {
			out.f(38, this.cohortTag_);
		}

		if((this.hasBits0 & 536870912) == 536870912) {
			out.o(41, this.sessionCounter_);
		}

		if((this.hasBits0 & 1073741824) == 1073741824) {
			out.o(42, this.launchCount_);
		}

		if((this.hasBits0 & Integer.MIN_VALUE) == Integer.MIN_VALUE) {
			out.c(43, this.installTime_);
		}

		if((this.hasBits1 & 1) == 1) {
			out.g(44, this.optOut_);
		}

		if((this.hasBits1 & 2) == 2) {
			out.f(45, this.gaidToken_);
		}

		if((this.hasBits1 & 4) == 4) {
			out.g(46, this.limitAdTracking_);
		}

		if((this.hasBits1 & 8) == 8) {
			out.f(47, this.userAgent_);
		}

		// Each flag becomes its own field-48 entry in list order; duplicates and empty strings are
		// written as they are.
		for(int i = 0; i < this.featureFlags_.size(); ++i) {
			out.f(48, (String)this.featureFlags_.get(i));
		}

		if((this.hasBits1 & 16) == 16) {
			out.c(49, this.lastSeenTime_);
		}

		if((this.hasBits1 & 32) == 32) {
			out.g(50, this.enabled_);
		}

		if((this.hasBits1 & 64) == 64) {
			// floatToRawIntBits keeps the exact bit pattern, including NaN payloads, and the
			// result goes out as a four-byte value through r.
			float scale = this.scaleFactor_;
			out.r(51, Float.floatToRawIntBits(scale));
		}

		if((this.hasBits1 & 128) == 128) {
			float fontScale = this.fontScale_;
			out.r(52, Float.floatToRawIntBits(fontScale));
		}

		if((this.hasBits1 & 256) == 256) {
			out.g(53, this.darkMode_);
		}

		if((this.hasBits1 & 512) == 512) {
			out.f(54, this.experimentName_);
		}

		if((this.hasBits1 & 1024) == 1024) {
			out.c(55, this.firstOpenTime_);
		}

		if((this.hasBits1 & 2048) == 2048) {
			out.c(56, this.lastOpenTime_);
		}

		if((this.hasBits1 & 4096) == 4096) {
			out.c(57, this.totalOpenTime_);
		}

		if((this.hasBits1 & 8192) == 8192) {
			out.o(58, this.restartCount_);
		}

		if((this.hasBits1 & 16384) == 16384) {
			out.o(59, this.retryCount_);
		}

		if((this.hasBits1 & '耀') == 32768) {
			out.o(60, this.pendingCount_);
		}

		if((this.hasBits1 & 65536) == 65536) {
			out.o(61, this.errorCount_);
		}

		if((this.hasBits1 & 131072) == 131072) {
			out.o(62, this.dropCount_);
		}

		if((this.hasBits1 & 262144) == 262144) {
			out.o(63, this.batchSize_);
		}

		if((this.hasBits1 & 524288) == 524288) {
			out.o(64, this.flushIntervalSec_);
		}

		if((this.hasBits1 & 1048576) == 1048576) {
			out.o(65, this.maxQueueSize_);
		}

		if((this.hasBits1 & 2097152) == 2097152) {
			out.o(66, this.sampleRate_);
		}

		if((this.hasBits1 & 4194304) == 4194304) {
			out.o(67, this.priority_);
		}

		if((this.hasBits1 & 8388608) == 8388608) {
			out.f(68, this.configVersion_);
		}

		if((this.hasBits1 & 16777216) == 16777216) {
			out.o(69, this.shardIndex_);
		}

		if((this.hasBits1 & 33554432) == 33554432) {
			out.o(70, this.bucketIndex_);
		}

		if((this.hasBits1 & 67108864) == 67108864) {
			// Written with p, not c like the other longs, which matches the fixed eight-byte
			// sizing and the 569 tag read back by parsing.
			out.p(71, this.startupLatency_);
		}

		if((this.hasBits1 & 134217728) == 134217728) {
			out.o(72, this.pollIntervalSec_);
		}

		if((this.hasBits1 & 268435456) == 268435456) {
			out.o(73, this.cacheLimit_);
		}

		// Reason codes always go out unpacked, one field-74 entry each, although the parser also
		// accepts the packed tag 594.
		for(int i = 0; i < this.reasonCodes_.size(); ++i) {
			out.o(74, ((d0_2) this.reasonCodes_).f(i));
		}

		// Content held by b is written after every known field.
		this.b.b(out);
	}

	/**
	 * The case number comes from ActionSwitchMap.stateMap indexed by the ordinal of method, so the
	 * meaning of each case depends on that table and not directly on the order of the a0_2
	 * constants. An action that the table maps to no listed case throws
	 * UnsupportedOperationException.
	 */
	@Override
	public final Object j(a0_2 method, Object arg0, Object arg1) {
		// Used only by the parse loop in case 6, which sets it to end reading.
		boolean done = false;
		switch(ActionSwitchMap.stateMap[method.ordinal()]) {
		case 1:
			return new SettingsMessage2();
		case 2:
			return defaultInstance;
		// Calls b() on both repeated lists and returns null. Scalar and string fields are left
		// unchanged.
		case 3:
			((j_2)this.featureFlags_).b();
			((j_2)this.reasonCodes_).b();
			return null;
		case 4:
			return new SettingsMessage2Builder();
		// Merge step. For each field the visitor gets both presence flags and both values, and its
		// result replaces this field. Note the argument order: int fields use f(thisValue,
		// otherValue, thisHas, otherHas), while the long, string, boolean and float calls put each
		// flag before its value. Keep that order when adding a field.
		case 5: {
			b0_2 visitor = (b0_2)arg0;
			SettingsMessage2 other = (SettingsMessage2)arg1;
			this.sequenceNumber_ = visitor.d((this.hasBits0 & 1) == 1, this.sequenceNumber_, (other.hasBits0 & 1) == 1, other.sequenceNumber_);
			this.sessionId_ = visitor.d((this.hasBits0 & 2) == 2, this.sessionId_, (other.hasBits0 & 2) == 2, other.sessionId_);
			this.deviceModel_ = visitor.n((this.hasBits0 & 4) == 4, this.deviceModel_, (other.hasBits0 & 4) == 4, other.deviceModel_);
			this.osVersion_ = visitor.n((this.hasBits0 & 8) == 8, this.osVersion_, (other.hasBits0 & 8) == 8, other.osVersion_);
			this.appVersion_ = visitor.n((this.hasBits0 & 16) == 16, this.appVersion_, (other.hasBits0 & 16) == 16, other.appVersion_);
			this.locale_ = visitor.n((this.hasBits0 & 32) == 32, this.locale_, (other.hasBits0 & 32) == 32, other.locale_);
			this.countryCode_ = visitor.n((this.hasBits0 & 64) == 64, this.countryCode_, (other.hasBits0 & 64) == 64, other.countryCode_);
			this.screenWidth_ = visitor.f(this.screenWidth_, other.screenWidth_, (this.hasBits0 & 128) == 128, (other.hasBits0 & 128) == 128);
			this.screenHeight_ = visitor.f(this.screenHeight_, other.screenHeight_, (this.hasBits0 & 256) == 256, (other.hasBits0 & 256) == 256);
			this.carrier_ = visitor.n((this.hasBits0 & 512) == 512, this.carrier_, (other.hasBits0 & 512) == 512, other.carrier_);
			this.manufacturer_ = visitor.n((this.hasBits0 & 1024) == 1024, this.manufacturer_, (other.hasBits0 & 1024) == 1024, other.manufacturer_);
			this.brand_ = visitor.n((this.hasBits0 & 2048) == 2048, this.brand_, (other.hasBits0 & 2048) == 2048, other.brand_);
			this.packageName_ = visitor.n((this.hasBits0 & 4096) == 4096, this.packageName_, (other.hasBits0 & 4096) == 4096, other.packageName_);
			this.installSource_ = visitor.n((this.hasBits0 & 8192) == 8192, this.installSource_, (other.hasBits0 & 8192) == 8192, other.installSource_);
			this.networkType_ = visitor.n((this.hasBits0 & 16384) == 16384, this.networkType_, (other.hasBits0 & 16384) == 16384, other.networkType_);
			this.batteryLevel_ = visitor.f(this.batteryLevel_, other.batteryLevel_, (this.hasBits0 & '耀') == '耀', (other.hasBits0 & '耀') == '耀');
			this.advertisingKey_ = visitor.n((this.hasBits0 & 65536) == 65536, this.advertisingKey_, (other.hasBits0 & 65536) == 65536, other.advertisingKey_);
			this.ramMegabytes_ = visitor.f(this.ramMegabytes_, other.ramMegabytes_, (this.hasBits0 & 131072) == 131072, (other.hasBits0 & 131072) == 131072);
			this.storageMegabytes_ = visitor.f(this.storageMegabytes_, other.storageMegabytes_, (this.hasBits0 & 262144) == 262144, (other.hasBits0 & 262144) == 262144);
			this.uptimeSeconds_ = visitor.d((this.hasBits0 & 524288) == 524288, this.uptimeSeconds_, (other.hasBits0 & 524288) == 524288, other.uptimeSeconds_);
			this.cpuCount_ = visitor.f(this.cpuCount_, other.cpuCount_, (this.hasBits0 & 1048576) == 1048576, (other.hasBits0 & 1048576) == 1048576);
			this.cpuSpeed_ = visitor.f(this.cpuSpeed_, other.cpuSpeed_, (this.hasBits0 & 2097152) == 2097152, (other.hasBits0 & 2097152) == 2097152);
			this.processCount_ = visitor.f(this.processCount_, other.processCount_, (this.hasBits0 & 4194304) == 4194304, (other.hasBits0 & 4194304) == 4194304);
			this.sdkLevel_ = visitor.f(this.sdkLevel_, other.sdkLevel_, (this.hasBits0 & 8388608) == 8388608, (other.hasBits0 & 8388608) == 8388608);
			this.densityDpi_ = visitor.f(this.densityDpi_, other.densityDpi_, (this.hasBits0 & 16777216) == 16777216, (other.hasBits0 & 16777216) == 16777216);
			this.touchscreenType_ = visitor.f(this.touchscreenType_, other.touchscreenType_, (this.hasBits0 & 33554432) == 33554432, (other.hasBits0 & 33554432) == 33554432);
			this.keyboardType_ = visitor.f(this.keyboardType_, other.keyboardType_, (this.hasBits0 & 67108864) == 67108864, (other.hasBits0 & 67108864) == 67108864);
			this.buildFingerprint_ = visitor.n((this.hasBits0 & 134217728) == 134217728, this.buildFingerprint_, (other.hasBits0 & 134217728) == 134217728, other.buildFingerprint_);
			this.cohortTag_ = visitor.n((this.hasBits0 & 268435456) == 268435456, this.cohortTag_, (other.hasBits0 & 268435456) == 268435456, other.cohortTag_);
			this.sessionCounter_ = visitor.f(this.sessionCounter_, other.sessionCounter_, (this.hasBits0 & 536870912) == 536870912, (other.hasBits0 & 536870912) == 536870912);
			this.launchCount_ = visitor.f(this.launchCount_, other.launchCount_, (this.hasBits0 & 1073741824) == 1073741824, (other.hasBits0 & 1073741824) == 1073741824);
			this.installTime_ = visitor.d((this.hasBits0 & Integer.MIN_VALUE) == Integer.MIN_VALUE, this.installTime_, (other.hasBits0 & Integer.MIN_VALUE) == Integer.MIN_VALUE, other.installTime_);
			this.optOut_ = visitor.j((this.hasBits1 & 1) == 1, this.optOut_, (other.hasBits1 & 1) == 1, other.optOut_);
			this.gaidToken_ = visitor.n((this.hasBits1 & 2) == 2, this.gaidToken_, (other.hasBits1 & 2) == 2, other.gaidToken_);
			this.limitAdTracking_ = visitor.j((this.hasBits1 & 4) == 4, this.limitAdTracking_, (other.hasBits1 & 4) == 4, other.limitAdTracking_);
			this.userAgent_ = visitor.n((this.hasBits1 & 8) == 8, this.userAgent_, (other.hasBits1 & 8) == 8, other.userAgent_);
			// The repeated lists are merged through l and h with no presence flags, since they
			// have no bits.
			this.featureFlags_ = visitor.l(this.featureFlags_, other.featureFlags_);
			this.lastSeenTime_ = visitor.d((this.hasBits1 & 16) == 16, this.lastSeenTime_, (other.hasBits1 & 16) == 16, other.lastSeenTime_);
			this.enabled_ = visitor.j((this.hasBits1 & 32) == 32, this.enabled_, (other.hasBits1 & 32) == 32, other.enabled_);
			this.scaleFactor_ = visitor.m((this.hasBits1 & 64) == 64, this.scaleFactor_, (other.hasBits1 & 64) == 64, other.scaleFactor_);
			this.fontScale_ = visitor.m((this.hasBits1 & 128) == 128, this.fontScale_, (other.hasBits1 & 128) == 128, other.fontScale_);
			this.darkMode_ = visitor.j((this.hasBits1 & 256) == 256, this.darkMode_, (other.hasBits1 & 256) == 256, other.darkMode_);
			this.experimentName_ = visitor.n((this.hasBits1 & 512) == 512, this.experimentName_, (other.hasBits1 & 512) == 512, other.experimentName_);
			this.firstOpenTime_ = visitor.d((this.hasBits1 & 1024) == 1024, this.firstOpenTime_, (other.hasBits1 & 1024) == 1024, other.firstOpenTime_);
			this.lastOpenTime_ = visitor.d((this.hasBits1 & 2048) == 2048, this.lastOpenTime_, (other.hasBits1 & 2048) == 2048, other.lastOpenTime_);
			this.totalOpenTime_ = visitor.d((this.hasBits1 & 4096) == 4096, this.totalOpenTime_, (other.hasBits1 & 4096) == 4096, other.totalOpenTime_);
			this.restartCount_ = visitor.f(this.restartCount_, other.restartCount_, (this.hasBits1 & 8192) == 8192, (other.hasBits1 & 8192) == 8192);
			this.retryCount_ = visitor.f(this.retryCount_, other.retryCount_, (this.hasBits1 & 16384) == 16384, (other.hasBits1 & 16384) == 16384);
			this.pendingCount_ = visitor.f(this.pendingCount_, other.pendingCount_, (this.hasBits1 & '耀') == '耀', (other.hasBits1 & '耀') == '耀');
			this.errorCount_ = visitor.f(this.errorCount_, other.errorCount_, (this.hasBits1 & 65536) == 65536, (other.hasBits1 & 65536) == 65536);
			this.dropCount_ = visitor.f(this.dropCount_, other.dropCount_, (this.hasBits1 & 131072) == 131072, (other.hasBits1 & 131072) == 131072);
			this.batchSize_ = visitor.f(this.batchSize_, other.batchSize_, (this.hasBits1 & 262144) == 262144, (other.hasBits1 & 262144) == 262144);
			this.flushIntervalSec_ = visitor.f(this.flushIntervalSec_, other.flushIntervalSec_, (this.hasBits1 & 524288) == 524288, (other.hasBits1 & 524288) == 524288);
			this.maxQueueSize_ = visitor.f(this.maxQueueSize_, other.maxQueueSize_, (this.hasBits1 & 1048576) == 1048576, (other.hasBits1 & 1048576) == 1048576);
			this.sampleRate_ = visitor.f(this.sampleRate_, other.sampleRate_, (this.hasBits1 & 2097152) == 2097152, (other.hasBits1 & 2097152) == 2097152);
			this.priority_ = visitor.f(this.priority_, other.priority_, (this.hasBits1 & 4194304) == 4194304, (other.hasBits1 & 4194304) == 4194304);
			this.configVersion_ = visitor.n((this.hasBits1 & 8388608) == 8388608, this.configVersion_, (other.hasBits1 & 8388608) == 8388608, other.configVersion_);
			this.shardIndex_ = visitor.f(this.shardIndex_, other.shardIndex_, (this.hasBits1 & 16777216) == 16777216, (other.hasBits1 & 16777216) == 16777216);
			this.bucketIndex_ = visitor.f(this.bucketIndex_, other.bucketIndex_, (this.hasBits1 & 33554432) == 33554432, (other.hasBits1 & 33554432) == 33554432);
			this.startupLatency_ = visitor.d((this.hasBits1 & 67108864) == 67108864, this.startupLatency_, (other.hasBits1 & 67108864) == 67108864, other.startupLatency_);
			this.pollIntervalSec_ = visitor.f(this.pollIntervalSec_, other.pollIntervalSec_, (this.hasBits1 & 134217728) == 134217728, (other.hasBits1 & 134217728) == 134217728);
			this.cacheLimit_ = visitor.f(this.cacheLimit_, other.cacheLimit_, (this.hasBits1 & 268435456) == 268435456, (other.hasBits1 & 268435456) == 268435456);
			this.reasonCodes_ = visitor.h(this.reasonCodes_, other.reasonCodes_);
			// Presence bits are combined only when the visitor is z_2.a. Then any field set in
			// other is also marked set here; for example, hasBits0 of 0b01 here and 0b10 in other
			// gives 0b11. With any other visitor the bits stay as they were.
			if(visitor == z_2.a) {
				this.hasBits0 |= other.hasBits0;
				this.hasBits1 |= other.hasBits1;
			}

			return this;
		}
		// Parses from n_2 into this instance, one tag at a time, until end of input or a tag that
		// n(...) rejects.
		case 6: {
			n_2 input = (n_2)arg0;

			while(!done) {
				try {
					// The tag is field*8 + wire type. For example, 26 = 3*8+2 is field 3 with a
					// length-delimited value (deviceModel_), and 8 = 1*8+0 is field 1 with a
					// varint value (sequenceNumber_).
					int tag = input.a();
					switch(tag) {
					// Tag 0 leaves the switch and reaches the statement that sets done, which ends
					// the loop.
					case 0:
						break;
					case 8:
						this.hasBits0 |= 1;
						this.sequenceNumber_ = input.h();
						continue;
					case 16:
						this.hasBits0 |= 2;
						this.sessionId_ = input.h();
						continue;
					// The string is read before the bit is set, so if p() throws, the field is not
					// marked as present. A field that appears twice keeps its last value.
					case 26: {
						String value = input.p();
						this.hasBits0 |= 4;
						this.deviceModel_ = value;
						continue;
					}
					case 34: {
						String value = input.p();
						this.hasBits0 |= 8;
						this.osVersion_ = value;
						continue;
					}
					case 42: {
						String value = input.p();
						this.hasBits0 |= 16;
						this.appVersion_ = value;
						continue;
					}
					case 50: {
						String value = input.p();
						this.hasBits0 |= 32;
						this.locale_ = value;
						continue;
					}
					case 58: {
						String value = input.p();
						this.hasBits0 |= 64;
						this.countryCode_ = value;
						continue;
					}
					case 80:
						this.hasBits0 |= 128;
						this.screenWidth_ = input.j();
						continue;
					case 88:
						this.hasBits0 |= 256;
						this.screenHeight_ = input.j();
						continue;
					case 114: {
						String value = input.p();
						this.hasBits0 |= 512;
						this.carrier_ = value;
						continue;
					}
					case 122: {
						String value = input.p();
						this.hasBits0 |= 1024;
						this.manufacturer_ = value;
						continue;
					}
					case 130: {
						String value = input.p();
						this.hasBits0 |= 2048;
						this.brand_ = value;
						continue;
					}
					case 162: {
						String value = input.p();
						this.hasBits0 |= 4096;
						this.packageName_ = value;
						continue;
					}
					case 170: {
						String value = input.p();
						this.hasBits0 |= 8192;
						this.installSource_ = value;
						continue;
					}
					case 178: {
						String value = input.p();
						this.hasBits0 |= 16384;
						this.networkType_ = value;
						continue;
					}
					case 184:
						this.hasBits0 |= 32768;
						this.batteryLevel_ = input.j();
						continue;
					case 202: {
						String value = input.p();
						this.hasBits0 |= 65536;
						this.advertisingKey_ = value;
						continue;
					}
					case 208:
						this.hasBits0 |= 131072;
						this.ramMegabytes_ = input.j();
						continue;
					case 216:
						this.hasBits0 |= 262144;
						this.storageMegabytes_ = input.j();
						continue;
					case 224:
						this.hasBits0 |= 524288;
						this.uptimeSeconds_ = input.h();
						continue;
					case 232:
						this.hasBits0 |= 1048576;
						this.cpuCount_ = input.j();
						continue;
					case 240:
						this.hasBits0 |= 2097152;
						this.cpuSpeed_ = input.j();
						continue;
					case 248:
						this.hasBits0 |= 4194304;
						this.processCount_ = input.j();
						continue;
					case 256:
						this.hasBits0 |= 8388608;
						this.sdkLevel_ = input.j();
						continue;
					case 264:
						this.hasBits0 |= 16777216;
						this.densityDpi_ = input.j();
						continue;
					case 272:
						this.hasBits0 |= 33554432;
						this.touchscreenType_ = input.j();
						continue;
					case 280:
						this.hasBits0 |= 67108864;
						this.keyboardType_ = input.j();
						continue;
					case 290: {
						String value = input.p();
						this.hasBits0 |= 134217728;
						this.buildFingerprint_ = value;
						continue;
					}
					case 306: {
						String value = input.p();
						this.hasBits0 |= 268435456;
						this.cohortTag_ = value;
						continue;
					}
					case 328:
						this.hasBits0 |= 536870912;
						this.sessionCounter_ = input.j();
						continue;
					case 336:
						this.hasBits0 |= 1073741824;
						this.launchCount_ = input.j();
						continue;
					case 344:
						this.hasBits0 |= Integer.MIN_VALUE;
						this.installTime_ = input.h();
						continue;
					// Boolean fields are read with o(); tag 352 = 44*8+0.
					case 352:
						this.hasBits1 |= 1;
						this.optOut_ = input.o();
						continue;
					case 362: {
						String value = input.p();
						this.hasBits1 |= 2;
						this.gaidToken_ = value;
						continue;
					}
					case 368:
						this.hasBits1 |= 4;
						this.limitAdTracking_ = input.o();
						continue;
					case 378: {
						String value = input.p();
						this.hasBits1 |= 8;
						this.userAgent_ = value;
						continue;
					}
					// Tag 386 = 48*8+2. If the current list reports false from a(), it is first
					// replaced by the result of h(...), and only then is the new value appended,
					// so the list held at construction is never appended to directly.
					case 386: {
						String value = input.p();
						if(!((j_2)this.featureFlags_).a()) {
							this.featureFlags_ = h(this.featureFlags_);
						}

						this.featureFlags_.add(value);
						continue;
					}
					case 392:
						this.hasBits1 |= 16;
						this.lastSeenTime_ = input.h();
						continue;
					case 400:
						this.hasBits1 |= 32;
						this.enabled_ = input.o();
						continue;
					// Tag 413 = 51*8+5, a fixed four-byte value read with f() into the float
					// field. Tag 421 below is the same shape for field 52.
					case 413:
						this.hasBits1 |= 64;
						this.scaleFactor_ = input.f();
						continue;
					case 421:
						this.hasBits1 |= 128;
						this.fontScale_ = input.f();
						continue;
					case 424:
						this.hasBits1 |= 256;
						this.darkMode_ = input.o();
						continue;
					case 434: {
						String value = input.p();
						this.hasBits1 |= 512;
						this.experimentName_ = value;
						continue;
					}
					case 440:
						this.hasBits1 |= 1024;
						this.firstOpenTime_ = input.h();
						continue;
					case 448:
						this.hasBits1 |= 2048;
						this.lastOpenTime_ = input.h();
						continue;
					case 456:
						this.hasBits1 |= 4096;
						this.totalOpenTime_ = input.h();
						continue;
					case 464:
						this.hasBits1 |= 8192;
						this.restartCount_ = input.j();
						continue;
					case 472:
						this.hasBits1 |= 16384;
						this.retryCount_ = input.j();
						continue;
					case 480:
						this.hasBits1 |= 32768;
						this.pendingCount_ = input.j();
						continue;
					case 488:
						this.hasBits1 |= 65536;
						this.errorCount_ = input.j();
						continue;
					case 496:
						this.hasBits1 |= 131072;
						this.dropCount_ = input.j();
						continue;
					case 504:
						this.hasBits1 |= 262144;
						this.batchSize_ = input.j();
						continue;
					case 512:
						this.hasBits1 |= 524288;
						this.flushIntervalSec_ = input.j();
						continue;
					case 520:
						this.hasBits1 |= 1048576;
						this.maxQueueSize_ = input.j();
						continue;
					case 528:
						this.hasBits1 |= 2097152;
						this.sampleRate_ = input.j();
						continue;
					case 536:
						this.hasBits1 |= 4194304;
						this.priority_ = input.j();
						continue;
					case 546: {
						String value = input.p();
						this.hasBits1 |= 8388608;
						this.configVersion_ = value;
						continue;
					}
					case 552:
						this.hasBits1 |= 16777216;
						this.shardIndex_ = input.j();
						continue;
					case 560:
						this.hasBits1 |= 33554432;
						this.bucketIndex_ = input.j();
						continue;
					// Tag 569 = 71*8+1, a fixed eight-byte value, read with l() to match the p()
					// write.
					case 569:
						this.hasBits1 |= 67108864;
						this.startupLatency_ = input.l();
						continue;
					case 576:
						this.hasBits1 |= 134217728;
						this.pollIntervalSec_ = input.j();
						continue;
					case 584:
						this.hasBits1 |= 268435456;
						this.cacheLimit_ = input.j();
						continue;
					// Tag 592 = 74*8+0 carries a single unpacked code. The list is swapped for the
					// result of g(...) when a() reports false, then the code is appended.
					case 592: {
						if(!((j_2)this.reasonCodes_).a()) {
							this.reasonCodes_ = g(this.reasonCodes_);
						}

						f0_2 codes = this.reasonCodes_;
						int code = input.j();
						((d0_2) codes).g(code);
						continue;
					}
					case 594: {
						// packed encoding of the reason codes
						int limit = input.e(input.r());
						// The list is copied only when at least one code remains to be read, so an
						// empty packed block leaves the current list untouched.
						if(!((j_2)this.reasonCodes_).a() && input.s() > 0) {
							this.reasonCodes_ = g(this.reasonCodes_);
						}

						// Reads codes one after another and appends each, as long as s() stays
						// positive.
						while(input.s() > 0) {
							f0_2 codes = this.reasonCodes_;
							int code = input.j();
							((d0_2) codes).g(code);
						}

						input.g(limit);
						continue;
					}
					// Any other tag is passed to n(tag, input). A true result skips to the next
					// tag; false leaves the switch and ends parsing the same way as tag 0.
					default:
						if(!n(tag, input)) {
							break;
						}
						continue;
					}
					// Reached only through a break out of the switch, that is, from tag 0 or from
					// a tag that n(...) rejects.
					done = true;
				} catch (o_2 e) {
					// Both exception kinds leave as RuntimeException wrapping an o_2. An
					// IOException is first turned into an o_2 carrying the same message, so
					// callers see one shape of failure.
					throw new RuntimeException(e);
				} catch (IOException e) {
					throw new RuntimeException(new o_2(e.getMessage()));
				}
			}
			// After parsing, control reaches the final return, so this case yields defaultInstance
			// rather than this.
			break;
		}
		// Case 7 also ends in the final return of defaultInstance.
		case 7:
			break;
		case 8:
			// Double-checked creation: the unlocked check avoids taking the lock once PARSER is
			// set, and the second check inside the lock stops two threads from each building a
			// parser.
			if (PARSER == null) {
				synchronized (SettingsMessage2.class) {
					if (PARSER == null) {
						PARSER = new v_2(defaultInstance);
					}
				}
			}

			return PARSER;
		default:
			throw new UnsupportedOperationException();
		}

		return defaultInstance;
	}
}

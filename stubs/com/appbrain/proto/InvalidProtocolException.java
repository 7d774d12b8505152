// Stand-in for protobuf-lite's InvalidProtocolBufferException under the name these messages use; see com.appbrain.e.o_2.
package com.appbrain.proto;

public class InvalidProtocolException extends com.appbrain.e.o_2 {
    public InvalidProtocolException(String message) {
        super(message);
    }
}

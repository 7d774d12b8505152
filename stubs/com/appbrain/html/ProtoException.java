// Stand-in for protobuf-lite's InvalidProtocolBufferException under the name these messages use; see com.appbrain.e.o_2.
package com.appbrain.html;

public class ProtoException extends com.appbrain.e.o_2 {
    public ProtoException(String message) {
        super(message);
    }
}

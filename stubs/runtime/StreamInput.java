// Stand-in for protobuf-lite's CodedInputStream.newInstance(InputStream); see app.proto.CodedInput.
package runtime;

import java.io.IOException;
import java.io.InputStream;

public class StreamInput extends app.proto.CodedInput {
    public StreamInput(InputStream in) throws IOException {
        super(in);
    }
}

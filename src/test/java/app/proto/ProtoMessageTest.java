/*
 * Checks that the protocol buffer message keeps its data through serialisation. One test builds a
 * message, serialises and parses it, then compares both the objects and their bytes. The other
 * writes raw field data with CodedOutputStream, including a field number the message does not
 * define and a repeated string field. It parses that, adds one field through a builder and
 * compares the result with the bytes expected, which keep the known fields and drop the undefined
 * one.
 */
package app.proto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.protobuf.CodedOutputStream;

import org.junit.Test;

import java.io.ByteArrayOutputStream;

public class ProtoMessageTest {

    @Test
    public void builtMessageSurvivesSerialiseAndParse() throws Exception {
        ProtoMessage message = ProtoMessage.newBuilder()
                .setType(7).setField4("a").setField13("m").setField17("z").build();

        ProtoMessage parsed = ProtoMessage.parser().parseFrom(message.toByteArray());

        // Equal messages and equal bytes show that every field set in the builder survives the
        // round trip.
        assertEquals(message, parsed);
        assertArrayEquals(message.toByteArray(), parsed.toByteArray());
    }

    @Test
    public void repeatedFieldSurvivesParseAndRebuildWhileUnknownFieldsAreSkipped() throws Exception {
        ByteArrayOutputStream input = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(input);
        out.writeInt32(2, 9); // no such field in the message
        out.writeString(5, "x");
        out.writeString(31, "first");
        // An empty string in the middle checks that a repeated entry with no content is kept in
        // place and not dropped.
        out.writeString(31, "");
        out.writeString(31, "third");
        out.flush();

        ProtoMessage parsed = ProtoMessage.parser().parseFrom(input.toByteArray());
        // toBuilder copies the parsed fields, so adding field 8 must leave fields 5 and 31 as
        // parsed.
        ProtoMessage rebuilt = parsed.toBuilder().setField8("y").build();

        ByteArrayOutputStream expected = new ByteArrayOutputStream();
        out = CodedOutputStream.newInstance(expected);
        // Field 2 is left out of the expected bytes because parsing did not keep it, and field 8
        // sits between 5 and 31 because fields are written in order of their numbers.
        out.writeString(5, "x");
        out.writeString(8, "y");
        out.writeString(31, "first");
        out.writeString(31, "");
        out.writeString(31, "third");
        out.flush();
        assertArrayEquals(expected.toByteArray(), rebuilt.toByteArray());
    }
}

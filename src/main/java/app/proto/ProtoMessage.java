/*
 * Protocol-buffer lite message with an integer enum at field 3, sixteen string fields numbered 4
 * to 17, 26 and 27, and a repeated string field 31. getSerializedSize and writeTo walk the fields
 * in ascending number and skip any field at its default of 0 or the empty string, so their two
 * sets of checks must stay in step. Parsing, merging, freezing and parser creation all go through
 * dynamicMethod, which the library calls with a MethodToInvoke selector; incoming bytes are
 * dispatched on the raw tag value. A single immutable DEFAULT_INSTANCE, built in the static block,
 * is the starting point for every builder and for the parser. The builder works on its own copy of
 * the message and offers setters for the type and for fields 4, 5, 6, 8, 9, 13 and 17.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.Objects;

/**
 * Fields change only during parsing, merging or through the builder's copy; DEFAULT_INSTANCE
 * itself is frozen.
 */
public final class ProtoMessage extends GeneratedMessageLite<ProtoMessage, ProtoMessage.ProtoMessageBuilder> implements MessageLiteOrBuilder {

    /**
     * Assigned once in the static block and made immutable there; newBuilder and the parser both
     * start from it.
     */
    private static final ProtoMessage DEFAULT_INSTANCE;
    /**
     * Holds the raw enum number; 0 is the default and is never written.
     */
    private int type;
    private String field4 = "";
    private String field5 = "";
    private String field8 = "";
    private String field9 = "";
    private String field6 = "";
    private String field7 = "";
    private String field10 = "";
    private String field11 = "";
    private String field12 = "";
    private String field13 = "";
    private String field14 = "";
    private String field15 = "";
    private String field16 = "";
    private String field17 = "";
    private String field26 = "";
    private String field27 = "";
    /**
     * Starts as the shared immutable empty list; parsing swaps in a mutable copy before the first
     * add.
     */
    private Internal.ProtobufList<String> field31 = GeneratedMessageLite.emptyProtobufList();
    /**
     * Touched only when merging, where the two values are ORed; it is not serialized or parsed.
     */
    private int flags;

    private ProtoMessage() {}

    public static ProtoMessage.ProtoMessageBuilder newBuilder() {
        // toBuilder on the default instance gives a builder whose fields all start at their
        // defaults.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser<ProtoMessage> parser() {
        // Resolves to the GET_PARSER branch, which creates the parser on first use.
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public int getSerializedSize() {
        // memoizedSerializedSize caches the computed size, and -1 means it is not computed yet. Once computed, the
        // value is reused on every later call.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            // computeEnumSize counts one tag byte plus the value as a varint, e.g. type 1 gives 1
            // + 1 = 2 bytes; a negative value is sign-extended to a 10-byte varint.
            int typeValue = type;
            // Fields at their default value (0 or empty) take no bytes, mirroring the checks in writeTo.
            if (typeValue != 0) {
                size = 0 + CodedOutputStream.computeEnumSize(3, typeValue);
            }

            if (!field4.isEmpty()) {
                // computeStringSize is tag plus length varint plus UTF-8 bytes, e.g. field4 "abc"
                // gives 1 + 1 + 3 = 5 bytes.
                size += CodedOutputStream.computeStringSize(4, field4);
            }

            if (!field5.isEmpty()) {
                size += CodedOutputStream.computeStringSize(5, field5);
            }

            if (!field6.isEmpty()) {
                size += CodedOutputStream.computeStringSize(6, field6);
            }

            if (!field7.isEmpty()) {
                size += CodedOutputStream.computeStringSize(7, field7);
            }

            if (!field8.isEmpty()) {
                size += CodedOutputStream.computeStringSize(8, field8);
            }

            if (!field9.isEmpty()) {
                size += CodedOutputStream.computeStringSize(9, field9);
            }

            if (!field10.isEmpty()) {
                size += CodedOutputStream.computeStringSize(10, field10);
            }

            if (!field11.isEmpty()) {
                size += CodedOutputStream.computeStringSize(11, field11);
            }

            if (!field12.isEmpty()) {
                size += CodedOutputStream.computeStringSize(12, field12);
            }

            if (!field13.isEmpty()) {
                size += CodedOutputStream.computeStringSize(13, field13);
            }

            if (!field14.isEmpty()) {
                size += CodedOutputStream.computeStringSize(14, field14);
            }

            if (!field15.isEmpty()) {
                size += CodedOutputStream.computeStringSize(15, field15);
            }

            // Fields 16 and up have two-byte tags, since 16 << 3 | 2 = 130 is at least 128 and
            // needs a second varint byte.
            if (!field16.isEmpty()) {
                size += CodedOutputStream.computeStringSize(16, field16);
            }

            if (!field17.isEmpty()) {
                size += CodedOutputStream.computeStringSize(17, field17);
            }

            if (!field26.isEmpty()) {
                size += CodedOutputStream.computeStringSize(26, field26);
            }

            if (!field27.isEmpty()) {
                size += CodedOutputStream.computeStringSize(27, field27);
            }

            // The NoTag variant counts only length prefix and bytes; the tag 31 << 3 | 2 = 250 is
            // also two varint bytes, which the line after the loop adds per entry.
            for (int index = 0; index < field31.size(); ++index) {
                size += CodedOutputStream.computeStringSizeNoTag(field31.get(index));
            }

            // two tag bytes for every entry of the repeated field 31
            size += field31.size() * 2;
            memoizedSerializedSize = size;
            return size;
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        int typeValue = type;
        // The write order and skip checks match getSerializedSize, so the memoized size equals
        // what is written.
        if (typeValue != 0) {
            output.writeEnum(3, typeValue);
        }

        if (!field4.isEmpty()) {
            output.writeString(4, field4);
        }

        if (!field5.isEmpty()) {
            output.writeString(5, field5);
        }

        if (!field6.isEmpty()) {
            output.writeString(6, field6);
        }

        if (!field7.isEmpty()) {
            output.writeString(7, field7);
        }

        if (!field8.isEmpty()) {
            output.writeString(8, field8);
        }

        if (!field9.isEmpty()) {
            output.writeString(9, field9);
        }

        if (!field10.isEmpty()) {
            output.writeString(10, field10);
        }

        if (!field11.isEmpty()) {
            output.writeString(11, field11);
        }

        if (!field12.isEmpty()) {
            output.writeString(12, field12);
        }

        if (!field13.isEmpty()) {
            output.writeString(13, field13);
        }

        if (!field14.isEmpty()) {
            output.writeString(14, field14);
        }

        if (!field15.isEmpty()) {
            output.writeString(15, field15);
        }

        if (!field16.isEmpty()) {
            output.writeString(16, field16);
        }

        if (!field17.isEmpty()) {
            output.writeString(17, field17);
        }

        if (!field26.isEmpty()) {
            output.writeString(26, field26);
        }

        if (!field27.isEmpty()) {
            output.writeString(27, field27);
        }

        // Each element gets its own tag 31 (unpacked), and empty strings inside the list are
        // written, unlike empty singular fields.
        for (int index = 0; index < field31.size(); ++index) {
            output.writeString(31, field31.get(index));
        }

    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ProtoMessage();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Only the repeated list needs freezing; the other fields are strings and an int,
                // which cannot be changed in place.
                this.field31.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new ProtoMessageBuilder();
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ProtoMessage other = (ProtoMessage) arg1;

                // For each field the visitor receives whether this and the other message hold a
                // non-default value; isEmpty() ^ true is simply the negation of isEmpty(), and the
                // visitor decides from these flags which value to keep.
                type = visitor.visitInt(type != 0, type, other.type != 0, other.type);
                field4 = visitor.visitString(field4.isEmpty() ^ true, field4, other.field4.isEmpty() ^ true, other.field4);
                field5 = visitor.visitString(field5.isEmpty() ^ true, field5, other.field5.isEmpty() ^ true, other.field5);
                field8 = visitor.visitString(field8.isEmpty() ^ true, field8, other.field8.isEmpty() ^ true, other.field8);
                field9 = visitor.visitString(field9.isEmpty() ^ true, field9, other.field9.isEmpty() ^ true, other.field9);
                field6 = visitor.visitString(field6.isEmpty() ^ true, field6, other.field6.isEmpty() ^ true, other.field6);
                field7 = visitor.visitString(field7.isEmpty() ^ true, field7, other.field7.isEmpty() ^ true, other.field7);
                field10 = visitor.visitString(field10.isEmpty() ^ true, field10, other.field10.isEmpty() ^ true, other.field10);
                field11 = visitor.visitString(field11.isEmpty() ^ true, field11, other.field11.isEmpty() ^ true, other.field11);
                field12 = visitor.visitString(field12.isEmpty() ^ true, field12, other.field12.isEmpty() ^ true, other.field12);
                field13 = visitor.visitString(field13.isEmpty() ^ true, field13, other.field13.isEmpty() ^ true, other.field13);
                field14 = visitor.visitString(field14.isEmpty() ^ true, field14, other.field14.isEmpty() ^ true, other.field14);
                field15 = visitor.visitString(field15.isEmpty() ^ true, field15, other.field15.isEmpty() ^ true, other.field15);
                field16 = visitor.visitString(field16.isEmpty() ^ true, field16, other.field16.isEmpty() ^ true, other.field16);
                field17 = visitor.visitString(field17.isEmpty() ^ true, field17, other.field17.isEmpty() ^ true, other.field17);
                field26 = visitor.visitString(field26.isEmpty() ^ true, field26, other.field26.isEmpty() ^ true, other.field26);
                field27 = visitor.visitString(field27.isEmpty() ^ true, field27, other.field27.isEmpty() ^ true, other.field27);
                field31 = visitor.visitList(field31, other.field31);
                // The flags are combined only when the visitor is the merge visitor, not for other
                // visits.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    flags |= other.flags;
                }

                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                boolean done = false;

                // Reading stops at tag 0, the end of input, or when skipField returns false on an
                // end-group tag.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        // Each tag is field number << 3 | wire type, e.g. 24 = 3 << 3 | 0 (varint)
                        // for type, 34 = 4 << 3 | 2 (length-delimited) for field4, and 218 = 27 <<
                        // 3 | 2 for field27.
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 24:
                                this.type = input.readEnum();
                                break;
                            case 34:
                                // readStringRequireUtf8 throws InvalidProtocolBufferException on
                                // malformed UTF-8; a field seen twice keeps its last value.
                                this.field4 = input.readStringRequireUtf8();
                                break;
                            case 42:
                                this.field5 = input.readStringRequireUtf8();
                                break;
                            case 50:
                                this.field6 = input.readStringRequireUtf8();
                                break;
                            case 58:
                                this.field7 = input.readStringRequireUtf8();
                                break;
                            case 66:
                                this.field8 = input.readStringRequireUtf8();
                                break;
                            case 74:
                                this.field9 = input.readStringRequireUtf8();
                                break;
                            case 82:
                                this.field10 = input.readStringRequireUtf8();
                                break;
                            case 90:
                                this.field11 = input.readStringRequireUtf8();
                                break;
                            case 98:
                                this.field12 = input.readStringRequireUtf8();
                                break;
                            case 106:
                                this.field13 = input.readStringRequireUtf8();
                                break;
                            case 114:
                                this.field14 = input.readStringRequireUtf8();
                                break;
                            case 122:
                                this.field15 = input.readStringRequireUtf8();
                                break;
                            case 130:
                                this.field16 = input.readStringRequireUtf8();
                                break;
                            case 138:
                                this.field17 = input.readStringRequireUtf8();
                                break;
                            case 210:
                                this.field26 = input.readStringRequireUtf8();
                                break;
                            case 218:
                                this.field27 = input.readStringRequireUtf8();
                                break;
                            case 250: {
                                String value = input.readStringRequireUtf8();
                                // The list may still be the shared empty list or one frozen by
                                // MAKE_IMMUTABLE, so it is copied before the first add.
                                if (!this.field31.isModifiable()) {
                                    this.field31 = GeneratedMessageLite.mutableCopy(this.field31);
                                }

                                this.field31.add(value);
                                break;
                            }
                            default:
                                // Unrecognized fields are skipped and their bytes are not kept.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The checked exception is wrapped in an unchecked one, with the partly
                        // filled message attached through setUnfinishedMessage.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Other I/O failures are first turned into InvalidProtocolBufferException
                        // so callers see one exception type.
                        throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                    }
                }
            }
            // after merging, the default instance is returned
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking on the volatile PARSER means concurrent first calls
                // create only one parser.
                if (PARSER == null) {
                    synchronized (ProtoMessage.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }

                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Created, published and then frozen; PARSER has no initializer, so declaring it after
        // this block resets nothing.
        ProtoMessage instance = new ProtoMessage();
        DEFAULT_INSTANCE = instance;
        instance.makeImmutable();
    }

    private static volatile Parser<ProtoMessage> PARSER;

    public static final class ProtoMessageBuilder extends GeneratedMessageLite.Builder<ProtoMessage, ProtoMessage.ProtoMessageBuilder> implements MessageLiteOrBuilder {

        private ProtoMessageBuilder() {
            // The builder starts from the default instance and copies it on the first write.
            super(ProtoMessage.DEFAULT_INSTANCE);
        }

        public ProtoMessageBuilder setField13(String value) {
            // copyOnWrite() runs before every write. Null is rejected because the empty string is this
            // message's unset value.
            copyOnWrite();
            Objects.requireNonNull(value);
            // The copy made by copyOnWrite is the object changed here, so a message built earlier
            // from this builder keeps its values.
            this.instance.field13 = value;
            return this;
        }

        public ProtoMessageBuilder setField4(String value) {
            copyOnWrite();
            Objects.requireNonNull(value);
            // Stored under field 4 and written with tag 34 when non-empty.
            this.instance.field4 = value;
            return this;
        }

        public ProtoMessageBuilder setField6(String value) {
            copyOnWrite();
            Objects.requireNonNull(value);
            this.instance.field6 = value;
            return this;
        }

        public ProtoMessageBuilder setField5(String value) {
            copyOnWrite();
            Objects.requireNonNull(value);
            this.instance.field5 = value;
            return this;
        }

        /**
         * Any int is accepted without range checks; 0 leaves the field unset and nothing is
         * serialized for it.
         */
        public ProtoMessageBuilder setType(int value) {
            copyOnWrite();
            this.instance.type = value;
            return this;
        }

        public ProtoMessageBuilder setField9(String value) {
            copyOnWrite();
            Objects.requireNonNull(value);
            this.instance.field9 = value;
            return this;
        }

        public ProtoMessageBuilder setField17(String value) {
            copyOnWrite();
            Objects.requireNonNull(value);
            // Field 17 is encoded with the two-byte tag 138 = 17 << 3 | 2 when non-empty.
            this.instance.field17 = value;
            return this;
        }

        public ProtoMessageBuilder setField8(String value) {
            copyOnWrite();
            Objects.requireNonNull(value);
            // Setting the empty string clears field 8, since empty strings are skipped when
            // writing.
            this.instance.field8 = value;
            return this;
        }
    }
}

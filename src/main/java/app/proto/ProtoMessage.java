package app.proto;

import com.google.protobuf.f_2;
import com.google.protobuf.g_2;
import com.google.protobuf.k_2;
import com.google.protobuf.l_2;
import com.google.protobuf.m_2;
import com.google.protobuf.q_2;
import com.google.protobuf.s_2;

import java.io.IOException;
import java.util.Objects;

/**
 * A message with int field 3, string fields 4 to 17, 26 and 27, and repeated string field 31.
 */
public final class ProtoMessage extends k_2<ProtoMessage, ProtoMessage.ProtoMessageBuilder> implements q_2 {

    private static final ProtoMessage DEFAULT_INSTANCE;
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
    private l_2.b_2<String> field31 = k_2.n();
    private int flags;

    private ProtoMessage() {}

    public static ProtoMessage.ProtoMessageBuilder newBuilder() {
        return DEFAULT_INSTANCE.c();
    }

    public static s_2<ProtoMessage> parser() {
        return DEFAULT_INSTANCE.i();
    }

    @Override
    public int f() {
        // x caches the computed size, and -1 means it is not computed yet. Once computed, the
        // value is reused on every later call.
        int i = x;
        if (i != -1) {
            return i;
        } else {
            i = 0;
            int typeValue = type;
            // Fields at their default value (0 or empty) take no bytes, mirroring the checks in h.
            if (typeValue != 0) {
                i = 0 + g_2.h(3, typeValue);
            }

            if (!field4.isEmpty()) {
                i += g_2.r(4, field4);
            }

            if (!field5.isEmpty()) {
                i += g_2.r(5, field5);
            }

            if (!field6.isEmpty()) {
                i += g_2.r(6, field6);
            }

            if (!field7.isEmpty()) {
                i += g_2.r(7, field7);
            }

            if (!field8.isEmpty()) {
                i += g_2.r(8, field8);
            }

            if (!field9.isEmpty()) {
                i += g_2.r(9, field9);
            }

            if (!field10.isEmpty()) {
                i += g_2.r(10, field10);
            }

            if (!field11.isEmpty()) {
                i += g_2.r(11, field11);
            }

            if (!field12.isEmpty()) {
                i += g_2.r(12, field12);
            }

            if (!field13.isEmpty()) {
                i += g_2.r(13, field13);
            }

            if (!field14.isEmpty()) {
                i += g_2.r(14, field14);
            }

            if (!field15.isEmpty()) {
                i += g_2.r(15, field15);
            }

            if (!field16.isEmpty()) {
                i += g_2.r(16, field16);
            }

            if (!field17.isEmpty()) {
                i += g_2.r(17, field17);
            }

            if (!field26.isEmpty()) {
                i += g_2.r(26, field26);
            }

            if (!field27.isEmpty()) {
                i += g_2.r(27, field27);
            }

            // Every entry is counted, including empty strings.
            for (int index = 0; index < field31.size(); ++index) {
                i += g_2.s(field31.get(index));
            }

            // two tag bytes for every entry of the repeated field 31
            i += field31.size() * 2;
            x = i;
            return i;
        }
    }

    @Override
    public void h(g_2 output) throws IOException {
        int typeValue = type;
        if (typeValue != 0) {
            output.C(3, typeValue);
        }

        if (!field4.isEmpty()) {
            output.G(4, field4);
        }

        if (!field5.isEmpty()) {
            output.G(5, field5);
        }

        if (!field6.isEmpty()) {
            output.G(6, field6);
        }

        if (!field7.isEmpty()) {
            output.G(7, field7);
        }

        if (!field8.isEmpty()) {
            output.G(8, field8);
        }

        if (!field9.isEmpty()) {
            output.G(9, field9);
        }

        if (!field10.isEmpty()) {
            output.G(10, field10);
        }

        if (!field11.isEmpty()) {
            output.G(11, field11);
        }

        if (!field12.isEmpty()) {
            output.G(12, field12);
        }

        if (!field13.isEmpty()) {
            output.G(13, field13);
        }

        if (!field14.isEmpty()) {
            output.G(14, field14);
        }

        if (!field15.isEmpty()) {
            output.G(15, field15);
        }

        if (!field16.isEmpty()) {
            output.G(16, field16);
        }

        if (!field17.isEmpty()) {
            output.G(17, field17);
        }

        if (!field26.isEmpty()) {
            output.G(26, field26);
        }

        if (!field27.isEmpty()) {
            output.G(27, field27);
        }

        for (int index = 0; index < field31.size(); ++index) {
            output.G(31, field31.get(index));
        }

    }

    @Override
    protected final Object m(k_2.i_2 method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ProtoMessage();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Freezes the repeated list once the message becomes immutable.
                this.field31.d();
                return null;
            case NEW_BUILDER:
                return new ProtoMessageBuilder();
            case VISIT: {
                k_2.j_2 visitor = (k_2.j_2) arg0;
                ProtoMessage other = (ProtoMessage) arg1;

                // Each field is combined by the visitor from "is set" flags. For strings, "set"
                // means non-empty.
                type = visitor.g(type != 0, type, other.type != 0, other.type);
                field4 = visitor.h(field4.isEmpty() ^ true, field4, other.field4.isEmpty() ^ true, other.field4);
                field5 = visitor.h(field5.isEmpty() ^ true, field5, other.field5.isEmpty() ^ true, other.field5);
                field8 = visitor.h(field8.isEmpty() ^ true, field8, other.field8.isEmpty() ^ true, other.field8);
                field9 = visitor.h(field9.isEmpty() ^ true, field9, other.field9.isEmpty() ^ true, other.field9);
                field6 = visitor.h(field6.isEmpty() ^ true, field6, other.field6.isEmpty() ^ true, other.field6);
                field7 = visitor.h(field7.isEmpty() ^ true, field7, other.field7.isEmpty() ^ true, other.field7);
                field10 = visitor.h(field10.isEmpty() ^ true, field10, other.field10.isEmpty() ^ true, other.field10);
                field11 = visitor.h(field11.isEmpty() ^ true, field11, other.field11.isEmpty() ^ true, other.field11);
                field12 = visitor.h(field12.isEmpty() ^ true, field12, other.field12.isEmpty() ^ true, other.field12);
                field13 = visitor.h(field13.isEmpty() ^ true, field13, other.field13.isEmpty() ^ true, other.field13);
                field14 = visitor.h(field14.isEmpty() ^ true, field14, other.field14.isEmpty() ^ true, other.field14);
                field15 = visitor.h(field15.isEmpty() ^ true, field15, other.field15.isEmpty() ^ true, other.field15);
                field16 = visitor.h(field16.isEmpty() ^ true, field16, other.field16.isEmpty() ^ true, other.field16);
                field17 = visitor.h(field17.isEmpty() ^ true, field17, other.field17.isEmpty() ^ true, other.field17);
                field26 = visitor.h(field26.isEmpty() ^ true, field26, other.field26.isEmpty() ^ true, other.field26);
                field27 = visitor.h(field27.isEmpty() ^ true, field27, other.field27.isEmpty() ^ true, other.field27);
                field31 = visitor.i(field31, other.field31);
                // flags are combined only for this particular visitor.
                if (visitor == k_2.h_2.a) {
                    flags |= other.flags;
                }

                return this;
            }
            case MERGE_FROM_STREAM: {
                f_2 input = (f_2) arg0;
                boolean done = false;

                while (!done) {
                    try {
                        // A tag is the field number shifted left by 3, OR'd with the wire type.
                        // For example, 24 = 3<<3|0 (varint), 34 = 4<<3|2 (length-delimited) and
                        // 250 = 31<<3|2.
                        int tag = input.v();
                        switch (tag) {
                            // A tag of 0 marks the end of input.
                            case 0:
                                done = true;
                                break;
                            case 24:
                                this.type = input.l();
                                break;
                            case 34:
                                this.field4 = input.u();
                                break;
                            case 42:
                                this.field5 = input.u();
                                break;
                            case 50:
                                this.field6 = input.u();
                                break;
                            case 58:
                                this.field7 = input.u();
                                break;
                            case 66:
                                this.field8 = input.u();
                                break;
                            case 74:
                                this.field9 = input.u();
                                break;
                            case 82:
                                this.field10 = input.u();
                                break;
                            case 90:
                                this.field11 = input.u();
                                break;
                            case 98:
                                this.field12 = input.u();
                                break;
                            case 106:
                                this.field13 = input.u();
                                break;
                            case 114:
                                this.field14 = input.u();
                                break;
                            case 122:
                                this.field15 = input.u();
                                break;
                            case 130:
                                this.field16 = input.u();
                                break;
                            case 138:
                                this.field17 = input.u();
                                break;
                            case 210:
                                this.field26 = input.u();
                                break;
                            case 218:
                                this.field27 = input.u();
                                break;
                            case 250: {
                                String value = input.u();
                                if (!this.field31.Y()) {
                                    this.field31 = k_2.t(this.field31);
                                }

                                this.field31.add(value);
                                break;
                            }
                            default:
                                // Unknown tags are skipped. Parsing stops when skipping reports
                                // the end of the input.
                                if (!input.y(tag)) {
                                    done = true;
                                }
                        }
                    } catch (m_2 e) {
                        // Parse errors are rethrown unchecked, tagged with this partially read
                        // message.
                        throw new RuntimeException(e.h(this));
                    } catch (IOException e) {
                        throw new RuntimeException((new m_2(e.getMessage())).h(this));
                    }
                }
            }
            // after merging, the default instance is returned
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // This is double-checked locking. PARSER is volatile, so the instance is seen
                // fully built by other threads.
                if (PARSER == null) {
                    synchronized (ProtoMessage.class) {
                        if (PARSER == null) {
                            PARSER = new k_2.c_2<>(DEFAULT_INSTANCE);
                        }
                    }
                }

                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // The default instance is built once and frozen. Builders and parsers start from it.
        ProtoMessage instance = new ProtoMessage();
        DEFAULT_INSTANCE = instance;
        instance.s();
    }

    private static volatile s_2<ProtoMessage> PARSER;

    public static final class ProtoMessageBuilder extends k_2.b_2<ProtoMessage, ProtoMessage.ProtoMessageBuilder> implements q_2 {

        private ProtoMessageBuilder() {
            super(ProtoMessage.DEFAULT_INSTANCE);
        }

        public ProtoMessageBuilder setField13(String value) {
            // q() runs before every write. Null is rejected because the empty string is this
            // message's unset value.
            q();
            Objects.requireNonNull(value);
            ((ProtoMessage) this.w).field13 = value;
            return this;
        }

        public ProtoMessageBuilder setField4(String value) {
            q();
            Objects.requireNonNull(value);
            ((ProtoMessage) this.w).field4 = value;
            return this;
        }

        public ProtoMessageBuilder setField6(String value) {
            q();
            Objects.requireNonNull(value);
            ((ProtoMessage) this.w).field6 = value;
            return this;
        }

        public ProtoMessageBuilder setField5(String value) {
            q();
            Objects.requireNonNull(value);
            ((ProtoMessage) this.w).field5 = value;
            return this;
        }

        /**
         * Sets the field named type, which is field number 3 on the wire.
         */
        public ProtoMessageBuilder setField3(int value) {
            q();
            ((ProtoMessage) this.w).type = value;
            return this;
        }

        public ProtoMessageBuilder setField9(String value) {
            q();
            Objects.requireNonNull(value);
            ((ProtoMessage) this.w).field9 = value;
            return this;
        }

        public ProtoMessageBuilder setField17(String value) {
            q();
            Objects.requireNonNull(value);
            ((ProtoMessage) this.w).field17 = value;
            return this;
        }

        public ProtoMessageBuilder setField8(String value) {
            q();
            Objects.requireNonNull(value);
            ((ProtoMessage) this.w).field8 = value;
            return this;
        }
    }
}

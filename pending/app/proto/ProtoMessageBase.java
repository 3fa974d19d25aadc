/*
 * A final subclass of o0_2 whose only constructor passes its q0_2 builder to the superclass.
 */
package app.proto;

import androidx.datastore.preferences.protobuf.o0_2;
import androidx.datastore.preferences.protobuf.q0_2;

public final class ProtoMessageBase extends o0_2
{
    public ProtoMessageBase(q0_2 builder)
    {
        super(builder);
    }

}

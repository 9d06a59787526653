package unnamed;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

public final class MoshiWriteHelper {
    public static void writeIdAndName(long j, JsonAdapter fVar, JsonWriter nVar, String str) throws IOException {
        fVar.toJson(nVar, j);
        nVar.name(str);
    }
}
